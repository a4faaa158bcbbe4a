/*
 * Shows one participation code per row of item_join_detail. MyNumAdapter binds the same bean type
 * the same way into a different layout.
 */
package com.jason.allpeopleexchange.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.entity.JoinDetailBean;

import java.util.List;

/**
 * 参与详情
 *
 */
public class JoinDetailAdapter extends BaseQuickAdapter<JoinDetailBean.ListBean, BaseViewHolder> {

    public JoinDetailAdapter(@Nullable List<JoinDetailBean.ListBean> data) {
        super(R.layout.item_join_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JoinDetailBean.ListBean item) {

        // The code is shown as given, with no prefix or unit added.
        helper.setText(R.id.tv_joinDetail_show_item, item.getCode() );
    }

}
