package com.sdk.ad.gromore;

import common.OaidHelper;

import com.bytedance.sdk.openadsdk.TTCustomController;

import annotations.Nullable2;

/**
 * Fixed permission answers handed to the ad SDK for every request. Phone state, Android ID and
 * location are allowed; the others are refused. The OAID is supplied directly.
 */
public final class GroMoreCustomController extends TTCustomController {

    @Nullable2 @Override public String getDevOaid() {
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
