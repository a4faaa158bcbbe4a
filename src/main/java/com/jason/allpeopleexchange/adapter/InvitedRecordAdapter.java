/*
 * Shows invite records as rows of item_invited_record: a circular avatar plus the invited user's
 * name, mobile number and registration time, each copied unchanged from the bean. Rows register no
 * click targets.
 */
package com.jason.allpeopleexchange.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.base.MyPicasso;
import com.jason.allpeopleexchange.entity.InvitedRecordBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 邀请记录
 *
 */
public class InvitedRecordAdapter extends BaseQuickAdapter<InvitedRecordBean.ListBean, BaseViewHolder> {


    public InvitedRecordAdapter(@Nullable List<InvitedRecordBean.ListBean> data) {
        super(R.layout.item_invited_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvitedRecordBean.ListBean item) {
        // The view is cast to CircleImageView, so the layout must declare that type for this id,
        // or the cast throws ClassCastException.
        MyPicasso.setImg(item.getAvatar(), (CircleImageView) helper.getView(R.id.iv_invited_record_head));
        helper.setText(R.id.tv_invited_record_name, item.getUsername());
        helper.setText(R.id.tv_invited_record_type_phone, item.getMobile());
        helper.setText(R.id.tv_invited_record_time, item.getReg_time());
    }

}
