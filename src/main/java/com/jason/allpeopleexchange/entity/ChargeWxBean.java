/*
 * Mirrors a reply whose data block carries one url string. getData may return null, while getUrl
 * returns "" when the url is missing.
 */
package com.jason.allpeopleexchange.entity;

public class ChargeWxBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String url;

        public String getUrl() {
            return url == null?"":url;
        }
    }
}
