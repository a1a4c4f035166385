/*
 * Adapts the GDT unified interstitial callbacks to the app's data and state listeners, and also
 * serves as the IAdRequestNative that describes the ad from its config. The expected order is
 * construct, then setUnifiedAd, then the SDK events. A render success runs notifyAdLoaded, which
 * works only once: it captures the eCPM, writes it and a bidding callback into the config, and
 * hands a GDTTemplateInterstitialAdNative to the data listener. After that first success the
 * ecpmReported flag suppresses further load reports and any render-failure error. Click, close and
 * exposure go to the state listener, and a click also closes the interstitial half a second later.
 */
package com.sdk.ad.gdt.listener;

import app.ads.AdExtraInfo;
import app.ads.AdLog;
import app.ads.AdReflectHelper;
import app.ads.AdSdkLogger;
import app.ads.BiddingCallback;

import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.sdk.ad.base.AbstractBaseSdkImp;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.listener.IInterstitialAdDataInnerListener;
import com.sdk.ad.gdt.bean.GDTTemplateInterstitialAdNative;

public class UnifiedInterstitialADListenerWrapper implements UnifiedInterstitialADListener, IAdRequestNative {
    /**
     * Receives load success and load or render errors; may be null.
     */
    public IInterstitialAdDataInnerListener dataListener;
    /**
     * Receives click, close and exposure events, always with a null view; may be null.
     */
    public IAdStateListener mDownAdDataListener;

    public UnifiedInterstitialAD unifiedAd;
    public AdSourceConfigBase adConfig;

    /**
     * Set on the first render success. It blocks repeat load reports and makes onRenderFail a
     * no-op afterwards.
     */
    public boolean ecpmReported = false;
    /**
     * Holds the eCPM captured in notifyAdLoaded, and stays 0 until then.
     */
    public float ecpm = 0F;

    public UnifiedInterstitialADListenerWrapper(IInterstitialAdDataInnerListener dataListener, IAdStateListener listener, AdSourceConfigBase config) {
        this.dataListener = dataListener;
        this.mDownAdDataListener = listener;
        this.adConfig = config;

        if (AdSdkLogger.enabled) {
            AdLog.log("UnifiedInterstitialADListenerWrapper create " + dataListener);
        }
    }

    /**
     * Must be called before the SDK reports render success, because notifyAdLoaded dereferences
     * unifiedAd.
     */
    public void setUnifiedAd(UnifiedInterstitialAD unifiedInterstitialAD) {
        if (AdSdkLogger.enabled) {
            AdLog.log("UnifiedInterstitialADListenerWrapper setUnifiedInterstitialAD " + unifiedInterstitialAD);
        }
        this.unifiedAd = unifiedInterstitialAD;
    }

    @Override
    public AdExtraInfo getAdExtraInfo() {
        return unifiedAd == null ? null : AdReflectHelper.readGdtPublisher(unifiedAd);
    }

    @Override
    public String getAdProvider() {
        return adConfig == null ? "" : adConfig.getAdProvider();
    }

    @Override
    public int getAdType() {
        return adConfig == null ? 0 : AbstractBaseSdkImp.adSceneToAdType(adConfig.getSceneId());
    }

    @Override
    public String getCodeId() {
        return adConfig == null ? "" : adConfig.getCodeId();
    }

    @Override
    public float getECpm() {
        // A bidding config returns the captured value, which is 0 before render success; a
        // non-bidding config returns the config's own eCPM; with no config the result is 0.
        return adConfig == null ? 0F : adConfig.isBidding() ? ecpm : adConfig.getECpm();
    }

    @Override
    public String getSceneId() {
        return adConfig == null ? "" : adConfig.getSceneId();
    }

    @Override
    public boolean isBidding() {
        return adConfig != null && adConfig.isBidding();
    }

    @Override
    public void onADClicked() {
        if (mDownAdDataListener != null) {
            mDownAdDataListener.onADClicked(this, null);
        }

        if (unifiedAd != null) {
            // Runs on the main looper after 500 ms, and re-reads the field at that later time
            // before closing.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (unifiedAd != null) {
                        unifiedAd.close();
                    }
                }
            }, 500);
        }
    }

    @Override
    public void onADClosed() {
        // 浮层被关闭时回调
        if (mDownAdDataListener != null) {
            mDownAdDataListener.onAdClosed(this, null);
        }
    }

    @Override
    public void onADExposure() {
        // 曝光时回调
        if (mDownAdDataListener != null) {
            mDownAdDataListener.onAdShow(this, null);
        }
    }

    @Override
    public void onADLeftApplication() {
    }

    @Override
    public void onADOpened() {
        // 浮层展示时回调
        if (AdSdkLogger.enabled) {
            AdLog.log("UnifiedInterstitialADListenerWrapper onADOpened " + getSceneId() + " " + getCodeId());
        }
    }

    @Override
    public void onADReceive() {
        // 广告请求成功时回调
        if (AdSdkLogger.enabled) {
            AdLog.log("UnifiedInterstitialADListenerWrapper onADReceive " + getSceneId() + " " + getCodeId());
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        // 广告请求失败时回调
        if (AdSdkLogger.enabled) {
            AdLog.log("UnifiedInterstitialADListenerWrapper onNoAD " + adError);
        }
        if (dataListener != null) {
            // adError is dereferenced here, so a null error from the SDK would throw.
            dataListener.onError(this, adError.getErrorCode(), adError.getErrorMsg());
        }
    }

    @Override
    public void onRenderFail() {
        // 广告渲染失败回调
        if (AdSdkLogger.enabled) {
            AdLog.log("UnifiedInterstitialADListenerWrapper onRenderFail " + getSceneId() + " " + getCodeId());
        }

        // Reports the failure only if no render has succeeded yet.
        if (!ecpmReported) {
            if (dataListener != null) {
                dataListener.onError(this, -5436, "render fail");
            }
        }
    }

    @Override
    public void onRenderSuccess() {
        // 广告渲染成功回调
        if (AdSdkLogger.enabled) {
            AdLog.log("UnifiedInterstitialADListenerWrapper onRenderSuccess " + getSceneId() + " " + getCodeId());
        }
        notifyAdLoaded();
    }

    @Override
    public void onVideoCached() {
        // 视频素材缓存成功
        if (AdSdkLogger.enabled) {
            AdLog.log("UnifiedInterstitialADListenerWrapper onVideoCached " + getSceneId() + " " + getCodeId());
        }
    }

    /**
     * Guarded by ecpmReported, so a second render success does nothing.
     */
    public final void notifyAdLoaded() {
        if (!ecpmReported) {
            ecpmReported = true;
            ecpm = unifiedAd.getECPM();
            // Writes the eCPM to the config as well, so other readers of the config see the same
            // value as getECpm in bidding mode.
            adConfig.setCpm(unifiedAd.getECPM());
            adConfig.setBiddingWinOrLossCallback(new BiddingCallback(unifiedAd));

            // 通知原始联盟广告参数
            if (dataListener != null && unifiedAd != null) {
                dataListener.onAdLoaded(this, new GDTTemplateInterstitialAdNative(unifiedAd, adConfig));
            }
        }
    }

}
