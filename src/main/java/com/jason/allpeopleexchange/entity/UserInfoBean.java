/*
 * Holds one profile block. It has identity fields (user type, name, mobile, uid, avatar, true
 * name, alipay), site contact fields (site_tel, site_qq, daili_url), and flag and limit fields for
 * invitations and exchange. getList returns the block as stored and may be null; inside it, every
 * getter returns "" for a missing value.
 */
package com.jason.allpeopleexchange.entity;

public class UserInfoBean {

    private ListBean list;

    /**
     * Check for null before reading any field, because no default block is built.
     */
    public ListBean getList() {
        return list;
    }

    public static class ListBean {

        private String user_type;
        private String username;
        private String mobile;
        private String uid;
        /**
         * Flags are strings, so a test for a set flag compares text, and an absent flag reads as
         * "", which equals no non-empty flag value.
         */
        private String flg_fuyuan;
        private String flg_flow;
        private String site_tel;
        private String site_qq;
        private String avatar;
        private String daili_url;
        private String alipay;
        private String true_name;
        private String flg_invite;
        private String invite_date;
        /**
         * A limit held as text. Comparing it with an amount needs parsing, and the "" returned for
         * a missing value makes Double.parseDouble throw NumberFormatException.
         */
        private String min_invite_withdraw;
        private String invite_to_fuyuan;
        private String duihuan;
        private String tixian;

        public String getUser_type() {
            return user_type == null?"":user_type;
        }

        public String getUsername() {
            return username == null?"":username;
        }

        public String getMobile() {
            return mobile == null?"":mobile;
        }

        public String getUid() {
            return uid == null?"":uid;
        }

        public String getFlg_fuyuan() {
            return flg_fuyuan == null?"":flg_fuyuan;
        }

        public String getFlg_flow() {
            return flg_flow == null?"":flg_flow;
        }

        public String getSite_tel() {
            return site_tel == null?"":site_tel;
        }

        public String getSite_qq() {
            return site_qq == null?"":site_qq;
        }

        public String getAvatar() {
            return avatar == null?"":avatar;
        }

        public String getDaili_url() {
            return daili_url == null?"":daili_url;
        }

        public String getAlipay() {
            return alipay == null?"":alipay;
        }

        public String getTrue_name() {
            return true_name == null?"":true_name;
        }

        public String getFlg_invite() {
            return flg_invite == null?"":flg_invite;
        }

        public String getInvite_date() {
            return invite_date == null?"":invite_date;
        }

        public String getMin_invite_withdraw() {
            return min_invite_withdraw == null?"":min_invite_withdraw;
        }

        public String getInvite_to_fuyuan() {
            return invite_to_fuyuan == null?"":invite_to_fuyuan;
        }

        public String getDuihuan() {
            return duihuan == null?"":duihuan;
        }

        public String getTixian() {
            return tixian == null?"":tixian;
        }
    }
}
