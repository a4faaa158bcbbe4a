/*
 * Holds a record count and a list of balance entries, each with an amount, a time and an info
 * text. Null values become "" or a new empty list.
 */
package com.jason.allpeopleexchange.entity;

import java.util.ArrayList;
import java.util.List;

public class MoneyDetailBean {

    private String counts;
    private List<ListBean> list;

    /**
     * counts is kept as text and is not derived from getList().size().
     */
    public String getCounts() {
        return counts == null?"":counts;
    }

    public List<ListBean> getList() {
        if(list == null) return new ArrayList<>();
        return list;
    }

    public static class ListBean {

        private String ble_affect_fufen;
        private String ble_time;
        private String ble_info;

        public String getBle_affect_fufen() {
            return ble_affect_fufen == null?"":ble_affect_fufen;
        }

        public String getBle_time() {
            return ble_time == null?"":ble_time;
        }

        public String getBle_info() {
            return ble_info == null?"":ble_info;
        }
    }
}
