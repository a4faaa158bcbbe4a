/*
 * Shows the user's commission balance with a hint and submits the amount typed in to the
 * balance-transfer endpoint. User info is fetched once, in onCreate, and its reply fills the
 * balance and hint views. The shift button posts the token and the raw amount text to
 * API.MONEY_SHIFT. It then shows the server's msg or a default toast and closes the screen once
 * the reply parses as JSON.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.api.API;
import com.jason.allpeopleexchange.base.DialogCallBack;
import com.jason.allpeopleexchange.base.YellowBarActivity;
import com.jason.allpeopleexchange.entity.UserInfoBean;
import com.jason.allpeopleexchange.utils.UserCache;
import com.lzy.okgo.OkGo;

import org.json.JSONException;
import org.json.JSONObject;

public class BrokerageShiftActivity extends YellowBarActivity {

    @BindView(R.id.iv_yellowTop_back)
    ImageView mIvYellowTopBack;
    @BindView(R.id.tv_yellowTop)
    TextView mTvYellowTop;
    @BindView(R.id.tv_brokerageShift_money)
    TextView mTvBrokerageShiftMoney;
    @BindView(R.id.et_brokerageShift)
    EditText mEtBrokerageShift;
    @BindView(R.id.tv_brokerageShift_hint)
    TextView mTvBrokerageShiftHint;
    @BindView(R.id.tv_brokerageShift_shift)
    TextView mTvBrokerageShiftShift;
    /**
     * Holds the parsed reply, which is written in getUserInfo's success callback.
     */
    private UserInfoBean mInfoBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brokerage_shift);
        ButterKnife.bind(this);
        mTvYellowTop.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mTvYellowTop.setText("佣金转入余额");
        // Loaded only here, not on resume, so the balance shown is the one from when the screen
        // opened. The screen closes after a transfer, so it never shows a stale value afterwards.
        getUserInfo();
    }

    /**
     * Posts the cached token to API.USER_INFO. The reply's flg_invite value fills the balance line
     * and its invite_to_fuyuan value becomes the hint text.
     */
    private void getUserInfo() {
        OkGo.<String>post(API.USER_INFO)
                .params("token", UserCache.getToken())
                .execute(new DialogCallBack() {
                    @Override
                    public void mySuccess(String s) {
                        mInfoBean = new Gson().fromJson(s, UserInfoBean.class);
                        mTvBrokerageShiftMoney.setText("佣金余额 " + mInfoBean.getList().getFlg_invite() + "元");
                        mTvBrokerageShiftHint.setText(mInfoBean.getList().getInvite_to_fuyuan());
                    }

                    @Override
                    public void myFailure(String e) {

                    }
                });
    }

    /**
     * One click handler serves the back icon and the shift button, told apart by view id.
     */
    @OnClick({R.id.iv_yellowTop_back, R.id.tv_brokerageShift_shift})
    public void mClick(View view) {
        switch (view.getId()) {
            case R.id.iv_yellowTop_back:
                finish();
                break;
            case R.id.tv_brokerageShift_shift:
                shift();
                break;
        }
    }

    /**
     * The amount goes out as the raw field text with no check here, so any limit is left to the
     * server.
     */
    private void shift() {
        OkGo.<String>post(API.MONEY_SHIFT)
                .params("token", UserCache.getToken())
                .params("money", mEtBrokerageShift.getText().toString())
                .execute(new DialogCallBack() {
                    @Override
                    public void mySuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // optString returns an empty string for a missing msg, so a missing
                            // msg and an empty one both fall back to the default success toast.
                            if(!jsonObject.optString("msg").isEmpty()){
                                ToastUtils.show(jsonObject.getString("msg"));
                            }else {
                                ToastUtils.show("转出成功");
                            }
                            // Closes on any reply that parses as JSON, even when msg carries a
                            // server message. A reply that does not parse only prints the stack
                            // trace and leaves the screen open.
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void myFailure(String e) {
                    }
                });
    }


}
