/*
 * Forwards a reward video's playback callbacks to an IJumpAdStateListener, passing itself as the
 * source. This lets the listener read the code id, scene id, eCPM and extra info through
 * BaseAdListener. Each callback does nothing when no listener was given.
 */
package com.sdk.ad.source.yuedong.listener;

import app.ads.AdExtraInfo;
import app.ads.AdReflectHelper;

import android.os.Bundle;

import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.listener.IJumpAdStateListener;
import com.sdk.ad.yuedong.TTRewardVideoAd;

public class YDSourceRewardVideoInteractionListener extends BaseAdListener implements TTRewardVideoAd.RewardAdInteractionListener {

    private TTRewardVideoAd mAdImpl;
    private IJumpAdStateListener mListener;

    public YDSourceRewardVideoInteractionListener(TTRewardVideoAd adImpl, IJumpAdStateListener listener, AdSourceConfigBase adConfig) {
        super(adConfig);
        mAdImpl = adImpl;
        mListener = listener;
    }

    @Override
    public AdExtraInfo getAdExtraInfo() {
        // Extra info is read through AdReflectHelper from the ad passed to the constructor.
        return mAdImpl == null ? null : AdReflectHelper.readCsjPublisher(mAdImpl);
    }

    @Override
    public void onAdClose() {
        if (mListener != null) {
            mListener.onAdClose(this);
        }
    }

    @Override
    public void onAdShow() {
        if (mListener != null) {
            mListener.onAdShow(this);
        }
    }

    @Override
    public void onAdVideoBarClick() {
        // A click on the video bar is reported as a plain ad click.
        if (mListener != null) {
            mListener.onAdClick(this);
        }
    }

    @Override
    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
        if (mListener != null) {
            // A missing bundle is replaced by an empty one so the "adType" entry can always be
            // added. When a bundle is given, it is changed in place.
            if (extraInfo == null) {
                extraInfo = new Bundle();
            }
            extraInfo.putString("adType", "csj");
            mListener.onReward(this, isRewardValid, extraInfo);
        }
    }

    @Override
    public void onVideoComplete() {
        if (mListener != null) {
            mListener.onVideoComplete(this);
        }
    }

    @Override
    public void onVideoError() {
        // ignore this error
    }

    @Override
    public void onSkippedVideo() {
        if (mListener != null) {
            mListener.onSkippedVideo(this);
        }
    }
}
