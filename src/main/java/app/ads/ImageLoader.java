/*
 * Static front for image loading that hands every request to one IImageImpl set through setImpl.
 * Until an impl is set, every load call returns without doing anything, so callers need no null
 * checks.
 */
package app.ads;

import android.content.Context;
import android.widget.ImageView;

import com.sdk.ad.base.interfaces.IImageImpl;

public class ImageLoader {
    public static void setImpl(IImageImpl impl) {
        ImageLoader.impl = impl;
    }

    /**
     * Shared by all callers; setImpl replaces it for every later call.
     */
    public static IImageImpl impl;


    public static void loadImage(Context context, ImageView imageView, String url) {
        if (impl == null) return;
        impl.loadImage(context, imageView, url);
    }

    public static void loadCircleImage(Context context, ImageView imageView, String url) {
        if (impl == null) return;
        impl.loadCircleImage(context, imageView, url);
    }

    /** A circle has no corner radius to apply, so radius is not passed on. */
    public static void loadCircleImage(Context context, ImageView imageView, String url, int radius) {
        loadCircleImage(context, imageView, url);
    }

    public static void loadImageByUrl(ImageView imageView, String url) {
        if (impl == null) return;
        // This path passes no Context, unlike the other loads.
        impl.loadImageByUrlSimple(imageView, url);
    }

    public static void loadImageWithPlaceholder(Context context, ImageView imageView, String url, int placeholder) {
        if (impl == null) return;
        impl.loadImage(context, imageView, url, placeholder);
    }

}
