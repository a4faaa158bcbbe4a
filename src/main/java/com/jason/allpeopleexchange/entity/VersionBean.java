/*
 * Holds one version entry with v, an info text and down_url. getList may return null, while each
 * entry getter returns "" for a missing value.
 */
package com.jason.allpeopleexchange.entity;

public class VersionBean {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {

        private String v;
        private String info;
        private String down_url;

        public String getV() {
            return v == null?"":v;
        }

        public String getInfo() {
            return info == null?"":info;
        }

        public String getDown_url() {
            return down_url == null?"":down_url;
        }
    }
}
