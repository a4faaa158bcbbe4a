/*
 * A list of cid-and-name pairs. Missing values read as "" and a missing list as an empty list, so
 * the list can be shown without null checks.
 */
package com.jason.allpeopleexchange.entity;

import java.util.ArrayList;
import java.util.List;

public class SelectAddressBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        if(list == null) return new ArrayList<>();
        return list;
    }

    public static class ListBean {

        private String cid;
        private String name;

        public String getCid() {
            return cid == null?"":cid;
        }

        public String getName() {
            return name == null?"":name;
        }
    }
}
