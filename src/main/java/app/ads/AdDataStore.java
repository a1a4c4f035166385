/*
 * Reads and writes ad values in the private "ad_data" SharedPreferences file. Each getter opens
 * the file and reads one key, returning the caller's default when the key is absent. Each setter
 * stages its value on one Editor that is created lazily and kept in a static field. Because that
 * Editor is shared, a value staged by putIntOptionalApply without apply is written by whichever
 * later setter calls apply next.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 广告数据的 SharedPreferences 读写工具，数据存放在 "ad_data" 文件中。
 *
 * <p>写入统一复用同一个 Editor；是否 apply 由调用方选择。
 */
public class AdDataStore {

    /** 全局唯一的 Editor 引用，避免反复 edit() 重建。 */
    public static volatile SharedPreferences.Editor editor;

    private static SharedPreferences open(Context ctx) {
        return ctx.getSharedPreferences("ad_data", Context.MODE_PRIVATE);
    }

    /**
     * Double-checked locking reads the volatile field once outside the lock and again inside it,
     * so concurrent first calls create only one Editor. The Context of that first call fixes which
     * preferences file the Editor writes to.
     */
    public static SharedPreferences.Editor getEditor(Context ctx) {
        SharedPreferences.Editor inst = editor;
        if (inst == null) {
            synchronized (AdDataStore.class) {
                inst = editor;
                if (inst == null) {
                    inst = open(ctx).edit();
                    editor = inst;
                }
            }
        }
        return inst;
    }

    public static float getCachedFloat(Context ctx, String key, float def) {
        return open(ctx).getFloat(key, def);
    }

    public static int getCachedInt(Context ctx, String key, int def) {
        return open(ctx).getInt(key, def);
    }

    public static long getCachedLong(Context ctx, String key, long def) {
        return open(ctx).getLong(key, def);
    }

    public static String getCachedString(Context ctx, String key, String def) {
        return open(ctx).getString(key, def);
    }

    public static void putFloatApply(Context ctx, String key, float v) {
        getEditor(ctx).putFloat(key, v).apply();
    }

    public static void putIntOptionalApply(Context ctx, String key, int v, boolean autoApply) {
        SharedPreferences.Editor e = getEditor(ctx);
        e.putInt(key, v);
        // 由调用方显式选择是否 apply
        if (autoApply) e.apply();
    }

    public static void putIntApply(Context ctx, String key, int v) {
        putIntOptionalApply(ctx, key, v, true);
    }

    public static void putLongApply(Context ctx, String key, long v) {
        getEditor(ctx).putLong(key, v).apply();
    }

    public static void putStringApply(Context ctx, String key, String s) {
        getEditor(ctx).putString(key, s).apply();
    }
}
