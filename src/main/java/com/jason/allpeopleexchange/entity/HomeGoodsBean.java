/*
 * Wraps a list of goods entries, each with gid, thumbnail, title, total, remaining count and an
 * int width. Null strings read as "" and a null list as a fresh empty list.
 */
package com.jason.allpeopleexchange.entity;

import java.util.ArrayList;
import java.util.List;

public class HomeGoodsBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        // While the field is null, each call builds a new list, so items added to it are not kept
        // in the bean.
        if(list == null) return new ArrayList<>();
        return list;
    }

    public static class ListBean {

        private String gid;
        private String thumb;
        private String title;
        private String total;
        private String remain;
        /**
         * A primitive int, so an absent value reads as 0 rather than "".
         */
        private int width;

        public String getGid() {
            return gid == null?"":gid;
        }

        public String getThumb() {
            return thumb == null?"":thumb;
        }

        public String getTitle() {
            return title == null?"":title;
        }

        public String getTotal() {
            return total == null?"":total;
        }

        public String getRemain() {
            return remain == null?"":remain;
        }

        public int getWidth() {
            return width;
        }
    }
}
