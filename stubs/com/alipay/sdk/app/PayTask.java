// Stand-in for the Alipay SDK's PayTask (the Alipay billing service): no payment can be made
// here, so every payV2 answers that the payment was not completed (resultStatus "6001").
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
        result.put("memo", "用户取消，支付未完成");
        return result;
    }
}
