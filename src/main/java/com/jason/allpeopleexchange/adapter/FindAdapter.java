/*
 * Shows only the title of each category goods entry in item_find rows; it reuses the category
 * content bean, and no other field of it reaches the row.
 */
package com.jason.allpeopleexchange.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.entity.CategoryContentBean;

import java.util.List;

/**
 * 发现适配器
 */

public class FindAdapter extends BaseQuickAdapter<CategoryContentBean.ListBean, BaseViewHolder> {

    public FindAdapter(List<CategoryContentBean.ListBean> data) {
        super(R.layout.item_find, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryContentBean.ListBean item) {
        helper.setText(R.id.txTitle, item.getTitle());
    }
}
