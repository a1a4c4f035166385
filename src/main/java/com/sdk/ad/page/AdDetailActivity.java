/*
 * Shows a full-screen detail page for a native ad, whose binder and state listener are passed to
 * it through a registry keyed by an int. startActivity registers the detail binder and listener
 * under the key and puts only the key in the intent. onCreate reads the key back, looks both
 * objects up, and then either builds the page with initView or finishes. onDestroy unregisters the
 * key, and onResume refreshes the call-to-action text.
 */
package com.sdk.ad.page;

import app.ads.AdBinderRegistry;
import app.ads.AdEnvironmentHolder;
import app.ads.ImageLoader;
import app.ads.Logger;

import adsdk.AdViewBinder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.adsdk.sdk.R;
import com.sdk.ad.base.bean.AppInfoData;
import com.sdk.ad.base.interfaces.IAdDataBinder;
import com.sdk.ad.base.interfaces.INativeAd;
import com.sdk.ad.base.listener.IAdStateListener;

import java.util.ArrayList;
import java.util.List;

public class AdDetailActivity extends Activity implements View.OnClickListener {

    public View contentView;
    public INativeAd nativeAd;
    public IAdDataBinder adBinder;
    public IAdStateListener statListener;

    /**
     * Registers dataBinder.getDetailBinder(), not dataBinder itself, so onCreate later receives
     * the detail binder. NEW_TASK lets the start work when ctx is not an Activity.
     */
    public static void startActivity(Context ctx, IAdDataBinder dataBinder, IAdStateListener statListener, int itemKey) {
        AdBinderRegistry.INSTANCE.register(itemKey, dataBinder.getDetailBinder(), statListener);
        Intent intent = new Intent();
        intent.setClass(ctx, AdDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("item_key", itemKey);
        AdEnvironmentHolder.startActivity(ctx, intent);
        Logger.log("startActivity dataBinder = " + dataBinder + ", statListener = " + statListener);
    }

    /**
     * Requires adBinder and nativeAd to be set, as onCreate does before calling it. The inflated
     * layout goes inside the binder's ad container when one is supplied, and otherwise straight
     * into a new FrameLayout root.
     */
    public final void initView() {
        FrameLayout root = new FrameLayout(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        contentView = inflater.inflate(R.layout.ad_detail_aty, null);
        // The container is requested with the binder's plugin context, and a null result is
        // handled just below.
        ViewGroup container = (ViewGroup) adBinder.getAdContainer(adBinder.getPluginContext(), 0);
        if (container != null) {
            container.addView(contentView);
            root.addView(container);
        } else {
            root.addView(contentView);
        }
        setContentView(root);
        // Called after setContentView, so the binder receives a root that is already installed as
        // the content.
        adBinder.onViewAttached(root);
        if (adBinder.isRegisterAtyLifecycleCallback()) {
            AdEnvironmentHolder.getEnvironment().hookRootViewBase(this, root);
        }
        // These lookups search the whole content view, so they find the inflated views whether or
        // not a container wraps them.
        backView = findViewById(R.id.back);
        imageView = findViewById(R.id.img);
        appIconView = findViewById(R.id.app_icon);
        appNameView = findViewById(R.id.app_name);
        appDescView = findViewById(R.id.app_desc);
        downloadView = findViewById(R.id.ad_download);
        backView.setOnClickListener(this);
        // Only the first entry of the image list is loaded into the main image.
        ImageLoader.loadImage(this, imageView, nativeAd.getImageList().get(0));
        ImageLoader.loadImageWithPlaceholder(this, appIconView, nativeAd.getIconUrl(), 16);
        AppInfoData appInfo = nativeAd.getAppInfoData();
        // For app ads the app name is used when present, and a missing AppInfoData or an empty
        // name falls back to the title. Non-app ads always show the title. For example, an app ad
        // whose appName is empty shows its title.
        String name = nativeAd.isAppAd() ? (appInfo == null || TextUtils.isEmpty(appInfo.getAppName()) ? nativeAd.getTitle() : appInfo.getAppName()) : nativeAd.getTitle();
        appNameView.setText(name);
        appDescView.setText(nativeAd.getDesc());
        downloadView.setText(nativeAd.getCreativeText());
        // The download button is both the only clickable view and the only creative view passed to
        // bindAction.
        List<View> clickable = new ArrayList<>();
        clickable.add(downloadView);
        List<View> creativeList = new ArrayList<>();
        creativeList.add(downloadView);

        AdViewBinder viewBinder = new AdViewBinder.Builder(R.layout.ad_detail_aty)
                .setMainImageId(R.id.img)
                .setIconImageId(R.id.app_icon)
                .setTitleId(R.id.app_desc)
                .setCallToActionId(R.id.ad_download)
                .build();
        adBinder.binViewId(viewBinder);
        adBinder.bindAction(this, root, clickable, creativeList, backView, statListener);
        // Runs after both binding calls, so it sees the container's children as they are at that
        // point.
        removeExtraImage(container);
    }

    public View backView;
    public ImageView imageView;
    public ImageView appIconView;
    public TextView appNameView;
    public TextView appDescView;
    public TextView downloadView;

    @Override
    public void onClick(View v) {
        if (v == backView) {
            finish();
        }
    }

    /**
     * Key read from the intent. It stays 0 when the intent had no extras, and onDestroy still
     * unregisters that value.
     */
    public int itemKey;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent it = getIntent();
        Bundle bundle = it.getExtras();
        // With no extras, or with no binder registered under the key, the activity finishes
        // without building any view.
        if (bundle != null) {
            itemKey = bundle.getInt("item_key");
            statListener = AdBinderRegistry.INSTANCE.getStateListener(itemKey);
            adBinder = AdBinderRegistry.INSTANCE.getDataBinder(itemKey);
            Logger.log("ad Detail onCreate mDataBinder = " + adBinder + ", mStatListener = " + statListener);
            if (adBinder != null) {
                nativeAd = adBinder.getNativeAd();
                initView();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Removes the registry entry, so the registry no longer holds the binder and listener once
        // the page is destroyed.
        AdBinderRegistry.INSTANCE.unregister(itemKey);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // downloadView is null when initView did not run.
        if (downloadView != null) {
            // Re-reads the creative text on every resume, so a change made while the page was
            // hidden appears on return.
            downloadView.setText(nativeAd.getCreativeText());
        }
    }

    // Removes the first image the container holds besides the app icon
    public final void removeExtraImage(ViewGroup container) {
        // There is nothing to remove when there is no container, or when it has at most one child,
        // which the inflated content occupies.
        if (container == null || container.getChildCount() <= 1) {
            return;
        }
        // Breaking right after the removal keeps the index loop from skipping a shifted child, and
        // it means only one image view is removed per call.
        for (int i = 0; i < container.getChildCount(); i++) {
            View view = container.getChildAt(i);
            if (view instanceof ImageView) {
                if (view.getId() != R.id.app_icon) {
                    container.removeView(view);
                    break;
                }
            }
        }
    }
}
