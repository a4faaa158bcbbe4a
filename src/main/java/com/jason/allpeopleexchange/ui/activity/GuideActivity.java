/*
 * A launch guide that pages through a banner of three slides. Tapping either the skip image or the
 * enter image leaves for MainActivity. Each slide is the same default picture centered on a
 * different background color.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.base.BaseActivity;
import com.jason.allpeopleexchange.ui.MainActivity;

import java.util.Arrays;

/**
 * 引导页（启动页）：跳过或进入都打开主页
 */
public class GuideActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.banner_guide_background)
    BGABanner mBannerGuideBackground;
    @BindView(R.id.iv_guide_skip)
    ImageView mIvGuideSkip;
    @BindView(R.id.iv_guide_enter)
    ImageView mIvGuideEnter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        //引导页：每页一个底色加默认图
        mBannerGuideBackground.setAdapter(new BGABanner.Adapter<ImageView, Integer>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, Integer model, int position) {
                // model is a color resource id, not a color value, so ContextCompat resolves it to
                // the actual color.
                itemView.setBackgroundColor(ContextCompat.getColor(GuideActivity.this, model));
                itemView.setScaleType(ImageView.ScaleType.CENTER);
                itemView.setImageResource(R.drawable.def_img);
            }
        });
        // The order of the list is the order of the slides. The second argument (tips) is null.
        mBannerGuideBackground.setData(Arrays.asList(R.color.yellow_f56, R.color.white, R.color.gray_f5f5), null);
        mIvGuideSkip.setOnClickListener(this);
        mIvGuideEnter.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // finish runs after MainActivity is started, so pressing back in MainActivity does not
        // return to the guide.
        startActivity(MainActivity.class);
        finish();
    }
}
