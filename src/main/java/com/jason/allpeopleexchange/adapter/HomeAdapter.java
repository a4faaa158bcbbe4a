/*
 * Binds home-page goods to item_home rows: thumbnail, title, total count, remaining count, and a
 * percentage shown both as text and on a progress bar. The whole row and the join button are
 * child-click targets, so the host tells a row tap from a join tap by view id.
 */
package com.jason.allpeopleexchange.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.base.MyPicasso;
import com.jason.allpeopleexchange.entity.HomeGoodsBean;

import java.util.List;

/**
 * 首页adapter
 *
 */
public class HomeAdapter extends BaseQuickAdapter<HomeGoodsBean.ListBean, BaseViewHolder> {

    public HomeAdapter(@Nullable List<HomeGoodsBean.ListBean> data) {
        super(R.layout.item_home, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeGoodsBean.ListBean item) {
        helper
                .addOnClickListener(R.id.relative_home_parent_item)
                .addOnClickListener(R.id.tv_home_join_item);

        // getThumb() gives "" for a missing thumb, which fails to load, so the row shows the placeholder.
        if (item.getThumb() != null) {
            // Reached only for a non-null thumb. With null no load runs, so the image view keeps
            // whatever the recycled row last displayed.
            MyPicasso.setImg(item.getThumb(), (ImageView) helper.getView(R.id.iv_home_icon_item));
        }
        helper.setText(R.id.tv_home_title_item, item.getTitle());//名称
        helper.setText(R.id.tv_home_count_item, item.getTotal());//人数
        // Remaining gets a leading slash so it reads after the total: total 100 and remain 40 show
        // "100" and "/40".
        helper.setText(R.id.tv_home_residue_item, "/" + item.getRemain());//剩余
        helper.setText(R.id.tv_home_progress_item, item.getWidth() + "%");
        ProgressBar progressBar = helper.getView(R.id.progressBar_home_item);
        // getWidth() also feeds the percent label above, so 40 shows "40%".
        progressBar.setProgress(item.getWidth());
    }

}
