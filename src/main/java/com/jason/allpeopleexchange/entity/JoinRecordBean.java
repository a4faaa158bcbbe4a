/*
 * A list of join records, each with odid, avatar, user name, county, creation time and code count.
 * Null strings read as "", and a null list reads as a fresh empty list that is not stored.
 */
package com.jason.allpeopleexchange.entity;

import java.util.ArrayList;
import java.util.List;

public class JoinRecordBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        if(list == null) return new ArrayList<>();
        return list;
    }

    public static class ListBean {

        private String odid;
        private String avatar;
        private String username;
        /**
         * Spelled county here, while TakeRecordBean uses country for its similar field.
         */
        private String county;
        private String create_time;
        private String codeCount;

        public String getOdid() {
            return odid == null?"":odid;
        }

        public String getAvatar() {
            return avatar == null?"":avatar;
        }

        public String getUsername() {
            return username == null?"":username;
        }

        public String getCounty() {
            return county == null?"":county;
        }

        public String getCreate_time() {
            return create_time == null?"":create_time;
        }

        public String getCodeCount() {
            return codeCount == null?"":codeCount;
        }
    }
}
