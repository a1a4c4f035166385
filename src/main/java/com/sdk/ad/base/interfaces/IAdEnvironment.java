package com.sdk.ad.base.interfaces;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/** Where the ad layer runs: in the host app itself or inside a plugin. */
public interface IAdEnvironment {
    String getPluginName();

    boolean isPlugin();

    Context getResContext(Context context);

    Context getHostContext();

    void startActivity(Context context, Intent intent);

    void hookRootViewBase(Context context, View root);

    <T extends Context> T beforeLoadAd(T context, String provider);

    void initSdkExt(String provider, IFileProviderImpl fileProvider);

    boolean supportAdDislike();
}
