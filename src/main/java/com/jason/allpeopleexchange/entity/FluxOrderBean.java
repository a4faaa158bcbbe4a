/*
 * Mirrors a reply with a top-level flowCount string and a list of order entries, each with
 * dateline, flow and money. The getters give "" or a fresh empty list in place of missing values.
 */
package com.jason.allpeopleexchange.entity;

import java.util.ArrayList;
import java.util.List;

public class FluxOrderBean {

    /**
     * Kept as raw text next to the list; callers parse it if they need a number.
     */
    private String flowCount;
    private List<ListBean> list;

    public String getFlowCount() {
        return flowCount == null?"":flowCount;
    }

    public List<ListBean> getList() {
        if(list == null) return new ArrayList<>();
        return list;
    }

    public static class ListBean {

        private String dateline;
        private String flow;
        private String money;

        public String getDateline() {
            return dateline == null?"":dateline;
        }

        public String getFlow() {
            return flow == null?"":flow;
        }

        public String getMoney() {
            return money == null?"":money;
        }
    }
}
