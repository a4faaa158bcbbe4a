/*
 * Holds a list of goods orders. Each has odid, a status value and text, a time text, thumbnail,
 * title, total and go numbers, a user code, a goods id, and a carrier name and code. Every string
 * getter replaces null with "", and the list getter returns a new empty list while the field is
 * null.
 */
package com.jason.allpeopleexchange.entity;

import java.util.ArrayList;
import java.util.List;

public class MyGoodBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        if(list == null) return new ArrayList<>();
        return list;
    }

    public static class ListBean {

        private String odid;
        private String status_val;
        private String order_text;
        private String jxTime_txt;
        private String thumb;
        private String title;
        private String total_number;
        private String gonumber;
        private String g_user_code;
        private String newsGoodsid;
        /**
         * OrderDetailBean.ListBean repeats these carrier and goods fields and adds name, tel and
         * address.
         */
        private String company_name;
        private String company_code;

        public String getOdid() {
            return odid == null?"":odid;
        }

        /**
         * status_val and order_text are separate fields, and neither getter derives one from the
         * other.
         */
        public String getStatus_val() {
            return status_val == null?"":status_val;
        }

        public String getOrder_text() {
            return order_text == null?"":order_text;
        }

        public String getJxTime_txt() {
            return jxTime_txt == null?"":jxTime_txt;
        }

        public String getThumb() {
            return thumb == null?"":thumb;
        }

        public String getTitle() {
            return title == null?"":title;
        }

        public String getTotal_number() {
            return total_number == null?"":total_number;
        }

        public String getGonumber() {
            return gonumber == null?"":gonumber;
        }

        public String getG_user_code() {
            return g_user_code == null?"":g_user_code;
        }

        public String getNewsGoodsid() {
            return newsGoodsid == null?"":newsGoodsid;
        }

        public String getCompany_name() {
            return company_name == null?"":company_name;
        }

        public String getCompany_code() {
            return company_code == null?"":company_code;
        }
    }
}
