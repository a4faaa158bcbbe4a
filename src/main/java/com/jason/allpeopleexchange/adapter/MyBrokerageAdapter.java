/*
 * Lists commission entries in item_my_brokerage with amount, deal status, time and message, each
 * copied unchanged from the bean into its own text view.
 */
package com.jason.allpeopleexchange.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.entity.MyBrokerageBean;

import java.util.List;

/**
 * 我的佣金
 */
public class MyBrokerageAdapter extends BaseQuickAdapter<MyBrokerageBean.ListBean, BaseViewHolder> {


    public MyBrokerageAdapter(@Nullable List<MyBrokerageBean.ListBean> data) {
        super(R.layout.item_my_brokerage, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBrokerageBean.ListBean item) {
        // No formatting is applied here: a status shows exactly as the bean returns it, and the
        // rows register no click targets.
        helper.setText(R.id.tv_myBrokerage_money_item, item.getMoney());
        helper.setText(R.id.tv_myBrokerage_type_item, item.getDeal_status());
        helper.setText(R.id.tv_myBrokerage_time_item, item.getDateline());
        helper.setText(R.id.tv_myBrokerage_content_item, item.getMsg());
    }

}
