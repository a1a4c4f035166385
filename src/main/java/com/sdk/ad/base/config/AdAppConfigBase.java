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

    /** The SDK's app id: the cloud-set key if any, else the configured app id. */
    public String getAppKey() {
        return mAppKey != null ? mAppKey : mAppId;
    }

    public boolean isAllowShowNotify() {
        return mExtraData != null && mExtraData.getBoolean("allow_show_notify");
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
}
