/*
 * Describes one entry: avatar, name, creation time, a code count and a list of codes, each code
 * wrapped in its own ListBean. Null fields read as "" and a null list as an empty one.
 */
package com.jason.allpeopleexchange.entity;

import java.util.ArrayList;
import java.util.List;

public class JoinDetailBean {

    private String avatar;
    private String username;
    private String create_time;
    private String codeCount;
    private List<ListBean> list;

    public String getAvatar() {
        return avatar == null?"":avatar;
    }

    public String getUsername() {
        return username == null?"":username;
    }

    public String getCreate_time() {
        return create_time == null?"":create_time;
    }

    /**
     * codeCount is stored text and is not computed from getList().size().
     */
    public String getCodeCount() {
        return codeCount == null?"":codeCount;
    }

    public List<ListBean> getList() {
        if(list == null) return new ArrayList<>();
        return list;
    }

    public static class ListBean {

        private String code;

        public String getCode() {
            return code == null?"":code;
        }
    }
}
