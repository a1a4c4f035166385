/*
 * Handles template feed-ad loads: it takes the first ad and routes its click, show and dislike
 * events to stateListener. It then sets video playback, records the eCPM and asks the SDK to
 * render. A rendered view reaches viewListener through onLoadedView, while an empty list or a
 * failed render reaches it as error -5432. No bidding win/loss callback is registered here.
 */
package com.sdk.ad.ks.listener;

import app.ads.AdLog;

import android.view.View;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.sdk.ad.base.config.AdSourceConfigBase;
import com.sdk.ad.base.listener.AdViewListener;
import com.sdk.ad.base.listener.IAdStateListener;

import java.util.ArrayList;
import java.util.List;

public class KSFeedTemplateRequestListener extends KSBaseAdListener implements KsLoadManager.FeedAdListener {

    /**
     * This is the same object the base class stores as adSourceConfig, so setCpm here and getECpm
     * in the base act on one config.
     */
    public AdSourceConfigBase sourceConfig;
    public AdViewListener viewListener;
    public IAdStateListener stateListener;

    public KSFeedTemplateRequestListener(AdViewListener viewListener, IAdStateListener adStateListener,
                                         AdSourceConfigBase sourceConfig) {
        super(sourceConfig);
        this.sourceConfig = sourceConfig;
        this.viewListener = viewListener;
        this.stateListener = adStateListener;
    }

    @Override
    public void onFeedAdLoad(@Nullable java.util.List<KsFeedAd> feedAds) {
        if (AdLog.isDebug())
            AdLog.log("[KSFeedTemplateRequestListener|onFeedAdLoad]ad list size:" + (feedAds != null ? feedAds.size() : 0));

        if (feedAds == null || feedAds.size() <= 0) {
            if (viewListener != null)
                viewListener.onError(this, -5432, "no data");

            return;
        }
        // Only the first feed ad is used; any further ads in the list are dropped.
        KsFeedAd ads = feedAds.get(0);

        ads.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {

            @Override
            public void onAdClicked() {
                if (KSFeedTemplateRequestListener.this.stateListener != null) {
                    KSFeedTemplateRequestListener.this.stateListener.onADClicked(KSFeedTemplateRequestListener.this, null);
                }
            }

            @Override
            public void onAdShow() {

                if (KSFeedTemplateRequestListener.this.stateListener != null) {
                    KSFeedTemplateRequestListener.this.stateListener.onAdShow(KSFeedTemplateRequestListener.this, null);
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
            }

            // A dislike is reported to the state listener as a close.
            @Override
            public void onDislikeClicked() {
                if (KSFeedTemplateRequestListener.this.stateListener != null) {
                    KSFeedTemplateRequestListener.this.stateListener.onAdClosed(KSFeedTemplateRequestListener.this, null);
                }
            }
        });

        ads.setVideoPlayConfig(new KsAdVideoPlayConfig.Builder().dataFlowAutoStart(true).videoAutoPlayType(2).build());
        try {
            // The eCPM is stored before render, so getECpm already reports it when onLoadedView
            // fires. If the SDK throws, cachedEcpm keeps its old value and rendering still goes
            // ahead.
            cachedEcpm = feedAds.get(0).getECPM();
            sourceConfig.setCpm(feedAds.get(0).getECPM());
        } catch (Throwable throwable) {
            // 获取 eCPM 失败时忽略
        }

        // Results come back through this render listener. Success hands the one rendered view to
        // viewListener as a one-element list. Failure reports -5432 and drops the SDK's own code
        // and message.
        ads.render(new KsFeedAd.AdRenderListener() {
            @Override
            public void onAdRenderFailed(int code, String msg) {
                if (viewListener != null)
                    viewListener.onError(KSFeedTemplateRequestListener.this, -5432, "RenderFail!");
            }

            @Override
            public void onAdRenderSuccess(View view) {
                if (viewListener != null) {
                    List<View> list = new ArrayList<>();
                    list.add(view);
                    viewListener.onLoadedView(KSFeedTemplateRequestListener.this, list);
                }
            }
        });
    }

    @Override
    public void onError(int code, String msg) {
        if (AdLog.isDebug())
            AdLog.log("[KSFeedTemplateRequestListener|onError]code:" + code + ", msg:" + msg);

        if (viewListener != null)
            viewListener.onError(this, code, msg);
    }

}
