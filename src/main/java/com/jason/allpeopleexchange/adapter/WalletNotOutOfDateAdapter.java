/*
 * Binds unexpired red packets to item_not_out_of_date, writing amount, threshold, type and expiry
 * into four wallet view ids. The binding matches the expired and used adapters line for line. Only
 * the layout resource differs, and it alone gives each list its look.
 */
package com.jason.allpeopleexchange.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.entity.RedBagListBean;

import java.util.List;

public class WalletNotOutOfDateAdapter extends BaseQuickAdapter<RedBagListBean.ListBean, BaseViewHolder> {

    public WalletNotOutOfDateAdapter(@Nullable List<RedBagListBean.ListBean> data) {
        super(R.layout.item_not_out_of_date, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedBagListBean.ListBean item) {
        helper.setText(R.id.tv_wallet_count, item.getJianmoney());
        // A manmoney of 50 becomes 满50可用. The type comes from getType_text, not the getTypes_text
        // that the order coupon adapter reads from its own bean.
        helper.setText(R.id.tv_waller_condition, "满" + item.getManmoney() + "可用");
        helper.setText(R.id.tv_waller_type, item.getType_text());
        helper.setText(R.id.tv_wallet_indate, "有效期至" + item.getEndtime());
    }
}
