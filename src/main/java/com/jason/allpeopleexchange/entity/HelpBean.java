/*
 * Holds one time block and a list of title-and-url entries. String getters turn null into "" and
 * the list getter turns null into an empty list, so only getTime needs a null check.
 */
package com.jason.allpeopleexchange.entity;

import java.util.ArrayList;
import java.util.List;

public class HelpBean {

    private TimeBean time;
    private List<ListBean> list;

    /**
     * No fallback here: this returns null when the time block is absent.
     */
    public TimeBean getTime() {
        return time;
    }

    public List<ListBean> getList() {
        if(list == null) return new ArrayList<>();
        return list;
    }

    public static class TimeBean {

        private String worktime;

        public String getWorktime() {
            return worktime == null?"":worktime;
        }
    }

    public static class ListBean {

        private String title;
        private String url;

        public String getTitle() {
            return title == null?"":title;
        }

        public String getUrl() {
            return url == null?"":url;
        }
    }
}
