/*
 * Mirrors a reply with a goods object and a list of card entries. String getters return "", and
 * getCard returns a fresh empty list when the field is missing. getGoods, however, returns null
 * when there is no goods object.
 */
package com.jason.allpeopleexchange.entity;

import java.util.ArrayList;
import java.util.List;

public class GetVirtualBean {

    private GoodsBean goods;
    private List<CardBean> card;

    /**
     * Returns null when the reply has no goods object, while getCard falls back to an empty list.
     */
    public GoodsBean getGoods() {
        return goods;
    }

    public List<CardBean> getCard() {
        if(card == null) return new ArrayList<>();
        return card;
    }

    /**
     * Same fields as GetShopBean.GoodsBean, but declared separately.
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
     * Each card carries money, number and pass as raw strings that default to "".
     */
    public static class CardBean {

        private String money;
        private String number;
        private String pass;

        public String getMoney() {
            return money == null?"":money;
        }

        public String getNumber() {
            return number == null?"":number;
        }

        public String getPass() {
            return pass == null?"":pass;
        }
    }
}
