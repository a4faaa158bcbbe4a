package com.jason.allpeopleexchange.entity;

public class LoginBean {

    private String msg;
    private String token;
    private String last_session;

    /**
     * Returns null when the reply has no msg: LoginActivity tells that case apart.
     */
    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token == null?"":token;
    }

    public String getLast_session() {
        return last_session == null?"":last_session;
    }
}
