/*
 * Same shape as MoneyDetailBean: a count plus a list, here of entries with money, deal status,
 * dateline and message. Null becomes "" or an empty list.
 */
package com.jason.allpeopleexchange.entity;

import java.util.ArrayList;
import java.util.List;

public class MyBrokerageBean {

    private String counts;
    private List<ListBean> list;

    public String getCounts() {
        return counts == null?"":counts;
    }

    public List<ListBean> getList() {
        if(list == null) return new ArrayList<>();
        return list;
    }

    public static class ListBean {

        /**
         * money is a String, so a sum or comparison needs parsing first, and the "" returned for
         * an absent value makes Double.parseDouble throw.
         */
        private String money;
        private String deal_status;
        private String dateline;
        private String msg;

        public String getMoney() {
            return money == null?"":money;
        }

        public String getDeal_status() {
            return deal_status == null?"":deal_status;
        }

        public String getDateline() {
            return dateline == null?"":dateline;
        }

        public String getMsg() {
            return msg == null?"":msg;
        }
    }
}
