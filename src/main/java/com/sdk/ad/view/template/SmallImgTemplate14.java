/*
 * The same small-image card as SmallImgTemplate2 but with the card14 layout. View setup and
 * binding are inherited.
 */
package com.sdk.ad.view.template;

import android.content.Context;

import com.adsdk.sdk.R;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.listener.IAdStateListener;

/**
 * 小图样式14
 */
public class SmallImgTemplate14 extends SmallImgTemplate2 {

    public SmallImgTemplate14(Context context, IAdDataBinder adDataBinder, IAdStateListener stateListener) {
        super(context, adDataBinder, stateListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.card14_small_img_layout;
    }
}
