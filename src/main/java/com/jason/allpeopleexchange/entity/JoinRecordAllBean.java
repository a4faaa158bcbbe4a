/*
 * Holds a list of join records, each combining goods data (goodid, thumbnail, title, total,
 * remain, width) with order and result data (odid, button text, goodState, go_number, username,
 * usercode, join, jxTime). Strings read as "" when absent, width reads as 0, and a null list
 * becomes a new empty list on every call.
 */
package com.jason.allpeopleexchange.entity;

import java.util.ArrayList;
import java.util.List;

public class JoinRecordAllBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        if(list == null) return new ArrayList<>();
        return list;
    }

    public static class ListBean {

        private String goodid;
        private String odid;
        private String thumb;
        private String title;
        private String btn_text;
        private String goodState;
        private String go_number;
        private String username;
        private String usercode;
        private String join;
        private String jxTime;
        /**
         * Here width is an int that defaults to 0, while MyJoinRecordBean keeps width as a String.
         */
        private int width;
        private String total;
        private String remain;

        public String getGoodid() {
            return goodid == null?"":goodid;
        }

        public String getOdid() {
            return odid == null?"":odid;
        }

        public String getThumb() {
            return thumb == null?"":thumb;
        }

        public String getTitle() {
            return title == null?"":title;
        }

        /**
         * The label text is taken as given; the bean does not derive it from goodState.
         */
        public String getBtn_text() {
            return btn_text == null?"":btn_text;
        }

        public String getGoodState() {
            return goodState == null?"":goodState;
        }

        public String getGo_number() {
            return go_number == null?"":go_number;
        }

        public String getUsername() {
            return username == null?"":username;
        }

        public String getUsercode() {
            return usercode == null?"":usercode;
        }

        /**
         * join, total and remain are separate strings, and the bean does not check any of them
         * against the others.
         */
        public String getJoin() {
            return join == null?"":join;
        }

        public String getJxTime() {
            return jxTime == null?"":jxTime;
        }

        public int getWidth() {
            return width;
        }

        public String getTotal() {
            return total == null?"":total;
        }

        public String getRemain() {
            return remain == null?"":remain;
        }
    }
}
