/*
 * Binds each drawing record to one row of item_get_record_fragment, filling the thumbnail, goods
 * title, total and winning participation counts, lucky code, draw-time text and button label from
 * the bean. The look button and the whole row are registered as child-click targets, so the
 * hosting screen tells them apart by view id.
 */
package com.jason.allpeopleexchange.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.base.MyPicasso;
import com.jason.allpeopleexchange.entity.GetRecordBean;

import java.util.List;

/**
 * 开奖记录
 *
 */
public class GetRecordFragmentAdapter extends BaseQuickAdapter<GetRecordBean.ListBean, BaseViewHolder> {


    /**
     * A null list starts the adapter empty. The rows come from this list.
     */
    public GetRecordFragmentAdapter(@Nullable List<GetRecordBean.ListBean> data) {
        super(R.layout.item_get_record_fragment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetRecordBean.ListBean item) {
        helper
                .addOnClickListener(R.id.tv_getRecord_look_item)
                .addOnClickListener(R.id.linear_getRecord_parent_item);
        //图片
        MyPicasso.setImg(item.getThumb(), (ImageView) helper.getView(R.id.iv_getRecord_ico_item));

        helper.setText(R.id.tv_getRecord_title_item, item.getTitle());//商品
        // Counts get the unit 人次 (person-times), so a total of 120 shows "120人次".
        helper.setText(R.id.tv_getRecord_count_item, item.getTotal_number() + "人次");//人数

        helper.setText(R.id.tv_getRecord_luckNum_item, item.getG_user_code());
        helper.setText(R.id.tv_getRecord_luckCount_item, item.getGonumber() + "人次");//次数

        //截止,状态
        helper.setText(R.id.tv_getRecord_luckTime_item, item.getJxTime_txt());

        // The label comes from the bean, so one clickable view can read differently per row while
        // its click still arrives under the same id.
        helper.setText(R.id.tv_getRecord_look_item, item.getBtn_text());

    }

}
