// Stand-in for Pangle's mediation manager of an ad (GroMore; the SDK is not served): the winning
// network's price (the shown and the best one are the same single bid here) and dislike support.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationBaseManager {
    private final MediationAdEcpmInfo ecpm;

    public MediationBaseManager(MediationAdEcpmInfo ecpm) {
        this.ecpm = ecpm;
    }

    public MediationAdEcpmInfo getShowEcpm() { return ecpm; }
    public MediationAdEcpmInfo getBestEcpm() { return ecpm; }
    public boolean hasDislike() { return true; }
}
