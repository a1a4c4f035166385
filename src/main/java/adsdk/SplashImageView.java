/*
 * Shows a self-rendered splash ad as a center-cropped image of its first image URL and reports to
 * the ISplashAdStateListener: a show event each time the view is attached to a window, and a click
 * event on each tap.
 */
package adsdk;

import app.ads.ImageLoader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.sdk.ad.base.interfaces.ISplashAdDataBinder;
import com.sdk.ad.base.listener.ISplashAdStateListener;

import java.util.List;

/** A self-rendered splash ad: the ad's first image; its show and clicks go to the splash listener. */
public class SplashImageView extends ImageView implements View.OnClickListener {
    public ISplashAdDataBinder binder;
    public ISplashAdStateListener listener;

    public SplashImageView(Context context, ISplashAdDataBinder binder, ISplashAdStateListener listener) {
        super(context);
        this.binder = binder;
        this.listener = listener;
        setScaleType(ScaleType.CENTER_CROP);
        // binder must be non-null and carry a native ad, since the list is read here without a
        // check; a null or empty list just leaves the view without an image.
        List<String> images = binder.getNativeAd().getImageList();
        if (images != null && !images.isEmpty()) {
            ImageLoader.loadImage(context, this, images.get(0));
        }
        setOnClickListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A later detach and re-attach reports another show.
        if (listener != null) {
            listener.onAdShow(binder.getAdRequestNative(), this);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onADClicked(binder.getAdRequestNative());
        }
    }
}
