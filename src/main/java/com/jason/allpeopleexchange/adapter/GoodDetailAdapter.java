/*
 * Lists participation entries for a goods item. Each row shows the participant's avatar in a
 * circular image, the name, how many times they took part, the time, and a bracketed
 * country-and-IP line. It is display only, with no click targets registered.
 */
package com.jason.allpeopleexchange.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.base.MyPicasso;
import com.jason.allpeopleexchange.entity.TakeRecordBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 历史记录详情adapter
 *
 */
public class GoodDetailAdapter extends BaseQuickAdapter<TakeRecordBean.ListBean, BaseViewHolder> {

    public GoodDetailAdapter(@Nullable List<TakeRecordBean.ListBean> data) {
        super(R.layout.item_good_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TakeRecordBean.ListBean item) {

        MyPicasso.setImg(item.getAvatar(), (CircleImageView) helper.getView(R.id.iv_goodDetail_ico_item));
        helper.setText(R.id.tv_goodDetail_name_item, item.getUsername());
        // Wrapped as "参与" + count + "人次", so 3 shows "参与3人次".
        helper.setText(R.id.tv_goodDetail_count_item, "参与" + item.getGo_number() + "人次");

        helper.setText(R.id.tv_goodDetail_time_item, item.getCreatetime());
        // Country and IP share one bracketed label, with a full-width colon after "IP".
        helper.setText(R.id.tv_goodDetail_ip_item, "(" + item.getCountry() + " IP：" + item.getIp() + ")");
    }

}
