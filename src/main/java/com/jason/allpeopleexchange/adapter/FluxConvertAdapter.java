/*
 * Renders flow exchange options as labelled chips in item_flux_convert rows, styled by each bean's
 * selected flag.
 */
package com.jason.allpeopleexchange.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.entity.FluxConvertBean;

import java.util.List;

/**
 * 流量兑换适配器
 */

public class FluxConvertAdapter extends BaseQuickAdapter<FluxConvertBean, BaseViewHolder> {


    /**
     * Selection lives on the beans; convert only reads it, so the host must update isSelected and
     * rebind to move the highlight.
     */
    public FluxConvertAdapter(@Nullable List<FluxConvertBean> data) {
        super(R.layout.item_flux_convert, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FluxConvertBean item) {
        helper.setText(R.id.tv_fluxConvert_flow_item, item.getName());
        // isSelected() true marks the chosen option with a yellow filled background; false gives
        // a gray outline.
        if (item.isSelected()) {
            helper.getView(R.id.tv_fluxConvert_flow_item).setBackgroundResource(R.drawable.bg_yellow_ffc_circle_2dp);
        } else {
            helper.getView(R.id.tv_fluxConvert_flow_item).setBackgroundResource(R.drawable.bg_gray_d2d_rim_2dp);
        }
    }
}
