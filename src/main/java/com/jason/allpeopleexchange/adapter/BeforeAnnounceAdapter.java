/*
 * Binds past-draw winner entries into item_before_announce rows. Each row shows the avatar in a
 * circular image view, then the issue number, draw time, winner name, region, user id, winning
 * code and participation count, each wrapped in fixed Chinese labels.
 */
package com.jason.allpeopleexchange.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.base.MyPicasso;
import com.jason.allpeopleexchange.entity.BeforeAnnounceBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 往期揭晓适配器
 */

public class BeforeAnnounceAdapter extends BaseQuickAdapter<BeforeAnnounceBean.ListBean, BaseViewHolder> {


    public BeforeAnnounceAdapter(@Nullable List<BeforeAnnounceBean.ListBean> data) {
        super(R.layout.item_before_announce, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeforeAnnounceBean.ListBean item) {
        // The cast requires the layout's view with this id to be a CircleImageView.
        MyPicasso.setImg(item.getAvatar(), (CircleImageView) helper.getView(R.id.iv_beforeAnnounced_icon_item));
        // Example: an issue of 15 shows as 第15期.
        helper.setText(R.id.tv_beforeAnnounced_qishu_item, "第" + item.getSqishu() + "期");
        helper.setText(R.id.tv_beforeAnnounced_time_item, "[揭晓时间：" + item.getJxTime() + "]");
        helper.setText(R.id.tv_beforeAnnounced_name_item, item.getUsername());
        helper.setText(R.id.tv_beforeAnnounced_address_item, "(" + item.getCountry() + ")");
        helper.setText(R.id.tv_beforeAnnounced_id_item,  item.getUid() + "(唯一不变标识)");
        helper.setText(R.id.tv_beforeAnnounced_luckNum_item, item.getG_user_code());
        helper.setText(R.id.tv_beforeAnnounced_count_item, item.getGnumber() + "人次");
    }
}
