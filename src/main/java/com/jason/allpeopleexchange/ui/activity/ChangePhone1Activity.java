/*
 * Handles the first step of changing the phone number: the current number arrives as the
 * "phoneNum" extra and is shown on screen. Get code posts that number to API.SEND_SMS and, on
 * success, starts a countdown on the get-code text using the "exipre" seconds from the reply. Next
 * posts the token and the typed code to API.CHANGE_PHONE_1. On success it opens
 * ChangePhone2Activity and finishes this screen.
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

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePhone1Activity extends YellowBarActivity {

    @BindView(R.id.tv_yellowTop)
    TextView tvYellowTop;
    @BindView(R.id.tv_change_phone1_phone)
    TextView tvChangePhone1Phone;
    @BindView(R.id.tv_change_phone1_get_code)
    TextView tvChangePhone1GetCode;
    @BindView(R.id.et_change_phone1_code)
    EditText etChangePhone1Code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone1);
        ButterKnife.bind(this);

        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        tvYellowTop.setText("修改手机号");
        // sendSms reads the same extra again, so the number shown is the one the code is sent to.
        tvChangePhone1Phone.setText(getIntent().getStringExtra("phoneNum"));
    }

    @OnClick({R.id.iv_yellowTop_back, R.id.tv_change_phone1_get_code, R.id.tv_change_phone1_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_yellowTop_back:
                finish();
                break;
            case R.id.tv_change_phone1_get_code:
                sendSms();
                break;
            case R.id.tv_change_phone1_next:
                nextStep();
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void sendSms() {
        OkGo.<String>post(API.SEND_SMS)
                .params("mob", getIntent().getStringExtra("phoneNum"))
                .execute(new DialogCallBack() {
                    @Override
                    public void mySuccess(String s) {
                        ToastUtils.show("发送成功");
                        try {
                            JSONObject object = new JSONObject(s);
                            // If the reply has no "exipre" key, getString throws and the catch
                            // skips the countdown; the success toast has already been shown by
                            // then.
                            if (object.getString("exipre") != null) {
                                // Turns seconds into milliseconds with one-second ticks: an
                                // "exipre" of "60" gives 60 * 1000 = 60000 ms, counted down in
                                // 1000 ms steps on the get-code text.
                                CountDownTimerUtils timer = new CountDownTimerUtils(ChangePhone1Activity.this, tvChangePhone1GetCode, Integer.valueOf(object.getString("exipre")) * 1000, 1000L);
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
     * 下一步
     */
    private void nextStep() {
        OkGo.<String>post(API.CHANGE_PHONE_1)
                .params("token", UserCache.getToken())
                .params("smscode", etChangePhone1Code.getText().toString())
                .execute(new DialogCallBack() {
                    @Override
                    public void mySuccess(String o) {
                        // Finishing right after starting the next step drops this screen from the
                        // back stack, so back from step two does not return here.
                        startActivity(ChangePhone2Activity.class);
                        finish();
                    }

                    // On failure the screen stays, so the user can correct the code and press next
                    // again.
                    @Override
                    public void myFailure(String message) {

                    }
                });
    }
}
