/*
 * Loads images with Glide through one shared instance that serves both ImageDisplayer and
 * IImageImpl; each IImageImpl method forwards to the matching show method and ignores its Context.
 * showImage and showImageWithPlaceholder go through loadImageSafely, which drops empty URLs and
 * out-of-memory errors. showImageByUrl and showCircleImage call Glide directly. Every request is
 * bound to the ImageView's own context.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.sdk.ad.base.interfaces.IImageImpl;

/** Glide-backed image loading: the ImageDisplayer, and the ad layer's image loader (AdSdk.setImageImpl). */
public class GlideImageLoader implements ImageDisplayer, IImageImpl {

    /**
     * The holder class is initialized on first use of getInstance, so the instance is created
     * lazily without locking.
     */
    public static class SingletonHolder {
        public static final GlideImageLoader INSTANCE = new GlideImageLoader();

        public static GlideImageLoader get() {
            return INSTANCE;
        }
    }

    public static GlideImageLoader getInstance() {
        return SingletonHolder.get();
    }

    public GlideImageLoader() {
    }

    @Override
    public void showImage(@NonNull ImageView imageView, @Nullable String url) {
        // Passes zero sizes and no placeholder, so a GIF URL here loads nothing.
        loadImageSafely(imageView, url, 0, 0, 0);
    }

    @Override
    public void showImageByUrl(@NonNull ImageView imageView, @Nullable String url) {
        // No empty-URL check or out-of-memory catch here, unlike showImage.
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    @Override
    public void showImageWithPlaceholder(
            @NonNull ImageView imageView,
            @Nullable String url,
            @DrawableRes int placeholderId) {
        loadImageSafely(imageView, url, 0, 0, placeholderId);
    }

    @Override
    public void showCircleImage(@NonNull ImageView imageView, @Nullable String url) {
        // circleCrop crops the result into a circle before it is set on the view.
        Glide.with(imageView.getContext()).load(url).circleCrop().into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url) {
        showImage(imageView, url);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int placeholder) {
        showImageWithPlaceholder(imageView, url, placeholder);
    }

    @Override
    public void loadCircleImage(Context context, ImageView imageView, String url) {
        showCircleImage(imageView, url);
    }

    @Override
    public void loadImageByUrlSimple(ImageView imageView, String url) {
        showImageByUrl(imageView, url);
    }

    public final void loadImageSafely(
            ImageView target,
            @Nullable String url,
            int width, int height,
            @DrawableRes int placeholderId
    ) {
        // An empty or null URL returns before Glide is touched, so the view keeps whatever it
        // showed.
        if (TextUtils.isEmpty(url)) {
            // 假如为空,就不执行,防止意外的图片显示
            return;
        }
        try {
            // A placeholder shows until the image arrives; a GIF URL without one is left
            // unchanged. Out-of-memory errors are swallowed so a large image does not crash the
            // caller.
            if (placeholderId > 0) {
                Glide.with(target.getContext()).load(url).placeholder(placeholderId).into(target);
            } else if (!url.toLowerCase().endsWith(".gif")) {
                loadImageDirect(target, url, width, height);
            }
        } catch (OutOfMemoryError ignored) {
        }
    }

    public final void loadImageDirect(ImageView target, String url, int width, int height) {
        Glide.with(target.getContext())
                .load(url)
                .load(url)
                .into(target);
    }
}
