/*
 * Holds two separate objects: touser with mobile and true name, and goods with picture, title,
 * total, join, onecode and newsGoodsid. The top getters return these objects as stored and may
 * give null, while every inner getter turns null into "".
 */
package com.jason.allpeopleexchange.entity;

public class SendDetailBean {

    private TouserBean touser;
    private GoodsBean goods;

    /**
     * Check for null before calling getMobile or getTrue_name on the result.
     */
    public TouserBean getTouser() {
        return touser;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public static class TouserBean {

        private String mobile;
        private String true_name;

        public String getMobile() {
            return mobile == null?"":mobile;
        }

        public String getTrue_name() {
            return true_name == null?"":true_name;
        }
    }

    public static class GoodsBean {

        private String picture;
        private String title;
        private String total;
        /**
         * join and total are both text, and the bean keeps no relation between them.
         */
        private String join;
        private String onecode;
        private String newsGoodsid;

        public String getPicture() {
            return picture == null?"":picture;
        }

        public String getTitle() {
            return title == null?"":title;
        }

        public String getTotal() {
            return total == null?"":total;
        }

        public String getJoin() {
            return join == null?"":join;
        }

        public String getOnecode() {
            return onecode == null?"":onecode;
        }

        public String getNewsGoodsid() {
            return newsGoodsid == null?"":newsGoodsid;
        }
    }
}
