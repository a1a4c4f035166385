/*
 * Shows a URL's image in an ImageView: plain, circular, direct by URL, or with a placeholder
 * resource.
 */
package app.ads;

import android.widget.ImageView;

public interface ImageDisplayer {
    void showImage(ImageView imageView, String url);

    void showCircleImage(ImageView imageView, String url);

    void showImageByUrl(ImageView imageView, String url);

    void showImageWithPlaceholder(ImageView imageView, String url, int placeholder);
}
