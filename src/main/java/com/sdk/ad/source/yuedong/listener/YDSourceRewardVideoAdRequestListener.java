/*
 * Receives the result of a reward video load and hands it to the IJumpAdDataListener, wrapped as
 * an IJumpAdNative. The caller is notified from the cached callback, not the load callback, and at
 * most once per instance, because the wrapper is created only once. When the wrapper is given
 * listeners, it attaches a YDSourceRewardVideoInteractionListener and a YDSourceDownloadListener
 * to the ad, so later SDK events flow back to the caller's listeners.
 */
package com.sdk.ad.source.yuedong.listener;

import app.ads.AdEventReporter2;
import app.ads.AdExtraInfo;
import app.ads.AdReflectHelper;
import app.ads.Logger;

import adsdk.ProxyActivity;

import android.app.Activity;
import android.os.Bundle;

import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IJumpAdNative;
import com.sdk.ad.base.listener.IAdDownloadListener;
import com.sdk.ad.base.listener.IJumpAdDataListener;
import com.sdk.ad.base.listener.IJumpAdStateListener;
import com.sdk.ad.yuedong.TTRewardVideoAd;
import com.sdk.ad.yuedong.YDAdNative;

public class YDSourceRewardVideoAdRequestListener extends BaseAdListener implements YDAdNative.RewardVideoAdListener {

    private TTRewardVideoAd ttRewardVideoAd;
    private YDSourceRewardVideoAdWrapper adWrapper;
    private IJumpAdDataListener mListener;

    public YDSourceRewardVideoAdRequestListener(AdSourceConfigBase adConfig, IJumpAdDataListener listener) {
        super(adConfig);
        mListener = listener;
    }

    @Override
    public AdExtraInfo getAdExtraInfo() {
        // Extra info is read from the stored ad through AdReflectHelper. It stays null until a
        // load or cache callback has stored an ad.
        return ttRewardVideoAd == null ? null : AdReflectHelper.readCsjPublisher(ttRewardVideoAd);
    }

    @Override
    public void onError(int code, String msg) {
        if (mListener != null) {
            mListener.onError(this, code, msg);
        }
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd rewardVideoAd) {
        // Only stores the ad; the caller is notified from onRewardVideoCached.
        ttRewardVideoAd = rewardVideoAd;
    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd rewardVideoAd) {
        ttRewardVideoAd = rewardVideoAd;
        // A null cached ad is reported as error -5432 with the message "no data".
        if (rewardVideoAd == null) {
            if (mListener != null) {
                mListener.onError(this, -5432, "no data");
            }
            return;
        }
        if (mListener != null) {
            // Later cached callbacks on this instance do not notify again, because the wrapper
            // already exists.
            if (adWrapper == null) {
                // Copies the "price" entry of the media extra info into both the bidding price and
                // the config cpm. Any failure, such as a missing entry, is caught, and the wrapper
                // is still created and delivered with the earlier price.
                try {
                    mBiddingPrice = (int) rewardVideoAd.getMediaExtraInfo().get("price");
                    mAdConfig.setCpm((int) rewardVideoAd.getMediaExtraInfo().get("price"));
                } catch (Throwable e) {
                    if (Logger.isDebugEnabled()) {
                        e.printStackTrace();
                    }
                }
                adWrapper = new YDSourceRewardVideoAdWrapper(rewardVideoAd, mAdConfig);
                mListener.onAdLoadCached(this, adWrapper);
            }
        }
    }

    public static class YDSourceRewardVideoAdWrapper implements IJumpAdNative {

        private TTRewardVideoAd mAdImpl;
        private AdSourceConfigBase mAdConfig;

        public YDSourceRewardVideoAdWrapper(TTRewardVideoAd adImpl, AdSourceConfigBase adConfig) {
            mAdImpl = adImpl;
            mAdConfig = adConfig;
        }

        @Override
        public boolean hasShown() {
            return false;
        }

        @Override
        public boolean supportDownloadListener() {
            return true;
        }

        /**
         * Each call creates a new interaction listener bound to this ad, the caller's state
         * listener and the config.
         */
        @Override
        public void setAdInteractionListener(IJumpAdStateListener stateListener) {
            if (mAdImpl != null) {
                YDSourceRewardVideoInteractionListener interactionListener = new YDSourceRewardVideoInteractionListener(mAdImpl, stateListener, mAdConfig);
                mAdImpl.setRewardAdInteractionListener(interactionListener);
            }
        }

        @Override
        public void setDownloadListener(IAdDownloadListener listener) {
            if (mAdImpl != null) {
                // Each call wraps the caller's listener in a new YDSourceDownloadListener, which
                // starts in the idle state.
                YDSourceDownloadListener downloadListener = new YDSourceDownloadListener(listener);
                mAdImpl.setDownloadListener(downloadListener);
            }
        }

        @Override
        public void showVideoAd(Activity activity, Bundle extraInfo) {
            if (mAdImpl != null) {
                // A try_show event carrying the scene id, provider and code id is reported before
                // the ad is shown.
                AdEventReporter2.reportCustomEvent("try_show", mAdConfig.getSceneId(), mAdConfig.getAdProvider(), mAdConfig.getCodeId());
                mAdImpl.showRewardVideoAd(ProxyActivity.asActivity(activity));
            }
        }
    }
}
