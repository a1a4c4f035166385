// Stand-in for Pangle's MediationAdEcpmInfo (GroMore; the SDK is not served): the price of an ad, as text.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationAdEcpmInfo {
    private final String sdkName;
    private final String ecpm;

    public MediationAdEcpmInfo(String sdkName, String ecpm) {
        this.sdkName = sdkName;
        this.ecpm = ecpm;
    }

    public String getSdkName() { return sdkName; }
    public String getEcpm() { return ecpm; }
}
