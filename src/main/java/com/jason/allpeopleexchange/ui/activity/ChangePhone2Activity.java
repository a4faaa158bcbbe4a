/*
 * Handles the second step of changing the phone number: the user types a new number, requests a
 * code for it, and submits both. Get code posts the typed number to API.SEND_SMS and starts a
 * countdown from the reply's "exipre" seconds. Change posts the token, the typed code and the new
 * number to API.CHANGE_PHONE_2. The reply carries a replacement token, which is saved in UserCache
 * before the screen closes. On failure both calls show nothing and leave the screen open.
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
import com.jason.allpeopleexchange.utils.CountDownTimerUtils;
import com.jason.allpeopleexchange.utils.UserCache;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePhone2Activity extends YellowBarActivity {
    @BindView(R.id.tv_yellowTop)
    TextView tvYellowTop;
    @BindView(R.id.et_change_phone2_phone)
    EditText etChangePhone2Phone;
    /**
     * Reuses the get-code id and field name from the first step's layout; the binding class and
     * the click switch both key on R.id.tv_change_phone1_get_code.
     */
    @BindView(R.id.tv_change_phone1_get_code)
    TextView tvChangePhone1GetCode;
    @BindView(R.id.et_change_phone2_code)
    EditText etChangePhone2Code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone2);
        ButterKnife.bind(this);

        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        tvYellowTop.setText("修改手机号");
    }

    @OnClick({R.id.iv_yellowTop_back, R.id.tv_change_phone1_get_code, R.id.tv_change_phone2_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_yellowTop_back:
                finish();
                break;
            case R.id.tv_change_phone1_get_code:
                sendSms();
                break;
            case R.id.tv_change_phone2_edit:
                edit();
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void sendSms() {
        OkGo.<String>post(API.SEND_SMS)
                .params("mob", etChangePhone2Phone.getText().toString())
                .execute(new DialogCallBack() {
                    @Override
                    public void mySuccess(String s) {
                        ToastUtils.show("发送成功");
                        try {
                            JSONObject object = new JSONObject(s);
                            if (object.getString("exipre") != null) {
                                // Same conversion as the first step: an "exipre" of "90" gives
                                // 90000 ms, ticking every 1000 ms on the get-code text.
                                CountDownTimerUtils timer = new CountDownTimerUtils(ChangePhone2Activity.this, tvChangePhone1GetCode, Integer.valueOf(object.getString("exipre")) * 1000, 1000L);
                                timer.start();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void myFailure(String message) {

                    }
                });
    }

    /**
     * 修改
     */
    private void edit() {
        OkGo.<String>post(API.CHANGE_PHONE_2)
                .params("token", UserCache.getToken())
                .params("smscode", etChangePhone2Code.getText().toString())
                .params("mob", etChangePhone2Phone.getText().toString())
                .execute(new DialogCallBack() {
                    @Override
                    public void mySuccess(String s) {
                        try {
                            JSONObject object = new JSONObject(s);
                            // optString returns an empty string for a missing "msg", so the
                            // server's message is shown when present and the fixed success text
                            // otherwise.
                            if (!object.optString("msg").isEmpty()){
                                ToastUtils.show(object.getString("msg"));
                            }else {
                                ToastUtils.show("修改成功");
                            }
                            // getString throws if "token" is missing; the catch then skips saving
                            // and finish, leaving the screen open after the toast.
                            UserCache.setToken(object.getString("token"));

                            Logger.e("已保存本地token");
                            // Closes only after the new token is stored, so later
                            // UserCache.getToken calls, such as the one in ChangeNameActivity, get
                            // the new token.
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void myFailure(String message) {

                    }
                });
    }

}
