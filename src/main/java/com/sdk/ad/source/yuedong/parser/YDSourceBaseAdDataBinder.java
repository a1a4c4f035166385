/*
 * Wraps one YD feed ad as an IAdDataBinder, which the host layer uses to render, register and
 * track the ad; it is also its own IAdRequestNative. The constructor wraps the ad in YDSourceAd
 * and, for bidding configs, records its price. bindAction registers the click views and stores the
 * state listener, and on each show it attaches a DownloadListener that writes download progress
 * and status labels onto the first creative view. bindMediaView maps the SDK's video events to an
 * IAdVideoListener, and onReleaseAd destroys the SDK ad. Scene, code id and ad type come from the
 * config, and eCPM does too unless the config is bidding, in which case the ad's own price is
 * reported.
 */
package com.sdk.ad.source.yuedong.parser;

import app.ads.AppContextHolder;
import app.ads.DebugConfig;
import app.ads.Logger;
import app.ads.ViewClickHook;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sdk.ad.base.AbstractBaseSdkImp;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.interfaces.INativeAd;
import com.sdk.ad.base.listener.IAdDownloadListener;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.listener.IAdVideoListener;
import com.sdk.ad.source.yuedong.bean.YDSourceAd;
import com.sdk.ad.yuedong.DownloadStatusController;
import com.sdk.ad.yuedong.YDAppDownloadListener;
import com.sdk.ad.yuedong.YDNativeAd;
import com.sdk.ad.yuedong.feed.YDFeedAd;

import java.util.List;

/**
 * 悦动广告的解析类，通用的基类
 */
public class YDSourceBaseAdDataBinder implements IAdDataBinder, IAdRequestNative {

    /**
     * bindAction, bindMediaView and onReleaseAd skip their work when this is null.
     */
    public YDFeedAd mAdItem;
    public INativeAd mNativeAd;
    public AdSourceConfigBase mAdConfig;
    /**
     * Set by bindAction; the SDK callbacks read this field when each event fires, so a later
     * bindAction sends events from earlier registrations to the new listener as well.
     */
    public IAdStateListener mAdStateListener;
    /**
     * Set only by onViewAttached; until then, show, click, creative and close events carry a null
     * view.
     */
    public View mAdView;
    /**
     * Holds the ad's "price" extra when the config is bidding. It stays 0 otherwise, or when that
     * value is missing.
     */
    public float mBiddingPrice;

    /**
     * The DownloadListener built on show writes its labels to the first of these views.
     */
    public List<View> mCreativeViews;//需要绑定广告的点击区域（一般为主按钮+标题栏），可为多个控件

    public YDSourceBaseAdDataBinder(YDFeedAd adItem, AdSourceConfigBase adConfig) {
        mAdItem = adItem;
        mNativeAd = new YDSourceAd(adItem);
        mAdConfig = adConfig;
        if (adConfig != null && adConfig.isBidding()) {
            try {
                // A missing extra is swallowed here and leaves mBiddingPrice at 0.
                mBiddingPrice = ((Number) adItem.getMediaExtraInfo().get("price")).floatValue();
            } catch (Throwable e) {
            }
        }
    }

    @Override
    public INativeAd getNativeAd() {
        return mNativeAd;
    }

    @Override
    public void onViewAttached(View adView) {
        mAdView = adView;
    }

    @Override
    public void bindAction(Activity activity, ViewGroup container, List<View> clickViews,
                           List<View> creativeViews, View closeView, IAdStateListener listener) {
        // Returning here stores no listener or creative views, so this ad reports no events.
        if (mAdItem == null) {
            return;
        }
        mAdStateListener = listener;
        mCreativeViews = creativeViews;
        // The SDK gets the container's first child, not the container itself, as the ad root, so
        // the ad layout must already be child 0 when this runs.
        mAdItem.registerViewForInteraction((ViewGroup) container.getChildAt(0), clickViews, creativeViews, closeView, new YDNativeAd.AdInteractionListener() {
            @Override
            public void onAdShow(YDNativeAd ad) {
                if (DebugConfig.enabled) {
                    Logger.log("[CSJBaseAdDataBinder|onAdShow]");
                }
                if (mAdStateListener != null) {
                    mAdStateListener.onAdShow(YDSourceBaseAdDataBinder.this, mAdView);
                }

                //广告显示时设置下载监听
                mAdItem.setDownloadListener(new DownloadListener(mCreativeViews));
            }

            @Override
            public void onAdClicked(View view, YDNativeAd ad) {
                if (DebugConfig.enabled) {
                    Logger.log("[CSJBaseAdDataBinder|onAdClicked]");
                }
                // Clicks go through onADClicked so that the debug log includes the ad's title.
                onADClicked(mAdStateListener);
            }

            @Override
            public void onAdCreativeClick(View view, YDNativeAd ad) {
                if (DebugConfig.enabled) {
                    Logger.log("[CSJBaseAdDataBinder|onAdCreativeClick]");
                }
                if (mAdStateListener != null) {
                    mAdStateListener.onAdCreativeClick(YDSourceBaseAdDataBinder.this, mAdView);
                }
            }
        });

        // Close clicks are hooked separately from the SDK registration and reported as onAdClosed.
        ViewClickHook.hookClickListener(closeView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdStateListener != null) {
                    mAdStateListener.onAdClosed(YDSourceBaseAdDataBinder.this, mAdView);
                }
            }
        });

    }

    @Override
    public void bindMediaView(View mediaContainer, IAdVideoListener listener) {
        // mAdItem is declared as YDFeedAd, so this check only rules out null.
        if (mAdItem instanceof YDFeedAd) {
            // Only completion, error and load (reported as cached) are forwarded; start, pause,
            // resume and progress are dropped.
            mAdItem.setVideoAdListener(new YDFeedAd.VideoAdListener() {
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
                    if (listener != null) {
                        listener.onVideoCompleted();
                    }
                }

                @Override
                public void onVideoError(int errorCode, int extraCode) {
                    if (listener != null) {
                        listener.onVideoError();
                    }
                }

                @Override
                public void onVideoLoad(YDFeedAd ydFeedAd) {
                    if (listener != null) {
                        listener.onVideoCached();
                    }
                }
            });
        }
    }

    @Override
    public void changeDownloadStatus() {
        // When the SDK gives no controller, the call does nothing.
        DownloadStatusController controller = mAdItem.getDownloadStatusController();
        if (controller != null) {
            controller.changeDownloadStatus();
            if (DebugConfig.enabled) {
                Logger.log("[CSJBaseAdDataBinder]改变下载状态");
            }
        }
    }

    @Override
    public void setAdDownloadListener(IAdDownloadListener listener) {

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
    public boolean isAdActivity(Activity activity) {
        return false;
    }

    @Override
    public float getECpm() {
        final AdSourceConfigBase adConfig = mAdConfig;
        // A bidding config reports the ad's own price, for example mBiddingPrice 150 gives 150.0.
        // A non-bidding config reports the config's eCPM, and a null config reports 0.
        return adConfig != null ? adConfig.isBidding() ? mBiddingPrice : adConfig.getECpm() : 0;
    }

    @Override
    public int getAdType() {
        AdSourceConfigBase adNativeConfig = mAdConfig;
        if (adNativeConfig != null) {
            return AbstractBaseSdkImp.adSceneToAdType(adNativeConfig.getSceneId());
        } else {
            return 0;
        }
    }

    @Override
    public boolean isBidding() {
        return mAdConfig != null && mAdConfig.isBidding();
    }

    @Override
    public View getAdContainer(Context context, int adSource) {
        // Only adSource 1 gets the SDK's ad view; any other value gets null.
        return adSource == 1 ? mAdItem.getAdView() : null;
    }

    @Override
    public void onResumedAd() {

    }

    @Override
    public boolean isRegisterAtyLifecycleCallback() {
        return true;
    }

    @Override
    public void onReleaseAd() {
        // Hands the ad back to the SDK; a binder without an ad has nothing to release.
        if(mAdItem != null) {
            mAdItem.destroy();
        }
    }

    @Override
    public Context getPluginContext() {
        return AppContextHolder.getContext();
    }

    @Override
    public IAdRequestNative getAdRequestNative() {
        return this;
    }

    @Override
    public boolean isDarkMode() {
        // Reads the config directly, so a config must be present whenever the host asks for this
        // or for isLimitImgHeight.
        return mAdConfig.isDarkMode();
    }

    @Override
    public boolean isLimitImgHeight() {
        return mAdConfig.isLimitImgHeight();
    }

    public void onADClicked(IAdStateListener adStateListener) {
        if (DebugConfig.enabled) {
            // The log prefers the app name and falls back to the ad title; it is built only when
            // debug logging is on.
            String adTitle = TextUtils.isEmpty(mNativeAd.getAppName()) ? mAdItem.getTitle() : mNativeAd.getAppName();
            Logger.log("[CSJBaseAdDataBinder|onADClicked] " + adTitle);
        }
        if (adStateListener != null) {
            adStateListener.onADClicked(this, mAdView);
        }
    }

    /**
     * Shows download state as text on the first creative view, which must be a TextView. A null or
     * empty list leaves the UI untouched.
     */
    public static class DownloadListener implements YDAppDownloadListener {
        private List<View> mCreativeViews;

        public DownloadListener(List<View> creativeViews) {
            this.mCreativeViews = creativeViews;
        }

        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            if (DebugConfig.enabled) {
                Logger.log("[CSJBaseAdDataBinder|onDownloadActive]");
            }
            //下载中
            if (mCreativeViews != null && !mCreativeViews.isEmpty()) {
                int percentage = 0;
                if (totalBytes > 0) {
                    // Integer division truncates, so 300 of 1200 bytes shows 25% and 999 of 1000
                    // shows 99%. A total of 0 or less shows 0% and avoids dividing by zero.
                    percentage = (int) (currBytes * 100 / totalBytes);
                }
                TextView downloadBtn = (TextView) mCreativeViews.get(0);
                if (null != downloadBtn) {
                    downloadBtn.setText(percentage + "%");
                }
            }
        }

        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            if (DebugConfig.enabled) {
                Logger.log("[CSJBaseAdDataBinder|onDownloadPaused]");
            }
            //暂停下载
            if (mCreativeViews != null && !mCreativeViews.isEmpty()) {
                TextView downloadBtn = (TextView) mCreativeViews.get(0);
                if (null != downloadBtn) {
                    // 继续 means continue.
                    downloadBtn.setText("继续");
                }
            }
        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            if (DebugConfig.enabled) {
                Logger.log("[CSJBaseAdDataBinder|onDownloadFailed]");
            }
            //下载失败
            if (mCreativeViews != null && !mCreativeViews.isEmpty()) {
                TextView downloadBtn = (TextView) mCreativeViews.get(0);
                if (null != downloadBtn) {
                    // 重试 means retry.
                    downloadBtn.setText("重试");
                }

            }
        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            if (DebugConfig.enabled) {
                Logger.log("[CSJBaseAdDataBinder|onDownloadFinished]");
            }
            //下载完成
            if (mCreativeViews != null && !mCreativeViews.isEmpty()) {
                TextView downloadBtn = (TextView) mCreativeViews.get(0);
                if (null != downloadBtn) {
                    // 安装 means install.
                    downloadBtn.setText("安装");
                }
            }
        }

        @Override
        public void onIdle() {
            if (DebugConfig.enabled) {
                Logger.log("[CSJBaseAdDataBinder|onIdle]");
            }
            //等待下载
            if (mCreativeViews != null && !mCreativeViews.isEmpty()) {
                //获取按钮上显示下载状态
                TextView downloadBtn = (TextView) mCreativeViews.get(0);
                if (null != downloadBtn) {
                    // 下载 means download.
                    downloadBtn.setText("下载");
                }
            }
        }

        @Override
        public void onInstalled(String fileName, String appName) {
            if (DebugConfig.enabled) {
                Logger.log("[CSJBaseAdDataBinder|onInstalled]");
            }
            //安装完成
            if (mCreativeViews != null && !mCreativeViews.isEmpty()) {
                //获取按钮上显示下载状态
                TextView downloadBtn = (TextView) mCreativeViews.get(0);
                if (null != downloadBtn) {
                    // 打开 means open.
                    downloadBtn.setText("打开");
                }

            }
        }
    }
}
