/*
 * Drives the loading of a GDT native express ad that is used as an interstitial. onADLoaded
 * renders the first returned view. onRenderSuccess then records its price, wraps it in a
 * GDTTempAdToInterWrapper and delivers that wrapper to the data listener. Exposure and click
 * events go to the state listener, and the SDK's close event destroys the wrapper, which reports
 * onAdClosed.
 */
package com.sdk.ad.gdt.listener;

import app.ads.AdExtraInfo;
import app.ads.AdReflectHelper;
import app.ads.BiddingCallback;
import app.ads.DebugConfig;
import app.ads.Logger;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.sdk.ad.base.AbstractBaseSdkImp;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.listener.IInterstitialAdDataInnerListener;
import com.sdk.ad.gdt.bean.GDTTempAdToInterWrapper;

import java.util.List;

/**
 * @apiNote: 广点通半全屏自渲染广告视为插屏广告
 **/
public class GdtTempAdToInterListenerWrapper implements NativeExpressAD.NativeExpressADListener, IAdRequestNative {

    public IInterstitialAdDataInnerListener dataListener;
    public IAdStateListener stateListener;
    public AdSourceConfigBase adSourceConfig;
    /**
     * The latest wrapper, created on render success; it is null until then and backs
     * getAdExtraInfo.
     */
    public GDTTempAdToInterWrapper wrapper;
    /**
     * Price of the rendered view, used by getECpm in bidding mode.
     */
    public float biddingEcpm = 0f;

    public GdtTempAdToInterListenerWrapper(IInterstitialAdDataInnerListener dataListener, IAdStateListener stateListener, AdSourceConfigBase adSourceConfig) {
        this.dataListener = dataListener;
        this.stateListener = stateListener;
        this.adSourceConfig = adSourceConfig;
    }

    @Override
    public AdExtraInfo getAdExtraInfo() {
        if (wrapper == null) {
            return null;
        }
        return AdReflectHelper.readGdtPublisher(wrapper.getAdView());
    }

    @Override
    public void onNoAD(AdError adError) {
        if (dataListener != null) {
            dataListener.onError(this, adError.getErrorCode(), adError.getErrorMsg());
        }
    }

    @Override
    public void onRenderSuccess(NativeExpressADView adView) {
        if (dataListener != null) {
            // The bidding callback, cpm and wrapper are all set before onAdLoaded, so the listener
            // receives a priced ad that can report a win or loss.
            adSourceConfig.setBiddingWinOrLossCallback(new BiddingCallback(adView));
            biddingEcpm = adView.getECPM();
            adSourceConfig.setCpm(adView.getECPM());
            // The wrapper shares stateListener, so the same listener gets exposure and click
            // events from here and onAdClosed from the wrapper.
            wrapper = new GDTTempAdToInterWrapper(adView, adSourceConfig, stateListener);
            dataListener.onAdLoaded(this, wrapper);
        }
    }

    @Override
    public void onRenderFail(NativeExpressADView adView) {
        if (dataListener != null) {
            // A render failure reuses code -5432, the same code as an empty load.
            dataListener.onError(this, -5432, "render_fail");
        }
    }

    @Override
    public void onADExposure(NativeExpressADView adView) {
        if (stateListener != null) {
            stateListener.onAdShow(this, null);
        }
    }

    @Override
    public void onADClicked(NativeExpressADView adView) {
        if (stateListener != null) {
            stateListener.onADClicked(this, null);
        }
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> ads) {
        if (DebugConfig.enabled) {
            Logger.log("[GdtTempAdToInterListenerWrapper|onADLoaded] size:" + (ads == null ? 0 : ads.size()));
        }
        // A null or empty list is reported as no data.
        if (ads == null || ads.size() <= 0) {
            if (dataListener != null) {
                dataListener.onError(this, -5432, "no data");
            }
        } else {
            if (dataListener != null) {
                // Only the first view is rendered and any others are ignored; rendering is skipped
                // when there is no data listener, since the result could not be delivered.
                NativeExpressADView adView = ads.get(0);
                adView.render();
            }
        }
    }

    @Override
    public void onADClosed(NativeExpressADView adView) {
        // A close reported by the SDK goes through the wrapper's destroy, which dismisses the
        // dialog and notifies the state listener once.
        if (wrapper != null) {
            wrapper.destroy();
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView adView) {

    }

    @Override
    public int getAdType() {
        return adSourceConfig == null ? 0 : AbstractBaseSdkImp.adSceneToAdType(adSourceConfig.getSceneId());
    }

    @Override
    public float getECpm() {
        if (adSourceConfig == null) {
            return 0f;
        }
        return adSourceConfig.isBidding() ? biddingEcpm : adSourceConfig.getECpm();
    }

    @Override
    public String getAdProvider() {
        // Unlike the wrapper's getters, these return an empty string rather than null when no
        // config exists.
        return adSourceConfig == null ? "" : adSourceConfig.getAdProvider();
    }

    @Override
    public String getCodeId() {
        return adSourceConfig == null ? "" : adSourceConfig.getCodeId();
    }

    @Override
    public String getSceneId() {
        return adSourceConfig == null ? "" : adSourceConfig.getSceneId();
    }

    @Override
    public boolean isBidding() {
        return adSourceConfig != null && adSourceConfig.isBidding();
    }
}
