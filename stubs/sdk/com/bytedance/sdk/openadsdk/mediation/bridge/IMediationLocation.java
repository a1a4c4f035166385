// Stand-in for Pangle's IMediationLocation (GroMore/Pangle SDK custom-adapter API; the SDK is not
// served): the location the mediation may pass to an adapter.
package com.bytedance.sdk.openadsdk.mediation.bridge;

public interface IMediationLocation {
    double getLatitude();

    double getLongitude();
}
