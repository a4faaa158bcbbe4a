/*
 * Lists points-ledger entries in item_money_detail, each with the amount changed, the time and a
 * description taken unchanged from the bean. No click targets are registered.
 */
package com.jason.allpeopleexchange.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.entity.MoneyDetailBean;

import java.util.List;

/**
 * 积分明细
 *
 */
public class MoneyDetailAdapter extends BaseQuickAdapter<MoneyDetailBean.ListBean, BaseViewHolder> {


    public MoneyDetailAdapter(@Nullable List<MoneyDetailBean.ListBean> data) {
        super(R.layout.item_money_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyDetailBean.ListBean item) {
        // Nothing is prefixed or appended, so any sign or unit must already be in the bean's text.
        helper
                .setText(R.id.tv_moneyDetail_money_item, item.getBle_affect_fufen())
                .setText(R.id.tv_moneyDetail_time_item, item.getBle_time())
                .setText(R.id.tv_moneyDetail_content_item, item.getBle_info());
    }

}
