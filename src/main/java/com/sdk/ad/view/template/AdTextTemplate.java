/*
 * Text-only card. BaseTemplate binds the common fields into the ad_layout_text layout, then the
 * native ad's description is put into descText. No images are loaded.
 */
package com.sdk.ad.view.template;

import android.content.Context;

import com.adsdk.sdk.R;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.listener.IAdStateListener;
import com.sdk.ad.view.template.base.BaseTemplate;

/**
 * 纯文字样式9: 标题与描述, 无图片
 */
public class AdTextTemplate extends BaseTemplate {

    public AdTextTemplate(Context context, IAdDataBinder adDataBinder, IAdStateListener stateListener) {
        super(context, adDataBinder, stateListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ad_layout_text;
    }

    @Override
    public void onDataBind() {
        super.onDataBind();
        descText.setText(mNativeAd.getDesc());
    }
}
