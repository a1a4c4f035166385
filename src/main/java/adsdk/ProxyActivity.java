/*
 * Provides an Activity-typed object when only a Context is at hand. asActivity returns the context
 * itself when not in plugin mode and it already is an Activity. Otherwise it creates a bare
 * ProxyActivity and sets its base context, application and component fields by reflection. The
 * other methods forward to the real activity from getRealActivity when one exists, take resources,
 * assets, theme and inflater from the app context, and send every start request through the app
 * context with FLAG_ACTIVITY_NEW_TASK.
 */
package adsdk;

import app.ads.ActivityUtils;
import app.ads.AdEnvironmentHolder;
import app.ads.AdEventReporter2;
import app.ads.AppContextHolder;

import android.app.ActionBar;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;

public class ProxyActivity extends Activity {
    public static Activity asActivity(Context context){
        // In plugin mode even a real Activity is wrapped, so resources and starts go through the
        // app context.
        if(!AdEnvironmentHolder.isPlugin() && context instanceof Activity){
            return (Activity) context;
        }
        // Wrap the given context in an Activity shell by filling its internal fields via reflection
        ProxyActivity activity = new ProxyActivity();
        // Each reflective write has its own try, so a failed lookup or write skips only that
        // field; exceptions are swallowed.
        try{
            Field mBase = ContextWrapper.class.getDeclaredField("mBase");
            mBase.setAccessible(true);
            mBase.set(activity,context);
        }catch (Exception e){}
        try{
            Field mBase = ContextThemeWrapper.class.getDeclaredField("mBase");
            mBase.setAccessible(true);
            mBase.set(activity,context);
        }catch (Exception e){}
        try{
            Field mApplication = Activity.class.getDeclaredField("mApplication");
            mApplication.setAccessible(true);
            mApplication.set(activity,AppContextHolder.getContext());
        }catch (Exception e){}
        try{
            Field mComponent = Activity.class.getDeclaredField("mComponent");
            mComponent.setAccessible(true);
            // getComponentName forwards to the real activity when one is found, so the proxy takes
            // that activity's component.
            mComponent.set(activity,activity.getComponentName());
        }catch (Exception e){}
        return activity;
    }

    /**
     * Checks the base context and one wrapper layer beneath it for an Activity, then falls back to
     * ActivityUtils' top activity; callers handle a null result.
     */
    public final Activity getRealActivity(){
        if(this.getBaseContext() instanceof Activity)
            return (Activity) this.getBaseContext();
        else if(this.getBaseContext() instanceof ContextWrapper && ((ContextWrapper)this.getBaseContext()).getBaseContext() instanceof Activity){
            return (Activity) ((ContextWrapper)this.getBaseContext()).getBaseContext();
        }
        return ActivityUtils.getTopActivity();
    }

    @Override
    public boolean equals(Object o) {
        // Compares as the real activity when there is one, so a proxy over activity A equals
        // whatever A equals.
        Activity activity = getRealActivity();
        if(activity != null)
            return activity.equals(o);
        return super.equals(o);
    }

    @Override
    public ActionBar getActionBar() {
        Activity activity = getRealActivity();
        if(activity != null)
            return activity.getActionBar();
        return super.getActionBar();
    }

    @Override
    public AssetManager getAssets() {
        return AppContextHolder.getContext().getAssets();
    }

    @Override
    public ComponentName getComponentName() {
        Activity activity = getRealActivity();
        if(activity != null)
            return activity.getComponentName();
        return super.getComponentName();
    }

    @Override
    public View getCurrentFocus() {
        Activity activity = getRealActivity();
        if(activity != null)
            return activity.getCurrentFocus();
        return super.getCurrentFocus();
    }

    @Override
    public Intent getIntent() {
        Activity activity = getRealActivity();
        if(activity != null)
            return activity.getIntent();
        // Without a real activity, returns a new Intent that holds only the component name from
        // the superclass.
        ComponentName componentName = getComponentName();
        Intent intent = new Intent();
        intent.setComponent(componentName);
        return intent;
    }

    @Override
    public LayoutInflater getLayoutInflater() {
        // Inflater comes from the app context, so inflated views use the app context's resources
        // and theme rather than this proxy.
        return LayoutInflater.from(AppContextHolder.getContext()).cloneInContext(AppContextHolder.getContext());
    }

    @Override
    public int getRequestedOrientation() {
        Activity activity = getRealActivity();
        if(activity != null)
            return activity.getRequestedOrientation();
        return super.getRequestedOrientation();
    }

    @Override
    public Resources getResources() {
        return AppContextHolder.getContext().getResources();
    }

    @Override
    public Object getSystemService(String name) {
        // Inflater requests are answered first, so they use the app-context inflater even when a
        // real activity exists.
        if(Context.LAYOUT_INFLATER_SERVICE.equals(name)){
            return getLayoutInflater();
        }
        Activity activity = getRealActivity();
        if(activity != null)
            return activity.getSystemService(name);
        return AppContextHolder.getContext().getSystemService(name);
    }

    @Override
    public Resources.Theme getTheme() {
        return AppContextHolder.getContext().getTheme();
    }

    @Override
    public Window getWindow() {
        Activity activity = getRealActivity();
        if(activity != null)
            return activity.getWindow();
        return super.getWindow();
    }

    @Override
    public WindowManager getWindowManager() {
        Activity activity = getRealActivity();
        if(activity != null)
            return activity.getWindowManager();
        return (WindowManager) AppContextHolder.getContext().getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public boolean isFinishing() {
        Activity activity = getRealActivity();
        if(activity != null)
            return activity.isFinishing();
        return super.isFinishing();
    }

    @Override
    public void startActivity(Intent intent) {
        // The app context used to start activities is not an Activity, so FLAG_ACTIVITY_NEW_TASK
        // is added before starting.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContextHolder.getContext().startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // The request code is dropped. The call is reported as a custom event carrying the
        // intent's string form, then the intent is started through the app context.
        AdEventReporter2.reportCustomEvent("ex_startActivityForResult_ir","activity_ex","",String.valueOf(intent));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContextHolder.getContext().startActivity(intent);
    }

    @Override
    public boolean startActivityIfNeeded(Intent intent, int requestCode) {
        // Reports the call and starts the intent through the app context, then returns true in
        // every case.
        AdEventReporter2.reportCustomEvent("ex_startActivityIfNeeded_ir","activity_ex","",String.valueOf(intent));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContextHolder.getContext().startActivity(intent);
        return true;
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Same as the plain start, with the options bundle passed through.
        AppContextHolder.getContext().startActivity(intent,options);
    }

    @Override
    public boolean startActivityIfNeeded(Intent intent, int requestCode, Bundle options) {
        // Same as the shorter overload, with the options bundle passed through and a separate
        // event name.
        AdEventReporter2.reportCustomEvent("ex_startActivityIfNeeded_irb","activity_ex","",String.valueOf(intent));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContextHolder.getContext().startActivity(intent,options);
        return true;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // Reports under its own event name, drops the request code and passes the options bundle
        // on.
        AdEventReporter2.reportCustomEvent("ex_startActivityForResult_irb","activity_ex","",String.valueOf(intent));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContextHolder.getContext().startActivity(intent,options);
    }
}
