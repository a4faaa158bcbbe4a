/*
 * Resets the login password with an SMS code: the user enters a phone number, requests a code,
 * then submits the number, the code and a new password. sendSms posts the number with type findpwd
 * to API.SEND_SMS. When the reply carries an exipre value, it starts a CountDownTimerUtils on the
 * get-code button. sure posts the three fields to API.FORGET_PWD and closes the screen on a
 * success callback.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.api.API;
import com.jason.allpeopleexchange.base.DialogCallBack;
import com.jason.allpeopleexchange.base.YellowBarActivity;
import com.jason.allpeopleexchange.utils.CountDownTimerUtils;
import com.lzy.okgo.OkGo;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeLoginPwdActivity extends YellowBarActivity {

    @BindView(R.id.iv_yellowTop_back)
    ImageView mIvYellowTopBack;
    @BindView(R.id.tv_yellowTop)
    TextView mTvYellowTop;
    @BindView(R.id.et_changeLoginPwd_phone)
    EditText mEtChangeLoginPwdPhone;
    @BindView(R.id.et_changeLoginPwd_verifyNum)
    EditText mEtChangeLoginPwdVerifyNum;
    @BindView(R.id.tv_changeLoginPwd_getVerify)
    TextView mTvChangeLoginPwdGetVerify;
    @BindView(R.id.et_changeLoginPwd_pwd)
    EditText mEtChangeLoginPwdPwd;
    @BindView(R.id.tv_changeLoginPwd_sure)
    TextView mTvChangeLoginPwdSure;

    private Timer timer;
    private TimerTask task;
    private int mTime = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_loginpwd);
        ButterKnife.bind(this);
        mTvYellowTop.setText("修改密码");
    }

    /**
     * One click handler serves the back icon, the get-code button and the confirm button, told
     * apart by view id.
     */
    @OnClick({R.id.iv_yellowTop_back, R.id.tv_changeLoginPwd_getVerify, R.id.tv_changeLoginPwd_sure})
    public void mClick(View view) {
        switch (view.getId()) {
            case R.id.iv_yellowTop_back:
                finish();
                break;
            case R.id.tv_changeLoginPwd_getVerify:
                sendSms();
                break;
            case R.id.tv_changeLoginPwd_sure:
                sure();
                break;
        }
    }

    /**
     * Sends the phone number exactly as typed, with type findpwd marking the request as a password
     * reset.
     */
    private void sendSms() {
        OkGo.<String>post(API.SEND_SMS)
                .params("mob", mEtChangeLoginPwdPhone.getText().toString())
                .params("type", "findpwd")
                .execute(new DialogCallBack() {
                    @Override
                    public void mySuccess(String s) {
                        // The toast is shown before the reply is parsed, so it appears even when
                        // no countdown starts.
                        ToastUtils.show("发送成功");
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // exipre is read as seconds and scaled to milliseconds with a 1000 ms
                            // step. For example, "60" gives 60000 ms, that is 60 ticks. getString
                            // throws JSONException for a missing key, which the catch below
                            // handles, so no countdown starts in that case.
                            if (jsonObject.getString("exipre") != null) {
                                new CountDownTimerUtils(ChangeLoginPwdActivity.this, mTvChangeLoginPwdGetVerify, Integer.valueOf(jsonObject.getString("exipre")) * 1000, 1000L).start();
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void myFailure(String e) {

                    }
                });
    }

    /**
     * Posts the phone number, SMS code and new password as entered. No check here ensures the
     * fields are filled.
     */
    private void sure() {
        OkGo.<String>post(API.FORGET_PWD)
                .params("smsmob", mEtChangeLoginPwdPhone.getText().toString())
                .params("smsCode", mEtChangeLoginPwdVerifyNum.getText().toString())
                .params("password", mEtChangeLoginPwdPwd.getText().toString())
                .execute(new DialogCallBack() {
                    @Override
                    public void mySuccess(String s) {
                        // Closes on the success callback without parsing the reply.
                        ToastUtils.show("修改成功");
                        finish();
                    }

                    @Override
                    public void myFailure(String e) {

                    }
                });
    }
}
