/*
 * Binds messages to item_message rows with title, creation time and content. The layoutLook view
 * is registered as a child-click target so the host can react to it by id.
 */
package com.jason.allpeopleexchange.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.entity.MessageBean;

import java.util.List;

/**
 * 消息
 *
 */
public class MessageAdapter extends BaseQuickAdapter<MessageBean.ListBean, BaseViewHolder> {

    public MessageAdapter(@Nullable List<MessageBean.ListBean> data) {
        super(R.layout.item_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.ListBean item) {
        helper.addOnClickListener(R.id.layoutLook);
        // The calls chain because each setText returns the same holder.
        helper.setText(R.id.txTitle, item.getTitle())//title
                .setText(R.id.txTime, item.getCreate_time())//时间
                .setText(R.id.txContent, item.getContent());//内容
    }

}
