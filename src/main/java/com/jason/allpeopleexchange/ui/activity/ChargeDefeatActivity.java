/*
 * Shows the charge-failed screen under the yellow title bar. Both the bar's back icon and the
 * page's back text finish the activity, which returns to whatever started it.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.base.YellowBarActivity;

/**
 * 充值失败
 */
public class ChargeDefeatActivity extends YellowBarActivity implements View.OnClickListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_defeat);
        ((TextView) findViewById(R.id.tv_yellowTop)).setText("充值失败");
        findViewById(R.id.iv_yellowTop_back).setOnClickListener(this);
        findViewById(R.id.tv_chargeDefeat_back).setOnClickListener(this);
    }

    /**
     * One handler serves both registered views, so any click simply closes the screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }
}
