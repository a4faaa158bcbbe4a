/*
 * Binds the user's goods records to item_mygood rows: order text and draw time, thumbnail, title,
 * total and own participation counts, and the lucky code. A status value chooses between showing a
 * waiting area and an again button. The row, look, sure and again views are all child-click
 * targets, so the host tells them apart by id.
 */
package com.jason.allpeopleexchange.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.base.MyPicasso;
import com.jason.allpeopleexchange.entity.MyGoodBean;

import java.util.List;

/**
 * 开奖记录
 *
 */
public class MyGoodAdapter extends BaseQuickAdapter<MyGoodBean.ListBean, BaseViewHolder> {


    public MyGoodAdapter(@Nullable List<MyGoodBean.ListBean> data) {
        super(R.layout.item_mygood, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGoodBean.ListBean item) {
        helper
                .addOnClickListener(R.id.linear_myGood_parent_item)
                .addOnClickListener(R.id.tv_mygood_look_item)
                .addOnClickListener(R.id.tv_mygood_sure_item)
                .addOnClickListener(R.id.tv_mygood_again_item);

        //type  time
        helper.setText(R.id.tv_mygood_type_item, item.getOrder_text());
        helper.setText(R.id.tv_mygood_time_item, item.getJxTime_txt());
        //图片
        MyPicasso.setImg(item.getThumb(), (ImageView) helper.getView(R.id.iv_mygood_icon_item));

        helper.setText(R.id.tv_mygood_title_item, item.getTitle());//名称
        // Both counts carry the 人次 unit, so a total of 50 with 2 joined shows "50人次" and "2人次".
        helper.setText(R.id.tv_mygood_count_item, item.getTotal_number() + "人次");//总人数
        helper.setText(R.id.tv_mygood_join_item, item.getGonumber() + "人次");//我参与
        //幸运号码
        helper.setText(R.id.tv_mygood_luckNum_item, item.getG_user_code());


        //按 status_val 切换等待区与再次参与按钮
        if (item.getStatus_val().equals("1")) {
            // Statuses "1" and "3" hide the waiting area and show the again button, and "2" does
            // the reverse. Any other value changes neither view, so both keep the state from the
            // row this holder last showed.
            helper.getView(R.id.linear_mygood_wait_item).setVisibility(View.GONE);
            helper.getView(R.id.tv_mygood_again_item).setVisibility(View.VISIBLE);
        } else if (item.getStatus_val().equals("2")) {
            helper.getView(R.id.linear_mygood_wait_item).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_mygood_again_item).setVisibility(View.GONE);

        } else if (item.getStatus_val().equals("3")) {
            helper.getView(R.id.linear_mygood_wait_item).setVisibility(View.GONE);
            helper.getView(R.id.tv_mygood_again_item).setVisibility(View.VISIBLE);
        }



    }

}
