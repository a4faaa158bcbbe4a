/*
 * Binds flow gift orders into item_flux_order rows, showing the order time, the coins credited and
 * the flow gifted.
 */
package com.jason.allpeopleexchange.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.entity.FluxOrderBean;

import java.util.List;

/**
 * 流量赠送订单适配器
 */

public class FluxOrderAdapter extends BaseQuickAdapter<FluxOrderBean.ListBean, BaseViewHolder> {


    public FluxOrderAdapter(@Nullable List<FluxOrderBean.ListBean> data) {
        super(R.layout.item_flux_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FluxOrderBean.ListBean item) {
        helper.setText(R.id.tv_fluxOrder_time_item, item.getDateline());
        // Money always gets a plus sign, e.g. 10 shows as +10兑宝币.
        helper.setText(R.id.tv_fluxOrder_gold_item, "+" + item.getMoney() + "兑宝币");
        // Example: a flow of 50 shows as 赠送50M流量.
        helper.setText(R.id.tv_fluxOrder_flux_item, "赠送" + item.getFlow() + "M流量");
    }
}
