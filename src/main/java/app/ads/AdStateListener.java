package app.ads;

public interface AdStateListener {

    /**
     * Receives the AdInfo2 of the ad that was shown or clicked.
     */
    void onAdShown(AdInfo2 adInfo);

    void onAdClicked(AdInfo2 adInfo);
}
