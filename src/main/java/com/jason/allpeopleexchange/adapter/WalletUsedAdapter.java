/*
 * Binds used red packets to item_used with the same four fields as the other wallet lists. The
 * view ids are identical across the three wallet layouts, so each adapter binds its rows the same
 * way.
 */
package com.jason.allpeopleexchange.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.entity.RedBagListBean;

import java.util.List;

public class WalletUsedAdapter extends BaseQuickAdapter<RedBagListBean.ListBean, BaseViewHolder> {

    public WalletUsedAdapter(@Nullable List<RedBagListBean.ListBean> data) {
        super(R.layout.item_used, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedBagListBean.ListBean item) {

        // The amount is written as given, so a jianmoney of 5 shows just 5, with no unit added in
        // this code.
        helper.setText(R.id.tv_wallet_count, item.getJianmoney());
        helper.setText(R.id.tv_waller_condition, "满" + item.getManmoney() + "可用");
        helper.setText(R.id.tv_waller_type, item.getType_text());
        helper.setText(R.id.tv_wallet_indate, "有效期至" + item.getEndtime());
    }
}
