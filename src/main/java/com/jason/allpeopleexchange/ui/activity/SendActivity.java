/*
 * Runs a transfer screen where the user types a recipient phone number and confirms the transfer.
 * A watcher restyles the confirm button as active and clickable once the text reaches 11
 * characters, and it asks the detection endpoint for the recipient's true_name to show under the
 * field. Confirming posts the cached token, the number and the "odid" extra from the launching
 * intent. It then shows a toast, posts an ObtainRecordEvent on the default EventBus and closes.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.annotation.SuppressLint;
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
import com.jason.allpeopleexchange.event.ObtainRecordEvent;
import com.jason.allpeopleexchange.utils.UserCache;
import com.lzy.okgo.OkGo;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SendActivity extends YellowBarActivity {
    @BindView(R.id.iv_yellowTop_back)
    ImageView mIvYellowTopBack;
    @BindView(R.id.tv_yellowTop)
    TextView mTvYellowTop;
    @BindView(R.id.tv_send_trueName)
    TextView mTvSendTrueName;
    @BindView(R.id.et_send)
    EditText mEtSend;
    @BindView(R.id.tv_send_sure)
    TextView mTvSendSure;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send);
        ButterKnife.bind(this);
        mTvYellowTop.setText("转赠");
        initView();
    }

    private void initView() {
        mEtSend.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Because the test is 11 or more, every edit at that length sends a new detection
                // request. Typing a 12th character, for example, sends a second one. The name
                // label is hidden on each change and shown again only when a response arrives.
                if (s.toString().length() >= 11) {
                    mTvSendSure.setBackgroundResource(R.drawable.bg_yellow_ffc_circle_4dp);
                    mTvSendSure.setTextColor(getResources().getColor(R.color.black_353));
                    // Below 11 characters the button is greyed out and set unclickable, so send
                    // runs only while the field holds at least 11 characters.
                    mTvSendSure.setClickable(true);
                    mTvSendTrueName.setVisibility(View.GONE);
                    detectionPhone(s.toString());
                } else {
                    mTvSendTrueName.setVisibility(View.GONE);
                    mTvSendSure.setBackgroundResource(R.drawable.bg_gray_ccc_circle_4dp);
                    mTvSendSure.setTextColor(getResources().getColor(R.color.white));
                    mTvSendSure.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void detectionPhone(String phone) {
        OkGo.<String>post(API.SEND_DETECTION)
                .params("mobile", phone)
                .execute(new CommonCallBack() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void mySuccess(String body) {
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            JSONObject list = jsonObject.getJSONObject("list");
                            // A missing "list" or "true_name" makes getJSONObject or getString
                            // throw a JSONException, which is caught below, so the label stays
                            // hidden.
                            if (list != null && list.getString("true_name") != null) {
                                mTvSendTrueName.setText("转增真实姓名 —— " + list.getString("true_name"));
                                mTvSendTrueName.setVisibility(View.VISIBLE);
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

    /**
     * The binding class routes both ids here through debounced listeners.
     */
    @OnClick({R.id.iv_yellowTop_back, R.id.tv_send_sure})
    public void mClick(View view) {
        switch (view.getId()) {
            case R.id.iv_yellowTop_back:
                finish();
                break;
            case R.id.tv_send_sure:
                send();
                break;
        }
    }

    private void send() {
        // Unlike registration, the mobile value is sent untrimmed. The token is read from
        // UserCache when the button is pressed.
        OkGo.<String>post(API.TO_SEND)
                .params("token", UserCache.getToken())
                .params("mobile", mEtSend.getText().toString())
                .params("odid",getIntent().getStringExtra("odid"))
                .execute(new DialogCallBack() {
                    @Override
                    public void mySuccess(String body) {
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            // optString gives "" for a missing msg, so {} leads to the success
                            // toast and any non-empty msg is shown as is.
                            if (!jsonObject.optString("msg").isEmpty()) {
                                ToastUtils.show(jsonObject.getString("msg"));
                            } else {
                                ToastUtils.show("转增成功");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        //更新转让记录
                        EventBus.getDefault().post(new ObtainRecordEvent());
                        // Closing happens after the event is posted, and it follows a parse error
                        // as well, once mySuccess is reached.
                        finish();
                    }

                    @Override
                    public void myFailure(String body) {

                    }
                });
    }
}
