package com.jason.allpeopleexchange.entity;

/**
 * One flow amount offered on the flow exchange page (not parsed from a reply); selected marks the
 * chosen one.
 */
public class FluxConvertBean {

    private String name;
    private boolean selected;

    public FluxConvertBean(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name == null?"":name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
