package com.sdk.ad.base.config;

import android.os.Bundle;

import com.sdk.ad.base.interfaces.IBiddingWinOrLossCallback;

/**
 * One ad source of a scene: provider, code id and the rule's settings, passed in the extra bundle
 * that AdSlotState.buildAdConfig fills. The cpm is the rule's price until a bidding ad sets its own.
 */
public class AdSourceConfigBase {
    public String mAdProvider;
    public String mSceneId;
    public String mCodeId;
    public Bundle mExtra;
    public int mAdPosType;
    public int mAdWidth;
    public int mAdHeight;
    public int mCardType;
    public String mCardTitle;
    public float mCpm;
    public boolean mBidding;
    public boolean mDefault;
    public String mAdLogoResName;
    public int[] mAdLogoSize;
    public IBiddingWinOrLossCallback mBiddingCallback;

    public AdSourceConfigBase(String adProvider, String sceneId, String codeId, Bundle extra) {
        mAdProvider = adProvider;
        mSceneId = sceneId;
        mCodeId = codeId;
        mExtra = extra;
        if (extra != null) {
            mAdPosType = extra.getInt("ad_pos_type");
            mAdWidth = extra.getInt("ad_width");
            mAdHeight = extra.getInt("ad_height");
            mCardType = extra.getInt("card_type");
            mCardTitle = extra.getString("card_title");
            mCpm = extra.getInt("cpm");
            mBidding = extra.getBoolean("bidding");
            mDefault = extra.getBoolean("default");
        }
    }

    public String getAdProvider() {
        return mAdProvider;
    }

    public String getSceneId() {
        return mSceneId;
    }

    public String getCodeId() {
        return mCodeId;
    }

    public Bundle getExtra() {
        return mExtra;
    }

    public int getAdPosType() {
        return mAdPosType;
    }

    public int getAdWidth() {
        return mAdWidth;
    }

    public int getAdHeight() {
        return mAdHeight;
    }

    public int getCardType() {
        return mCardType;
    }

    public String getCardTitle() {
        return mCardTitle;
    }

    public boolean isShakeEnable() {
        return mExtra != null && mExtra.getBoolean("shake_enable");
    }

    public float getShakeSpeed() {
        return mExtra == null ? 15 : mExtra.getFloat("shake_speed", 15);
    }

    public float getECpm() {
        return mCpm;
    }

    public void setCpm(float cpm) {
        mCpm = cpm;
    }

    public float getCpm() {
        return mCpm;
    }

    /** Settings a network reads from the extra bundle; unset: one ad, vertical, deep links on, the rest off. */
    private boolean flag(String key, boolean unset) {
        return mExtra == null ? unset : mExtra.getBoolean(key, unset);
    }

    public int getAdCount() {
        return mExtra == null ? 1 : Math.max(1, mExtra.getInt("ad_count", 1));
    }

    public int getOrientation() {
        return mExtra == null ? 1 : mExtra.getInt("orientation", 1);
    }

    public boolean isSupportDeepLink() {
        return flag("support_deep_link", true);
    }

    public boolean isTemplateAuto() {
        return flag("is_template_auto", false);
    }

    public boolean isCWS() {
        return flag("cws", false);
    }

    public boolean isDarkMode() {
        return flag("dark_mode", false);
    }

    public boolean isLimitImgHeight() {
        return flag("limit_img_height", false);
    }

    public boolean isBidding() {
        return mBidding;
    }

    public boolean isDefault() {
        return mDefault;
    }

    /** Cards 4 (grid) and 8 (row) show the ads together in one apps-recommendation view. */
    public boolean isAppsRec() {
        return mCardType == 4 || mCardType == 8;
    }

    /** Position type 8 is a web-page (url) ad, shown in a WebAdView. */
    public boolean isWebiVew() {
        return mAdPosType == 8;
    }

    public String getAdLogoResName() {
        return mAdLogoResName;
    }

    public int[] getAdLogoSize() {
        return mAdLogoSize;
    }

    public void setBiddingWinOrLossCallback(IBiddingWinOrLossCallback callback) {
        mBiddingCallback = callback;
    }

    /**
     * lossFlag 0 tells this source it won at price; any other value is its loss reason, with the
     * winner's provider.
     */
    public void sendBiddingNotification(float price, int lossFlag, String winnerProvider) {
        if (mBiddingCallback == null) {
            return;
        }
        if (lossFlag == 0) {
            mBiddingCallback.sendWinNotification(price);
        } else {
            mBiddingCallback.sendLossNotification(price, lossFlag, winnerProvider);
        }
    }

    public String debugInfo() {
        return mAdProvider + "|" + mSceneId + "|" + mCodeId + "|pos:" + mAdPosType + "|cpm:" + mCpm + "|bidding:" + mBidding;
    }

    @Override
    public String toString() {
        return debugInfo();
    }
}
