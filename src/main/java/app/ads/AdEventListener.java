package app.ads;

/**
 * Receives load results, failures and the cache count after a load for an ad request.
 */
public interface AdEventListener {
    void onAdLoaded(AdLoadResult result);

    void onAdFailed(String str, int i);

    void onAdCached(String sourceId, int cacheCount);
}
