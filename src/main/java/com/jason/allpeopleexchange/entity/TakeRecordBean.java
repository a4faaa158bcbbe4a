/*
 * Holds a page block, a since value and a list of records, each with uid, avatar, user name, go
 * number, create time, country and ip. getPage may return null, while the other getters return ""
 * or an empty list for missing values.
 */
package com.jason.allpeopleexchange.entity;

import java.util.ArrayList;
import java.util.List;

public class TakeRecordBean {

    private PageBean page;
    /**
     * since is kept as text, reads as "" when absent, and is not derived from the records in the
     * list.
     */
    private String since;
    private List<ListBean> list;

    /**
     * Returns null when absent, so calling getPage().getPage() needs a null check on the first
     * call.
     */
    public PageBean getPage() {
        return page;
    }

    public String getSince() {
        return since == null?"":since;
    }

    public List<ListBean> getList() {
        if(list == null) return new ArrayList<>();
        return list;
    }

    public static class PageBean {

        /**
         * The page number as text; "" when missing.
         */
        private String page;

        public String getPage() {
            return page == null?"":page;
        }
    }

    public static class ListBean {

        private String uid;
        private String avatar;
        private String username;
        private String go_number;
        private String createtime;
        private String country;
        private String ip;

        public String getUid() {
            return uid == null?"":uid;
        }

        public String getAvatar() {
            return avatar == null?"":avatar;
        }

        public String getUsername() {
            return username == null?"":username;
        }

        public String getGo_number() {
            return go_number == null?"":go_number;
        }

        public String getCreatetime() {
            return createtime == null?"":createtime;
        }

        public String getCountry() {
            return country == null?"":country;
        }

        public String getIp() {
            return ip == null?"":ip;
        }
    }
}
