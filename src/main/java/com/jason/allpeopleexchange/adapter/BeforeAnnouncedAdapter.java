/*
 * Binds join records into item_beforeannounced rows. Each row shows the goods thumbnail, a
 * participation count, the title prefixed with its issue number, and a winner block with name,
 * code, count and draw time.
 */
package com.jason.allpeopleexchange.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.base.MyPicasso;
import com.jason.allpeopleexchange.entity.MyJoinRecordBean;

import java.util.List;

/**
 * 往期揭晓适配器
 */

public class BeforeAnnouncedAdapter extends BaseQuickAdapter<MyJoinRecordBean.ListBean, BaseViewHolder> {


    public BeforeAnnouncedAdapter(@Nullable List<MyJoinRecordBean.ListBean> data) {
        super(R.layout.item_beforeannounced, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyJoinRecordBean.ListBean item) {
        // The look-up-codes link and the whole row are registered as child clicks, so the host
        // tells them apart by view id.
        helper.addOnClickListener(R.id.tv_beforeAnnounced_lookNum).addOnClickListener(R.id.linear_beforeAnnounced_parent_item);
        MyPicasso.setImg(item.getThumb(), (ImageView) helper.getView(R.id.iv_beforeAnnounced_icon_item));
        // This count uses ta_go_number, while the winner block's count further down uses
        // go_number.
        helper.setText(R.id.tv_beforeAnnounced_count_item, item.getTa_go_number() + "人次");
        // Example: issue 3 with title X shows as [第3期]X.
        helper.setText(R.id.tv_beforeAnnounced_title_item, "[第" + item.getGoodsqishu() + "期]" + item.getTitle());
        helper.setText(R.id.tv_beforeAnnounced_luckName_item, item.getUsername());
        helper.setText(R.id.tv_beforeAnnounced_luckNum_item, item.getUsercode());
        helper.setText(R.id.tv_beforeAnnounced_luckCount_item, item.getGo_number() + "人次");
        helper.setText(R.id.tv_beforeAnnounced_luckTime_item, item.getJxTime());
    }
}
