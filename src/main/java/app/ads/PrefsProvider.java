package app.ads;

import android.content.SharedPreferences;

/**
 * The ad layer's preferences ("ad_data", shared with AdDataStore) for callers without a context.
 */
public class PrefsProvider {
    private static final PrefsProvider INSTANCE = new PrefsProvider();

    public static PrefsProvider getInstance() {
        return INSTANCE;
    }

    public SharedPreferences getPrefs() {
        return AppContextHolder.getContext().getSharedPreferences("ad_data", android.content.Context.MODE_PRIVATE);
    }

    public SharedPreferences.Editor getEditor() {
        return AdDataStore.getEditor(AppContextHolder.getContext());
    }

    /** The arpu an unshown ad of this position must reach to be kept in the cache (0 when none is set). */
    public float getCacheThreshold(int position) {
        return getPrefs().getFloat("sk_a_cache_threshold_" + position, 0f);
    }
}
