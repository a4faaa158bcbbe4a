/*
 * Mirrors a reply with three parts: a goods object, a top-level default string and an address
 * object. Nested strings default to "", but getGoods and getAddress return null when the reply
 * lacks those objects.
 */
package com.jason.allpeopleexchange.entity;

import com.google.gson.annotations.SerializedName;

public class GetShopBean {

    private GoodsBean goods;
    /**
     * Maps the JSON key "default", which is a Java keyword and so cannot be a field name.
     */
    @SerializedName("default")
    private String defaultX;
    private AddressBean address;

    public GoodsBean getGoods() {
        return goods;
    }

    public String getDefaultX() {
        return defaultX == null?"":defaultX;
    }

    /**
     * May be null, so callers check it before reading the address fields.
     */
    public AddressBean getAddress() {
        return address;
    }

    /**
     * Has the same fields as GetVirtualBean.GoodsBean but is a separate class, so a change to one
     * is not reflected in the other.
     */
    public static class GoodsBean {

        private String qishu;
        private String create_time;
        private String thumb;
        private String goods_name;
        private String total;
        private String join;
        private String g_user_code;

        public String getQishu() {
            return qishu == null?"":qishu;
        }

        public String getCreate_time() {
            return create_time == null?"":create_time;
        }

        public String getThumb() {
            return thumb == null?"":thumb;
        }

        public String getGoods_name() {
            return goods_name == null?"":goods_name;
        }

        public String getTotal() {
            return total == null?"":total;
        }

        public String getJoin() {
            return join == null?"":join;
        }

        public String getG_user_code() {
            return g_user_code == null?"":g_user_code;
        }
    }

    /**
     * Holds true_name, mobile, region and id as strings that default to "".
     */
    public static class AddressBean {

        private String true_name;
        private String mobile;
        private String region;
        private String id;

        public String getTrue_name() {
            return true_name == null?"":true_name;
        }

        public String getMobile() {
            return mobile == null?"":mobile;
        }

        public String getRegion() {
            return region == null?"":region;
        }

        public String getId() {
            return id == null?"":id;
        }
    }
}
