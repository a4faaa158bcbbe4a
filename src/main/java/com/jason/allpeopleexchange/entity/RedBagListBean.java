/*
 * A list of entries, each with status, jianmoney, manmoney, type text and end time. Null strings
 * become "" and a null list becomes a fresh empty list.
 */
package com.jason.allpeopleexchange.entity;

import java.util.ArrayList;
import java.util.List;

public class RedBagListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        if(list == null) return new ArrayList<>();
        return list;
    }

    public static class ListBean {

        /**
         * status is kept as text, and an absent one reads as "", which matches no non-empty status
         * value.
         */
        private String status;
        private String jianmoney;
        private String manmoney;
        private String type_text;
        private String endtime;

        public String getStatus() {
            return status == null?"":status;
        }

        public String getJianmoney() {
            return jianmoney == null?"":jianmoney;
        }

        public String getManmoney() {
            return manmoney == null?"":manmoney;
        }

        public String getType_text() {
            return type_text == null?"":type_text;
        }

        public String getEndtime() {
            return endtime == null?"":endtime;
        }
    }
}
