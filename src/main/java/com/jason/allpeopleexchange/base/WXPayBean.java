/*
 * Holds the reply to a WeChat pay order request, filled by field name: status, msg, and a data
 * block with the parameters that PaymentHelper copies into a PayReq.
 */
package com.jason.allpeopleexchange.base;

import com.google.gson.annotations.SerializedName;

/**
 * 微信App支付下单的返回：data里是调起微信支付要用的参数。String的getter把null变成""。
 */
public class WXPayBean {

    private String status;
    private String msg;
    /**
     * getData returns this unchanged, so it is null when the reply has no data object; it gets no
     * default, unlike the String getters.
     */
    private DataBean data;

    public String getStatus() {
        return status == null ? "" : status;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        //"package" is a Java keyword
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        private String timestamp;
        private String sign;
        /**
         * The only data field that PaymentHelper does not copy into the PayReq.
         */
        private String out_trade_no;

        public String getAppid() {
            return appid == null ? "" : appid;
        }

        public String getPartnerid() {
            return partnerid == null ? "" : partnerid;
        }

        public String getPrepayid() {
            return prepayid == null ? "" : prepayid;
        }

        public String getPackageX() {
            return packageX == null ? "" : packageX;
        }

        public String getNoncestr() {
            return noncestr == null ? "" : noncestr;
        }

        public String getTimestamp() {
            return timestamp == null ? "" : timestamp;
        }

        public String getSign() {
            return sign == null ? "" : sign;
        }

        public String getOut_trade_no() {
            return out_trade_no == null ? "" : out_trade_no;
        }
    }
}
