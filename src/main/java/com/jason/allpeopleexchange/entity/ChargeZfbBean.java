/*
 * Mirrors a reply whose data block carries one order_info string, given as "" when missing.
 * getData itself may return null.
 */
package com.jason.allpeopleexchange.entity;

public class ChargeZfbBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String order_info;

        public String getOrder_info() {
            return order_info == null?"":order_info;
        }
    }
}
