/*
 * Empty event; MainActivity subscribes to it and re-queries for a new red packet on its next
 * resume.
 */
package com.jason.allpeopleexchange.event;

/**
 * 描述: 刷新首页卡卷状态
 */
public class RedBagEvent {

    public RedBagEvent() {
    }
}
