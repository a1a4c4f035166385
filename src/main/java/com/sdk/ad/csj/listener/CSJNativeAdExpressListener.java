/*
 * Loads a native express ad, renders it and delivers the rendered view to an AdViewListener, while
 * forwarding show, click, dislike, close and video-complete events to an IAdStateListener.
 * onNativeExpressAdLoad takes the first ad, attaches a video listener, calls bindInteraction for
 * the interaction, dislike and download hooks, starts render(), then records the price. The render
 * callbacks report either the wrapped view or an error. Unlike the other listeners it keeps its
 * own ecpm and answers the IAdRequestNative queries from config, returning null or 0 when config
 * is null.
 */
package com.sdk.ad.csj.listener;

import app.ads.ActivityUtils;
import app.ads.DebugConfig;
import app.ads.Logger;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.sdk.ad.base.AbstractBaseSdkImp;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.interfaces.IAdRequestNative;
import com.sdk.ad.base.listener.AdViewListener;
import com.sdk.ad.base.listener.IAdStateListener;

import java.util.ArrayList;
import java.util.List;

public class CSJNativeAdExpressListener implements TTAdNative.NativeExpressAdListener, IAdRequestNative {

    /**
     * Set from the loaded ad's "price" extra; getECpm returns it only when the config is bidding.
     */
    public float ecpm;
    public IAdStateListener stateListener;
    public AdViewListener viewListener;
    public AdSourceConfigBase config;
    /**
     * Set on show when a state listener exists; the dislike callback hides it and passes it to
     * onAdClosed.
     */
    public View adView;


    public CSJNativeAdExpressListener(AdViewListener viewListener, IAdStateListener stateListener, AdSourceConfigBase config) {
        this.viewListener = viewListener;
        this.stateListener = stateListener;
        this.config = config;
    }


    public void setupDislike(Activity context, TTNativeExpressAd ad, boolean isExpress) {
        if (isExpress) {
            List<FilterWord> filterWords = ad.getDislikeInfo().getFilterWords();
            if (filterWords == null || filterWords.isEmpty()) {
                return;
            }
        } else {
            // The dislike callback needs a live activity, so a null or finishing one skips it and
            // the ad stays without a dislike callback.
            if (null == context || context.isFinishing()) {
                return;
            }
            ad.setDislikeCallback(context, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {
                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    if (null != stateListener) {
                        stateListener.onDislikeItemSelected(CSJNativeAdExpressListener.this, position, value);
                        // The view is hidden before onAdClosed, so the listener receives a view
                        // already set to GONE; adView is still null if onAdShow has not run.
                        if (null != adView) {
                            adView.setVisibility(View.GONE);
                        }
                        stateListener.onAdClosed(CSJNativeAdExpressListener.this, adView);
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * Called from onNativeExpressAdLoad before render(), so the render callbacks below are
     * registered ahead of the render.
     */
    public void bindInteraction(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                if (DebugConfig.enabled) {
                    Logger.log("[CSJNativeAdExpressListener|onAdClicked] " + type);
                }
                if (null != stateListener) {
                    stateListener.onADClicked(CSJNativeAdExpressListener.this, view);
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                if (DebugConfig.enabled) {
                    Logger.log("[CSJNativeAdExpressListener|onAdShow] " + type);
                }
                // The activity is looked up from the shown view, and dislike is set up only at
                // this point with isExpress false, so dislike handling depends on the ad having
                // been shown.
                if (null != view) {
                    Activity activity = ActivityUtils.getActivity(view);
                    setupDislike(activity, ad, false);
                }
                if (null != stateListener) {
                    adView = view;
                    stateListener.onAdShow(CSJNativeAdExpressListener.this, view);
                }
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                if (DebugConfig.enabled) {
                    Logger.log("[CSJNativeAdExpressListener|onRenderFail] " + code + msg);
                }
                if (null != viewListener) {
                    // The SDK's code and message are only logged; the view listener always
                    // receives -5432 and "RenderFail!".
                    viewListener.onError(CSJNativeAdExpressListener.this, -5432, "RenderFail!");
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                if (DebugConfig.enabled) {
                    Logger.log("[CSJNativeAdExpressListener|onRenderSuccess] " + "width:" + width + " height:" + height);
                }

                if (null != viewListener) {
                    // The rendered view is placed in a wrap-content horizontal LinearLayout,
                    // centred horizontally and tagged with the ad, and delivered as a one-element
                    // list; the ad can be read back from the container's tag.
                    List<View> views = new ArrayList<>();
                    LinearLayout ll = new LinearLayout(view.getContext());
                    ll.setOrientation(LinearLayout.HORIZONTAL);
                    ll.setGravity(android.view.Gravity.CENTER_HORIZONTAL);
                    ll.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    ll.addView(view);
                    ll.setTag(ad);
                    views.add(ll);
                    viewListener.onLoadedView(CSJNativeAdExpressListener.this, views);
                }
            }
        });
        // The download listener is attached only for download ads, and its callbacks are all
        // empty.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {


            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }
        });
    }


    /********************************** NativeExpressAdListener *************************************/

    @Override
    public void onError(int code, String message) {
        if (null != viewListener) {
            viewListener.onError(this, code, message);
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {

        if (DebugConfig.enabled) {
            Logger.log("[CSJNativeAdExpressListener|onNativeExpressAdLoad] " + "size:" + (list != null ? list.size() : 0));
        }

        // An empty or null list goes to the view listener as -5432 with "no data". With no view
        // listener the ad is never rendered.
        if (null == list || list.size() <= 0) {
            if (null != viewListener) {
                viewListener.onError(this, -5432, "no data");
            }
            return;
        }

        if (null == viewListener) {
            return;
        }

        TTNativeExpressAd ad = list.get(0);
        ad.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
            @Override
            public void onVideoAdStartPlay() {
            }

            @Override
            public void onVideoAdPaused() {
            }

            @Override
            public void onVideoAdContinuePlay() {
            }

            @Override
            public void onProgressUpdate(long current, long duration) {

            }

            @Override
            public void onVideoAdComplete() {
                // Completion is reported only when both listeners are present; the other video
                // callbacks are ignored.
                if (null != viewListener && null != stateListener) {
                    stateListener.onVideoComplete(CSJNativeAdExpressListener.this);
                }
            }

            @Override
            public void onVideoError(int errorCode, int extraCode) {
            }

            @Override
            public void onClickRetry() {
            }

            @Override
            public void onVideoLoad() {
            }
        });
        bindInteraction(ad);

        // The price is read after render() starts. A missing or non-Integer value throws at the
        // cast and is caught silently, leaving ecpm and the config cpm unchanged; a price of 200
        // gives an ecpm of 200.0.
        ad.render();
        try {
            ecpm = (int) ad.getMediaExtraInfo().get("price");
            if (null != config) {
                config.setCpm((int) ad.getMediaExtraInfo().get("price"));
            }
        } catch (Throwable ignore) {

        }
    }


    /******************************* IAdRequestNative **************************************/

    @Override
    public boolean isBidding() {
        return null != config && config.isBidding();
    }

    @Override
    public String getAdProvider() {
        return null == config ? null : config.getAdProvider();
    }

    @Override
    public String getCodeId() {
        return null == config ? null : config.getCodeId();
    }

    @Override
    public int getAdType() {
        // The ad type comes from the config's scene id through adSceneToAdType, or 0 when there is
        // no config.
        return null == config ? 0 : AbstractBaseSdkImp.adSceneToAdType(config.getSceneId());
    }

    @Override
    public String getSceneId() {
        return null == config ? null : config.getSceneId();
    }

    @Override
    public float getECpm() {
        // Bidding configs report the price captured at load, and others report the config's own
        // eCPM; with no config the value is 0. For example, a bidding load with price 200 returns
        // 200.0 whatever the config holds.
        return null == config ? 0 : (config.isBidding() ? ecpm : config.getECpm());
    }
}
