/*
 * Holds one ad network's app-level settings as public fields. The app key starts out equal to the
 * app id and changes only through setAppKey. The texture-view, notification and multi-process
 * switches are read from the extra bundle on every call, so replacing the bundle with setExtraData
 * changes them at once.
 */
package com.sdk.ad.base.config;

import android.os.Bundle;

/**
 * One ad network's app-level settings: its provider key, app id and name, and extra flags.
 */
public class AdAppConfigBase {
    public String mAdProvider;
    public String mAppId;
    public String mAppName;
    public String mAppKey;
    public boolean mIsRandomAppInfo;
    public boolean mIsMatchCharacter;
    public Bundle mExtraData;

    public AdAppConfigBase(String adProvider, String appId, String appName, boolean isRandomAppInfo,
                           boolean isMatchCharacter, Bundle extraData) {
        mAdProvider = adProvider;
        mAppId = appId;
        mAppName = appName;
        mAppKey = appId;
        mIsRandomAppInfo = isRandomAppInfo;
        mIsMatchCharacter = isMatchCharacter;
        mExtraData = extraData;
    }

    public String getAdProvider() {
        return mAdProvider;
    }

    public String getAppId() {
        return mAppId;
    }

    public String getAppName() {
        return mAppName;
    }

    public String getAppKey() {
        return mAppKey;
    }

    public void setAppKey(String appKey) {
        mAppKey = appKey;
    }

    public Bundle getExtraData() {
        return mExtraData;
    }

    public void setExtraData(Bundle extraData) {
        mExtraData = extraData;
    }

    /** Flags of the extra bundle ("use_texture_view", ...); unset: off. */
    private boolean flag(String key) {
        // A missing bundle, a missing key, or a value of another type all read as false.
        return mExtraData != null && mExtraData.getBoolean(key);
    }

    public boolean isUseTextureView() {
        return flag("use_texture_view");
    }

    public boolean isAllowShowNotify() {
        return flag("allow_show_notify");
    }

    public boolean isSupportMultiProcess() {
        return flag("support_multi_process");
    }
}
