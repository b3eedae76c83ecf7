// Stand-in for the Alipay SDK's PayTask, a service this machine lacks: no payment can be made, so every
// payment answers unpaid (resultStatus 6001, as when the payer leaves without paying).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "the Alipay service is not available here");
        return result;
    }
}
