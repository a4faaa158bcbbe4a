/*
 * Mirrors a reply that holds a list of entries, each with goods and user fields as raw strings
 * plus a local endTime. String getters return "" for missing values, and getList returns a fresh
 * empty list when the list is absent.
 */
package com.jason.allpeopleexchange.entity;

import java.util.ArrayList;
import java.util.List;

public class AnnounceBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        // A missing list gives a new empty ArrayList on every call, so items added to it are not
        // kept.
        if(list == null) return new ArrayList<>();
        return list;
    }

    public static class ListBean {

        private String gid;
        private String thumb;
        private String title;
        private String g_user_code;
        /**
         * Stays a string here; any countdown arithmetic must parse it first.
         */
        private String wait_time;
        private String username;
        private String join_number;
        private String jxTime;
        private long endTime; // not in the reply: set by AnnounceFragment from wait_time

        public String getGid() {
            return gid == null?"":gid;
        }

        public String getThumb() {
            return thumb == null?"":thumb;
        }

        public String getTitle() {
            return title == null?"":title;
        }

        public String getG_user_code() {
            return g_user_code == null?"":g_user_code;
        }

        public String getWait_time() {
            return wait_time == null?"":wait_time;
        }

        public String getUsername() {
            return username == null?"":username;
        }

        public String getJoin_number() {
            return join_number == null?"":join_number;
        }

        public String getJxTime() {
            return jxTime == null?"":jxTime;
        }

        /**
         * Returns 0 until setEndTime has been called.
         */
        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }
    }
}
