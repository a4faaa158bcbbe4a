package com.jason.allpeopleexchange.entity;

/**
 * The same tab as TabBean, under the name the record screens use.
 */
public class TabEntity extends TabBean {

    public TabEntity(String title, int selectedIcon, int unselectedIcon) {
        super(title, selectedIcon, unselectedIcon);
    }
}
