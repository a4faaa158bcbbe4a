/*
 * Drives a sign-up screen where the user enters a phone number, asks for an SMS code, then submits
 * the code, a password and a recommend value to the registration endpoint. onCreate binds the
 * views through ButterKnife and installs a watcher that posts a phone check once the phone field
 * holds 11 characters. Clicks on the back, get-code, register and protocol views all go through
 * mClick, which dispatches by view id. A successful code request starts a countdown on the
 * get-code view, lasting the number of seconds the server returns.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.jason.allpeopleexchange.base.CommonCallBack;
import com.jason.allpeopleexchange.base.DialogCallBack;
import com.jason.allpeopleexchange.base.YellowBarActivity;
import com.jason.allpeopleexchange.utils.CountDownTimerUtils;
import com.lzy.okgo.OkGo;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends YellowBarActivity {
    @BindView(R.id.iv_yellowTop_back)
    ImageView mIvYellowTopBack;
    @BindView(R.id.tv_yellowTop)
    TextView mTvYellowTop;
    @BindView(R.id.et_register_phone)
    EditText mEtRegisterPhone;
    @BindView(R.id.et_register_verifyNum)
    EditText mEtRegisterVerifyNum;
    @BindView(R.id.tv_register_getVerify)
    TextView mTvRegisterGetVerify;
    @BindView(R.id.et_register_pwd)
    EditText mEtRegisterPwd;
    @BindView(R.id.tv_register_protocol)
    TextView mTvRegisterProtocol;
    @BindView(R.id.et_register_recommend)
    EditText mEtRegisterRecommend;
    private Timer timer;
    private TimerTask task;
    private int mTime = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding has to follow setContentView, because the binding looks each id up under the
        // window's decor view and throws when a required view is not there yet.
        ButterKnife.bind(this);
        mTvYellowTop.setText("注册账号");
        initListener();
    }

    private void initListener() {
        mEtRegisterPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The test is for exactly 11 characters, so the check fires when the 11th digit is
                // typed or 11 characters are pasted. It does not fire at 12. Deleting a digit and
                // typing it back fires it again.
                if (charSequence.length() == 11) {
                    verifyPhone();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


    }

    /**
     * The binding class wraps each of these ids in a DebouncingOnClickListener that forwards to
     * this method, so a rapid double tap reaches it only once.
     */
    @OnClick({R.id.iv_yellowTop_back, R.id.tv_register_getVerify, R.id.tv_register_now, R.id.tv_register_protocol})
    public void mClick(View view) {
        switch (view.getId()) {
            case R.id.iv_yellowTop_back:
                finish();
                break;
            case R.id.tv_register_getVerify:
                getVerifyNum();//获取验证码
                break;
            case R.id.tv_register_now:
                register();
                break;
            case R.id.tv_register_protocol:
                // WebActivity gets the page title and the protocol address as the "title" and
                // "url" extras.
                startActivity(new Intent(RegisterActivity.this, WebActivity.class)
                        .putExtra("title", "注册协议").putExtra("url", API.REGISTER_PROTOCOL));
                break;
        }
    }

    /**
     * Each field is read and trimmed at click time and sent under the server's parameter names.
     * The recommend field goes out as "reg_id", and it is sent even when it is empty.
     */
    private void register() {
        OkGo.<String>post(API.REGISTER)
                .params("mobi", mEtRegisterPhone.getText().toString().trim())
                .params("mobi_code", mEtRegisterVerifyNum.getText().toString().trim())
                .params("password", mEtRegisterPwd.getText().toString().trim())
                .params("reg_id", mEtRegisterRecommend.getText().toString().trim())
                .execute(new DialogCallBack() {
                    @Override
                    public void mySuccess(String body) {
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            // optString gives "" when "msg" is absent, so {"msg":"x"} shows "x"
                            // and {} shows the success text. getString is reached only after
                            // optString has found a non-empty value.
                            if (!jsonObject.optString("msg").isEmpty()) {
                                ToastUtils.show(jsonObject.getString("msg"));
                            } else {
                                ToastUtils.show("注册成功");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // finish runs after either toast, and also after a parse error, so the
                        // screen closes whenever mySuccess is reached.
                        finish();
                    }

                    @Override
                    public void myFailure(String body) {
                    }
                });
    }

    private void verifyPhone() {
        OkGo.<String>post(API.VERIFY_PHONE)
                .params("mob", mEtRegisterPhone.getText().toString())
                .execute(new CommonCallBack() {
                    @Override
                    public void mySuccess(String body) {

                    }

                    @Override
                    public void myFailure(String body) {

                    }
                });
    }


    /**
     * The "type" value "reg" goes with the trimmed phone number, so the SMS request is tied to
     * registration.
     */
    private void getVerifyNum() {
        OkGo.<String>post(API.SEND_SMS)
                .params("mob", mEtRegisterPhone.getText().toString().trim())
                .params("type", "reg")
                .execute(new DialogCallBack() {
                    @Override
                    public void mySuccess(String body) {
                        // The toast appears before the body is parsed, so it shows even when the
                        // expiry cannot be read.
                        ToastUtils.show("发送成功");
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            if (jsonObject.getString("exipre") != null) {
                                // The "exipre" string is parsed as whole seconds and multiplied by
                                // 1000 for the total time, with a tick every 1000 ms. For example,
                                // "60" gives 60000 ms and 60 ticks, and each tick updates
                                // mTvRegisterGetVerify.
                                CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(RegisterActivity.this, mTvRegisterGetVerify, Integer.valueOf(jsonObject.getString("exipre")) * 1000, 1000L);
                                countDownTimerUtils.start();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void myFailure(String body) {

                    }
                });
    }


}
