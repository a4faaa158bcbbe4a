/*
 * Holds the permission name constant that receiving push messages requires.
 */
package com.jason.allpeopleexchange;

/**
 * 赋予权限
 */

public final class Manifest {
    public static final class permission {

        /* 接收推送必备权限 */
        public static final String JPUSH_MESSAGE = "com.jason.allpeopleexchange.permission.JPUSH_MESSAGE";

    }

}
