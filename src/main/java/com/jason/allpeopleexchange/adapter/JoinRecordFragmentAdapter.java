/*
 * Shows the user's participation history in item_join_record_fragment. Each row switches, by the
 * item's goods state, between a drawn layout with the winner's details and an ongoing layout with
 * a progress bar. The thumbnail, title and button label are bound before that choice. The look
 * button, the follow button and the whole row are child-click targets for the host.
 */
package com.jason.allpeopleexchange.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.base.MyPicasso;
import com.jason.allpeopleexchange.entity.JoinRecordAllBean;

import java.util.List;

/**
 * 参与记录
 *
 */
public class JoinRecordFragmentAdapter extends BaseQuickAdapter<JoinRecordAllBean.ListBean, BaseViewHolder> {


    public JoinRecordFragmentAdapter(@Nullable List<JoinRecordAllBean.ListBean> data) {
        super(R.layout.item_join_record_fragment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JoinRecordAllBean.ListBean item) {
        helper
                .addOnClickListener(R.id.tv_joinRecord_look_item)
                .addOnClickListener(R.id.tv_joinRecord_follow_item)
                .addOnClickListener(R.id.linear_joinRecord_parent_item);
        //图片
        MyPicasso.setImg(item.getThumb(), (ImageView) helper.getView(R.id.iv_joinRecord_head_item));

        helper.setText(R.id.tv_joinRecord_title_item, item.getTitle());//商品
        helper.setText(R.id.tv_joinRecord_look_item, item.getBtn_text());

        //已开奖
        if (item.getGoodState().equals("already")) {
            // Reached only when the state equals exactly "already"; any other value takes the
            // progress layout. Here the participation label reads getGo_number and getJoin feeds
            // the winner's count, while the other branch uses getJoin for this same label.
            helper.setText(R.id.tv_joinRecord_people_item, "本次参与" + item.getGo_number() + "人次");//本次参与

            // Each branch sets both containers, one GONE and one VISIBLE, so a recycled row never
            // shows both layouts or neither.
            helper.getView(R.id.linear_joinRecordF_progress_item).setVisibility(View.GONE);
            helper.getView(R.id.linear_joinRecordF_before_item).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_joinRecord_luckName_item, item.getUsername());//获取者
            helper.setText(R.id.tv_joinRecord_luckNum_item, item.getUsercode());
            helper.setText(R.id.tv_joinRecord_luckCount_item, item.getJoin() + "人次");//次数
            //截止,状态
            helper.setText(R.id.tv_joinRecord_luckTime_item, item.getJxTime());

        } else {
            helper.setText(R.id.tv_joinRecord_people_item, "本次参与" + item.getJoin() + "人次");//本次参与

            helper.getView(R.id.linear_joinRecordF_progress_item).setVisibility(View.VISIBLE);
            helper.getView(R.id.linear_joinRecordF_before_item).setVisibility(View.GONE);
            ProgressBar progressBar = helper.getView(R.id.progressBar_joinRedord_item);
            // The same getWidth() value feeds the percent label below.
            progressBar.setProgress(item.getWidth());
            helper.setText(R.id.tv_joinRecord_count_item, item.getTotal());//人数
            helper.setText(R.id.tv_joinRecord_residue_item, "/" + item.getRemain());//剩余
            helper.setText(R.id.tv_joinRecord_progress_item, item.getWidth() + "%");
        }
    }

}
