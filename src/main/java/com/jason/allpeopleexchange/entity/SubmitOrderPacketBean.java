/*
 * A list of entries with id, jianmoney, manmoney, types_text and end time. Null strings read as ""
 * and a null list as an empty one.
 */
package com.jason.allpeopleexchange.entity;

import java.util.ArrayList;
import java.util.List;

public class SubmitOrderPacketBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        if(list == null) return new ArrayList<>();
        return list;
    }

    public static class ListBean {

        private String id;
        private String jianmoney;
        private String manmoney;
        /**
         * Spelled types_text here, while RedBagListBean and NewBagBean use type_text; each class
         * has only its own spelling as a field.
         */
        private String types_text;
        private String endtime;

        public String getId() {
            return id == null?"":id;
        }

        public String getJianmoney() {
            return jianmoney == null?"":jianmoney;
        }

        public String getManmoney() {
            return manmoney == null?"":manmoney;
        }

        public String getTypes_text() {
            return types_text == null?"":types_text;
        }

        public String getEndtime() {
            return endtime == null?"":endtime;
        }
    }
}
