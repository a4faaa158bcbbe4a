/*
 * Displays one message under the shared top bar, with its title, time and content taken from
 * Intent string extras; the back arrow closes the screen.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.base.YellowBarActivity;

public class MessageDetailsActivity extends YellowBarActivity {


    @BindView(R.id.tv_yellowTop)
    TextView mTvYellowTop;
    @BindView(R.id.iv_yellowTop_back)
    ImageView mIvYellowTopBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_details);
        ButterKnife.bind(this);
        mTvYellowTop.setText("消息中心");
        initData();
    }

    /**
     * Extras absent from the Intent come back as null, and setText with null leaves the view
     * showing no text.
     */
    private void initData() {
        mTvTitle.setText(getIntent().getStringExtra("title"));
        mTvTime.setText(getIntent().getStringExtra("time"));
        mTvContent.setText(getIntent().getStringExtra("content"));
    }

    @OnClick(R.id.iv_yellowTop_back)
    public void mClick() {

        // Finishing returns to the screen that started this one, such as the message list.
        finish();

    }
}
