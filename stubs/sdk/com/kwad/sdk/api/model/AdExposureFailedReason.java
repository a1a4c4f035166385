// Stand-in for the Kuaishou ad SDK's AdExposureFailedReason (the SDK is not served): why a bid lost.
package com.kwad.sdk.api.model;

public class AdExposureFailedReason {
    public int winEcpm;
}
