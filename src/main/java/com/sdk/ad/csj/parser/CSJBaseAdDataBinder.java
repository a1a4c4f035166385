/*
 * Adapts one TTNativeAd to the host's binder and request interfaces. It holds the ad, its source
 * config and a bid price read once at construction. bindAction registers the views with the ad and
 * stores the state listener and click views, which the ad callbacks read later, so it must run
 * before any event can reach the host. onViewAttached supplies adView, which is passed along with
 * every event and hidden on close. After the ad is shown, a DownloadStatusTextListener writes
 * download progress into the first click view. The close button either only reports the close, or
 * opens the dislike dialog or hides the view, depending on the environment.
 */
package com.sdk.ad.csj.parser;

import app.ads.ActivityUtils;
import app.ads.AdEnvironmentHolder;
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

import com.bytedance.sdk.openadsdk.DownloadStatusController;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.sdk.ad.base.AbstractBaseSdkImp;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.interfaces.INativeAd;
import com.sdk.ad.base.listener.IAdDownloadListener;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.base.listener.IAdVideoListener;
import com.sdk.ad.csj.bean.CSJNativeAd;

import java.util.List;

public class CSJBaseAdDataBinder implements IAdDataBinder, IAdRequestNative {
    public TTNativeAd ttNativeAd;
    public IAdStateListener stateListener;
    /**
     * Created on the first close click and then reused for every later click.
     */
    public TTAdDislike dislikeDialog;
    public AdSourceConfigBase sourceConfig;
    /**
     * Stays null until onViewAttached runs, and until then events carry a null view.
     */
    public View adView;
    /**
     * Read when the ad is shown to choose the view that shows download progress.
     */
    public List<View> clickViews;
    public INativeAd nativeAd;
    /**
     * Meaningful only for bidding sources, and 0 when no price could be read.
     */
    public float ecpm;

    public CSJBaseAdDataBinder(TTNativeAd ttNativeAd, AdSourceConfigBase sourceConfig) {
        this.ttNativeAd = ttNativeAd;
        this.sourceConfig = sourceConfig;
        // The price is read only for bidding sources. It needs a number under "price",
        // otherwise ecpm stays 0.
        nativeAd = new CSJNativeAd(ttNativeAd);
        if (sourceConfig != null && sourceConfig.isBidding()) {
            try {
                ecpm = ((Number) ttNativeAd.getMediaExtraInfo().get("price")).floatValue();
            } catch (Throwable e) {
            }
        }
    }

    /**
     * The state listener is passed in by the caller, not read from the field, so the caller
     * chooses who receives the click.
     */
    public void notifyAdClicked(IAdStateListener stateListener) {
        if (DebugConfig.enabled) {
            Logger.log("[CSJBaseAdDataBinder|onADClicked] " + (TextUtils.isEmpty(nativeAd.getAppName())
                    ? ttNativeAd.getTitle() : nativeAd.getAppName()));
        }
        if (stateListener != null) {
            stateListener.onADClicked(this, adView);
        }
    }

    @Override
    public void bindAction(Activity activity, ViewGroup container, List<View> eventViews, final List<View> clickViews, View adButton, final IAdStateListener stateListener) {
        // With no ad, nothing is registered and the listener and click views are not stored.
        if (ttNativeAd == null) {
            return;
        }
        this.stateListener = stateListener;
        this.clickViews = clickViews;
        // The first child of the container is registered, not the container itself, so that child
        // must be a ViewGroup.
        ttNativeAd.registerViewForInteraction((ViewGroup) container.getChildAt(0), eventViews, clickViews, adButton, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                if (DebugConfig.enabled) {
                    Logger.log("[CSJBaseAdDataBinder|onAdClicked]");
                }
                // The callbacks read the field rather than the parameter, so a later bindAction
                // with a new listener redirects events that were already registered.
                notifyAdClicked(CSJBaseAdDataBinder.this.stateListener);
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                if (DebugConfig.enabled) {
                    Logger.log("[CSJBaseAdDataBinder|onAdCreativeClick]");
                }
                if (CSJBaseAdDataBinder.this.stateListener != null) {
                    CSJBaseAdDataBinder.this.stateListener.onAdCreativeClick(CSJBaseAdDataBinder.this, adView);
                }
            }

            @Override
            public void onAdShow(TTNativeAd ttNativeAd) {
                if (DebugConfig.enabled) {
                    Logger.log("[CSJBaseAdDataBinder|onAdShow]");
                }
                if (CSJBaseAdDataBinder.this.stateListener != null) {
                    CSJBaseAdDataBinder.this.stateListener.onAdShow(CSJBaseAdDataBinder.this, adView);
                }

                // A new download listener replaces the earlier one on every show, and it uses
                // whatever clickViews holds at that moment.
                CSJBaseAdDataBinder.this.ttNativeAd.setDownloadListener(new DownloadStatusTextListener(CSJBaseAdDataBinder.this.clickViews));
            }
        });

        if (adButton != null) {
            // When the button already has a click handler, the hook is given a listener that only
            // reports the close. Otherwise clickListener below is installed, which can open the
            // dislike dialog.
            if (adButton.hasOnClickListeners()) {
                ViewClickHook.hookClickListener(adButton, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CSJBaseAdDataBinder.this.stateListener != null) {
                            CSJBaseAdDataBinder.this.stateListener.onAdClosed(CSJBaseAdDataBinder.this, adView);
                        }
                    }
                });
            } else {
                adButton.setOnClickListener(clickListener);
            }
        }
    }

    @Override
    public void changeDownloadStatus() {
        DownloadStatusController controller = ttNativeAd.getDownloadStatusController();
        if (controller != null) {
            controller.changeDownloadStatus();
            if (DebugConfig.enabled) {
                Logger.log("[CSJBaseAdDataBinder]改变下载状态");
            }
        }
    }

    /**
     * Close handler. When the environment supports dislike, it opens the ad's dislike dialog for
     * the activity that owns the clicked view, and does nothing if no activity is found. Otherwise
     * it hides adView and reports the close straight away.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ttNativeAd == null) {
                return;
            }
            if (AdEnvironmentHolder.getEnvironment().supportAdDislike()) {
                Activity activity = ActivityUtils.getActivity(v);
                if (activity != null) {
                    // The dialog and its callback are set up only once per binder.
                    if (dislikeDialog == null) {
                        dislikeDialog = ttNativeAd.getDislikeDialog(activity);
                        dislikeDialog.setDislikeInteractionCallback(dislikeCallback);
                    }
                    dislikeDialog.showDislikeDialog();
                }
            } else {
                if (adView != null) {
                    adView.setVisibility(View.GONE);
                }
                if (stateListener != null) {
                    stateListener.onAdClosed(CSJBaseAdDataBinder.this, adView);
                }

            }

        }
    };
    /**
     * Handles a dislike choice by reporting the chosen item, hiding adView and then reporting the
     * close. This happens only when a state listener is set, and without one the view stays
     * visible. Cancel and show are ignored.
     */
    public TTAdDislike.DislikeInteractionCallback dislikeCallback = new TTAdDislike.DislikeInteractionCallback() {
        @Override
        public void onSelected(int position, String value, boolean enforce) {
            if (stateListener != null) {
                stateListener.onDislikeItemSelected(CSJBaseAdDataBinder.this, position, value);
                if (adView != null) {
                    adView.setVisibility(View.GONE);
                }
                stateListener.onAdClosed(CSJBaseAdDataBinder.this, adView);
            }
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onShow() {

        }
    };

    @Override
    public void bindMediaView(View videoView, final IAdVideoListener adVideoListener) {
        if (ttNativeAd instanceof TTFeedAd) {
            ((TTFeedAd) ttNativeAd).setVideoAdListener(new TTFeedAd.VideoAdListener() {
                @Override
                public void onVideoAdStartPlay(TTFeedAd ttFeedAd) {

                }

                @Override
                public void onVideoAdPaused(TTFeedAd ttFeedAd) {

                }

                @Override
                public void onVideoAdContinuePlay(TTFeedAd ttFeedAd) {

                }

                @Override
                public void onProgressUpdate(long current, long duration) {

                }

                @Override
                public void onVideoAdComplete(TTFeedAd ttFeedAd) {
                    if (adVideoListener != null) {
                        adVideoListener.onVideoCompleted();
                    }
                }

                @Override
                public void onVideoError(int errorCode, int extraCode) {
                    if (adVideoListener != null) {
                        adVideoListener.onVideoError();
                    }
                }

                @Override
                public void onVideoLoad(TTFeedAd ttFeedAd) {
                    if (adVideoListener != null) {
                        adVideoListener.onVideoCached();
                    }
                }
            });
        }
    }

    @Override
    public boolean isBidding() {
        return sourceConfig != null && sourceConfig.isBidding();
    }

    @Override
    public float getECpm() {
        if (sourceConfig != null) {
            if (sourceConfig.isBidding()) {
                return ecpm;
            }
            return sourceConfig.getECpm();
        }
        return 0;
    }

    @Override
    public INativeAd getNativeAd() {
        return nativeAd;
    }

    @Override
    public IAdRequestNative getAdRequestNative() {
        return this;
    }

    @Override
    public boolean isRegisterAtyLifecycleCallback() {
        return true;
    }

    @Override
    public void onResumedAd() {

    }

    @Override
    public void onReleaseAd() {
        if (ttNativeAd != null) {
            ttNativeAd.destroy();
        }
    }

    @Override
    public void setAdDownloadListener(IAdDownloadListener downloadListener) {
    }

    @Override
    public boolean isAdActivity(Activity activity) {
        return false;
    }

    @Override
    public void onViewAttached(View adContainerView) {
        adView = adContainerView;
    }

    @Override
    public String getAdProvider() {
        return "csj";
    }

    @Override
    public View getAdContainer(Context context, int layoutId) {
        if (layoutId == 1) {
            return ttNativeAd.getAdView();
        }
        return null;
    }

    @Override
    public Context getPluginContext() {
        return AppContextHolder.getContext();
    }

    @Override
    public String getCodeId() {
        if (sourceConfig == null) {
            return null;
        }
        return sourceConfig.getCodeId();
    }

    @Override
    public boolean isDarkMode() {
        return sourceConfig.isDarkMode();
    }

    @Override
    public boolean isLimitImgHeight() {
        return sourceConfig.isLimitImgHeight();
    }

    @Override
    public String getSceneId() {
        if (sourceConfig != null) {
            return sourceConfig.getSceneId();
        }
        return null;
    }

    @Override
    public int getAdType() {
        return sourceConfig == null ? 0 : AbstractBaseSdkImp.adSceneToAdType(sourceConfig.getSceneId());
    }

    /**
     * Writes download status into the first view of the list, which must be a TextView. The labels
     * read "download" when idle, a percentage while downloading, "continue" when paused, "retry"
     * on failure, "install" when finished and "open" once installed. Every callback does nothing
     * when the list is null or empty.
     */
    public static class DownloadStatusTextListener implements TTAppDownloadListener {
        public List<View> textViews;

        public DownloadStatusTextListener(List<View> textViews) {
            this.textViews = textViews;
        }

        @Override
        public void onIdle() {
            if (DebugConfig.enabled) {
                Logger.log("[CSJBaseAdDataBinder|onIdle]");
            }
            if (textViews != null && !textViews.isEmpty()) {
                TextView tv = (TextView) textViews.get(0);
                if (tv != null) {
                    tv.setText("下载");
                }
            }
        }

        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            if (DebugConfig.enabled) {
                Logger.log("[CSJBaseAdDataBinder|onDownloadActive]");
            }
            if (textViews != null && !textViews.isEmpty()) {
                int ratio = 0;
                if (totalBytes > 0) {
                    // For example, totalBytes = 2000 and currBytes = 500 give 25. The product is
                    // taken in long, so it is not computed in int. When totalBytes is 0 or less,
                    // the division is skipped and 0% is shown.
                    ratio = (int) (currBytes * 100 / totalBytes);
                }
                TextView tv = (TextView) textViews.get(0);
                if (tv != null) {
                    tv.setText(ratio + "%");
                }
            }
        }

        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            if (DebugConfig.enabled) {
                Logger.log("[CSJBaseAdDataBinder|onDownloadPaused]");
            }
            if (textViews != null && !textViews.isEmpty()) {
                TextView tv = (TextView) textViews.get(0);
                if (tv != null) {
                    tv.setText("继续");
                }
            }
        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            if (DebugConfig.enabled) {
                Logger.log("[CSJBaseAdDataBinder|onDownloadFailed]");
            }
            if (textViews != null && !textViews.isEmpty()) {
                TextView tv = (TextView) textViews.get(0);
                if (tv != null) {
                    tv.setText("重试");
                }
            }
        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            if (DebugConfig.enabled) {
                Logger.log("[CSJBaseAdDataBinder|onDownloadFinished]");
            }
            if (textViews != null && !textViews.isEmpty()) {
                TextView tv = (TextView) textViews.get(0);
                if (tv != null) {
                    tv.setText("安装");
                }
            }
        }

        @Override
        public void onInstalled(String fileName, String appName) {
            if (DebugConfig.enabled) {
                Logger.log("[CSJBaseAdDataBinder|onInstalled]");
            }
            if (textViews != null && !textViews.isEmpty()) {
                TextView tv = (TextView) textViews.get(0);
                if (tv != null) {
                    tv.setText("打开");
                }
            }
        }
    }
}
