/*
 * Answers IAdEnvironment for an ad layer built into the app: the host context and plugin name both
 * come from AppContextHolder, resource and load contexts are returned unchanged, and the root-view
 * and SDK-extension hooks do nothing.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sdk.ad.base.interfaces.IAdEnvironment;
import com.sdk.ad.base.interfaces.IFileProviderImpl;

/** The environment of an ad layer built into the app itself (not a plugin): the app's own context serves all. */
public class DefaultAdEnvironment implements IAdEnvironment {
    @Override
    public String getPluginName() {
        // The app's package name is reported as the plugin name.
        return AppContextHolder.getContext().getPackageName();
    }

    @Override
    public boolean isPlugin() {
        return false;
    }

    @Override
    public Context getResContext(Context context) {
        return context;
    }

    @Override
    public Context getHostContext() {
        return AppContextHolder.getContext();
    }

    @Override
    public void startActivity(Context context, Intent intent) {
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // Android throws; an Activity context keeps the intent's flags as given.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void hookRootViewBase(Context context, View root) {
    }

    @Override
    public <T extends Context> T beforeLoadAd(T context, String provider) {
        return context;
    }

    @Override
    public void initSdkExt(String provider, IFileProviderImpl fileProvider) {
    }

    @Override
    public boolean supportAdDislike() {
        return true;
    }
}
