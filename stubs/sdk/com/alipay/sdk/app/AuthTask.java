// Stand-in for the Alipay SDK's AuthTask (no registry serves it): a sign-in stand-in that grants the
// authorisation at once, with an auth code derived from the request, in the SDK's result form.
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", "success=true&result_code=200&auth_code=" + Integer.toHexString(authInfo.hashCode()));
        result.put("memo", "");
        return result;
    }
}
