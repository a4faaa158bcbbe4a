/*
 * Holds one shipment: a message, a carrier name, nu, a thumbnail and a list of dated tracking
 * steps. The outer getList returns the single ListBean as stored and may give null, so callers
 * check it first. Everything below it turns null into "" or an empty list.
 */
package com.jason.allpeopleexchange.entity;

import java.util.ArrayList;
import java.util.List;

public class LogisticsBean {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {

        private String message;
        private String name;
        private String nu;
        private String thumb;
        private List<DataBean> data;

        public String getMessage() {
            return message == null?"":message;
        }

        public String getName() {
            return name == null?"":name;
        }

        public String getNu() {
            return nu == null?"":nu;
        }

        public String getThumb() {
            return thumb == null?"":thumb;
        }

        public List<DataBean> getData() {
            if(data == null) return new ArrayList<>();
            return data;
        }

        /**
         * Each step pairs a context text with its time text, kept in the order received; the bean
         * does no sorting.
         */
        public static class DataBean {

            private String context;
            private String time;

            public String getContext() {
                return context == null?"":context;
            }

            public String getTime() {
                return time == null?"":time;
            }
        }
    }
}
