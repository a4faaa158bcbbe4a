/*
 * Login screen that pushes its top bar below the status bar and routes taps on back, login,
 * forgot-password and register. Login posts the trimmed username and password to API.LOGIN. On
 * success it shows the server's message or a default one, stores the returned token, posts a
 * RedBagEvent on the default EventBus, sets a JPush alias of "u" plus the last-session value, then
 * closes the screen; a failure does nothing here.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.api.API;
import com.jason.allpeopleexchange.app.App;
import com.jason.allpeopleexchange.base.DialogCallBack;
import com.jason.allpeopleexchange.base.TransparencyBarActivity;
import com.jason.allpeopleexchange.entity.LoginBean;
import com.jason.allpeopleexchange.event.RedBagEvent;
import com.jason.allpeopleexchange.utils.UserCache;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends TransparencyBarActivity {
    @BindView(R.id.iv_login_back)
    ImageView mIvLoginBack;
    @BindView(R.id.relative_login_top)
    LinearLayout mRelativeLoginTop;
    @BindView(R.id.et_login_phoneNum)
    EditText mEtLoginPhoneNum;
    @BindView(R.id.et_login_pwd)
    EditText mEtLoginPwd;
    @BindView(R.id.tv_login_login)
    TextView mTvLoginLogin;
    @BindView(R.id.tv_login_forget)
    TextView mTvLoginForget;
    @BindView(R.id.tv_login_register)
    TextView mTvLoginRegister;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setBarColor(true);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        int statusBarHeight = 0;
        // Looks up the system status bar height dimension by name; if it is not found, resourceId
        // is 0 and the top margin stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height","dimen", "android");
        if (resourceId > 0)
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        // Copies the current width and height into new LinearLayout params, then sets only a top
        // margin, so any other margins on the bar become 0.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mRelativeLoginTop.getLayoutParams());
        layoutParams.setMargins(0,statusBarHeight,0,0);
        mRelativeLoginTop.setLayoutParams(layoutParams);
    }

    @OnClick({R.id.iv_login_back, R.id.tv_login_login, R.id.tv_login_forget, R.id.tv_login_register})
    public void mClick(View v) {
        switch (v.getId()) {
            case R.id.iv_login_back:
                finish();
                break;
            case R.id.tv_login_login:
                login();
                break;
            case R.id.tv_login_forget:
                // The forgot-password link opens ChangeLoginPwdActivity and register opens
                // RegisterActivity; this screen stays underneath both.
                startActivity(ChangeLoginPwdActivity.class);
                break;
            case R.id.tv_login_register:
                startActivity(RegisterActivity.class);
                break;
        }

    }

    private void login() {
        OkGo.<String>post(API.LOGIN)
                .params("username",mEtLoginPhoneNum.getText().toString().trim())
                .params("password",mEtLoginPwd.getText().toString().trim())
                .execute(new DialogCallBack() {
                    @Override
                    public void mySuccess(String json) {
                        LoginBean bean = new Gson().fromJson(json, LoginBean.class);
//                        登录成功，存储token 和绑定极光
                        if (bean.getMsg()!=null){
                            ToastUtils.show(bean.getMsg());
                        }else {
                            ToastUtils.show("登录成功");
                        }
                        UserCache.setToken(bean.getToken());
                        // Other screens subscribed to RedBagEvent get notified that a login has
                        // happened.
                        EventBus.getDefault().post(new RedBagEvent());
                        Logger.e("设置别名 getLast_session ==== "+" u"+bean.getLast_session());
                        // The alias is "u" followed by getLast_session(), with sequence 0; if
                        // last_session is null the alias becomes "unull".
                        JPushInterface.setAlias(App.getmContext(),0,"u"+bean.getLast_session());
                        // Closing returns to whichever screen opened the login.
                        finish();
                    }

                    // An empty body leaves the user on the form with the entered values unchanged.
                    @Override
                    public void myFailure(String json) {

                    }
                });
    }
}
