/*
 * Binds flow records into item_flux_record rows, copying the time, progress text, description and
 * type text straight from the bean and appending M to the flow amount.
 */
package com.jason.allpeopleexchange.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.entity.FluxRecordBean;

import java.util.List;

/**
 * 流量记录适配器
 */

public class FluxRecordAdapter extends BaseQuickAdapter<FluxRecordBean.ListBean, BaseViewHolder> {


    public FluxRecordAdapter(@Nullable List<FluxRecordBean.ListBean> data) {
        super(R.layout.item_flux_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FluxRecordBean.ListBean item) {
        helper.setText(R.id.tv_fluxRecord_time_item, item.getDateline());
        // jindu goes into the type view and type_text into the hint view, so the view names don't
        // match the field names.
        helper.setText(R.id.tv_fluxRecord_type_item, item.getJindu());
        helper.setText(R.id.tv_fluxRecord_name_item, item.getText());
        helper.setText(R.id.tv_fluxRecord_hint_item, item.getType_text());
        // Example: a flow of 100 shows as 100M.
        helper.setText(R.id.tv_fluxRecord_count_item, item.getFlow() + "M");
    }
}
