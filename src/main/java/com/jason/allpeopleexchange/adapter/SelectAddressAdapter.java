/*
 * Shows each address choice as one line of text in item_select_address. No image is loaded and no
 * child views are registered for clicks, so the row binds only the name.
 */
package com.jason.allpeopleexchange.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.entity.SelectAddressBean;

import java.util.List;

public class SelectAddressAdapter extends BaseQuickAdapter<SelectAddressBean.ListBean, BaseViewHolder> {

    public SelectAddressAdapter(@Nullable List<SelectAddressBean.ListBean> data) {
        super(R.layout.item_select_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectAddressBean.ListBean item) {
        helper.setText(R.id.tv_selectAddress_item, item.getName());
    }
}
