/*
 * Mirrors a reply that holds a list of goods entries, each with id, image, title, width and count
 * fields, all as raw strings that default to "".
 */
package com.jason.allpeopleexchange.entity;

import java.util.ArrayList;
import java.util.List;

public class CategoryContentBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        if(list == null) return new ArrayList<>();
        return list;
    }

    public static class ListBean {

        private String gid;
        private String thumb;
        private String title;
        /**
         * Text here, while GoodDetailBean.GoodsBean reads its width as an int.
         */
        private String width;
        private String total_number;
        /**
         * total_number and remain_number are strings too, so any arithmetic on them needs parsing
         * first.
         */
        private String remain_number;

        public String getGid() {
            return gid == null?"":gid;
        }

        public String getThumb() {
            return thumb == null?"":thumb;
        }

        public String getTitle() {
            return title == null?"":title;
        }

        public String getWidth() {
            return width == null?"":width;
        }

        public String getTotal_number() {
            return total_number == null?"":total_number;
        }

        public String getRemain_number() {
            return remain_number == null?"":remain_number;
        }
    }
}
