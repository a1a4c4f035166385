/*
 * Sizes a single large ad image to the screen. onViewInit finds the image view, then onDataBind
 * loads the first image URL and sets the view's height. The height comes from the width given by
 * getImageWidth and the ad's reported aspect ratio, with a cap that depends on screen size.
 * getImageWidth takes the long screen side in landscape and the short side otherwise, minus a 30
 * dp margin.
 */
package com.sdk.ad.view.template;

import app.ads.DisplayUtils;
import app.ads.ImageLoader;
import app.ads.ScreenUtils;

import android.content.Context;
import android.content.res.Configuration;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.adsdk.sdk.R;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.view.template.base.BaseTemplate;

public class AdBigImageTemplate2 extends BaseTemplate {

    public ImageView mainImage;

    public AdBigImageTemplate2(Context context, IAdDataBinder adDataBinder, IAdStateListener stateListener) {
        super(context, adDataBinder, stateListener);
    }

    @Override
    public int getImageWidth() {
        int width = ScreenUtils.getOrientation() == Configuration.ORIENTATION_LANDSCAPE ? ScreenUtils.getMaxScreenSize() : ScreenUtils.getMinScreenSize();
        // Density times 30 turns a 30 dp margin into pixels; e.g. a 1080 px short side at density
        // 3 gives 1080 - 90 = 990.
        return (int) (width - ScreenUtils.getDensity() * 30.0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ad_layout_big_image;
    }

    @Override
    public int getMainImageId() {
        return R.id.ad_image;
    }

    @Override
    public void onDataBind() {
        super.onDataBind();
        // Takes only the first URL, so the image list must hold at least one entry.
        String image = mAdDataBinder.getNativeAd().getImageList().get(0);
        ImageLoader.loadImage(getResContent(), mainImage, image);

        ViewGroup.LayoutParams mainImageLayoutParams = mainImage.getLayoutParams();
        // 图片显示宽度
        int layoutWidth = getImageWidth();

        // 广告返回的图片宽高
        int imageWidth = mAdDataBinder.getNativeAd().getImageWidth();
        int imageHeight = mAdDataBinder.getNativeAd().getImageHeight();
        int layoutHeight = imageHeight;
        // The guard avoids dividing by zero; with no reported width the raw reported height is
        // kept. Example: width 990 and a 1280x720 image give 990 * 720 / 1280 = 556.
        if (imageWidth > 0) {
            // 根据广告返回的比例计算出新的高度
            layoutHeight = layoutWidth * imageHeight / imageWidth;
        }

        // Screens whose short side is at most 480 get a 146 dp cap, others 170 dp.
        float defaultHeight = ScreenUtils.getMinScreenSize() <= 480 ? 146.0F : 170.0F;
        int maxHeight = DisplayUtils.dp2px(defaultHeight);
        if (mAdDataBinder.isLimitImgHeight()) {
            if (layoutHeight > maxHeight) {
                layoutHeight = maxHeight;
            }
        }
        // Covers a zero or negative reported height, which would otherwise collapse the view, by
        // falling back to the cap.
        if (layoutHeight <= 0) {
            layoutHeight = maxHeight;
        }
        mainImageLayoutParams.height = layoutHeight;
        mainImage.setLayoutParams(mainImageLayoutParams);
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        mainImage = findViewById(R.id.ad_image);
    }
}
