package app.ads;

/**
 * Receives load results, failures and clicks for an ad request.
 */
public interface AdEventListener {
    void onAdLoaded(AdLoadResult result);

    void onAdFailed(String str, int i);

    void onAdClicked(String str, int i);
}
