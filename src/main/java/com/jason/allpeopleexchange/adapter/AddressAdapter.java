/*
 * Binds each address entry into an item_address row through the BaseQuickAdapter library. convert
 * registers child click listeners so the host's item-child click handler can tell delete, edit,
 * set-default and whole-row taps apart by view id. It then fills in the name and phone, and joins
 * the area text directly to the street address with no separator. A default flag equal to the
 * string "1" gets the selected icon; any other value gets the unselected one.
 */
package com.jason.allpeopleexchange.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.entity.AddressListBean;

import java.util.List;

/**
 * 地址管理适配器
 */

public class AddressAdapter extends BaseQuickAdapter<AddressListBean.ListBean, BaseViewHolder> {


    public AddressAdapter(@Nullable List<AddressListBean.ListBean> data) {
        super(R.layout.item_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListBean.ListBean item) {
        // These four registrations repeat on every bind, and the library routes their clicks to
        // the adapter's child click listener.
        helper.addOnClickListener(R.id.tv_item_address_delete)
                .addOnClickListener(R.id.tv_item_address_edit)
                .addOnClickListener(R.id.tv_defalt_address)
                .addOnClickListener(R.id.linear_item_address_parent);
        helper.setText(R.id.tv_item_address_name, item.getName());
        helper.setText(R.id.tv_item_address_tel, item.getMobile());
        helper.setText(R.id.tv_item_address_address, item.getAreatext()+ item.getAddress());
        // Both branches set the left drawable, so a recycled row never keeps the previous row's
        // icon.
        if (item.getDefaultadress().equals("1")) {
            //默认地址
            Drawable drawable = mContext.getDrawable(R.drawable.a_selected);
            TextView textView = helper.getView(R.id.tv_defalt_address);
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            //非默认地址
            Drawable drawable = mContext.getDrawable(R.drawable.a_unselect);
            TextView textView = helper.getView(R.id.tv_defalt_address);
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }
}
