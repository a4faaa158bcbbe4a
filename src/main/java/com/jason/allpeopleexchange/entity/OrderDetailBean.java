/*
 * Combines order rows with one logistics block. Each row holds the recipient's name, tel and
 * address together with goods and carrier fields, and the logistics block holds nu and a list of
 * dated steps. List getters fall back to empty lists and string getters to "". getWuliu and
 * WuliuBean.getList, however, return the stored object, which may be null. To reach a step, a
 * caller goes through getWuliu(), then getList(), then getData(), checking the first two for null.
 */
package com.jason.allpeopleexchange.entity;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailBean {

    private List<ListBean> list;
    /**
     * A single object, not a list like the rows in list.
     */
    private WuliuBean wuliu;

    public List<ListBean> getList() {
        if(list == null) return new ArrayList<>();
        return list;
    }

    public WuliuBean getWuliu() {
        // No fallback: returns null when this block is absent.
        return wuliu;
    }

    public static class ListBean {

        private String name;
        private String tel;
        private String address;
        private String thumb;
        private String title;
        private String total_number;
        private String gonumber;
        private String g_user_code;
        private String newsGoodsid;
        private String odid;
        private String company_name;
        private String company_code;

        public String getName() {
            return name == null?"":name;
        }

        public String getTel() {
            return tel == null?"":tel;
        }

        public String getAddress() {
            return address == null?"":address;
        }

        public String getThumb() {
            return thumb == null?"":thumb;
        }

        public String getTitle() {
            return title == null?"":title;
        }

        public String getTotal_number() {
            return total_number == null?"":total_number;
        }

        public String getGonumber() {
            return gonumber == null?"":gonumber;
        }

        public String getG_user_code() {
            return g_user_code == null?"":g_user_code;
        }

        public String getNewsGoodsid() {
            return newsGoodsid == null?"":newsGoodsid;
        }

        public String getOdid() {
            return odid == null?"":odid;
        }

        public String getCompany_name() {
            return company_name == null?"":company_name;
        }

        public String getCompany_code() {
            return company_code == null?"":company_code;
        }
    }

    public static class WuliuBean {

        private ListBeanX list;

        public ListBeanX getList() {
            return list;
        }

        /**
         * The distinct name means that inside WuliuBean the simple name ListBean still refers to
         * the outer order-row type rather than being shadowed.
         */
        public static class ListBeanX {

            private String nu;
            private List<DataBean> data;

            public String getNu() {
                return nu == null?"":nu;
            }

            public List<DataBean> getData() {
                if(data == null) return new ArrayList<>();
                return data;
            }

            /**
             * Has the same two fields as LogisticsBean's DataBean, but it is a separate type, so
             * an instance of one cannot be passed where the other is expected.
             */
            public static class DataBean {

                private String context;
                private String time;

                public String getContext() {
                    return context == null?"":context;
                }

                public String getTime() {
                    return time == null?"":time;
                }
            }
        }
    }
}
