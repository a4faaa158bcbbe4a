/*
 * Shows a popup-style screen with a close area and a look image; either click ends the screen, and
 * the look image first opens ObtainRecordActivity.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.base.BaseActivity;

public class DialogActivity extends BaseActivity {
    @BindView(R.id.iv_mainKrik_close_pop)
    RelativeLayout mIvMainKrikClosePop;
    @BindView(R.id.iv_mainKrik_look_pop)
    ImageView mIvMainKrikLookPop;
    @BindView(R.id.relative_mainKrik_child_pop)
    RelativeLayout mRelativeMainKrikChildPop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        // Binding must follow setContentView, since the required views are looked up in the
        // content just set.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.iv_mainKrik_close_pop, R.id.iv_mainKrik_look_pop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_mainKrik_close_pop:
                finish();
                break;
            case R.id.iv_mainKrik_look_pop:
                // Uses the BaseActivity overload that takes a class, and finish follows so this
                // popup is not left on the back stack.
                startActivity(ObtainRecordActivity.class);
                finish();
                break;
        }
    }
}
