/*
 * Holds a list of join records. Each entry carries goods data (goodid, thumbnail, title,
 * goodsqishu, total, width), order data (odid, creation time, two go-number counts) and result
 * data (username, usercode, jxTime). Null strings read as "" and a null list as a new empty list
 * on each call.
 */
package com.jason.allpeopleexchange.entity;

import java.util.ArrayList;
import java.util.List;

public class MyJoinRecordBean {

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
        private String goodsqishu;
        private String create_time;
        private String total;
        /**
         * width is a String here, while JoinRecordAllBean and HomeGoodsBean hold it as an int.
         * Code that needs a number must parse it, and an absent value gives "" rather than 0.
         */
        private String width;
        /**
         * ta_go_number and go_number are two separate counts, each filled from its own field.
         */
        private String ta_go_number;
        private String go_number;
        private String username;
        private String usercode;
        private String jxTime;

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

        public String getGoodsqishu() {
            return goodsqishu == null?"":goodsqishu;
        }

        public String getCreate_time() {
            return create_time == null?"":create_time;
        }

        public String getTotal() {
            return total == null?"":total;
        }

        public String getWidth() {
            return width == null?"":width;
        }

        public String getTa_go_number() {
            return ta_go_number == null?"":ta_go_number;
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

        public String getJxTime() {
            return jxTime == null?"":jxTime;
        }
    }
}
