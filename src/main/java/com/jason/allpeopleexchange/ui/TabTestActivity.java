/*
 * onCreate sets the layout, binds the views and then sets the bar title; tapping the back icon
 * closes the activity.
 */
package com.jason.allpeopleexchange.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.base.YellowBarActivity;

/**
 * 测试页：只有标题栏
 */
public class TabTestActivity extends YellowBarActivity {
    @BindView(R.id.iv_yellowTop_back)
    ImageView mIvYellowTopBack;
    @BindView(R.id.tv_yellowTop)
    TextView mTvYellowTop;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_test);
        // Binding must come after setContentView, because the bound views are looked up in that
        // layout; otherwise mTvYellowTop would still be null on the next line.
        ButterKnife.bind(this);
        mTvYellowTop.setText("测试");
    }

    @OnClick(R.id.iv_yellowTop_back)
    public void mClick(View view) {
        // Ends only this activity; the view argument is not read.
        finish();
    }
}
