/*
 * Three-image ad with an optional privacy line. onViewInit collects the three image views and the
 * privacy text view. onDataBind sizes each image square from getImageWidth, then loads the first
 * three URLs or, if fewer than three exist, fills every view with a shared placeholder bitmap. For
 * app ads that have both privacy and function URLs, it builds a privacy line whose labels become
 * PrivacyLinkSpan links, numbered in match order, opening the function page, permission page and
 * privacy policy. It ends by calling bindDescription.
 */
package com.sdk.ad.view.template;

import app.ads.ImageLoader;
import app.ads.ScreenUtils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.adsdk.sdk.R;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.interfaces.INativeAd;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.view.template.base.BaseTemplate;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 三图布局, 样式13
 */
public class MultipleImgTemplate13 extends BaseTemplate {

    public ArrayList<ImageView> imageViews;
    public TextView privacyText;

    public Bitmap placeholderBitmap;

    public MultipleImgTemplate13(Context context, IAdDataBinder adDataBinder, IAdStateListener stateListener) {
        super(context, adDataBinder, stateListener);
    }

    @Override
    public void onDataBind() {
        super.onDataBind();
        int imageLayoutWidth = getImageWidth();
        for (ImageView imageView : imageViews) {
            ViewGroup.LayoutParams mainImageLayoutParams = imageView.getLayoutParams();
            //保持固定的宽高比(200:200)
            int imageHeight = imageLayoutWidth * 200/ 200;
            mainImageLayoutParams.height = imageHeight;
            imageView.setLayoutParams(mainImageLayoutParams);
        }

        // 图片不足三张时全部使用占位图, 否则依次加载图片
        if(mAdDataBinder.getNativeAd().getImageList() == null || mAdDataBinder.getNativeAd().getImageList().size() < 3) {
            for (int i = 0; i < imageViews.size(); i++) {
                setPlaceholderImage(imageViews.get(i), imageLayoutWidth);
            }
        } else {
            // Both bounds are checked, so URLs beyond the three views are ignored.
            for (int i = 0; i < mAdDataBinder.getNativeAd().getImageList().size() && i < imageViews.size(); i++) {
                ImageLoader.loadImage(getResContent(), imageViews.get(i), mAdDataBinder.getNativeAd().getImageList().get(i));
            }
        }

        // 判断是否展示隐私链接
        boolean shouldShowPrivacyLink = mAdDataBinder.getNativeAd() != null
                && mAdDataBinder.getNativeAd().isAppAd()
                && !TextUtils.isEmpty(mAdDataBinder.getNativeAd().getMiitPrivacyUrl())
                && !TextUtils.isEmpty(mAdDataBinder.getNativeAd().getMiitFunctionDescUrl());
        if (shouldShowPrivacyLink) {
            privacyText.setVisibility(View.VISIBLE);
            INativeAd nativeAd = this.mAdDataBinder.getNativeAd();

            String appName = nativeAd.getMiitAppName();
            // Falls back to the general app name; if both are null an empty string is used.
            if (appName == null) {
                appName = nativeAd.getAppName();
            }
            // The pattern below matches only the full-width bars, and the ASCII bar before the
            // version stays plain text. So the links in the fixed suffix are 功能, 权限 and 隐私, which
            // get action types 0, 1 and 2.
            String parts = (appName == null ? "" : appName) + ' ' + nativeAd.getMiitAuthorName() + "|版本"+nativeAd.getMiitVersionName()+"｜功能｜权限｜隐私";
            SpannableString spannableString = new SpannableString(parts);
            // 使用正则表达式匹配 '｜' 及其后面的中文字符
            String regex = "[｜]+[\\u4e00-\\u9fa5]{0,}";
            Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(parts);

            int actionType = 0;
            // 遍历所有匹配项
            int lastEnd = 0;
            // Every match holds at least one bar, so lastEnd always advances and the loop ends.
            while (matcher.find(lastEnd)) {
                lastEnd = matcher.end();
                // 获取匹配的文本
                String matchedText = matcher.group();
                // Equals the match start, found from the match length.
                int start = lastEnd - matchedText.length();
                spannableString.setSpan(new PrivacyLinkSpan(actionType, getContext()), start, lastEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                actionType++; // 每个匹配项递增 actionType
            }
            // Without LinkMovementMethod the spans would not receive clicks.
            privacyText.setMovementMethod(LinkMovementMethod.getInstance());
            privacyText.setText(spannableString);
        }else {
            privacyText.setVisibility(View.GONE);
        }

        bindDescription();
    }

    /**
     * 用纯色占位图填充图片, 高度按占位图的宽高比计算
     */
    public final void setPlaceholderImage(ImageView imageView, int imageLayoutWidth) {
        // Created once and then shared by all three views and by later binds.
        if(placeholderBitmap == null) {
            placeholderBitmap = Bitmap.createBitmap(182, 136, Bitmap.Config.ARGB_8888);
            placeholderBitmap.eraseColor(Color.parseColor("#f8f8fa"));
        }
        Bitmap bitmap = placeholderBitmap;
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Example: a width of 324 gives 324 * 136 / 182 = 242.
        int imageHeigh = imageLayoutWidth * bitmap.getHeight() / bitmap.getWidth();
        params.height = imageHeigh;
        imageView.setLayoutParams(params);
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public int getImageWidth() {
        int width = ScreenUtils.getOrientation() == Configuration.ORIENTATION_LANDSCAPE ? ScreenUtils.getMaxScreenSize() : ScreenUtils.getMinScreenSize();

        // The 36 dp of margins is split across three columns; e.g. a 1080 px short side at density
        // 3 gives (1080 - 108) / 3 = 324.
        return (int) ((width - ScreenUtils.getDensity() * 36.0) / 3.0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ad_layout_multiple_image13;

    }

    @Override
    public int getMainImageId() {
        return R.id.ad_image_one;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();

        // A fresh list on each init; its order matches the image URL order used by onDataBind.
        imageViews = new ArrayList<>();
        imageViews.add(findViewById(R.id.ad_image_one));
        imageViews.add(findViewById(R.id.ad_image_two));
        imageViews.add(findViewById(R.id.ad_image_three));
        privacyText = findViewById(R.id.privacy);
    }

    /**
     * An inner class, so onClick reads the current ad's URLs through the outer mAdDataBinder at
     * click time.
     */
    public class PrivacyLinkSpan extends ClickableSpan {

        public int actionType;
        public Context context;

        public PrivacyLinkSpan(int actionType, Context context) {
            this.actionType = actionType;
            this.context = context;
        }

        @Override
        public void onClick(@NonNull View view) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri = null;
            // The index is the match order from onDataBind: 0 is the function description, 1 the
            // permissions, and any higher value the privacy policy.
            switch (actionType) {
                case 0: { // 功能介绍
                    uri = Uri.parse(mAdDataBinder.getNativeAd().getMiitFunctionDescUrl());
                    break;
                }

                case 1: { // 隐私权限
                    String permissionUrl = mAdDataBinder.getNativeAd().getMiitPermissionUrl();
                    // Only the permission URL is checked here; the other two had to be non-empty
                    // for the line to show at all.
                    if (!TextUtils.isEmpty(permissionUrl)) {
                        uri = Uri.parse(permissionUrl);
                    }
                    break;
                }

                default: { // 隐私政策
                    uri = Uri.parse(mAdDataBinder.getNativeAd().getMiitPrivacyUrl());
                    break;
                }
            }
            // A null uri, from an empty permission URL, makes the click do nothing.
            if (uri != null) {
                intent.setData(uri);
                context.startActivity(intent);
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            // Links take the grey text color, without an underline.
            ds.setUnderlineText(false);
            ds.setColor(ContextCompat.getColor(context,R.color.text_gray_color));
        }
    }
}
