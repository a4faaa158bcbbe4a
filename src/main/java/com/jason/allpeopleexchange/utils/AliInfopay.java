/*
 * The fields have no setters, so only reflection-based parsing can fill them. Each getter turns an
 * absent value into "".
 */
package com.jason.allpeopleexchange.utils;

/**
 * 支付宝App支付下单的返回：order_info交给PayTask。String的getter把null变成""。
 */
public class AliInfopay {

    private String status;
    private String out_trade_no;
    private String order_info;

    public String getStatus() {
        return status == null ? "" : status;
    }

    public String getOut_trade_no() {
        return out_trade_no == null ? "" : out_trade_no;
    }

    public String getOrder_info() {
        return order_info == null ? "" : order_info;
    }
}
