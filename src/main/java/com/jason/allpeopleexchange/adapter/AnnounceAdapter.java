/*
 * Binds announcement entries into item_announce rows: a thumbnail, the title indented with tab
 * characters, then one of two panels. A winner code of "0" means no draw has happened yet, so the
 * countdown panel shows and counts toward the item's stored end time. Any other code shows the
 * winner panel with name, code, participation count and draw time. The end time is written back
 * onto the item, so the list data itself carries the countdown state across rebinds.
 */
package com.jason.allpeopleexchange.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.base.MyPicasso;
import com.jason.allpeopleexchange.entity.AnnounceBean;

import java.util.List;

/**
 * 公告适配器
 */

public class AnnounceAdapter extends BaseQuickAdapter<AnnounceBean.ListBean, BaseViewHolder> {


    public AnnounceAdapter(@Nullable List<AnnounceBean.ListBean> data) {
        super(R.layout.item_announce, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnnounceBean.ListBean item) {
        MyPicasso.setImg(item.getThumb(), (ImageView) helper.getView(R.id.iv_announce_icon_item));
        helper.setText(R.id.tv_announce_name_item, "\t\t\t\t\t\t\t" + item.getTitle());
        if (item.getG_user_code().equals("0")) {
            //开奖前

            helper.getView(R.id.relative_now).setVisibility(View.VISIBLE);
            // Both panels are set on every bind, so a recycled row never shows the other state's
            // panel.
            helper.getView(R.id.relative_already).setVisibility(View.GONE);

            CountdownView countdownView = helper.getView(R.id.time_announce_item);
            // An empty wait time leaves the countdown unstarted; non-numeric text makes
            // Long.valueOf throw. The end time is fixed at the first bind, so a rebind goes on
            // with what is left.
            if (item.getWait_time().length() > 0) {
                if (item.getEndTime() == 0) {
                    item.setEndTime(System.currentTimeMillis() + Long.valueOf(item.getWait_time()));
                }
                // Example: a wait_time of "60000" bound first at time t gives an end time of
                // t+60000; a rebind 20000 ms later starts the view with 40000.
                countdownView.start(item.getEndTime() - System.currentTimeMillis());//开始倒计时
            }
        } else {
            //开奖后

            helper.getView(R.id.relative_already).setVisibility(View.VISIBLE);
            helper.getView(R.id.relative_now).setVisibility(View.GONE);

            helper.setText(R.id.tv_announce_luckName_item, item.getUsername());
            helper.setText(R.id.tv_announce_luckNum_item, item.getG_user_code());
            helper.setText(R.id.tv_announce_luckCount_item, item.getJoin_number());
            helper.setText(R.id.tv_announce_luckTime_item, item.getJxTime());
        }
    }
}
