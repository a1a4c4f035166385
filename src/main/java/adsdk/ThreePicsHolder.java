/*
 * Binds a three-picture Baidu content-unit item: the title via the base holder, then one image per
 * view, taken from the small URL list when it holds at least three entries and otherwise from the
 * full URL list.
 */
package adsdk;

import app.ads.ImageLoader;

import android.view.View;
import android.widget.ImageView;

import com.adsdk.sdk.R;
import com.baidu.mobads.sdk.api.IBasicCPUData;

import java.util.List;

/**
 * Content-unit item with three pictures; a tap is handed to the item.
 */
public class ThreePicsHolder extends BaseCpuViewHolder {
    public final ImageView[] imageViews;

    public ThreePicsHolder(View itemView) {
        super(itemView);
        imageViews = new ImageView[]{itemView.findViewById(R.id.ad_image_one),
                itemView.findViewById(R.id.ad_image_two), itemView.findViewById(R.id.ad_image_three)};
    }

    @Override
    public void bind(final IBasicCPUData data, int pos) {
        super.bind(data, pos);
        // On the fallback path, the full list must hold at least three URLs, because indexes 0 to
        // 2 are read without a size check.
        List<String> images = data.getSmallImageUrls() != null && data.getSmallImageUrls().size() >= 3
                ? data.getSmallImageUrls() : data.getImageUrls();
        for (int i = 0; i < imageViews.length; i++) {
            ImageLoader.loadImage(container.getContext(), imageViews[i], images.get(i));
        }
        // Set on every bind, so a recycled item view forwards taps to its current data.
        container.setOnClickListener(data::handleClick);
    }
}
