// Stand-in for Pangle's MediationAdSlotValueSet (GroMore custom-adapter API; the SDK is not served):
// the slot's params and extra objects as the mediation hands them to an adapter.
package com.bytedance.sdk.openadsdk.mediation.bridge.valueset;

import java.util.Map;

public interface MediationAdSlotValueSet {
    Map<String, Object> getParams();

    Map<String, Object> getExtraObject();
}
