/*
 * Mirrors a goods detail reply: three top-level strings plus a goods object. That object nests a
 * top_list made of three small person beans. String getters return "", picArry falls back to a
 * fresh empty list, and getters for the object fields return null when the reply lacks them. Every
 * nested class implements Serializable so the goods tree can be serialized as a whole.
 */
package com.jason.allpeopleexchange.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodDetailBean {

    /**
     * The top-level values stay raw strings defaulting to "", so callers parse them if they need
     * numbers.
     */
    private String bili;
    private String listCount;
    private String listCountText;
    private GoodsBean goods;

    public String getBili() {
        return bili == null?"":bili;
    }

    public String getListCount() {
        return listCount == null?"":listCount;
    }

    public String getListCountText() {
        return listCountText == null?"":listCountText;
    }

    /**
     * Returns null when the reply has no goods object; callers check it before reading any field.
     */
    public GoodsBean getGoods() {
        return goods;
    }

    /**
     * Implements Serializable together with all of its nested beans. Java serialization needs that
     * for every object in the tree, and a non-serializable TopListBean would make writing this
     * bean fail.
     */
    public static class GoodsBean implements Serializable {

        private String gid;
        private String title;
        private String picture;
        /**
         * A missing list gives a new empty ArrayList on every call, so adding pictures to it does
         * not change the bean.
         */
        private List<String> picArry;
        private String goodState;
        /**
         * An int, so a missing value reads as 0 rather than "".
         */
        private int width;
        private String total;
        private String remain;
        private String yunjiage;
        /**
         * A long that reads as 0 when the reply omits it, so 0 cannot be told apart from a missing
         * value.
         */
        private long wait_time;
        private String newsqishu;
        private String newsGoodsid;
        private String onecode;
        private String avatar;
        private String username;
        private String uid;
        private String number;
        private String jxTime;
        private String odid;
        private String rule;
        private String sid;
        /**
         * getTop_list returns this unchanged, so it is null when the reply has no top_list.
         */
        private TopListBean top_list;

        public String getGid() {
            return gid == null?"":gid;
        }

        public String getTitle() {
            return title == null?"":title;
        }

        public String getPicture() {
            return picture == null?"":picture;
        }

        public List<String> getPicArry() {
            if(picArry == null) return new ArrayList<>();
            return picArry;
        }

        public String getGoodState() {
            return goodState == null?"":goodState;
        }

        public int getWidth() {
            return width;
        }

        public String getTotal() {
            return total == null?"":total;
        }

        public String getRemain() {
            return remain == null?"":remain;
        }

        public String getYunjiage() {
            return yunjiage == null?"":yunjiage;
        }

        public long getWait_time() {
            return wait_time;
        }

        public String getNewsqishu() {
            return newsqishu == null?"":newsqishu;
        }

        public String getNewsGoodsid() {
            return newsGoodsid == null?"":newsGoodsid;
        }

        public String getOnecode() {
            return onecode == null?"":onecode;
        }

        public String getAvatar() {
            return avatar == null?"":avatar;
        }

        public String getUsername() {
            return username == null?"":username;
        }

        public String getUid() {
            return uid == null?"":uid;
        }

        public String getNumber() {
            return number == null?"":number;
        }

        public String getJxTime() {
            return jxTime == null?"":jxTime;
        }

        public String getOdid() {
            return odid == null?"":odid;
        }

        public String getRule() {
            return rule == null?"":rule;
        }

        public String getSid() {
            return sid == null?"":sid;
        }

        public TopListBean getTop_list() {
            return top_list;
        }

        /**
         * Groups three person entries named first, tuhao and last; each getter returns null when
         * that entry is missing from the reply.
         */
        public static class TopListBean implements Serializable {

            private FirstBean first;
            private TuhaoBean tuhao;
            private LastBean last;

            public FirstBean getFirst() {
                return first;
            }

            public TuhaoBean getTuhao() {
                return tuhao;
            }

            public LastBean getLast() {
                return last;
            }

            /**
             * Only avatar and mobile, both defaulting to "".
             */
            public static class FirstBean implements Serializable {

                private String avatar;
                private String mobile;

                public String getAvatar() {
                    return avatar == null?"":avatar;
                }

                public String getMobile() {
                    return mobile == null?"":mobile;
                }
            }

            /**
             * Like FirstBean but with an extra go_number string, also defaulting to "".
             */
            public static class TuhaoBean implements Serializable {

                private String avatar;
                private String mobile;
                private String go_number;

                public String getAvatar() {
                    return avatar == null?"":avatar;
                }

                public String getMobile() {
                    return mobile == null?"":mobile;
                }

                public String getGo_number() {
                    return go_number == null?"":go_number;
                }
            }

            /**
             * Same shape as FirstBean, but kept as its own class.
             */
            public static class LastBean implements Serializable {

                private String avatar;
                private String mobile;

                public String getAvatar() {
                    return avatar == null?"":avatar;
                }

                public String getMobile() {
                    return mobile == null?"":mobile;
                }
            }
        }
    }
}
