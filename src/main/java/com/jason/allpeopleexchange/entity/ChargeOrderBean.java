/*
 * Holds a status string, a message string and one nested DataBean record of ten string fields,
 * each read and written through plain getters and setters. Every string getter turns a null field
 * into an empty string, so callers can compare or concatenate without null checks. getData makes
 * no such substitution and returns null until setData is given a record.
 */
package com.jason.allpeopleexchange.entity;

public class ChargeOrderBean {

    private String status;
    private String msg;
    private DataBean data;

    /**
     * Unlike the string getters, this returns the stored reference as is, so callers must check
     * for null before reading fields of the nested record.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    public String getMsg() {
        // A message that was never set and one set to "" both read back as "", so this getter
        // cannot tell the two cases apart.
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
     * Static nested class, so it can be created without an enclosing ChargeOrderBean. Every getter
     * below follows the same null-to-empty rule: getC_money() on a new instance returns "" rather
     * than null.
     */
    public static class DataBean {

        private String c_tranid;
        private String c_uid;
        private String c_money;
        private String c_time;
        private String c_ip;
        private String c_fid;
        private String c_way;
        private String c_status;
        private String c_pay_type;
        private String c_id;

        public String getC_tranid() {
            return c_tranid == null?"":c_tranid;
        }

        public void setC_tranid(String c_tranid) {
            this.c_tranid = c_tranid;
        }

        public String getC_uid() {
            return c_uid == null?"":c_uid;
        }

        public void setC_uid(String c_uid) {
            this.c_uid = c_uid;
        }

        public String getC_money() {
            return c_money == null?"":c_money;
        }

        public void setC_money(String c_money) {
            this.c_money = c_money;
        }

        public String getC_time() {
            return c_time == null?"":c_time;
        }

        public void setC_time(String c_time) {
            this.c_time = c_time;
        }

        public String getC_ip() {
            return c_ip== null?"":c_ip;
        }

        public void setC_ip(String c_ip) {
            this.c_ip = c_ip;
        }

        public String getC_fid() {
            return c_fid== null?"":c_fid;
        }

        public void setC_fid(String c_fid) {
            this.c_fid = c_fid;
        }

        public String getC_way() {
            return c_way == null?"":c_way;
        }

        public void setC_way(String c_way) {
            this.c_way = c_way;
        }

        public String getC_status() {
            return c_status== null?"":c_status;
        }

        public void setC_status(String c_status) {
            this.c_status = c_status;
        }

        public String getC_pay_type() {
            return c_pay_type == null?"":c_pay_type;
        }

        public void setC_pay_type(String c_pay_type) {
            this.c_pay_type = c_pay_type;
        }

        public String getC_id() {
            return c_id == null?"":c_id;
        }

        public void setC_id(String c_id) {
            this.c_id = c_id;
        }
    }
}
