/*
 * Fills item_find_result rows with a category's goods: title, total participation count, a
 * completion percentage, a progress bar driven by the same percentage, and a thumbnail.
 */
package com.jason.allpeopleexchange.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.base.MyPicasso;
import com.jason.allpeopleexchange.entity.CategoryContentBean;

import java.util.List;

public class GoodsListAdapter extends BaseQuickAdapter<CategoryContentBean.ListBean, BaseViewHolder> {
    public GoodsListAdapter(List<CategoryContentBean.ListBean> data) {
        super(R.layout.item_find_result, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryContentBean.ListBean item) {
        // getWidth is a String here. Integer.parseInt turns "40" into 40 for the bar and throws
        // NumberFormatException for text such as "40.5".
        helper.setText(R.id.txTitle, item.getTitle())//名称
                .setText(R.id.txPrice, item.getTotal_number())//人数
                .setText(R.id.txWidth, item.getWidth() + "%")//百分比
                .setProgress(R.id.progressBar, Integer.parseInt(item.getWidth()));//进度

        MyPicasso.setImg(item.getThumb(), (ImageView) helper.getView(R.id.imgGoods));


    }
}
