/*
 * Lets the user edit a nickname. onCreate inflates the layout, binds the views, and fills the edit
 * box from the "name" intent extra. Tapping save posts the token from UserCache and the box's text
 * to API.CHANGE_NICK. On success a toast is shown and the screen closes; a failure leaves the
 * screen open.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.api.API;
import com.jason.allpeopleexchange.base.DialogCallBack;
import com.jason.allpeopleexchange.base.YellowBarActivity;
import com.jason.allpeopleexchange.utils.UserCache;
import com.lzy.okgo.OkGo;

public class ChangeNameActivity extends YellowBarActivity {

    @BindView(R.id.tv_yellowTop)
    TextView tvYellowTop;
    @BindView(R.id.et_change_name_name)
    EditText etChangeNameName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_name);
        // Must run after setContentView, because binding looks up the views in the inflated
        // layout.
        ButterKnife.bind(this);

        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        tvYellowTop.setText("昵称");
        // A missing "name" extra gives null, which setText shows as an empty box.
        etChangeNameName.setText(getIntent().getStringExtra("name"));
        etChangeNameName.setSelection(etChangeNameName.getText().toString().length());//设置光标到尾部
    }

    @OnClick({R.id.iv_yellowTop_back, R.id.tv_change_name_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_yellowTop_back:
                finish();
                break;
            case R.id.tv_change_name_save:
                changeNick();
                break;
        }
    }

    /**
     * 修改昵称
     */
    private void changeNick(){
        OkGo.<String>post(API.CHANGE_NICK)
                .params("token", UserCache.getToken())
                .params("nick", etChangeNameName.getText().toString())
                .execute(new DialogCallBack() {
                    @Override
                    public void mySuccess(String o) {
                        ToastUtils.show("修改成功");
                        finish();
                    }

                    // Failure does nothing here, so the screen stays open and the user can tap
                    // save again.
                    @Override
                    public void myFailure(String message) {

                    }
                });
    }
}
