/*
 * Lets a subclass react only to the activity lifecycle events it chooses, while every event it
 * does not override does nothing. An instance of a subclass can be passed to
 * Application.registerActivityLifecycleCallbacks.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** ActivityLifecycleCallbacks with empty bodies, to override only what is needed. */
public abstract class AdActivityBase implements Application.ActivityLifecycleCallbacks {
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
    public void onActivityStarted(Activity activity) { }
    public void onActivityResumed(Activity activity) { }
    public void onActivityPaused(Activity activity) { }
    public void onActivityStopped(Activity activity) { }
    /**
     * Runs before the activity's state is saved; an override can put values into outState here.
     */
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
    public void onActivityDestroyed(Activity activity) { }
}
