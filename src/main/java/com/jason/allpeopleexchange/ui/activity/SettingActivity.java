/*
 * Settings screen that shows the user's nickname and phone, with a row to change each and a
 * logout. Every onResume reloads the user info from the server, so values edited in
 * ChangeNameActivity or ChangePhone1Activity appear on return. The current text of each row is
 * passed to its editing screen as an extra. Logout only clears the cached token and closes the
 * screen.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.api.API;
import com.jason.allpeopleexchange.base.CommonCallBack;
import com.jason.allpeopleexchange.base.YellowBarActivity;
import com.jason.allpeopleexchange.entity.UserInfoBean;
import com.jason.allpeopleexchange.utils.UserCache;
import com.lzy.okgo.OkGo;

/**
 * 系统设置：昵称、手机号、退出登录
 */
public class SettingActivity extends YellowBarActivity implements View.OnClickListener {

    /**
     * getUserInfo fills these asynchronously. They keep their layout text until the first reply
     * arrives.
     */
    private TextView mTvSettingName;
    private TextView mTvSettingPhone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ((TextView) findViewById(R.id.tv_yellowTop)).setText("系统设置");
        mTvSettingName = findViewById(R.id.tv_setting_name);
        mTvSettingPhone = findViewById(R.id.tv_setting_phone);
        findViewById(R.id.iv_yellowTop_back).setOnClickListener(this);
        findViewById(R.id.linear_setting_name).setOnClickListener(this);
        findViewById(R.id.linear_setting_phone).setOnClickListener(this);
        findViewById(R.id.tv_setting_logout).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on the first showing as well as on every return, because onResume follows
        // onCreate.
        getUserInfo();
    }

    /**
     * 获取用户信息（修改昵称、手机号回来后刷新）
     */
    private void getUserInfo() {
        OkGo.<String>post(API.USER_INFO)
                .params("token", UserCache.getToken())
                .execute(new CommonCallBack() {
                    @Override
                    public void mySuccess(String body) {
                        // The reply is parsed with Gson. A reply without list leaves both views
                        // unchanged.
                        UserInfoBean bean = new Gson().fromJson(body, UserInfoBean.class);
                        if (bean.getList() != null) {
                            mTvSettingName.setText(bean.getList().getUsername());
                            mTvSettingPhone.setText(bean.getList().getMobile());
                        }
                    }

                    // Failures are ignored, so the screen keeps the last values it showed.
                    @Override
                    public void myFailure(String body) {

                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_yellowTop_back:
                finish();
                break;
            case R.id.linear_setting_name://修改昵称
                // The editor receives whatever is displayed. That may still be the layout text if
                // the info reply has not arrived yet.
                startActivity(new Intent(this, ChangeNameActivity.class)
                        .putExtra("name", mTvSettingName.getText().toString()));
                break;
            case R.id.linear_setting_phone://修改手机号
                startActivity(new Intent(this, ChangePhone1Activity.class)
                        .putExtra("phoneNum", mTvSettingPhone.getText().toString()));
                break;
            case R.id.tv_setting_logout://退出登录
                // Logging out is local only: the token becomes "", the value UserCache uses for
                // "not logged in", and no server call is made.
                UserCache.setToken("");
                finish();
                break;
        }
    }
}
