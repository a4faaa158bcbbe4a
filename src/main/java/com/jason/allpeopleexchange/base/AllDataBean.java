package com.jason.allpeopleexchange.base;

/**
 * 全局数据
 */
public class AllDataBean {
    //微信支付的订单号
    public static String order_sn;
}
