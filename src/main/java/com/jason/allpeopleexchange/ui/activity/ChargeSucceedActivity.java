/*
 * Shows the result of a successful charge: the title, the amount charged, and the coins and data
 * received. All three values are read as String extras from the starting intent. Either the back
 * icon or the finish text closes the screen.
 */
package com.jason.allpeopleexchange.ui.activity;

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
 * 充值成功
 */
public class ChargeSucceedActivity extends YellowBarActivity {
    @BindView(R.id.iv_yellowTop_back)
    ImageView mIvYellowTopBack;
    @BindView(R.id.tv_yellowTop)
    TextView mTvYellowTop;
    @BindView(R.id.tv_chargeSucceed_name)
    TextView mTvChargeSucceedName;
    @BindView(R.id.tv_chargeSucceed_hint)
    TextView mTvChargeSucceedHint;
    @BindView(R.id.tv_chargeSucceed_finish)
    TextView mTvChargeSucceedFinish;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_succeed);
        // Binding must come after setContentView, because it looks up the views that were just
        // inflated. The annotated fields stay null until it runs.
        ButterKnife.bind(this);
        mTvYellowTop.setText("充值成功");
        // getStringExtra returns null for a missing extra, and string concatenation then shows the
        // word null in the text. For example, a missing "money" extra gives "充值金额：null元".
        mTvChargeSucceedName.setText("充值金额：" + getIntent().getStringExtra("money") + "元");
        mTvChargeSucceedHint.setText("获得兑宝币：" + getIntent().getStringExtra("duibaobi")
                + "，流量：" + getIntent().getStringExtra("liuliang") + "M");
    }

    @OnClick({R.id.iv_yellowTop_back, R.id.tv_chargeSucceed_finish})
    public void mClick(View view) {
        switch (view.getId()) {
            case R.id.iv_yellowTop_back:
            case R.id.tv_chargeSucceed_finish:
                finish();
                break;
        }
    }
}
