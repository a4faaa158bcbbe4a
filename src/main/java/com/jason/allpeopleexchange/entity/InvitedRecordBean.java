/*
 * Holds an invited-people count as text plus a list of invited users with avatar, name, mobile and
 * registration time. Every getter replaces null with "" or an empty list.
 */
package com.jason.allpeopleexchange.entity;

import java.util.ArrayList;
import java.util.List;

public class InvitedRecordBean {

    private String people_count;
    private List<ListBean> list;

    /**
     * The count stays a String and reads as "" when absent, so Integer.parseInt on it would throw
     * NumberFormatException.
     */
    public String getPeople_count() {
        return people_count == null?"":people_count;
    }

    public List<ListBean> getList() {
        if(list == null) return new ArrayList<>();
        return list;
    }

    public static class ListBean {

        private String avatar;
        private String username;
        private String mobile;
        private String reg_time;

        public String getAvatar() {
            return avatar == null?"":avatar;
        }

        public String getUsername() {
            return username == null?"":username;
        }

        public String getMobile() {
            return mobile == null?"":mobile;
        }

        public String getReg_time() {
            return reg_time == null?"":reg_time;
        }
    }
}
