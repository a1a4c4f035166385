package com.sdk.ad.base.interfaces;

import android.content.Context;
import android.widget.ImageView;

/** Image loading supplied by the host (AdSdk.setImageImpl), used by the ad templates through ImageLoader. */
public interface IImageImpl {
    void loadImage(Context context, ImageView imageView, String url);

    void loadImage(Context context, ImageView imageView, String url, int placeholder);

    void loadCircleImage(Context context, ImageView imageView, String url);

    void loadImageByUrlSimple(ImageView imageView, String url);
}
