/*
 * Gets the device OAID and keeps it both in a static field and in the default shared preferences.
 * initOaid first tries the stored value. If there is none, it finds the running Application
 * through ActivityThread and, on an AsyncTask, reflectively loads and initializes the mdid library
 * classes and registers a proxy listener. When OnSupport fires, the listener reads the id from the
 * supplier, and handleOaidResult stores it through hostContext, which initOaid sets before
 * starting the task. If the first attempt fails, it is retried with the passed Context in both
 * roles.
 */
package app.ads;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Locale;

public class OaidHelper {

    private static final String IDENTIFIER_SP_KEY_OAID = "IdentifierHelper_OAID";

    /**
     * volatile because the background callback writes it while other threads read it through
     * getOaid.
     */
    public static volatile String oaid = null;

    /**
     * handleOaidResult uses this to persist the id, so it must be set before a callback arrives.
     */
    public static Context hostContext;

    public static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * An empty id is ignored, so a stored value is never cleared here.
     */
    public static void saveOaid(final Context context, final String oaid) {
        if (!TextUtils.isEmpty(oaid)) {
            OaidHelper.oaid = oaid;
            OaidHelper.persistOaid(context, oaid);
        }
    }

    public static void reportOaid(final String oaid, final String supplierName) {
        handleOaidResult(oaid, supplierName);
    }

    public static boolean tryInitMsa(final Context source, final Context target) {
        return initMsaLibrary(source, target);
    }

    /**
     * Calls the hidden ActivityThread.currentActivityThread().getApplication() by reflection. Any
     * failure prints the stack trace and returns null.
     */
    public static Application getCurrentApplication() {
        try {
            ClassLoader classLoader = OaidHelper.class.getClassLoader();
            Class<?> activityThreadClass = classLoader.loadClass("android.app.ActivityThread");
            Method currentActivityThreadMethod = activityThreadClass.getDeclaredMethod("currentActivityThread");
            currentActivityThreadMethod.setAccessible(true);
            Object currentActivityThread = currentActivityThreadMethod.invoke(null);
            Method getApplicationMethod = activityThreadClass.getDeclaredMethod("getApplication");
            getApplicationMethod.setAccessible(true);
            Application app = (Application) getApplicationMethod.invoke(currentActivityThread);
            return app;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void initOaid(final Context context) {
        if (TextUtils.isEmpty(OaidHelper.oaid)) {
            //从sp中读取
            OaidHelper.oaid = readCachedOaid(context);
        }
        if (!TextUtils.isEmpty(OaidHelper.oaid)) {
            Log.i("adsdk", "IdentifierHelper从sp获取oaid=" + OaidHelper.oaid);
            return;
        }
        // Without an Application the lookup stops here and oaid stays empty.
        Application app = OaidHelper.getCurrentApplication();
        if (app == null) {
            return;
        }
        OaidHelper.appContext = app.getApplicationContext();
        OaidHelper.hostContext = context.getApplicationContext();
        // The library work runs on another thread and initOaid returns before any id arrives, so
        // getOaid may still return an empty value.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                boolean ret = OaidHelper.tryInitMsa(OaidHelper.getAppContext(), context);
                // 失败时改用传入的 Context 再试一次
                if (!ret) {
                    OaidHelper.tryInitMsa(context, context);
                }
            }
        });

    }

    /**
     * 读取本地缓存 OAID.
     */
    public static String readCachedOaid(final Context context) {
        // Returns an empty string when the key is absent.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getString(IDENTIFIER_SP_KEY_OAID, "");
    }

    public static void persistOaid(Context context, final String oaid) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(IDENTIFIER_SP_KEY_OAID, oaid)
                .apply();
    }

    /**
     * Every result is logged, but only a non-empty id is stored.
     */
    public static void handleOaidResult(final String oaid, final String source) {
        Log.i("adsdk", String.format(Locale.getDefault(), "IdentifierHelper从[%s]获取OAID=[%s]", source, oaid));
        if (!TextUtils.isEmpty(oaid)) {
            persistOaid(OaidHelper.hostContext, oaid);
            OaidHelper.oaid = oaid;
        }
    }

    public static boolean initMsaLibrary(final Context source, final Context target) {
        try {
            // Classes are resolved through source's class loader, so the library must be reachable
            // from that context.
            final ClassLoader cl = source.getClassLoader();
            Class<?> jLibrary = cl.loadClass("com.bun.miitmdid.core.JLibrary");
            Method InitEntry = jLibrary.getDeclaredMethod("InitEntry", Context.class);
            InitEntry.setAccessible(true);
            /*
             * 缺少supplierconfig.json时，从assets复制兼容包并加入资源路径
             * */
            boolean supplierconfigExists = true;
            // Opening and closing the asset only tests that it exists, and any exception counts as
            // absent.
            try {
                source.getAssets()
                        .open("supplierconfig.json").close();
            } catch (Exception ex) {
                supplierconfigExists = false;
            }
            if (!supplierconfigExists) {
                File cache = new File(target.getFilesDir(),
                        "msa_mdid_compat.zip");
                // The bundled zip is copied once from target's assets into a temporary file and
                // then renamed, so a partial copy never takes the final name. Later runs reuse the
                // existing file.
                if (!cache.exists()) {
                    File tmp = new File(target.getFilesDir(),
                            "msa_mdid_compat.zip.tmp");
                    InputStream in = target.getAssets().open("msa_mdid_compat.zip");
                    FileOutputStream out = new FileOutputStream(tmp);
                    byte[] buffer = new byte[256];
                    int len;
                    while ((len = in.read(buffer)) > 0) {
                        out.write(buffer, 0, len);
                    }
                    out.flush();
                    in.close();
                    out.close();
                    if (!tmp.renameTo(cache)) {
                        throw new IOException("rename failed: " + cache.getAbsolutePath());
                    }
                }
                // addAssetPath is a hidden AssetManager method, and calling it adds the zip's
                // contents to source's assets.
                AssetManager am = source.getAssets();
                Method addAssetPath = AssetManager.class.getDeclaredMethod("addAssetPath", String.class);
                addAssetPath.setAccessible(true);
                addAssetPath.invoke(am, cache.getAbsolutePath());
            }

            InitEntry.invoke(null, source);
            Class<?> MdidSdkHelper = cl.loadClass("com.bun.miitmdid.core.MdidSdkHelper");
            Class<?> IIdentifierListener = cl.loadClass("com.bun.supplier.IIdentifierListener");
            //动态创建Listener
            Object listener = Proxy.newProxyInstance(cl, new Class[]{IIdentifierListener}, new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                    if ("OnSupport".equals(method.getName())) {
                        final Object supplier = args[1];
                        try {
                            Class<?> IdSupplier = cl.loadClass("com.bun.supplier.IdSupplier");
                            Method getOAID = IdSupplier.getDeclaredMethod("getOAID");
                            getOAID.setAccessible(true);
                            String hostOAID = (String) getOAID.invoke(supplier);
                            // The label is plugin_msa_mdid when source and target are the same
                            // object, and host_msa_mdid otherwise.
                            reportOaid(hostOAID, source == target ? "plugin_msa_mdid" : "host_msa_mdid");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return null;
                }
            });
            Method InitSdk = MdidSdkHelper.getDeclaredMethod("InitSdk", Context.class, boolean.class, IIdentifierListener);
            InitSdk.setAccessible(true);

            InitSdk.invoke(null, source, true, listener);

            // true means the calls were made, not that an id has arrived.
            return true;

        } catch (Exception e) {
            // Any reflective or I/O failure ends here and returns false, which makes initOaid
            // retry with the passed Context.
            e.printStackTrace();
        }
        return false;
    }

    public static String getOaid() {
        return oaid;
    }
}
