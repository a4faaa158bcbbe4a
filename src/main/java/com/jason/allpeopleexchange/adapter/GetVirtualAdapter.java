/*
 * Shows recharge cards as rows of item_get_virtual, each with the card's value, number and
 * password copied unchanged from the bean. The rows have no click targets of their own.
 */
package com.jason.allpeopleexchange.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.entity.GetVirtualBean;

import java.util.List;

/**
 * 充值卡
 *
 */
public class GetVirtualAdapter extends BaseQuickAdapter<GetVirtualBean.CardBean, BaseViewHolder> {


    public GetVirtualAdapter(@Nullable List<GetVirtualBean.CardBean> data) {
        super(R.layout.item_get_virtual, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetVirtualBean.CardBean item) {

        // These three calls replace every text in the row, so a recycled row never shows the
        // previous card's values.
        helper.setText(R.id.tv_getVirtual_title_item, item.getMoney());
        helper.setText(R.id.tv_getVirtual_num_item, item.getNumber());
        helper.setText(R.id.tv_getVirtual_pwd_item, item.getPass());
    }

}
