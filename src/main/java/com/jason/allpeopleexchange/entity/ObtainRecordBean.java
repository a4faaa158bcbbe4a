/*
 * Holds a status string, a message string, a PageBean of three paging strings and a list of
 * ListBean records with many string fields. The top-level string getters and all ListBean getters
 * turn null into "", and getList turns a null list into a new empty one. getPage and the three
 * PageBean getters return what is stored, including null. Callers therefore need null checks on
 * the paging values but can read every record field without them.
 */
package com.jason.allpeopleexchange.entity;

import java.util.ArrayList;
import java.util.List;

public class ObtainRecordBean {

    private String status;
    private String msg;
    /**
     * Null until setPage is called; getPage returns it unguarded.
     */
    private PageBean page;
    private List<ListBean> list;

    public String getMsg() {
        return msg == null?"":msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status == null?"":status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Unlike getMsg and getStatus, no default is supplied here. A caller reading
     * getPage().getNow() on a bean whose page was never set gets a NullPointerException.
     */
    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public List<ListBean> getList() {
        // Each call while the field is null builds a separate empty list, so additions to it are
        // lost; use setList to keep items.
        if(list == null) return new ArrayList<>();
        return list;
    }

    /**
     * Stores the given reference directly, so a later change the caller makes to that list shows
     * up through getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Its getters return raw values, so a page, num or now that was never set comes back as null,
     * not "". Any numeric use must handle null before parsing the string.
     */
    public static class PageBean {

        private String page;
        private String num;
        private String now;

        public String getNum() {
            // Returns the field unchanged, possibly null.
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getNow() {
            return now;
        }

        public void setNow(String now) {
            this.now = now;
        }

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }
    }

    /**
     * Field declarations are mixed in among the accessors. Their position has no effect in Java,
     * since every method of the class can reach every field.
     */
    public static class ListBean {

        private String odid;
        private String tel;
        private String gid;
        private String true_name;
        private String uid;
        private String title;
        private String g_end_time;
        private String is_xuni;
        private String atype;
        private String status;
        private String thumb;
        private String g_uid;
        private String sqishu;
        private String ways_info;
        private String total_number;
        private String g_user_code;
        private String cate_id;
        private String duihuan_msg;
        private String is_duihuan;
        private String company_con;
        private String isfuka;
        /**
         * All fields start null, and every getter in this class substitutes "". A field set to ""
         * and one never set therefore look the same to callers.
         */
        private String yprice;

        public String getIs_xuni() {
            return is_xuni== null?"":is_xuni;
        }

        public void setIs_xuni(String is_xuni) {
            this.is_xuni = is_xuni;
        }

        /**
         * These three fields, declared after the first accessors, are read through
         * getOrder_status, getGonumber and getNewsGoodsid further down.
         */
        private String order_status;
        private String gonumber;
        private String newsGoodsid;

        public String getNewsGoodsid() {
            return newsGoodsid== null?"":newsGoodsid;
        }

        public void setNewsGoodsid(String newsGoodsid) {
            this.newsGoodsid = newsGoodsid;
        }

        public String getIs_duihuan() {
            return is_duihuan == null?"":is_duihuan;
        }

        public void setIs_duihuan(String is_duihuan) {
            this.is_duihuan = is_duihuan;
        }

        public String getDuihuan_msg() {
            return duihuan_msg == null?"":duihuan_msg;
        }

        public void setDuihuan_msg(String duihuan_msg) {
            this.duihuan_msg = duihuan_msg;
        }

        private String to_uid;
        private String isthree;
        private String isconfirm;
        private String isreceipt;
        private String isdeliver;

        public String getIsfuka() {
            return isfuka == null?"":isfuka;
        }

        public void setIsfuka(String isfuka) {
            this.isfuka = isfuka;
        }

        public String getYprice() {
            return yprice == null?"":yprice;
        }

        public void setYprice(String yprice) {
            this.yprice = yprice;
        }

        private String status_val;
        private String jxTime_txt;
        private String receive_text;

        private String order_type;

        public String getOrder_text() {
            return order_text == null?"":order_text;
        }

        public void setOrder_text(String order_text) {
            this.order_text = order_text;
        }

        private String order_text;

        public String getOrder_type() {
            return order_type == null?"":order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        private String is_lingjiang;

        public String getIs_lingjiang() {
            return is_lingjiang == null?"":is_lingjiang;
        }

        public void setIs_lingjiang(String is_lingjiang) {
            this.is_lingjiang = is_lingjiang;
        }

        /**
         * Returns the stored string as is. Code that needs a number must parse it and treat ""
         * from an unset field as its own case.
         */
        public String getMoney() {
            return money == null?"":money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        /**
         * Declared after its getter and setter; getMoney still reads this field.
         */
        private String  money;

        public String getGonumber() {
            return gonumber == null?"":gonumber;
        }

        public void setGonumber(String gonumber) {
            this.gonumber = gonumber;
        }


        public String getGid() {
            return gid == null?"":gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getSqishu() {
            return sqishu == null?"":sqishu;
        }

        public void setSqishu(String sqishu) {
            this.sqishu = sqishu;
        }

        public String getSid() {
            return sid == null?"":sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        /**
         * Declared after its accessors and, like the rest, reads as "" until setSid runs.
         */
        private String sid;

        public String getThumb() {
            return thumb == null?"":thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getTitle() {
            return title == null?"":title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getG_user_code() {
            return g_user_code == null?"":g_user_code;
        }

        public void setG_user_code(String g_user_code) {
            this.g_user_code = g_user_code;
        }

        public String getTotal_number() {
            return total_number == null?"":total_number;
        }

        public void setTotal_number(String total_number) {
            this.total_number = total_number;
        }


        public String getG_end_time() {
            // Returns the stored text without any parsing or formatting; a value that was never
            // set reads as "".
            return g_end_time == null?"":g_end_time;
        }

        public void setG_end_time(String g_end_time) {
            this.g_end_time = g_end_time;
        }

        public String getOdid() {
            return odid == null?"":odid;
        }

        public void setOdid(String odid) {
            this.odid = odid;
        }

        public String getUid() {
            return uid == null?"":uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getG_uid() {
            return g_uid == null?"":g_uid;
        }

        public void setG_uid(String g_uid) {
            this.g_uid = g_uid;
        }

        public String getTrue_name() {
            return true_name == null?"":true_name;
        }

        public void setTrue_name(String true_name) {
            this.true_name = true_name;
        }

        public String getTel() {
            return tel == null?"":tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }


        public String getCompany_con() {
            return company_con==null?"":company_con;
        }

        public void setCompany_con(String company_con) {
            this.company_con = company_con;
        }

        public String getIsthree() {
            return isthree == null?"":isthree;
        }

        public void setIsthree(String isthree) {
            this.isthree = isthree;
        }

        public String getTo_uid() {
            return to_uid == null?"":to_uid;
        }

        public void setTo_uid(String to_uid) {
            this.to_uid = to_uid;
        }

        public String getAtype() {
            return atype == null?"":atype;
        }

        public void setAtype(String atype) {
            this.atype = atype;
        }

        public String getWays_info() {
            return ways_info == null?"":ways_info;
        }

        public void setWays_info(String ways_info) {
            this.ways_info = ways_info;
        }

        public String getIsconfirm() {
            return isconfirm == null?"":isconfirm;
        }

        public void setIsconfirm(String isconfirm) {
            this.isconfirm = isconfirm;
        }

        public String getIsreceipt() {
            return isreceipt == null?"":isreceipt;
        }

        public void setIsreceipt(String isreceipt) {
            this.isreceipt = isreceipt;
        }

        /**
         * This status belongs to each record and is separate from the outer ObtainRecordBean
         * status, so setting one leaves the other unchanged.
         */
        public String getStatus() {
            return status == null?"":status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getIsdeliver() {
            return isdeliver == null?"":isdeliver;
        }

        public void setIsdeliver(String isdeliver) {
            this.isdeliver = isdeliver;
        }

        public String getShai() {
            return shai == null?"":shai;
        }

        public void setShai(String shai) {
            this.shai = shai;
        }

        /**
         * Declared between its accessors and getJxTime_txt. It starts null, so getShai returns ""
         * until setShai receives a non-null value.
         */
        private String shai;

        public String getJxTime_txt() {
            return jxTime_txt == null?"":jxTime_txt;
        }

        public void setJxTime_txt(String jxTime_txt) {
            this.jxTime_txt = jxTime_txt;
        }

        public String getStatus_val() {
            return status_val == null?"":status_val;
        }

        public void setStatus_val(String status_val) {
            this.status_val = status_val;
        }

        public String getReceive_text() {
            return receive_text == null?"":receive_text;
        }

        public void setReceive_text(String receive_text) {
            this.receive_text = receive_text;
        }

        /**
         * As with every getter here, calling setOrder_status(null) makes getOrder_status return ""
         * again.
         */
        public String getOrder_status() {
            return order_status == null?"":order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }
    }
}
