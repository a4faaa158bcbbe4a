/*
 * Shows a help-details page whose only code sets the top title and closes the screen when the back
 * image is tapped.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.base.YellowBarActivity;

public class HelpCenterDetailsActivity extends YellowBarActivity {

    @BindView(R.id.tv_yellowTop)
    TextView tvYellowTop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center_details);
        // initView must run after binding, since it writes to the bound title view.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvYellowTop.setText("帮助中心");
    }

    @OnClick(R.id.iv_yellowTop_back)
    public void onViewClicked() {
        finish();
    }
}
