// Stand-in for the Kuaishou ad SDK's SplashAdExtraData (the SDK is not served).
package com.kwad.sdk.api.model;

public class SplashAdExtraData {
    public boolean disableShake;

    public void setDisableShakeStatus(boolean disable) {
        disableShake = disable;
    }
}
