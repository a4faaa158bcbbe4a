/*
 * Binds category names into tab rows and highlights the row whose type is "y".
 */
package com.jason.allpeopleexchange.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.entity.CategoryTitleBean;

import java.util.List;

/**
 * 分类头适配器
 */

public class CategoryTitleAdapter extends BaseQuickAdapter<CategoryTitleBean.ListBean, BaseViewHolder> {


    public CategoryTitleAdapter(@Nullable List<CategoryTitleBean.ListBean> data) {
        super(R.layout.item_category_title, data);
    }

    /**
     * setBackground needs API 16, hence the lint suppression.
     */
    @SuppressLint("NewApi")
    @Override
    protected void convert(BaseViewHolder helper, CategoryTitleBean.ListBean item) {
        helper.setText(R.id.tv_categoryTitle_item, item.getName());
        if (item.getType().equals("y")) {
            helper.getView(R.id.tv_categoryTitle_item).setBackgroundResource(R.drawable.bg_tab);
        } else {
            // Clearing the background for every other type keeps a recycled row from keeping the
            // highlight.
            helper.getView(R.id.tv_categoryTitle_item).setBackground(null);
        }
    }
}
