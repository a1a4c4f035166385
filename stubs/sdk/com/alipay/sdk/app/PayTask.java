// Stand-in for the Alipay SDK's PayTask (no registry serves it): a payment stand-in, so every payment
// answers unpaid - resultStatus 6001 (cancelled), as the SDK does when the user leaves the cashier.
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }
}
