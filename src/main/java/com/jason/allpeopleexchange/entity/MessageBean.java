/*
 * A list of messages, each with a title, creation time and content. Absent strings read as "" and
 * an absent list as an empty list, so callers can read the rows without null checks.
 */
package com.jason.allpeopleexchange.entity;

import java.util.ArrayList;
import java.util.List;

public class MessageBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        if(list == null) return new ArrayList<>();
        return list;
    }

    public static class ListBean {

        private String title;
        private String create_time;
        private String content;

        public String getTitle() {
            return title == null?"":title;
        }

        public String getCreate_time() {
            return create_time == null?"":create_time;
        }

        public String getContent() {
            return content == null?"":content;
        }
    }
}
