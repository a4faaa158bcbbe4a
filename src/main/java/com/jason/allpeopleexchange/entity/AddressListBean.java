/*
 * Mirrors a reply that holds a list of addresses. Each getter turns a missing value into an empty
 * list or an empty string, so callers never get null from them.
 */
package com.jason.allpeopleexchange.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddressListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        // Returns a new empty list on every call when the field is missing, so anything added to
        // that list is not kept by the bean.
        if(list == null) return new ArrayList<>();
        return list;
    }

    /**
     * Implements Serializable, so a whole entry can be written into a Bundle or an Intent extra.
     */
    public static class ListBean implements Serializable {

        private String adressid;
        private String name;
        private String mobile;
        private String address;
        private String areatext;
        private String province;
        private String city;
        private String area;
        /**
         * Kept as the raw string from the reply, like every field here.
         */
        private String defaultadress;

        public String getAdressid() {
            return adressid == null?"":adressid;
        }

        public String getName() {
            return name == null?"":name;
        }

        public String getMobile() {
            return mobile == null?"":mobile;
        }

        public String getAddress() {
            return address == null?"":address;
        }

        public String getAreatext() {
            return areatext == null?"":areatext;
        }

        public String getProvince() {
            return province == null?"":province;
        }

        public String getCity() {
            return city == null?"":city;
        }

        public String getArea() {
            return area == null?"":area;
        }

        public String getDefaultadress() {
            return defaultadress == null?"":defaultadress;
        }
    }
}
