/*
 * Shows one large ad image whose size and close-button placement follow screen orientation.
 * onViewInit finds the image, dislike button and ad logo, then calls updateLayoutForOrientation.
 * The same method runs again on a configuration change and whenever the window gains focus.
 * lastOrientation holds the orientation last applied, so repeat calls with no change return early.
 * In landscape the image is 384x216 dp with the dislike button centered below it; in portrait it
 * is 215x121 dp with the button pinned to the image's top-right corner.
 */
package com.sdk.ad.view.template;

import app.ads.AdEnvironmentHolder;
import app.ads.DisplayUtils;
import app.ads.ImageLoader;

import android.content.Context;
import android.content.res.Configuration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.adsdk.sdk.R;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.view.template.base.BaseTemplate;

public class AdBigImageTemplate6 extends BaseTemplate {

    public ImageView mainImage;
    /**
     * Starts at -1, which no orientation value equals, so the first call always applies a layout.
     */
    public int lastOrientation = -1;
    public AdBigImageTemplate6(Context context, IAdDataBinder adDataBinder, IAdStateListener stateListener) {
        super(context, adDataBinder, stateListener);
    }

    public final void updateLayoutForOrientation() {
        // 1. 基础校验
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dislike.getLayoutParams();
        // Read from the host context's resources rather than from the view's own configuration.
        int currentOrientation = AdEnvironmentHolder.getEnvironment().getHostContext().getResources().getConfiguration().orientation;
        if (currentOrientation == lastOrientation) {
            return;
        }
        lastOrientation = currentOrientation;


        // 布局修改逻辑
        int width;
        int height;
        // 2 is Configuration.ORIENTATION_LANDSCAPE; every other value, including undefined, takes
        // the portrait branch.
        if (currentOrientation == 2) {// 横屏
            width = DisplayUtils.dp2px(384.0F);
            height = DisplayUtils.dp2px(216.0F);
            dislike.setImageResource(R.mipmap.icon_delete_white);
            if (layoutParams != null) {
                // 删除右侧对齐和顶部对齐
                layoutParams.removeRule(RelativeLayout.ALIGN_RIGHT);
                layoutParams.removeRule(RelativeLayout.ALIGN_TOP);

                // 添加水平方向居中
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

               // 添加修改：在 mainImage 下面显示
                layoutParams.addRule(RelativeLayout.BELOW, mainImage.getId());
                // 添加上边距
                layoutParams.topMargin = DisplayUtils.dp2px(20.0F);
            }
        }else { // 竖屏
            // 2. 计算尺寸

            width = DisplayUtils.dp2px(215.0F);
            height = DisplayUtils.dp2px(121.0F);
            dislike.setImageResource(R.mipmap.icon_delete_white2);
            if (layoutParams != null) {
                // 删除居中和下方规则
                layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams.removeRule(RelativeLayout.BELOW);

                // 与 mainImage 右侧对齐
                layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, mainImage.getId());
                // 添加修改：与 mainImage 顶部对齐
                layoutParams.addRule(RelativeLayout.ALIGN_TOP, mainImage.getId());
                layoutParams.topMargin = 0;
            }
        }

        // 3. 应用尺寸
        ViewGroup.MarginLayoutParams mainImageLayout = (ViewGroup.MarginLayoutParams) mainImage.getLayoutParams();
        // Assumes the image's parent hands out margin-capable layout params.
        if (mainImageLayout!= null) {
            mainImageLayout.height = height;
            mainImageLayout.width = width;
            mainImage.setLayoutParams(mainImageLayout);
        }

        if (layoutParams != null) {
            dislike.setLayoutParams(layoutParams);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.card6_big_img_layout;
    }

    @Override
    public int getMainImageId() {
        return R.id.img;
    }

    @Override
    public void onDataBind() {
        super.onDataBind();
        String image = mAdDataBinder.getNativeAd().getImageList().get(0);
        ImageLoader.loadImageWithPlaceholder(getResContent(), mainImage, image, 10);
    }

    @Override
    public void onViewInit() {
        // super.onViewInit is not called. The views are looked up here, and before
        // updateLayoutForOrientation, which dereferences mainImage and dislike.
        mainImage = findViewById(R.id.img);
        dislike = findViewById(R.id.btn_delete);
        adLogo = findViewById(R.id.ad_logo);
        updateLayoutForOrientation();

    }

    @Override
    public boolean isAddPadding() {
        return false;
    }

    @Override
    public boolean isDeleteSdkLogo() {
        return true;
    }
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        updateLayoutForOrientation();
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus loss is ignored; the early return in updateLayoutForOrientation keeps focus gains
        // without a rotation cheap.
        if (hasFocus) { // 获取焦点时更新一次
            updateLayoutForOrientation();
        }
    }
}
