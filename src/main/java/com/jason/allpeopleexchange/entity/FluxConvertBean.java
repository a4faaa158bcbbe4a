package com.jason.allpeopleexchange.entity;

/**
 * One flow amount offered on the flow exchange page (not parsed from a reply); boo marks the
 * selected one.
 */
public class FluxConvertBean {

    private String name;
    private boolean boo;

    public FluxConvertBean(String name, boolean boo) {
        this.name = name;
        this.boo = boo;
    }

    public String getName() {
        return name == null?"":name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getBoo() {
        return boo;
    }

    public void setBoo(boolean boo) {
        this.boo = boo;
    }
}
