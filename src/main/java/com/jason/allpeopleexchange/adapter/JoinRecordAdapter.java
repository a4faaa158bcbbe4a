/*
 * Lists who joined a goods item. Each row has a circular avatar, the user name, a line with county
 * and creation time, and a label with how many codes that user holds. It is display only.
 */
package com.jason.allpeopleexchange.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.base.MyPicasso;
import com.jason.allpeopleexchange.entity.JoinRecordBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 历史记录详情adapter
 *
 */
public class JoinRecordAdapter extends BaseQuickAdapter<JoinRecordBean.ListBean, BaseViewHolder> {

    public JoinRecordAdapter(@Nullable List<JoinRecordBean.ListBean> data) {
        super(R.layout.item_join_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JoinRecordBean.ListBean item) {

        MyPicasso.setImg(item.getAvatar(), (CircleImageView) helper.getView(R.id.iv_joinRecord_ico_item));
        helper.setText(R.id.tv_joinRecord_name_item, item.getUsername());
        // County and time share one text view, separated by three spaces.
        helper.setText(R.id.tv_joinRecord_time_item, item.getCounty() + "   " + item.getCreate_time());

        // A count of 5 shows "参与号码(5)".
        helper.setText(R.id.tv_joinRecord_num_item, "参与号码(" + item.getCodeCount() + ")");
    }

}
