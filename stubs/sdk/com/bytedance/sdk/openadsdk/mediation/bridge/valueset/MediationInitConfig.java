// Stand-in for Pangle's MediationInitConfig (GroMore custom-adapter API; the SDK is not served): the
// adapter's init settings; the app reads none of them (a type only).
package com.bytedance.sdk.openadsdk.mediation.bridge.valueset;

public interface MediationInitConfig {
}
