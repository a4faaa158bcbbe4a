/*
 * Holds public string fields and a list that are read directly, so unset values stay null.
 */
package com.jason.allpeopleexchange.entity;

import java.util.List;

public class LotteryTrendBean {

    public String status;
    public String msg;
    public List<ListBean> list;

    public static class ListBean {

        public String wincode;
        public String max_num;
        public String sqishu;
    }
}
