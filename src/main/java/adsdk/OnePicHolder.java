/*
 * Binds a one-picture Baidu content-unit item: the base holder sets the title, then the first
 * small image URL is loaded, or the first full image URL when the small list is null or empty.
 */
package adsdk;

import app.ads.ImageLoader;

import android.view.View;
import android.widget.ImageView;

import com.adsdk.sdk.R;
import com.baidu.mobads.sdk.api.IBasicCPUData;

import java.util.List;

/**
 * Content-unit item with one picture; a tap is handed to the item.
 */
public class OnePicHolder extends BaseCpuViewHolder {
    public final ImageView imageView;

    public OnePicHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.img);
    }

    @Override
    public void bind(final IBasicCPUData data, int pos) {
        super.bind(data, pos);
        List<String> images = data.getSmallImageUrls() != null && !data.getSmallImageUrls().isEmpty()
                ? data.getSmallImageUrls() : data.getImageUrls();
        if (images != null && !images.isEmpty()) {
            ImageLoader.loadImage(container.getContext(), imageView, images.get(0));
        }
        // Set on every bind, so a recycled item view forwards taps to the item it now shows.
        container.setOnClickListener(data::handleClick);
    }
}
