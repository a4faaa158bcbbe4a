package com.jason.allpeopleexchange.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Mirrors a reply that holds a list of charge options, each with id, money, flow and type as raw
 * strings that default to "".
 */
public class ChargeBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        if(list == null) return new ArrayList<>();
        return list;
    }

    public static class ListBean {

        private String id;
        private String money;
        private String flow;
        private String type;

        public String getId() {
            return id == null?"":id;
        }

        public String getMoney() {
            return money == null?"":money;
        }

        public String getFlow() {
            return flow == null?"":flow;
        }

        public String getType() {
            return type == null?"":type;
        }

        /**
         * The only setter, so type is the one field that callers change after parsing.
         */
        public void setType(String type) {
            this.type = type;
        }
    }
}
