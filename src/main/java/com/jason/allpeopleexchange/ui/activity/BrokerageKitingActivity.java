/*
 * Shows the user's commission balance, the withdrawal hint and time text, and the bound Alipay
 * account, and submits a withdrawal for the amount typed in. onResume calls getUserInfo each time
 * the screen returns to the front, so the account line is refreshed after the user comes back from
 * AliActivity. The parsed reply is kept in mInfoBean, and a click on the Alipay row reads it to
 * prefill AliActivity. The withdraw button posts the token and the raw amount text to
 * API.MONEY_KITING, then closes the screen once the reply parses as JSON.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.content.Intent;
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

public class BrokerageKitingActivity extends YellowBarActivity {

    @BindView(R.id.iv_yellowTop_back)
    ImageView mIvYellowTopBack;
    @BindView(R.id.tv_yellowTop)
    TextView mTvYellowTop;
    @BindView(R.id.tv_brokerageKiting_account)
    TextView mTvBrokerageKitingAccount;
    @BindView(R.id.tv_brokerageKiting_change)
    TextView mTvBrokerageKitingChange;
    @BindView(R.id.tv_brokerageKiting_money)
    TextView mTvBrokerageKitingMoney;
    @BindView(R.id.et_brokerageKiting)
    EditText mEtBrokerageKiting;
    @BindView(R.id.tv_brokerageKiting_hint)
    TextView mTvBrokerageKitingHint;
    @BindView(R.id.tv_brokerageKiting_kiting)
    TextView mTvBrokerageKitingKiting;
    @BindView(R.id.tv_brokerageKiting_time)
    TextView mTvBrokerageKitingTime;
    /**
     * Holds the last user-info reply. It is null until the first getUserInfo success; the Alipay
     * row click passes null extras in that case.
     */
    private UserInfoBean mInfoBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brokerage_kiting);
        // Binding must come after setContentView because the views are looked up in the layout
        // just set. User info is loaded in onResume, not here.
        ButterKnife.bind(this);
        mTvYellowTop.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mTvYellowTop.setText("佣金提现");
    }

    /**
     * Posts the cached token to API.USER_INFO and fills the balance, hint and time views from the
     * list object of the parsed reply.
     */
    private void getUserInfo() {
        OkGo.<String>post(API.USER_INFO)
                .params("token", UserCache.getToken())
                .execute(new DialogCallBack() {
                    @Override
                    public void mySuccess(String s) {
                        mInfoBean = new Gson().fromJson(s, UserInfoBean.class);
                        mTvBrokerageKitingMoney.setText("佣金余额 " + mInfoBean.getList().getFlg_invite() + "元");
                        mTvBrokerageKitingHint.setText(mInfoBean.getList().getMin_invite_withdraw());
                        mTvBrokerageKitingTime.setText(mInfoBean.getList().getInvite_date());
                        // An absent or empty alipay value counts as unbound, so the edit label is
                        // blanked and the account line asks the user to bind one. Otherwise the
                        // line shows the true name and the account joined by one space.
                        if (mInfoBean.getList().getAlipay() == null || mInfoBean.getList().getAlipay().length() <= 0) {
                            mTvBrokerageKitingChange.setText("");
                            mTvBrokerageKitingAccount.setText("请绑定支付宝账号");
                        } else {
                            mTvBrokerageKitingChange.setText("修改");
                            mTvBrokerageKitingAccount.setText(mInfoBean.getList().getTrue_name() + " " + mInfoBean.getList().getAlipay());
                        }
                    }

                    @Override
                    public void myFailure(String e) {

                    }
                });
    }

    /**
     * One click handler serves the back icon, the withdraw button and the Alipay row, and tells
     * them apart by view id.
     */
    @OnClick({R.id.iv_yellowTop_back, R.id.tv_brokerageKiting_kiting, R.id.linear_brokerageKiting_alipay})
    public void mClick(View view) {
        switch (view.getId()) {
            case R.id.iv_yellowTop_back:
                finish();
                break;
            case R.id.tv_brokerageKiting_kiting:
                kiting();
                break;
            case R.id.linear_brokerageKiting_alipay:
                // Passes the current name and account, or null for both if user info has not
                // loaded yet, so AliActivity can open prefilled.
                startActivity(new Intent(this, AliActivity.class).putExtra("trueName", mInfoBean == null ? null : mInfoBean.getList().getTrue_name())
                        .putExtra("alipay", mInfoBean == null ? null : mInfoBean.getList().getAlipay()));
                break;
        }
    }

    /**
     * The amount is sent as the raw text of the field with no check here, so any range or format
     * rule is left to the server.
     */
    private void kiting() {
        OkGo.<String>post(API.MONEY_KITING)
                .params("token", UserCache.getToken())
                .params("money", mEtBrokerageKiting.getText().toString())
                .execute(new DialogCallBack() {
                    @Override
                    public void mySuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // A non-empty msg from the server replaces the default pending-review
                            // toast. optString returns an empty string for a missing key, so a
                            // missing msg also gets the default.
                            if(!jsonObject.optString("msg").isEmpty()){
                                ToastUtils.show(jsonObject.getString("msg"));
                            }else {
                                ToastUtils.show("等待管理员审核");
                            }
                            // The screen closes on any reply that parses as JSON, whatever msg
                            // says. A reply that does not parse only prints the stack trace and
                            // leaves the screen open.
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

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the balance and account each time the
        // screen comes back to the front.
        getUserInfo();
    }
}
