/*
 * Receives feed-ad load results from the YD SDK and passes them to the data listener as binders
 * built by YDSourceFeedAdDataBinder. On a non-empty load it also puts a video listener on the
 * first ad, whose completion goes to the state listener. It copies that ad's "price" extra into
 * the config as its CPM. Errors and empty loads go to the data listener's onError, with this
 * object passed as the request so the caller can read provider, scene, code id, eCPM, ad type and
 * bidding from the config held here.
 */
package com.sdk.ad.source.yuedong.listener;

import app.ads.Logger;

import com.sdk.ad.base.AbstractBaseSdkImp;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.listener.IAdDataListener;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.source.yuedong.parser.YDSourceFeedAdDataBinder;
import com.sdk.ad.yuedong.YDAdNative;
import com.sdk.ad.yuedong.feed.YDFeedAd;

import java.util.List;

public class YDSourceFeedAdListener implements YDAdNative.YDFeedAdListener, IAdRequestNative {

    private IAdDataListener mListener;
    private IAdStateListener mStateListener;
    /**
     * Every getter reads this config; when it is null they return null, 0 or false instead.
     */
    public AdSourceConfigBase mAdConfig;

    public YDSourceFeedAdListener(IAdDataListener listener, IAdStateListener stateListener, AdSourceConfigBase adConfig) {
        mListener = listener;
        mStateListener = stateListener;
        this.mAdConfig = adConfig;
    }

    @Override
    public void onError(int code, String message) {
        if (mListener != null) {
            mListener.onError(this, code, message);
        }
    }

    @Override
    public void onFeedAdLoad(List<YDFeedAd> ads) {
        if (mListener != null) {
            // A null or empty list is reported as error -5432 "no data" rather than as an empty
            // load.
            if (ads != null && ads.size() > 0) {
                List<IAdDataBinder> dataBinderList = YDSourceFeedAdDataBinder.createBinder(ads, mAdConfig);
                try {
                    // Only the first ad gets the video listener and supplies the price; the others
                    // reach the caller only through their binders.
                    YDFeedAd tmpAD = ads.get(0);
                    tmpAD.setVideoAdListener(new YDFeedAd.VideoAdListener() {
                        @Override
                        public void onVideoAdStartPlay(YDFeedAd ydFeedAd) {
                        }

                        @Override
                        public void onVideoAdPaused(YDFeedAd ydFeedAd) {
                        }

                        @Override
                        public void onVideoAdContinuePlay(YDFeedAd ydFeedAd) {
                        }

                        @Override
                        public void onProgressUpdate(long current, long duration) {
                        }

                        @Override
                        public void onVideoAdComplete(YDFeedAd ydFeedAd) {
                            if (mStateListener != null) {
                                mStateListener.onVideoComplete(YDSourceFeedAdListener.this);
                            }
                        }

                        @Override
                        public void onVideoError(int errorCode, int extraCode) {

                        }

                        @Override
                        public void onVideoLoad(YDFeedAd ydFeedAd) {

                        }
                    });
                    // The extra must hold an Integer: a missing entry or another type throws
                    // during the cast or unboxing, the catch swallows it, and the CPM is left as
                    // it was.
                    Object object = tmpAD.getMediaExtraInfo().get("price");
                    int cpm = (Integer) object;
                    mAdConfig.setCpm(cpm);
                } catch (Throwable e) {
                    if (Logger.isEnabled()) {
                        e.printStackTrace();
                    }
                }
                // Runs after the price attempt whatever its outcome, so the load is still reported
                // when no price could be read.
                mListener.onAdLoad(this, dataBinderList);
            } else {
                mListener.onError(this, -5432, "no data");
            }

        }
    }

    @Override
    public String getAdProvider() {
        return "yd";
    }

    @Override
    public String getSceneId() {
        return mAdConfig != null ? mAdConfig.getSceneId() : null;
    }

    @Override
    public String getCodeId() {
        return mAdConfig == null ? null : mAdConfig.getCodeId();
    }

    @Override
    public float getECpm() {
        final AdSourceConfigBase adConfig = mAdConfig;
        return adConfig == null ? 0 : adConfig.getECpm();
    }

    @Override
    public int getAdType() {
        AdSourceConfigBase adNativeConfig = mAdConfig;
        if (adNativeConfig != null) {
            // The ad type is derived from the scene id; a null config gives 0.
            return AbstractBaseSdkImp.adSceneToAdType(adNativeConfig.getSceneId());
        } else {
            return 0;
        }
    }

    @Override
    public boolean isBidding() {
        return mAdConfig != null && mAdConfig.isBidding();
    }
}
