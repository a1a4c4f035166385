/*
 * Forwards show, click, close, completion and skip events of an already loaded full-screen video
 * ad to a jump state listener. It also updates the config's cpm from the eCPM reported at show
 * time.
 */
package com.sdk.ad.csj.listener;

import app.ads.AdExtraInfo;
import app.ads.AdReflectHelper;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.listener.IJumpAdStateListener;

public class CSJFullVideoInteractionListener extends BaseAdListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    public TTFullScreenVideoAd videoAd;
    public IJumpAdStateListener stateListener;

    public CSJFullVideoInteractionListener(TTFullScreenVideoAd videoAd, IJumpAdStateListener stateListener, AdSourceConfigBase config) {
        super(config);
        this.stateListener = stateListener;
        this.videoAd = videoAd;
    }

    @Override
    public AdExtraInfo getAdExtraInfo() {
        return null == videoAd ? null : AdReflectHelper.readCsjPublisher(videoAd);
    }


    /***************************************** interface:FullScreenVideoAdInteractionListener ************************************************/

    @Override
    public void onAdShow() {
        try {
            // The eCPM arrives as a string, so a null anywhere in the chain or an unparsable value
            // throws and is ignored, keeping the previous cpm; "35.5" would set 35.5.
            config.setCpm(Float.parseFloat(videoAd.getMediationManager().getShowEcpm().getEcpm()));
        } catch (Exception ignore) {
        }
        if (null != stateListener) {
            stateListener.onAdShow(this);
        }
    }

    @Override
    public void onAdVideoBarClick() {
        if (null != stateListener) {
            stateListener.onAdClick(this);
        }
    }

    @Override
    public void onAdClose() {
        if (null != stateListener) {
            stateListener.onAdClose(this);
        }
    }

    @Override
    public void onVideoComplete() {
        if (null != stateListener) {
            stateListener.onVideoComplete(this);
            // The reward is granted with true only on completion; a skip sends onSkippedVideo and
            // no reward.
            stateListener.onReward(this, true, null);
        }
    }

    @Override
    public void onSkippedVideo() {
        if (null != stateListener) {
            stateListener.onSkippedVideo(this);
        }
    }
}
