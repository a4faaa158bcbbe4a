/*
 * Binds one item_pk row per PK entry: the thumbnail, the title, the total count followed by a
 * slash-prefixed remaining count, and a percentage shown as text and on the progress bar. The join
 * button and the whole row are registered as child click targets.
 */
package com.jason.allpeopleexchange.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.base.MyPicasso;
import com.jason.allpeopleexchange.entity.PkBean;

import java.util.List;

public class PkAdapter extends BaseQuickAdapter<PkBean.ListBean, BaseViewHolder> {

    public PkAdapter(@Nullable List<PkBean.ListBean> data) {
        super(R.layout.item_pk, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PkBean.ListBean item) {
        helper.addOnClickListener(R.id.tv_pk_join_item).addOnClickListener(R.id.relative_pk_parent_item);

        MyPicasso.setImg(item.getThumb(), (ImageView) helper.getView(R.id.iv_pk_icon_item));
        // Total and remaining go into separate views, so a total of 100 and 40 remaining render as
        // 100 and /40.
        helper.setText(R.id.tv_pk_name_item, item.getTitle())
                .setText(R.id.tv_pk_count_item, item.getTotal_number())
                .setText(R.id.tv_pk_residue_item, "/" + item.getRemain_number())
                .setText(R.id.tv_pk_progress_item, item.getWidth() + "%");
        // Unlike the string width in the ongoing list, this width goes to setProgress as a number
        // with no parsing. ProgressBar clamps it into the bar's range, so a value past the maximum
        // shows as a full bar.
        ProgressBar progressBar = helper.getView(R.id.progressBar_pk_item);

        // For example, a width of 45 sets progress 45.
        progressBar.setProgress(item.getWidth());
    }
}
