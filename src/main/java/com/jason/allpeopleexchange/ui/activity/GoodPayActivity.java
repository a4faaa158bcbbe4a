/*
 * Shows a checkout screen for one goods item and places the order. initData fills the views from
 * the launching Intent extras "good", "money", "number" and "bili", then sends two asynchronous
 * requests: one for the user's balance and one for the red packets usable on this order. Tapping
 * the packet text opens SubmitOrderPacketActivity with request code 4, and onActivityResult stores
 * the chosen id in mPacket and reprices the lower total. pay() posts the order with mPacket, then
 * finishes with RESULT_OK. getUserInfo also runs in every onResume, so the balance is fetched
 * again on each return to this screen, for example from ChargeActivity.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.api.API;
import com.jason.allpeopleexchange.base.DialogCallBack;
import com.jason.allpeopleexchange.base.MyPicasso;
import com.jason.allpeopleexchange.base.YellowBarActivity;
import com.jason.allpeopleexchange.entity.GoodDetailBean;
import com.jason.allpeopleexchange.entity.SubmitOrderPacketBean;
import com.jason.allpeopleexchange.entity.UserInfoBean;
import com.jason.allpeopleexchange.utils.UserCache;
import com.lzy.okgo.OkGo;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodPayActivity extends YellowBarActivity {
    //接收数据
    private UserInfoBean mInfoBean;
    /**
     * Parsed packet response. It stays null until the getCoupons callback assigns it.
     */
    private SubmitOrderPacketBean mPacketBean;


    //组件
    @BindView(R.id.iv_yellow_back) ImageView mIvYellowBack;
    @BindView(R.id.tv_yellow_name) TextView mTvYellowName;
    @BindView(R.id.iv_yellow_search) ImageView mIvYellowSearch;
    @BindView(R.id.relative_goodPay_flow) RelativeLayout mRelativeGoodPayFlow;
    @BindView(R.id.btn_goodPay_pay) Button mBtnGoodPayPay;
    @BindView(R.id.tv_goodPay_number) TextView mTvGoodPayNumber;
    @BindView(R.id.tv_goodPay_title) TextView mTvGoodPayTitle;
    @BindView(R.id.tv_goodPay_moneyTop) TextView mTvGoodPayMoneyTop;
    @BindView(R.id.tv_goodPay_selectBag) TextView mTvGoodPaySelectBag;
    @BindView(R.id.tv_goodPay_moneyDown) TextView mTvGoodPayMoneyDown;
    @BindView(R.id.tv_goodPay_balance) TextView mTvGoodPayBalance;
    @BindView(R.id.iv_goodPay_ico) ImageView mIvGoodPayIco;
    @BindView(R.id.tv_goodPay_bili) TextView mTvGoodPayBili;

    /**
     * Item read from the "good" extra in initData. getCoupons, pay and the packet click all call
     * getGid() on it, so initData must run before any of them.
     */
    private GoodDetailBean.GoodsBean mGoodsBean;

    //选中的红包id
    private String mPacket = "";

    /**
     * bind must come before initData, because initData writes into the bound views.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.avtivity_good_pay);
        ButterKnife.bind(this);

        initData();

    }

    //初始化数据
    private void initData() {
        mTvYellowName.setText("付款");

        // The extra is stored as a Serializable and must be cast back to the nested GoodsBean
        // type.
        mGoodsBean = (GoodDetailBean.GoodsBean) getIntent().getSerializableExtra("good");

        // Both price views start from the same "money" string. Only the lower one is rewritten
        // after a packet is chosen.
        mTvGoodPayMoneyTop.setText(getIntent().getStringExtra("money"));
        mTvGoodPayMoneyDown.setText(getIntent().getStringExtra("money"));
        mTvGoodPayNumber.setText("将获赠以下活动商品" + getIntent().getStringExtra("number")
                + "个专享号码");

        mTvGoodPayTitle.setText(mGoodsBean.getTitle());

        mTvGoodPayBili.setText(getIntent().getStringExtra("bili"));

        MyPicasso.setImg(mGoodsBean.getPicture(), mIvGoodPayIco);

        // The two requests run independently and can finish in either order. Each callback writes
        // only its own view.
        getUserInfo();
        getCoupons();

    }
    //获取优惠券
    private void getCoupons() {
        // The "number" extra is sent as "num" so the server can offer only packets that fit this
        // quantity.
        OkGo.<String>post(API.ORDERS_REDBAG)
                .params("token", UserCache.getToken())
                .params("gid", mGoodsBean.getGid())
                .params("num", getIntent().getStringExtra("number"))
                .execute(new DialogCallBack() {
                    @Override
                    public void mySuccess(String s) {
                        mPacketBean = new Gson().fromJson(s, SubmitOrderPacketBean.class);

                        // A null or empty list makes the text unclickable, so the packet picker
                        // cannot open. For example, three packets give "可用3个红包抵扣".
                        if (mPacketBean.getList() != null && mPacketBean.getList().size() > 0){
                            mTvGoodPaySelectBag.setClickable(true);

                            mTvGoodPaySelectBag.setText("可用" + mPacketBean.getList().size() + "个红包抵扣");

                        }else {

                            mTvGoodPaySelectBag.setClickable(false);
                            mTvGoodPaySelectBag.setText("无红包抵扣");
                        }

                    }

                    @Override
                    public void myFailure(String s) {

                    }
                });
    }
    //获取用户信息
    private void getUserInfo() {
        // An empty token counts as logged out. In that case no request is sent and only a toast is
        // shown.
        if (UserCache.getToken().length() > 0) {
            OkGo.<String>post(API.USER_INFO)
                    .params("token", UserCache.getToken())
                    .execute(new DialogCallBack() {
                        @Override
                        public void mySuccess(String s) {
                            mInfoBean = new Gson().fromJson(s, UserInfoBean.class);

                            // The balance is read from the nested list object's getFlg_fuyuan().
                            mTvGoodPayBalance.setText("可用余额：" + mInfoBean.getList().getFlg_fuyuan());
                        }

                        @Override
                        public void myFailure(String s) {

                        }
                    });
        } else {
            ToastUtils.show("请登录");
        }
    }

    //点击
    @OnClick({R.id.btn_goodPay_pay,R.id.iv_yellow_back,R.id.linear_goodPay_march,R.id.tv_goodPay_selectBag})
    public void mClick(View view) {
        // One handler serves all four views bound in @OnClick and branches on the clicked view's
        // id.
        switch (view.getId()) {
            case R.id.iv_yellow_back:
                finish();
                break;
            case R.id.btn_goodPay_pay:
                pay();
                break;
            case R.id.linear_goodPay_march:
                // When the user comes back from ChargeActivity, onResume fetches the balance
                // again.
                startActivity(ChargeActivity.class);
                break;
            case R.id.tv_goodPay_selectBag:
                // Request code 4 must match the check in onActivityResult, or the chosen packet is
                // ignored.
                startActivityForResult(new Intent(this, SubmitOrderPacketActivity.class)
                        .putExtra("gid", mGoodsBean.getGid())
                        .putExtra("num", getIntent().getStringExtra("number")), 4);
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getUserInfo();
    }

    //支付
    private void pay() {
        // "fid" carries the item's gid. "packet" is mPacket, which stays "" when no packet was
        // picked.
        OkGo.<String>post(API.ORDERS_PAY)
                .params("token", UserCache.getToken())
                .params("fid", mGoodsBean.getGid())
                .params("number", getIntent().getStringExtra("number"))
                .params("packet", mPacket)
                .execute(new DialogCallBack() {
                    @Override
                    public void mySuccess(String s) {
                        try {
                            JSONObject json = new JSONObject(s);
                            // optString returns "" for a missing key, so the fixed success text
                            // shows only when the server sends no msg. Either way the screen then
                            // closes with RESULT_OK.
                            if (!json.optString("msg").isEmpty()) {
                                ToastUtils.show(json.getString("msg"));
                            } else {
                                ToastUtils.show("购买成功");
                            }

                            // The launching Intent is reused as the result data, with "result" set
                            // to "y" added to it.
                            Intent intent = getIntent();
                            intent.putExtra("result", "y");
                            setResult(RESULT_OK, intent);
                            finish();
                        } catch (JSONException e) {
                            // If the response is not valid JSON, the screen stays open and no
                            // result is set.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void myFailure(String s) {

                    }
                });
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This runs only for the packet picker's code 4, a RESULT_OK result and non-null data.
        if (requestCode == 4 && resultCode == RESULT_OK && data != null) {
            mPacket = data.getStringExtra("id");

            // For example, full "100" and sub "10" show "满100元减10元".
            mTvGoodPaySelectBag.setText("满" + data.getStringExtra("full") + "元减" + data.getStringExtra("sub") + "元");

            // The total is always the original "money" minus the newly chosen sub, so picking
            // another packet replaces the earlier discount instead of adding to it. For example,
            // "50" minus "10" shows "40".
            mTvGoodPayMoneyDown.setText("" + (Integer.parseInt(getIntent().getStringExtra("money")) - Integer.parseInt(data.getStringExtra("sub"))));

        }
    }
}
