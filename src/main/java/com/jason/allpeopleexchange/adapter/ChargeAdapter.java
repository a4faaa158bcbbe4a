/*
 * Binds recharge options into item_charge rows, showing the amount and the flow it buys.
 */
package com.jason.allpeopleexchange.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.entity.ChargeBean;

import java.util.List;

/**
 * 充值适配器
 */

public class ChargeAdapter extends BaseQuickAdapter<ChargeBean.ListBean, BaseViewHolder> {


    public ChargeAdapter(@Nullable List<ChargeBean.ListBean> data) {
        super(R.layout.item_charge, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeBean.ListBean item) {
        // A type of "y" shows the marker image and any other value hides it, so a recycled row
        // can't keep a stale marker.
        if (item.getType().equals("y")) {
            helper.getView(R.id.iv_charge_type_item).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_charge_type_item).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_charge_top_item, item.getMoney());
        // Flow is shown in megabytes with fixed text around it, e.g. 500 gives 可购买500M流量.
        helper.setText(R.id.tv_charge_bottom_item, "可购买" + item.getFlow() + "M流量");
    }
}
