// Stand-in for Pangle's MediationExpressRenderListener (GroMore; the SDK is not served): render result
// and events of a feed ad the mediation renders.
package com.bytedance.sdk.openadsdk.mediation.ad;

import android.view.View;

public interface MediationExpressRenderListener {
    void onRenderFail(View view, String msg, int code);
    void onAdClick();
    void onAdShow();
    void onRenderSuccess(View view, float width, float height, boolean isExpress);
}
