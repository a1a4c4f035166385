package com.sdk.ad.view.template;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.adsdk.sdk.R;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.listener.IAdStateListener;

/**
 * 大图样式13: 大图加描述
 */
public class AdBigImageTemplate13 extends AdBigImageTemplate2 {

    public TextView descText;

    public AdBigImageTemplate13(Context context, IAdDataBinder adDataBinder, IAdStateListener stateListener) {
        super(context, adDataBinder, stateListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.card13_big_img_layout;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        descText = findViewById(R.id.ad_des);
    }

    @Override
    public void onDataBind() {
        super.onDataBind();
        // An empty description falls back to the app name, as in MultipleImgTemplate13.
        String value = mNativeAd.getDesc();
        if (TextUtils.isEmpty(value)) {
            value = mNativeAd.getAppName();
        }
        descText.setText(value);
    }
}
