/*
 * Holds a status string, a message string and a nested DataBean of five string fields. String
 * getters at both levels return "" for a null field. getData returns the nested record as stored,
 * which is null until setData runs.
 */
package com.jason.allpeopleexchange.entity;

public class ZfbPayResultBean {

    private String status;
    private String msg;
    private DataBean data;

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
     * No default is supplied here, so check for null before calling a DataBean getter; otherwise
     * the call throws a NullPointerException.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested record: a new DataBean() returns "" from getC_money() and every other getter
     * until that field's setter is called with a non-null value.
     */
    public static class DataBean {

        private String c_status;
        private String c_nid;
        private String c_tranid;
        private String c_money;
        private String c_flow;

        public String getC_nid() {
            return c_nid == null?"":c_nid;
        }

        public void setC_nid(String c_nid) {
            this.c_nid = c_nid;
        }

        public String getC_tranid() {
            return c_tranid == null?"":c_tranid;
        }

        public void setC_tranid(String c_tranid) {
            this.c_tranid = c_tranid;
        }

        public String getC_status() {
            return c_status == null?"":c_status;
        }

        public void setC_status(String c_status) {
            this.c_status = c_status;
        }

        public String getC_money() {
            return c_money == null?"":c_money;
        }

        public void setC_money(String c_money) {
            this.c_money = c_money;
        }

        public String getC_flow() {
            return c_flow == null?"":c_flow;
        }

        public void setC_flow(String c_flow) {
            this.c_flow = c_flow;
        }
    }
}
