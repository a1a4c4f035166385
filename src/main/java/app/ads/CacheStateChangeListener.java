/*
 * Callback that receives an integer code with an ad load result.
 */
package app.ads;

public interface CacheStateChangeListener {
    void onResult(int code, AdLoadResult adLoadResult);
}
