/*
 * Mirrors a reply that holds a list of entries made only of raw strings such as gid, avatar,
 * username, jxTime and gnumber. Getters return "" for missing strings and a fresh empty list when
 * the list is absent.
 */
package com.jason.allpeopleexchange.entity;

import java.util.ArrayList;
import java.util.List;

public class BeforeAnnounceBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        // A missing list yields a new empty ArrayList on every call, so items added to it are not
        // kept.
        if(list == null) return new ArrayList<>();
        return list;
    }

    public static class ListBean {

        private String gid;
        private String avatar;
        private String sqishu;
        private String jxTime;
        private String username;
        private String country;
        private String uid;
        private String g_user_code;
        /**
         * Number-like fields such as this one stay strings, so callers parse them where needed.
         */
        private String gnumber;

        public String getGid() {
            return gid == null?"":gid;
        }

        public String getAvatar() {
            return avatar == null?"":avatar;
        }

        public String getSqishu() {
            return sqishu == null?"":sqishu;
        }

        public String getJxTime() {
            return jxTime == null?"":jxTime;
        }

        public String getUsername() {
            return username == null?"":username;
        }

        public String getCountry() {
            return country == null?"":country;
        }

        public String getUid() {
            return uid == null?"":uid;
        }

        public String getG_user_code() {
            return g_user_code == null?"":g_user_code;
        }

        public String getGnumber() {
            return gnumber == null?"":gnumber;
        }
    }
}
