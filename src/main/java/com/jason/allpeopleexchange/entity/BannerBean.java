/*
 * Mirrors a reply that holds a list of banner entries, each with an image, a type and a URL, all
 * kept as raw strings that default to "".
 */
package com.jason.allpeopleexchange.entity;

import java.util.ArrayList;
import java.util.List;

public class BannerBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        // A missing list gives a new, unshared empty list.
        if(list == null) return new ArrayList<>();
        return list;
    }

    public static class ListBean {

        private String images;
        private String type;
        private String url;

        public String getImages() {
            return images == null?"":images;
        }

        public String getType() {
            return type == null?"":type;
        }

        public String getUrl() {
            return url == null?"":url;
        }
    }
}
