/*
 * Fills one item_obtain_record row per won record: the thumbnail is loaded through MyPicasso, then
 * time, order text, an issue-prefixed title, the two counts and the user code are written. Five
 * child views are registered for clicks, so the hosting screen's item-child click listener gets
 * taps on them along with the row position. The order type then decides whether the row shows the
 * again button or the wait section.
 */
package com.jason.allpeopleexchange.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.base.MyPicasso;
import com.jason.allpeopleexchange.entity.ObtainRecordBean;

import java.util.List;

public class ObtainRecordAdapter extends BaseQuickAdapter<ObtainRecordBean.ListBean, BaseViewHolder> {


    public ObtainRecordAdapter(@Nullable List<ObtainRecordBean.ListBean> data) {
        super(R.layout.item_obtain_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ObtainRecordBean.ListBean item) {
        helper.addOnClickListener(R.id.linear_obtainRecord_parent_item)
                .addOnClickListener(R.id.tv_obtainRecord_convert_item)
                .addOnClickListener(R.id.tv_obtainRecord_presented_item)
                .addOnClickListener(R.id.tv_obtainRecord_get_item)
                .addOnClickListener(R.id.tv_obtainRecord_again_item);

        MyPicasso.setImg(item.getThumb(),(ImageView)helper.getView(R.id.iv_obtainRecord_icon_item));
        // The title puts the issue before the name, so sqishu 12 and title Phone render as
        // [第12期]Phone. Both counts get the 人次 suffix, so 5 shows as 5人次.
        helper.setText(R.id.tv_obtainRecord_time_item,item.getJxTime_txt())
        .setText(R.id.tv_obtainRecord_type_item, item.getOrder_text())
        .setText(R.id.tv_obtainRecord_title_item, "[第"+item.getSqishu()+"期]" + item.getTitle())
        .setText(R.id.tv_obtainRecord_count_item, item.getTotal_number() + "人次")
        .setText(R.id.tv_obtainRecord_join_item, item.getGonumber() + "人次")
        .setText(R.id.tv_obtainRecord_num_item, item.getG_user_code());

        // Both branches set both views because rows are recycled: a row that last showed order
        // type 1 would otherwise keep its hidden again button. getOrder_type must not be null,
        // since equals is called on it. Any value other than the string 1 shows the again button
        // and hides the wait section.
        if (item.getOrder_type().equals("1")) {
            helper.getView(R.id.tv_obtainRecord_again_item).setVisibility(View.GONE);
            helper.getView(R.id.linear_obtainRecord_wait_item).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_obtainRecord_again_item).setVisibility(View.VISIBLE);
            helper.getView(R.id.linear_obtainRecord_wait_item).setVisibility(View.GONE);
        }
    }
}
