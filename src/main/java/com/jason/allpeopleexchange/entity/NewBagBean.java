/*
 * Holds one item with type text, jianmoney and an end time. getList may return null, while the
 * item's getters return "" for missing values.
 */
package com.jason.allpeopleexchange.entity;

public class NewBagBean {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {

        private String type_text;
        private String jianmoney;
        private String endtime;

        public String getType_text() {
            return type_text == null?"":type_text;
        }

        public String getJianmoney() {
            return jianmoney == null?"":jianmoney;
        }

        public String getEndtime() {
            return endtime == null?"":endtime;
        }
    }
}
