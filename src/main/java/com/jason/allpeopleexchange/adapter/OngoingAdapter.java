/*
 * Binds one item_ongoing row per joined record. It loads the thumbnail through MyPicasso and
 * writes the issue number, creation time, title and total count. A percentage is shown both as
 * text and as the progress bar value. Three child views are registered, so the screen's item-child
 * click listener receives taps on them.
 */
package com.jason.allpeopleexchange.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.base.MyPicasso;
import com.jason.allpeopleexchange.entity.MyJoinRecordBean;

import java.util.List;

public class OngoingAdapter extends BaseQuickAdapter<MyJoinRecordBean.ListBean, BaseViewHolder> {

    public OngoingAdapter(@Nullable List<MyJoinRecordBean.ListBean> data) {
        super(R.layout.item_ongoing, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyJoinRecordBean.ListBean item) {
        helper.addOnClickListener(R.id.tv_ongoing_myNum_item)
                .addOnClickListener(R.id.tv_ongoing_addTo_item)
                .addOnClickListener(R.id.linear_ongoing_parent_item);

        MyPicasso.setImg(item.getThumb(), (ImageView) helper.getView(R.id.iv_ongoing_icon_item));
        // The width string drives both the label and the bar: a width of 60 shows 60% and, after
        // Integer.parseInt, sets progress 60. It must hold a plain decimal integer, or parseInt
        // throws NumberFormatException and the bind stops there.
        helper.setText(R.id.tv_ongoing_qishu_item, "第" + item.getGoodsqishu() + "期")
                .setText(R.id.tv_ongoing_time_item, item.getCreate_time())
                .setText(R.id.tv_ongoing_title_item, item.getTitle())
                .setText(R.id.tv_ongoing_count_item, item.getTotal() + "人次")
                .setText(R.id.tv_ongoing_progress_item, item.getWidth() + "%");

        ((ProgressBar)helper.getView(R.id.progress_ongoing_item)).setProgress(Integer.parseInt(item.getWidth()));
    }
}
