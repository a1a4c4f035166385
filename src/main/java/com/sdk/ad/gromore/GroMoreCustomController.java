/*
 * Answers the ad SDK's device-data permission queries with fixed values: phone state, Android ID
 * and location are allowed, while Wi-Fi state, external storage writes, audio recording and alist
 * are refused. getDevOaid returns whatever OaidHelper.getOaid gives.
 */
package com.sdk.ad.gromore;

import app.ads.OaidHelper;

import com.bytedance.sdk.openadsdk.TTCustomController;

import androidx.annotation.Nullable;

public final class GroMoreCustomController extends TTCustomController {

    @Nullable @Override public String getDevOaid() {
        return OaidHelper.getOaid();
    }

    @Override public boolean isCanUsePhoneState() {
        return true;
    }

    @Override public boolean isCanUseWifiState() {
        return false;
    }

    @Override public boolean isCanUseAndroidId() {
        return true;
    }

    @Override public boolean isCanUseWriteExternal() {
        return false;
    }

    @Override public boolean isCanUseLocation() {
        return true;
    }

    @Override public boolean isCanUsePermissionRecordAudio() {
        return false;
    }

    @Override public boolean alist() {
        return false;
    }
}
