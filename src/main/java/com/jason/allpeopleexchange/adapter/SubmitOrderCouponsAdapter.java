/*
 * Binds coupons usable on an order to item_lottery_coupon, writing the discount amount, a
 * threshold label, the type text and an expiry label. It writes to the same four view ids as the
 * wallet adapters, so this layout must define all of them.
 */
package com.jason.allpeopleexchange.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.entity.SubmitOrderPacketBean;

import java.util.List;

public class SubmitOrderCouponsAdapter extends BaseQuickAdapter<SubmitOrderPacketBean.ListBean, BaseViewHolder> {
    public SubmitOrderCouponsAdapter(List<SubmitOrderPacketBean.ListBean> data) {
        super(R.layout.item_lottery_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubmitOrderPacketBean.ListBean item) {
        helper.setText(R.id.tv_wallet_count, item.getJianmoney());
        // A manmoney of 100 renders as 满100可用. The type text comes from getTypes_text, and the end
        // time appears after 有效期至 exactly as the bean holds it.
        helper.setText(R.id.tv_waller_condition, "满" + item.getManmoney() + "可用");
        helper.setText(R.id.tv_waller_type, item.getTypes_text());
        helper.setText(R.id.tv_wallet_indate, "有效期至" + item.getEndtime());
    }
}
