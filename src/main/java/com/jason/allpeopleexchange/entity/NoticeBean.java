/*
 * A list of notices, each a user name and a title. Null strings read as "" and a null list as a
 * fresh empty list, so iteration needs no null check.
 */
package com.jason.allpeopleexchange.entity;

import java.util.ArrayList;
import java.util.List;

public class NoticeBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        if(list == null) return new ArrayList<>();
        return list;
    }

    public static class ListBean {

        private String username;
        private String title;

        public String getUsername() {
            return username == null?"":username;
        }

        public String getTitle() {
            return title == null?"":title;
        }
    }
}
