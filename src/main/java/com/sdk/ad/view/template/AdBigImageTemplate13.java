/*
 * Reuses AdBigImageTemplate2 with the card13 layout. After the parent's binding has run, it also
 * fills in the description through bindDescription.
 */
package com.sdk.ad.view.template;

import android.content.Context;

import com.adsdk.sdk.R;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.listener.IAdStateListener;

/**
 * 大图样式13: 大图加描述
 */
public class AdBigImageTemplate13 extends AdBigImageTemplate2 {

    public AdBigImageTemplate13(Context context, IAdDataBinder adDataBinder, IAdStateListener stateListener) {
        super(context, adDataBinder, stateListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.card13_big_img_layout;
    }

    @Override
    public void onDataBind() {
        super.onDataBind();
        bindDescription();
    }
}
