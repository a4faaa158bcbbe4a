/*
 * Copies resultStatus and result from the raw map at construction. Absent keys leave them null,
 * and no other map entries are kept.
 */
package com.jason.allpeopleexchange.utils;

import java.util.Map;

/**
 * 支付宝PayTask.payV2返回的结果，resultStatus为"9000"表示支付成功
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
