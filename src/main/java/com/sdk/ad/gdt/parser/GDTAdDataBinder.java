/*
 * Binds one GDT native unified ad to views supplied by the app and turns the SDK's exposure,
 * click, status, close and video events into IAdStateListener and IAdVideoListener calls. It also
 * answers as the IAdRequestNative for that ad, reading provider, code, scene and eCPM from the
 * config. A top-level binder builds a second binder of the detail subclass over the same data and
 * config, which the host gets from getDetailBinder. Video caching can finish before a video
 * listener is attached, so the videoCached flag lets bindMediaView replay that event later.
 */
package com.sdk.ad.gdt.parser;

import app.ads.AdEventReporter2;
import app.ads.AdLog;
import app.ads.AdSdkLogger;
import app.ads.BiddingCallback;
import app.ads.AppContextHolder;
import app.ads.ViewClickHook;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.ads.ADActivity;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.VideoPreloadListener;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sdk.ad.base.AbstractBaseSdkImp;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.interfaces.INativeAd;
import com.sdk.ad.base.listener.IAdDownloadListener;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.listener.IAdVideoListener;
import com.sdk.ad.gdt.bean.GdtNativeAd;

import java.util.List;

public class GDTAdDataBinder implements IAdDataBinder, IAdRequestNative, VideoPreloadListener {

    public NativeUnifiedADData adData;
    public AdSourceConfigBase adConfig;
    public INativeAd nativeAd;
    public IAdVideoListener videoListener;
    public boolean videoCached;
    /**
     * Set by onViewAttached. It is passed to every listener call, and the default close handler
     * treats it as a ViewGroup, so it must be one and be set before a close click.
     */
    public View attachedView;
    /**
     * Filled only for bidding configs; it stays 0 otherwise.
     */
    public float biddingEcpm = 0F;
    /**
     * Null for a detail binder, so nesting stops after one level.
     */
    public IAdDataBinder detailBinder;

    public GDTAdDataBinder(NativeUnifiedADData data, AdSourceConfigBase config) {
        this(data, config, false);
    }

    public GDTAdDataBinder(NativeUnifiedADData data, AdSourceConfigBase config, boolean isDetailType) {
        this.adData = data;
        this.adConfig = config;
        this.nativeAd = new GdtNativeAd(data);
        // Only bidding configs take the eCPM from the ad; non-bidding ones rely on the config in
        // getECpm.
        if (config.isBidding()) {
            this.biddingEcpm = data.getECPM();
        }
        // Registered whether or not the config bids; creating the detail binder below registers
        // another callback over the same data on the same config.
        config.setBiddingWinOrLossCallback(new BiddingCallback(data));

        if (!isDetailType) {
            // The detail subclass calls the three-argument constructor with true, so it never
            // builds its own detail binder.
            detailBinder = new GdtAdDetailDataBinder(adData, config);
        }

        adData.getAdPatternType();
        // Logs the ad fields only in debug builds.
        if (AdLog.isDebug()) {
            // 打印所有的应用信息参数
            logAdInfo(data);
        }
    }

    @Override
    public void onViewAttached(View view) {
        this.attachedView = view;
    }

    @Override
    public void onReleaseAd() {
        // Destroys the SDK ad data, while onResumedAd resumes it; both skip a null adData.
        if (adData != null) {
            adData.destroy();
        }
    }

    @Override
    public void onResumedAd() {
        if (adData != null) {
            adData.resume();
        }
    }

    @Override
    public boolean isRegisterAtyLifecycleCallback() {
        return true;
    }

    @Override
    public boolean isAdActivity(Activity activity) {
        return activity instanceof ADActivity;
    }

    @Override
    public Context getPluginContext() {
        return AppContextHolder.getContext();
    }

    @Override
    public boolean isDarkMode() {
        return adConfig.isDarkMode();
    }

    @Override
    public boolean isLimitImgHeight() {
        return adConfig.isLimitImgHeight();
    }

    @Override
    public String getAdProvider() {
        return "gdt";
    }

    @Override
    public String getCodeId() {
        return adConfig == null ? null : adConfig.getCodeId();
    }

    @Override
    public String getSceneId() {
        return adConfig == null ? null : adConfig.getSceneId();
    }

    @Override
    public float getECpm() {
        // For example, a bidding config with an ad eCPM of 300 returns 300; a non-bidding config
        // returns the config's value; no config gives 0.
        return adConfig == null ? 0F : adConfig.isBidding() ? biddingEcpm : adConfig.getECpm();
    }

    @Override
    public int getAdType() {
        return adConfig == null ? 0 : AbstractBaseSdkImp.adSceneToAdType(adConfig.getSceneId());
    }

    @Override
    public boolean isBidding() {
        return adConfig != null && adConfig.isBidding();
    }

    @Override
    public IAdRequestNative getAdRequestNative() {
        return this;
    }

    @Override
    public IAdDataBinder getDetailBinder() {
        return detailBinder;
    }

    @Override
    public void setAdDownloadListener(IAdDownloadListener listener) {
    }

    @Override
    public View getAdContainer(Context context, int viewType) {
        // 0：图文容器，1：视频容器
        switch (viewType) {
            case 0:
                return new NativeAdContainer(context);
            case 1:
                return new MediaView(context);
            default:
                return null;
        }
    }

    @Override
    public void bindAction(Activity activity, ViewGroup container, List<View> clickViews, final List<View> creativeViews, View closeView, final IAdStateListener listener) {
        NativeAdContainer clickableContainer = null;
        try {
            // The container's first child must be a NativeAdContainer; otherwise the caught cast
            // failure leaves the variable null and the next line throws.
            clickableContainer = (NativeAdContainer) container.getChildAt(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        adData.bindAdToView(clickableContainer.getContext(), clickableContainer, null, clickViews);
        // Each event reports this binder and the attached view; onADClicked goes through
        // handleClick so the detail subclass can redirect clicks.
        adData.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                // 广告曝光后的回调
                if (AdSdkLogger.enabled) {
                    AdLog.log("[GDTAdDataBinder|onADExposed] " + (TextUtils.isEmpty(nativeAd.getAppName()) ? adData.getTitle() : nativeAd.getAppName()));
                }

                if (listener != null) {
                    listener.onAdShow(GDTAdDataBinder.this, attachedView);
                }
            }

            @Override
            public void onADClicked() {
                // 广告被点击后的回调
                handleClick(listener);
            }

            @Override
            public void onADError(AdError adError) {
            }

            @Override
            public void onADStatusChanged() {
                // 广告状态发生变化的回调，只应用于下载类广告
                if (creativeViews != null && !creativeViews.isEmpty()) {
                    TextView creativeView = (TextView) creativeViews.get(0);
                    if (creativeView != null) {
                        creativeView.setText(nativeAd.getCreativeText());
                    }
                }
            }
        });

        if (closeView != null) {
            // If the close view already has a click listener, it is handed to ViewClickHook
            // together with a listener that only reports the close; the view itself is not hidden
            // here.
            if (closeView.hasOnClickListeners()) {
                ViewClickHook.hookClickListener(closeView, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onAdClosed(GDTAdDataBinder.this, attachedView);
                        }
                    }
                });
            } else {
                closeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AdSdkLogger.enabled) {
                            AdLog.log("[GDTAdDataBinder|onADClosed]");
                        }
                        // Without a prior click listener, the close hides the attached view,
                        // removes its children, and then reports the close.
                        attachedView.setVisibility(View.GONE);
                        if (((ViewGroup) attachedView).getChildCount() > 0) {
                            ((ViewGroup) attachedView).removeAllViews();
                        }

                        if (listener != null) {
                            listener.onAdClosed(GDTAdDataBinder.this, attachedView);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void changeDownloadStatus() {

    }

    @Override
    public INativeAd getNativeAd() {
        return nativeAd;
    }

    @Override
    public void bindMediaView(View mediaContainer, IAdVideoListener listener) {
        // The listener is stored before binding so that SDK media callbacks fired during binding
        // reach it.
        this.videoListener = listener;
        bindVideo((MediaView) mediaContainer);
        // Replays a cache event that arrived through onVideoCached before any video listener
        // existed.
        if (videoCached && listener != null) {
            listener.onVideoCached();
        }
    }

    public final void bindVideo(final MediaView mediaContent) {
        // Autoplays muted, with cover image, progress bar and user control, and with the detail
        // page disabled.
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .setNeedCoverImage(true)
                .setNeedProgressBar(true)
                .setEnableDetailPage(false)
                .setEnableUserControl(true)
                .build();
        adData.bindMediaView(mediaContent, videoOption, new NativeADMediaListener() {

            @Override
            public void onVideoCompleted() {
                AdLog.log(adData.getTitle() + " onVideoCompleted");

                if (videoListener != null) {
                    videoListener.onVideoCompleted();
                }
            }

            @Override
            public void onVideoError(AdError adError) {
                AdLog.log(adData.getTitle() + " onVideoError : " + adError.getErrorMsg());

                if (videoListener != null) {
                    videoListener.onVideoError();
                }

                // Video errors also go to AdEventReporter2, even when no video listener is set.
                AdEventReporter2.reportError("error", "onVideoError " + adError.getErrorMsg());
            }

            @Override
            public void onVideoPause() {
                AdLog.log(adData.getTitle() + " onVideoPause");
            }

            @Override
            public void onVideoStart() {
                // Forces a hardware layer when playback starts on a view that is not hardware
                // accelerated.
                if (!mediaContent.isHardwareAccelerated()) {
                    mediaContent.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
                AdLog.log(adData.getTitle() + " onVideoStart");
            }

            @Override
            public void onVideoReady() {
                AdLog.log(adData.getTitle() + " onVideoReady");
            }

            @Override
            public void onVideoLoading() {
                // ignore
            }

            @Override
            public void onVideoStop() {
                AdLog.log(adData.getTitle() + " onVideoStop");
            }

            @Override
            public void onVideoResume() {
                AdLog.log(adData.getTitle() + " onVideoResume");
            }

            @Override
            public void onVideoLoaded(int duration) {
                AdLog.log(adData.getTitle() + " onVideoLoaded");
                // Signals cached to the listener but does not set videoCached, so only a preload
                // cache is replayed by bindMediaView.
                if (videoListener != null) {
                    videoListener.onVideoCached();
                }
            }

            @Override
            public void onVideoClicked() {
                AdLog.log(adData.getTitle() + " onVideoClicked");
            }

            @Override
            public void onVideoInit() {
                AdLog.log(adData.getTitle() + " onVideoStart");
            }
        });
    }

    /**
     * Writes each display and pricing field of the ad under the tag "appInfo", then each image URL
     * with its index.
     */
    public final void logAdInfo(NativeUnifiedADData data) {
        /*.................................广告app应用信息参数.................................*/
        /* 广告标题 */
        Log.d("appInfo", "getTitle():" + data.getTitle());

        /* 广告描述*/
        Log.d("appInfo", "getDesc():" + data.getDesc());

        /* 广告行动按钮文字 */
        Log.d("appInfo", "getButtonText():" + data.getButtonText());

        /* 广告icon url */
        Log.d("appInfo", "getIconUrl():" + data.getIconUrl());

        /* 广告行动行动按钮上文字描述 */
        Log.d("appInfo", "getCTAText():" + data.getCTAText());

        /* 广告大图url（可能为空） */
        Log.d("appInfo", "getImgUrl():" + data.getImgUrl());

        /* ecpm 等级 */
        Log.d("appInfo", "getECPMLevel():" + data.getECPMLevel());

        /* ecpm(每千次展示收益) */
        Log.d("appInfo", "getECPM():" + data.getECPM());

        /* APP 价格*/
        Log.d("appInfo", "getAppPrice():" + data.getAppPrice());

        /* APP 评分*/
        Log.d("appInfo", "getAppScore():" + data.getAppScore());

        /* 是否app广告 */
        Log.d("appInfo", "isAppAd():" + data.isAppAd());

        /* 广告大图高 */
        Log.d("appInfo", "getPictureHeight():" + data.getPictureHeight());

        /* 广告大图宽 */
        Log.d("appInfo", "getPictureWidth():" + data.getPictureWidth());

        // 是否微信 Canvas 广告
        Log.d("appInfo", "isWeChatCanvasAd():" + data.isWeChatCanvasAd());

        if (data.getImgList() != null && data.getImgList().size() > 0) {
            for (int i = 0; i < data.getImgList().size(); i++) {
                Log.d("appInfo", "img list " + i + ":" + data.getImgList().get(i));
            }
        }
    }

    /**
     * Overridable click hook; the detail subclass reports onDetailClick instead of onADClicked.
     */
    public void handleClick(IAdStateListener listener) {
        // 广告被点击后的回调
        if (AdSdkLogger.enabled) {
            AdLog.log("[GDTAdDataBinder|onADClicked] " + (TextUtils.isEmpty(nativeAd.getAppName()) ? adData.getTitle() : nativeAd.getAppName()));
        }

        if (listener != null) {
            listener.onADClicked(this, attachedView);
        }
    }

    @Override
    public void onVideoCached() {
        AdLog.log(adData.getTitle() + " onVideoCached ");
        // Set even with no listener yet, so a later bindMediaView can replay the event.
        this.videoCached = true;
        if (videoListener != null) {
            videoListener.onVideoCached();
        }
    }

    @Override
    public void onVideoCacheFailed(int code, String errorMsg) {
        // A cache failure is only logged; videoCached stays false, so nothing is replayed.
        AdLog.log(adData.getTitle() + " onVideoCacheFailed error: " + errorMsg);
    }
}
