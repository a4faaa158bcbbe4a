/*
 * Draws a shipment-tracking timeline from item_logistics, one row per tracking entry with its text
 * and time. The row at position 0 gets the top marker, no line above it, and green and dark text.
 * Every other row gets the bottom marker, the connecting line and gray text.
 */
package com.jason.allpeopleexchange.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.entity.LogisticsBean;

import java.util.List;

/**
 * 物流
 *
 */
public class LogisticsAdapter extends BaseQuickAdapter<LogisticsBean.ListBean.DataBean, BaseViewHolder> {


    public LogisticsAdapter(@Nullable List<LogisticsBean.ListBean.DataBean> data) {
        super(R.layout.item_logistics, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsBean.ListBean.DataBean item) {
        //第一条为最新状态，单独高亮
        if (helper.getPosition() == 0) {
            // Position 0 is the first row displayed, so the highlight follows list order, not any
            // field of the entry.
            helper.getView(R.id.iv_logistics_top_item).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_logistics_bottom_item).setVisibility(View.GONE);

            helper.getView(R.id.view_logistics_top_item).setVisibility(View.GONE);//线
            ((TextView) (helper.getView(R.id.tv_logistics_content_item))).setTextColor(mContext.getResources().getColor(R.color.green_108));
            ((TextView) (helper.getView(R.id.tv_logistics_time_item))).setTextColor(mContext.getResources().getColor(R.color.black_353));

        } else {
            // Both branches set all three views and both text colors. Without that, a recycled row
            // would keep the highlight or line state of the row it last showed.
            helper.getView(R.id.iv_logistics_top_item).setVisibility(View.GONE);
            helper.getView(R.id.iv_logistics_bottom_item).setVisibility(View.VISIBLE);

            helper.getView(R.id.view_logistics_top_item).setVisibility(View.VISIBLE);//线

            ((TextView) (helper.getView(R.id.tv_logistics_content_item))).setTextColor(mContext.getResources().getColor(R.color.gray_949));
            ((TextView) (helper.getView(R.id.tv_logistics_time_item))).setTextColor(mContext.getResources().getColor(R.color.gray_949));
        }

        helper.setText(R.id.tv_logistics_content_item, item.getContext());
        helper.setText(R.id.tv_logistics_time_item, item.getTime());
    }

}
