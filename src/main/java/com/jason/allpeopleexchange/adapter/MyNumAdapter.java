/*
 * Shows the user's participation codes, one per row of item_mynum, using the same bean type as
 * JoinDetailAdapter with a different layout.
 */
package com.jason.allpeopleexchange.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.entity.JoinDetailBean;

import java.util.List;

/**
 * 我的号码
 *
 */
public class MyNumAdapter extends BaseQuickAdapter<JoinDetailBean.ListBean, BaseViewHolder> {

    public MyNumAdapter(@Nullable List<JoinDetailBean.ListBean> data) {
        super(R.layout.item_mynum, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JoinDetailBean.ListBean item) {
        // The code is set unchanged, and nothing else in the row is bound.
        helper.setText(R.id.tv_myNum_show_item, item.getCode());
    }

}
