package com.jason.allpeopleexchange.utils;

/**
 * 充值订单的支付状态，data.c_status为"1"表示已支付。String的getter把null变成""。
 */
public class PayResultBean {

    private String status;
    private String msg;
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

        private String c_status;
        private String c_money;
        private String c_flow;

        public String getC_status() {
            return c_status == null ? "" : c_status;
        }

        public String getC_money() {
            return c_money == null ? "" : c_money;
        }

        public String getC_flow() {
            return c_flow == null ? "" : c_flow;
        }
    }
}
