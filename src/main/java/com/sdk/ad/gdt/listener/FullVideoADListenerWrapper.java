/*
 * Listens to a GDT unified interstitial load and turns it into IJumpAdDataListener callbacks for
 * the full-screen video wrapper. The wrapper must be attached with setAdWrapper before rendering
 * finishes, because notifyCached reads its price and its ad. A successful render reports the ad as
 * cached once and records its price for bidding. Later exposure, click and close events go to the
 * interaction listener stored on the wrapper.
 */
package com.sdk.ad.gdt.listener;

import app.ads.AdExtraInfo;
import app.ads.AdReflectHelper;
import app.ads.BiddingCallback;
import app.ads.DebugConfig;
import app.ads.Logger;

import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.listener.IJumpAdDataListener;
import com.sdk.ad.gdt.bean.GdtFullVideoAdWrapper;

public class FullVideoADListenerWrapper extends BaseGdtAdListener implements UnifiedInterstitialADListener {

    public IJumpAdDataListener dataListener;
    public GdtFullVideoAdWrapper adWrapper;
    /**
     * Set once the ad is reported cached; it stops notifyCached from running twice and suppresses
     * render failures that arrive after a success.
     */
    public boolean rendered = false;

    public FullVideoADListenerWrapper(IJumpAdDataListener dataListener, AdSourceConfigBase adSourceConfig) {
        super(adSourceConfig);
        this.dataListener = dataListener;
    }

    /**
     * Records the ad's price as both biddingEcpm and the config's cpm, and installs a
     * BiddingCallback for the ad, before telling the data listener; this lets a win or loss be
     * reported back to that ad.
     */
    public final void notifyCached() {
        if (!rendered) {
            rendered = true;
            biddingEcpm = adWrapper.getECpm();
            adSourceConfig.setCpm(adWrapper.getECpm());
            adSourceConfig.setBiddingWinOrLossCallback(new BiddingCallback(adWrapper.getAd()));
            if (dataListener != null) {
                dataListener.onAdLoadCached(this, adWrapper);
            }
        }
    }

    public void setAdWrapper(GdtFullVideoAdWrapper adWrapper) {
        this.adWrapper = adWrapper;
    }

    /**
     * Receiving and caching are only logged; the ad is reported ready only on render success.
     */
    @Override
    public void onADReceive() {
        if (DebugConfig.enabled) {
            Logger.log("FullVideoADListenerWrapper onADReceive " + getSceneId() + " " + getCodeId());
        }
    }

    @Override
    public void onVideoCached() {
        if (DebugConfig.enabled) {
            Logger.log("FullVideoADListenerWrapper onVideoCached " + getSceneId() + " " + getCodeId());
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        if (DebugConfig.enabled) {
            Logger.log("FullVideoADListenerWrapper onNoAD " + adError.getErrorCode() + " " + adError.getErrorMsg());
        }
        if (dataListener != null) {
            dataListener.onError(this, adError.getErrorCode(), adError.getErrorMsg());
        }
    }

    @Override
    public void onRenderSuccess() {
        if (DebugConfig.enabled) {
            Logger.log("FullVideoADListenerWrapper onRenderSuccess " + getSceneId() + " " + getCodeId());
        }
        notifyCached();
    }

    @Override
    public void onRenderFail() {
        if (DebugConfig.enabled) {
            Logger.log("FullVideoADListenerWrapper onRenderFail " + getSceneId() + " " + getCodeId());
        }
        // A failure after a successful render is ignored, so the caller never sees both a load and
        // an error; -5436 marks a render failure.
        if (!rendered) {
            if (dataListener != null) {
                dataListener.onError(this, -5436, "render fail");
            }
        }
    }

    @Override
    public void onADExposure() {
        // Interaction events go to the listener set on the wrapper, not to dataListener; each
        // event is dropped if no listener was set.
        if (adWrapper.getListener() != null) {
            adWrapper.getListener().onAdShow(this);
        }
    }

    @Override
    public void onADClicked() {
        if (adWrapper.getListener() != null) {
            adWrapper.getListener().onAdClick(this);
        }
    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADOpened() {

    }

    @Override
    public void onADClosed() {
        if (adWrapper.getListener() != null) {
            adWrapper.getListener().onAdClose(this);
        }
    }

    @Override
    public AdExtraInfo getAdExtraInfo() {
        // Null until setAdWrapper has been called.
        if (adWrapper == null) {
            return null;
        }
        return AdReflectHelper.readGdtPublisher(adWrapper.getAd());
    }

}
