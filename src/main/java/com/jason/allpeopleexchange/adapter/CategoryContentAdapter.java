/*
 * Binds the goods of a category into item_category_content rows, each with a join button, title,
 * fill progress and total and remaining counts. The join button and the whole row are registered
 * as child clicks for the host.
 */
package com.jason.allpeopleexchange.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.base.MyPicasso;
import com.jason.allpeopleexchange.entity.CategoryContentBean;

import java.util.List;

/**
 * 分类内容适配器
 */

public class CategoryContentAdapter extends BaseQuickAdapter<CategoryContentBean.ListBean, BaseViewHolder> {


    public CategoryContentAdapter(@Nullable List<CategoryContentBean.ListBean> data) {
        super(R.layout.item_category_content, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryContentBean.ListBean item) {
        helper.addOnClickListener(R.id.tv_categoryContent_join_item).addOnClickListener(R.id.linear_categoryContent_parent_item);
        MyPicasso.setImg(item.getThumb(), (ImageView) helper.getView(R.id.iv_categoryContent_icon_item));
        helper.setText(R.id.tv_categoryContent_title_item, item.getTitle());
        ProgressBar progressBar = helper.getView(R.id.progress_categoryContent_item);
        // width is a percentage string used twice, parsed for the bar and shown with a percent
        // sign: "35" gives progress 35 and the label 35%. Text that is not an integer makes
        // Integer.valueOf throw.
        progressBar.setProgress(Integer.valueOf(item.getWidth()));
        helper.setText(R.id.tv_categoryContent_progress_item, item.getWidth() + "%");
        // Total and remaining go into two views, e.g. 200 and /80.
        helper.setText(R.id.tv_categoryContent_count_item, item.getTotal_number());
        helper.setText(R.id.tv_categoryContent_residue_item, "/" + item.getRemain_number());
    }
}
