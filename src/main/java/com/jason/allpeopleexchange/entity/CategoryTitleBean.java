package com.jason.allpeopleexchange.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Mirrors a reply that holds a list of categories with cid and name, plus a type field that the
 * client sets to mark a selection.
 */
public class CategoryTitleBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        if(list == null) return new ArrayList<>();
        return list;
    }

    public static class ListBean {

        private String cid;
        private String name;
        private String type; // not in the reply: "y" marks the selected category

        public String getCid() {
            return cid == null?"":cid;
        }

        public String getName() {
            return name == null?"":name;
        }

        public String getType() {
            return type == null?"":type;
        }

        /**
         * The only setter, since type is written after parsing; getType returns "" until it is
         * set.
         */
        public void setType(String type) {
            this.type = type;
        }
    }
}
