/*
 * Mirrors a reply that holds a list of flow records, each with five raw string fields (dateline,
 * flow, jindu, text, type_text). Getters return "" for missing strings and a fresh empty list when
 * the list is absent.
 */
package com.jason.allpeopleexchange.entity;

import java.util.ArrayList;
import java.util.List;

public class FluxRecordBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        // A missing list yields a new empty ArrayList on every call, so items added to it are not
        // kept.
        if(list == null) return new ArrayList<>();
        return list;
    }

    public static class ListBean {

        private String dateline;
        private String flow;
        private String jindu;
        private String text;
        private String type_text;

        public String getDateline() {
            return dateline == null?"":dateline;
        }

        public String getFlow() {
            return flow == null?"":flow;
        }

        public String getJindu() {
            return jindu == null?"":jindu;
        }

        public String getText() {
            return text == null?"":text;
        }

        public String getType_text() {
            return type_text == null?"":type_text;
        }
    }
}
