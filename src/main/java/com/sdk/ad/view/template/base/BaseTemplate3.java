/*
 * Base for cards with an app icon, name and optional description. onViewInit replaces the base
 * lookups without calling super, so adSource, dislike and descText stay null: the base skips the
 * source and passes a null dislike. The download button comes from download_btn. onDataBind fills
 * the title, the icon via loadCircleImage and the app name after the base binding.
 */
package com.sdk.ad.view.template.base;

import app.ads.ImageLoader;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.adsdk.sdk.R;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.listener.IAdStateListener;

/***************************
 * 带应用图标、名称和描述的Ad基类
 ****************************/
public abstract class BaseTemplate3 extends BaseTemplate {

    public ImageView appIcon;
    public TextView appName;
    public TextView appDesc;


    public BaseTemplate3(Context context, IAdDataBinder adDataBinder, IAdStateListener stateListener) {
        super(context, adDataBinder, stateListener);
    }

    @Override
    public void onViewInit() {
        title = findViewById(R.id.ad_title);
        appIcon = findViewById(R.id.app_icon);
        appName = findViewById(R.id.app_name);
        appDesc = findViewById(R.id.app_desc);
        downloadBtn = findViewById(R.id.download_btn);
        adLogo = findViewById(R.id.ad_logo);
    }

    @Override
    public void onDataBind() {
        super.onDataBind();
        // Unlike the base, the title and appName are set without null or empty checks, so layouts
        // must contain ad_title and app_name; an empty app name falls back to the title.
        title.setText(mAdDataBinder.getNativeAd().getTitle());
        ImageLoader.loadCircleImage(getResContent(), appIcon, mAdDataBinder.getNativeAd().getIconUrl(), 10);
        String name = TextUtils.isEmpty(mAdDataBinder.getNativeAd().getAppName()) ? mAdDataBinder.getNativeAd().getTitle() : mAdDataBinder.getNativeAd().getAppName();
        appName.setText(name);
        if (appDesc != null) {
            appDesc.setText(mAdDataBinder.getNativeAd().getDesc());
        }
    }

}
