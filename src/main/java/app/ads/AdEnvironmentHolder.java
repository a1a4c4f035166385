/*
 * Holds one shared IAdEnvironment in a static field, and every other static method here delegates
 * to it. setEnvironment must therefore run before any of those methods, or they throw a
 * NullPointerException.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;

import com.sdk.ad.base.interfaces.IAdEnvironment;

public class AdEnvironmentHolder {
    public static IAdEnvironment environment;

    public static IAdEnvironment getEnvironment() {
        return environment;
    }

    public static void setEnvironment(IAdEnvironment environment) {
        AdEnvironmentHolder.environment = environment;
    }

    public static String getPluginName() {
        return environment.getPluginName();
    }

    public static boolean isPlugin() {
        return environment.isPlugin();
    }

    /**
     * Returns whatever resource context the environment maps the given context to, not the
     * argument itself.
     */
    public static Context getContext(Context context) {
        return environment.getResContext(context);
    }

    public static void startActivity(Context context, Intent intent) {
        environment.startActivity(context, intent);
    }
}
