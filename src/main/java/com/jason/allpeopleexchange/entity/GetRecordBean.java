/*
 * Holds a status string, a message string and a list of ListBean records, each carrying
 * twenty-nine string fields with matching getters and setters. String getters at both levels
 * replace a null field with an empty string, and getList replaces a null list with a new empty
 * list. Callers can therefore loop over the records and read any field without null checks. Values
 * are stored exactly as passed to the setters; nothing is parsed, trimmed or validated.
 */
package com.jason.allpeopleexchange.entity;

import java.util.ArrayList;
import java.util.List;

public class GetRecordBean {

    private String status;
    private String msg;
    /**
     * May be null while unset, so read it through getList rather than directly.
     */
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

    public List<ListBean> getList() {
        // A fresh ArrayList is built on every call while the field is null, so items added to the
        // returned list are not kept. For example, getList().add(x) followed by getList().size()
        // still gives 0. Call setList to store a list instead.
        if(list == null) return new ArrayList<>();
        // Once set, the stored list itself is returned, so changes a caller makes through it are
        // seen by later callers of getList.
        return list;
    }

    /**
     * Accepts null, which getList then reports as an empty list.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested record type in which every getter returns "" in place of null, so an absent
     * value and an empty value read the same.
     */
    public static class ListBean {

        /**
         * All fields start null and stay so until their setter runs. None is treated as a number
         * here, even money or total_number, so any arithmetic must parse the string and handle ""
         * for an unset value.
         */
        private String uid;
        private String to_uid;
        private String g_uid;
        private String gid;
        private String total_number;
        private String odid;
        private String true_name;
        private String tel;
        private String isthree;
        private String atype;
        private String isconfirm;
        private String isreceipt;
        private String isdeliver;
        private String title;
        private String thumb;
        private String sqishu;
        private String g_user_code;
        private String cate_id;
        private String jxTime_txt;
        private String status_val;
        private String receive_text;
        private String order_status;
        private String is_lingjiang;
        private String isfuka;
        private String money;
        private String btn_text;
        private String is_ten;

        public String getBtn_text() {
            return btn_text == null?"":btn_text;
        }

        public void setBtn_text(String btn_text) {
            this.btn_text = btn_text;
        }

        public String getIs_ten() {
            return is_ten == null?"":is_ten;
        }

        public void setIs_ten(String is_ten) {
            this.is_ten = is_ten;
        }

        public String getCate_id() {
            return cate_id == null?"":cate_id;
        }

        public void setCate_id(String cate_id) {
            this.cate_id = cate_id;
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

        public String getIsdeliver() {
            return isdeliver == null?"":isdeliver;
        }

        public void setIsdeliver(String isdeliver) {
            this.isdeliver = isdeliver;
        }

        public String getJxTime_txt() {
            return jxTime_txt == null?"":jxTime_txt;
        }

        public void setJxTime_txt(String jxTime_txt) {
            this.jxTime_txt = jxTime_txt;
        }

        public String getStatus_val() {
            return status_val == null?"":status_val;
        }

        /**
         * The parameter name differs from the field, which is what lets the bare assignment reach
         * the field. Renaming the parameter to status_val without adding "this." would assign the
         * parameter to itself and leave the field null.
         */
        public void setStatus_val(String statusVal) {
            status_val = statusVal;
        }


        public String getReceive_text() {
            return receive_text == null?"":receive_text;
        }

        /**
         * Same bare assignment as setStatus_val: keep the parameter name distinct from the field,
         * or qualify the field with "this.".
         */
        public void setReceive_text(String receiveText) {
            receive_text = receiveText;
        }

        public String getOrder_status() {
            return order_status == null?"":order_status;
        }

        /**
         * Relies on the distinct parameter name in the same way as setStatus_val.
         */
        public void setOrder_status(String orderStatus) {
            order_status = orderStatus;
        }

        public String getIs_lingjiang() {
            return is_lingjiang == null?"":is_lingjiang;
        }

        /**
         * Relies on the distinct parameter name in the same way as setStatus_val.
         */
        public void setIs_lingjiang(String isLingjiang) {
            is_lingjiang = isLingjiang;
        }


        public String getIsfuka() {
            return isfuka == null?"":isfuka;
        }

        public void setIsfuka(String isfuka) {
            this.isfuka = isfuka;
        }

        public String getMoney() {
            return money == null?"":money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        /**
         * The gonumber field is declared below this accessor; Java resolves fields anywhere in the
         * class body, so the order has no effect.
         */
        public String getGonumber() {
            return gonumber == null?"":gonumber;
        }

        public void setGonumber(String gonumber) {
            this.gonumber = gonumber;
        }

        private String gonumber;

        public String getOrder_text() {
            return order_text == null?"":order_text;
        }

        /**
         * Bare assignment again: the field is reached only because the parameter is named
         * orderText, not order_text.
         */
        public void setOrder_text(String orderText) {
            order_text = orderText;
        }

        /**
         * Declared after its accessors, like gonumber. It starts null, so getOrder_text returns ""
         * until setOrder_text runs with a non-null value.
         */
        private String order_text;



    }
}
