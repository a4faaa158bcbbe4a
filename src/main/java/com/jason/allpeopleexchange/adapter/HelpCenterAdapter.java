/*
 * Lists help-center entries and binds only each entry's title into item_help_center. No child
 * click targets are registered in this adapter.
 */
package com.jason.allpeopleexchange.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.entity.HelpBean;

import java.util.List;

/**
 * 帮助中心
 *
 */
public class HelpCenterAdapter extends BaseQuickAdapter<HelpBean.ListBean, BaseViewHolder> {

    public HelpCenterAdapter(@Nullable List<HelpBean.ListBean> data) {
        super(R.layout.item_help_center, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpBean.ListBean item) {

        helper.setText(R.id.tv_helpCenter_item, item.getTitle());
    }

}
