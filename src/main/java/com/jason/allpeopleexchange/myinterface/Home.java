package com.jason.allpeopleexchange.myinterface;

/**
 * 描述: 首页接口
 * 0: 首页
 * 1: 品类
 * 2: 揭晓
 * 3: 充值
 * 4: 我的
 */
public interface Home {
    void mSkip(int index);
}
