// Part of the Pangle stand-in (the SDK is not served): a self-rendered (native, feed, draw) ad. Its
// images take the slot's accepted image size; it shows when its container is attached and reports a
// click on each registered view; a video ad (draw) plays 15 s from its first show. A feed ad can also be
// rendered by the mediation (render), into a view with a dislike button.
package com.bytedance.sdk.openadsdk.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.ComplianceInfo;
import com.bytedance.sdk.openadsdk.DownloadStatusController;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives placeholder image links and a text-only view, and plays no real video, unlike the SDK,
 * whose ad material comes from its servers.
 */
public class NativeAdImpl extends AdImpl implements TTDrawFeedAd {
    /**
     * A draw ad's video completes after this constant 15 s timer, unlike the SDK, which reports
     * completion when the real video ends.
     */
    static final long VIDEO_MS = 15000;
    private final boolean draw;
    private VideoAdListener videoListener;
    private MediationExpressRenderListener renderListener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private Activity dislikeActivity;
    private View adView;
    private boolean downloading;

    NativeAdImpl(Context context, AdSlot slot, int index, boolean draw) {
        super(context, slot, index);
        this.draw = draw;
    }

    @Override public String getDescription() { return "Ad of " + getAppName() + " for " + slot.getCodeId(); }
    @Override public String getSource() { return getAppName(); }
    @Override public TTImage getIcon() { return new TTImage(108, 108, "https://ad.example/" + getAppName() + "/icon.png"); }
    @Override public TTImage getVideoCoverImage() { return draw ? image(0) : null; }

    @Override
    public int getImageMode() {
        // 15 vertical video, 2 small image, 3 large image
        return draw ? 15 : slot.getImgAcceptedWidth() > 0 && slot.getImgAcceptedWidth() <= 200 ? 2 : 3;
    }

    @Override
    public int getInteractionType() {
        return slot.getCodeId().contains("download") ? TTAdConstant.INTERACTION_TYPE_DOWNLOAD : TTAdConstant.INTERACTION_TYPE_LANDING_PAGE;
    }

    @Override
    public ComplianceInfo getComplianceInfo() {
        return getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD ? new ComplianceInfo(getAppName(), getAppName() + " Ltd") : null;
    }

    private TTImage image(int i) {
        int w = slot.getImgAcceptedWidth() > 0 ? slot.getImgAcceptedWidth() : 690;
        int h = slot.getImgAcceptedHeight() > 0 ? slot.getImgAcceptedHeight() : 388;
        return new TTImage(w, h, "https://ad.example/" + slot.getCodeId() + "/" + index + "_" + i + ".jpg");
    }

    @Override
    public List<TTImage> getImageList() {
        List<TTImage> list = new ArrayList<>();
        list.add(image(0));
        return list;
    }

    @Override
    public View getAdView() {
        if (adView == null) {
            LinearLayout ll = new LinearLayout(context);
            ll.setOrientation(LinearLayout.VERTICAL);
            ll.addView(text(getTitle()));
            ll.addView(text(getDescription()));
            TextView close = text("×");
            close.setOnClickListener(v -> {
                if (dislikeCallback != null && dislikeActivity != null)
                    new DislikeImpl(dislikeActivity, dislikeCallback).showDislikeDialog();
            });
            ll.addView(close);
            adView = ll;
        }
        return adView;
    }

    @Override
    public TTAdDislike getDislikeDialog(Activity activity) {
        return new DislikeImpl(activity, null);
    }

    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeActivity = activity;
        dislikeCallback = callback;
    }

    @Override
    public DownloadStatusController getDownloadStatusController() {
        if (getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) return null;
        // Each call only flips a pretend download between active and paused with constant byte
        // counts; nothing is downloaded, unlike the SDK.
        return () -> {
            downloading = !downloading;
            if (downloadListener == null) return;
            if (downloading) downloadListener.onDownloadActive(100, 0, getAppName() + ".apk", getAppName());
            else downloadListener.onDownloadPaused(100, 0, getAppName() + ".apk", getAppName());
        };
    }

    @Override
    public void setVideoAdListener(VideoAdListener listener) {
        videoListener = listener;
    }

    @Override
    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        renderListener = listener;
    }

    @Override
    public void render() {
        final View v = getAdView();
        MAIN.post(() -> {
            if (renderListener == null) return;
            // Always reports render success and passes the slot's accepted sizes as given, 0 when
            // they are unset.
            renderListener.onRenderSuccess(v, slot.getExpressViewAcceptedWidth(), slot.getExpressViewAcceptedHeight(), true);
            v.setOnClickListener(x -> renderListener.onAdClick());
            onShown(v, () -> renderListener.onAdShow());
        });
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        registerViewForInteraction(container, clickViews, creativeViews, null, listener);
    }

    @Override
    public void registerViewForInteraction(Activity activity, ViewGroup container, List<View> clickViews,
                                           List<View> creativeViews, View dislikeView, AdInteractionListener listener,
                                           MediationViewBinder viewBinder) {
        registerViewForInteraction(container, clickViews, creativeViews, dislikeView, listener);
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           View dislikeView, final AdInteractionListener listener) {
        final TTNativeAd ad = this;
        if (clickViews != null) for (View v : clickViews) v.setOnClickListener(x -> listener.onAdClicked(x, ad));
        if (creativeViews != null) for (View v : creativeViews) v.setOnClickListener(x -> listener.onAdCreativeClick(x, ad));
        onShown(container, () -> {
            listener.onAdShow(ad);
            if (draw && videoListener != null) {
                videoListener.onVideoLoad(this);
                videoListener.onVideoAdStartPlay(this);
                MAIN.postDelayed(() -> {
                    if (videoListener != null) videoListener.onVideoAdComplete(this);
                }, VIDEO_MS);
            }
        });
    }

    @Override
    public void destroy() {
        videoListener = null;
        renderListener = null;
    }
}
