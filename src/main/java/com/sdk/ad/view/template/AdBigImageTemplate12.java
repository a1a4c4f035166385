/*
 * Big image card using the card12 layout. Its views and binding come from AdBigImageTemplate2, and
 * only the layout id differs.
 */
package com.sdk.ad.view.template;

import android.content.Context;

import com.adsdk.sdk.R;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.listener.IAdStateListener;

/**
 * 大图样式12
 */
public class AdBigImageTemplate12 extends AdBigImageTemplate2 {

    public AdBigImageTemplate12(Context context, IAdDataBinder adDataBinder, IAdStateListener stateListener) {
        super(context, adDataBinder, stateListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.card12_big_img_layout;
    }
}
