/*
 * Runs a recharge screen where the user either picks a preset package from a server-supplied
 * two-column grid or types a custom amount, and the chosen amount is mirrored into a label. A
 * payment-method row stores one of four route codes in mType, and the pay button dispatches on
 * that code to one of four request flows. Each flow posts the user token with an amount or package
 * id through OkGo and a DialogCallBack. The reply is then handed to the Alipay SDK on a worker
 * thread, passed to PaymentHelper for WeChat, or opened as a payment URL. Alipay SDK results come
 * back on the main thread through a Handler, which asks the server for the order state and opens
 * the success or failure screen. The preset id and the typed amount are shared selection state,
 * and the listeners keep at most one of them set.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.adapter.ChargeAdapter;
import com.jason.allpeopleexchange.api.API;
import com.jason.allpeopleexchange.base.AllDataBean;
import com.jason.allpeopleexchange.base.DialogCallBack;
import com.jason.allpeopleexchange.base.PaymentHelper;
import com.jason.allpeopleexchange.base.RecyclerItemDecoration;
import com.jason.allpeopleexchange.base.WXPayBean;
import com.jason.allpeopleexchange.base.YellowBarActivity;
import com.jason.allpeopleexchange.entity.ChargeBean;
import com.jason.allpeopleexchange.entity.ChargeOrderBean;
import com.jason.allpeopleexchange.entity.ChargeWxBean;
import com.jason.allpeopleexchange.entity.ChargeZfbBean;
import com.jason.allpeopleexchange.entity.ZfbPayResultBean;
import com.jason.allpeopleexchange.utils.AliInfopay;
import com.jason.allpeopleexchange.utils.DensityUtil;
import com.jason.allpeopleexchange.utils.PayResult;
import com.jason.allpeopleexchange.utils.PayResultBean;
import com.jason.allpeopleexchange.utils.UserCache;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state lives in fields shared by the listeners and the network callbacks. mAdapter must
 * exist before initListener runs, and mList is swapped out when the package list arrives.
 */
public class ChargeActivity extends YellowBarActivity {

    @BindView(R.id.iv_charge_back)
    ImageView mIvChargeBack;
    @BindView(R.id.et_charge_money)
    EditText mEtChargeMoney;
    @BindView(R.id.tv_charge_money)
    TextView mTvChargeMoney;
    @BindView(R.id.tv_charge_protocol)
    TextView mTvChargeProtocol;
    @BindView(R.id.tv_charge_now)
    TextView mTvChargeNow;
    @BindView(R.id.recycler_charge)
    RecyclerView mRecyclerCharge;
    @BindView(R.id.iv_charge_zfb)
    ImageView mIvChargeZfb;
    @BindView(R.id.iv_charge_wx)
    ImageView mIvChargeWx;
    @BindView(R.id.iv_charge_alipay2)
    ImageView iv_charge_alipay2;
    @BindView(R.id.iv_charge_wx_app)
    ImageView iv_charge_wx_app;

    /**
     * Starts empty so the adapter can be built before the server reply, then is replaced by the
     * list from getChargeList. Each item's type flag is "y" for the highlighted package and "n"
     * otherwise.
     */
    private List<ChargeBean.ListBean> mList = new ArrayList<>();
    private ChargeAdapter mAdapter;
    /**
     * An empty string means no preset package is chosen. The pay flows test its length to decide
     * between sending a package id or a typed amount.
     */
    private String mId = "";
    /**
     * Route code set by mClick: "zfb", "wx", "zfb2" or "wx2". With the default, pressing pay
     * before choosing a method goes to ali2Pay.
     */
    private String mType = "zfb2";

    private ChargeBean         mChargeBean;
    /**
     * Holds the order reply from getOrder. Its transaction id is copied into mZfbOrdersn.
     */
    private ChargeOrderBean    mOrderBean;
    private ChargeZfbBean      mZfbBean;
    /**
     * Reused by both wxPay and ali2Pay, because both replies carry a payment URL in the same
     * shape.
     */
    private ChargeWxBean       mWxBean;
    private Gson               mGson     = new Gson();
    /**
     * Transaction id saved by getOrder and read later by zfbPayResult, once the SDK result arrives
     * through mHandler.
     */
    private String             mZfbOrdersn;
    private ZfbPayResultBean   mZfbPayResultBean;
    /**
     * Message code for the startZfb path. The aliPay path uses 1001 and its own handler instead.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Views are bound before initData and initListener because both touch the bound widgets.
     * initData builds mAdapter before initListener registers a click listener on it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge);
        ButterKnife.bind(this);
        initData();
        initListener();
    }

    private void initListener() {
        // Selecting a preset clears the typed amount first. That fires the text watcher's empty
        // branch, which sets the label to "0". The package money is written to the label
        // afterwards, so it wins. Reversing the steps would leave the label at "0".
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mEtChargeMoney.setText("");
                for (ChargeBean.ListBean bean : mList) {
                    bean.setType("n");
                }
                // Exactly one item is flagged "y" after the loop. For example, tapping position 2
                // marks only that item and copies its id into mId.
                mList.get(position).setType("y");
                mId = mList.get(position).getId();
                // The list is handed back to the adapter so the highlight flags are redrawn.
                mAdapter.setNewData(mList);
                mTvChargeMoney.setText(mList.get(position).getMoney());
            }
        });

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-blank typed text cancels a preset. All flags become "n", mId is cleared,
                // and the raw text (untrimmed) is shown as the amount, so typing "50" shows "50".
                // Whitespace alone counts as empty.
                if (s.toString().trim().length() > 0) {
                    for (ChargeBean.ListBean bean : mList) {
                        bean.setType("n");
                    }
                    mAdapter.setNewData(mList);
                    mId = "";
                    mTvChargeMoney.setText(s.toString());
                } else {
                    // Clearing the field resets only the label and leaves mId alone, so the preset
                    // that cleared the field through the item click stays selected.
                    mTvChargeMoney.setText("0");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        mEtChargeMoney.addTextChangedListener(watcher);
    }

    private void initData() {
        // The clickable range runs from index 11 up to, but not including, index 17. It covers the
        // six characters from the opening to the closing title bracket, which are the same
        // agreement title that TextClick passes to the web page.
        SpannableStringBuilder builder = new SpannableStringBuilder("* 点击立即充值即同意《服务协议》,充值所得的兑宝币仅供本平台所使用，不得退款。");
        builder.setSpan(new TextClick(), 11, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvChargeProtocol.setText(builder);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
        mTvChargeProtocol.setMovementMethod(LinkMovementMethod.getInstance());

        // The recycler and adapter are set up before the request is sent, so the reply always
        // finds an adapter to update.
        initRecycler();

        getChargeList();
    }

    /**
     * Loads the preset packages. A failed request leaves the grid empty and shows nothing.
     */
    private void getChargeList() {
        OkGo.<String>post(API.RECHARGE_LIST)
           .params("token", UserCache.getToken())
           .execute(new DialogCallBack() {
               @Override
               public void mySuccess(String s) {
                   mChargeBean = new Gson().fromJson(s, ChargeBean.class);
                   // The field is pointed at the new list, so later flag changes in the listeners
                   // act on what the adapter shows.
                   mList = mChargeBean.getList();
                   mAdapter.setNewData(mList);
               }

               @Override
               public void myFailure(String s) {

               }
           });
    }

    private void initRecycler() {
        // The adapter starts with the empty initial list.
        mAdapter = new ChargeAdapter(mList);
        GridLayoutManager manager = new GridLayoutManager(ChargeActivity.this, 2);
        mRecyclerCharge.setLayoutManager(manager);
        // Adds a 16dp spacing converted to pixels for two columns, matching the span count of the
        // grid manager above.
        mRecyclerCharge.addItemDecoration(new RecyclerItemDecoration(DensityUtil.dip2px(ChargeActivity.this, 16), 2));
        mRecyclerCharge.setAdapter(mAdapter);
    }

    /**
     * Span that opens the service agreement in WebActivity, passing a title and the protocol URL
     * as extras.
     */
    private class TextClick extends ClickableSpan {

        @Override
        public void onClick(View v) {
            startActivity(new Intent(ChargeActivity.this, WebActivity.class)
                    .putExtra("title", "服务协议")
                    .putExtra("url", API.SERVICE_PROTOCOL)
            );
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Overrides the default link paint so the span is drawn in the app's red colour. Only
            // the colour is set here, so the default underline is not applied.
            ds.setColor(getResources().getColor(R.color.red_e74));
        }
    }

    /**
     * Each payment row swaps the selected icon onto its own image and the unselected icon onto the
     * other three, so exactly one looks chosen after any tap.
     */
    @OnClick({R.id.iv_charge_back, R.id.linear_charge_wx,R.id.iv_charge_alipay2,R.id.linear_charge_wx_app,
            R.id.linear_charge_zfb, R.id.tv_charge_now})
    public void mClick(View view) {
        switch (view.getId()) {
            case R.id.iv_charge_back:
                finish();
                break;
            case R.id.linear_charge_zfb:
                mType = "zfb";
                mIvChargeZfb.setImageResource(R.drawable.xuan);
                mIvChargeWx.setImageResource(R.drawable.weixuan);
                iv_charge_alipay2.setImageResource(R.drawable.weixuan);
                iv_charge_wx_app.setImageResource(R.drawable.weixuan);
                break;
            case R.id.linear_charge_wx:
                mType = "wx";
                mIvChargeZfb.setImageResource(R.drawable.weixuan);
                mIvChargeWx.setImageResource(R.drawable.xuan);
                iv_charge_alipay2.setImageResource(R.drawable.weixuan);
                iv_charge_wx_app.setImageResource(R.drawable.weixuan);
                break;
            case R.id.iv_charge_alipay2:
                mType = "zfb2";
                mIvChargeZfb.setImageResource(R.drawable.weixuan);
                mIvChargeWx.setImageResource(R.drawable.weixuan);
                iv_charge_alipay2.setImageResource(R.drawable.xuan);
                iv_charge_wx_app.setImageResource(R.drawable.weixuan);
                break;
            case R.id.linear_charge_wx_app:
                mType = "wx2";
                mIvChargeZfb.setImageResource(R.drawable.weixuan);
                mIvChargeWx.setImageResource(R.drawable.weixuan);
                iv_charge_alipay2.setImageResource(R.drawable.weixuan);
                iv_charge_wx_app.setImageResource(R.drawable.xuan);
                break;
            // Dispatches on mType. The final else catches "wx2" and any other value, and sends it
            // to wxApp.
            case R.id.tv_charge_now:
                if (mType.equals("zfb")) {
                    aliPay();
                } else if (mType.equals("wx")) {
                    wxPay();
                } else if (mType.equals("zfb2")) {
                    ali2Pay();
                } else {
                    wxApp();
                }
                break;
        }
    }
    /**
     * Starts WeChat app payment using the label's amount, which holds either the typed value or
     * the preset money.
     */
    private void wxApp() {
        OkGo.<String>post(API.WECHAT_PAY)
                .params("token",UserCache.getToken())
                .params("money",mTvChargeMoney.getText().toString())
                .execute(new DialogCallBack() {
                    @Override
                    public void mySuccess(String s) {
                        Log.e("===获取微信支付信息",s);
                        // An empty reply is ignored, with no message and no screen change.
                        if (!TextUtils.isEmpty(s)){
                            WXPayBean wxPayBean=new Gson().fromJson(s,WXPayBean.class);
                            // The trade number is stored in the static AllDataBean.order_sn, since
                            // the result of this flow is not handled inside this activity.
                            AllDataBean.order_sn=wxPayBean.getData().getOut_trade_no();
                            new PaymentHelper().startWeChatPay(ChargeActivity.this,wxPayBean);
                        }
                    }

                    @Override
                    public void myFailure(String s) {

                    }
                });
    }
    /**
     * Asks the server for the state of an Alipay app order after the SDK reports success.
     */
    private void payResult(final String order_no){
        OkGo.<String>post(API.RECHARGE_RESULT)
                .params("token",UserCache.getToken())
                .params("ordersn",order_no)
                .execute(new DialogCallBack() {
                    @Override
                    public void mySuccess(String s) {
                        if (!TextUtils.isEmpty(s)){
                            Log.e("查询订单支付状态==",s);
                            Log.e("查询订单支付状态==",order_no);
                            PayResultBean bean = new Gson().fromJson(s,PayResultBean.class);
                            // Status "y" means the query succeeded. c_status "1" then means the
                            // payment went through. Both outcomes finish this screen so Back does
                            // not return to it.
                            if (bean.getStatus().equals("y")){
                                ToastUtils.show(bean.getMsg());
                                if (bean.getData().getC_status().equals("1")) {

                                    // "duibaobi" and "money" are both filled from C_money.
                                    startActivity(new Intent(ChargeActivity.this, ChargeSucceedActivity.class)
                                            .putExtra("duibaobi", bean.getData().getC_money())
                                            .putExtra("liuliang", bean.getData().getC_flow())
                                            .putExtra("money", bean.getData().getC_money())
                                    );
                                } else {
                                    startActivity(new Intent(ChargeActivity.this, ChargeDefeatActivity.class));
                                }
                                finish();
                            }else{
                                // A status other than "y" only shows the server message and keeps
                                // the user on this screen.
                                ToastUtils.show(bean.getMsg());
                            }

                        }
                    }

                    @Override
                    public void myFailure(String s) {

                    }
                });
    }

    /**
     * Creates an Alipay order with pay_type "alipay_app". A chosen preset is sent as id with money
     * "0", and a typed amount is sent as money with id "0". The preset is checked first, but the
     * listeners keep at most one of the two set.
     */
    private void getOrder() {
        if (mId.length() > 0) {
            OkGo.<String>post(API.RECHARGE_ORDER)
                    .params("token", UserCache.getToken())
                    .params("id", mId)
                    .params("money", "0")
                    .params("pay_type", "alipay_app")
                    .execute(new DialogCallBack() {
                        @Override
                        public void mySuccess(String s) {
                            Logger.e("获取订单号接口：" + s);
                            mOrderBean = mGson.fromJson(s, ChargeOrderBean.class);
                            // A reply with no data or an empty transaction id counts as failure
                            // and opens the failure screen. Otherwise the id is kept for the later
                            // result query and used to fetch the SDK order string.
                            if (mOrderBean.getData() != null && mOrderBean.getData().getC_tranid().length() > 0) {
                                mZfbOrdersn = mOrderBean.getData().getC_tranid();
                                zfbPay(mOrderBean.getData().getC_tranid());
                            } else {
                                startActivity(ChargeDefeatActivity.class);
                            }
                        }

                        @Override
                        public void myFailure(String s) {
                            startActivity(ChargeDefeatActivity.class);
                        }
                    });
        } else if (mEtChargeMoney.getText().toString().length() > 0) {
            // Custom-amount branch. Its reply handling mirrors the preset branch above.
            OkGo.<String>post(API.RECHARGE_ORDER)
                    .params("token", UserCache.getToken())
                    .params("id", "0")
                    .params("money", mEtChargeMoney.getText().toString())
                    .params("pay_type", "alipay_app")
                    .execute(new DialogCallBack() {
                        @Override
                        public void mySuccess(String s) {
                            Logger.e("获取订单号接口：" + s);
                            mOrderBean = mGson.fromJson(s, ChargeOrderBean.class);
                            if (mOrderBean.getData() != null && mOrderBean.getData().getC_tranid().length() > 0) {
                                mZfbOrdersn = mOrderBean.getData().getC_tranid();
                                zfbPay(mOrderBean.getData().getC_tranid());
                            } else {
                                startActivity(ChargeDefeatActivity.class);
                            }
                        }

                        @Override
                        public void myFailure(String s) {
                            startActivity(ChargeDefeatActivity.class);
                        }
                    });
        } else {
            ToastUtils.show("请输入或选择充值金额");
        }
    }

    /**
     * Trades the transaction id for the signed order string expected by the Alipay SDK, then
     * starts the SDK through startZfb.
     */
    private void zfbPay(String ordersn) {
        OkGo.<String>post(API.RECHARGE_ZFB)
                .params("token", UserCache.getToken())
                .params("ordersn", ordersn)
                .execute(new DialogCallBack() {
                    @Override
                    public void mySuccess(String s) {
                        Logger.e("获取支付宝支付信息  " + s);
                        mZfbBean = mGson.fromJson(s, ChargeZfbBean.class);
                        if (mZfbBean.getData() != null && mZfbBean.getData().getOrder_info().length() > 0) {
                            startZfb(mZfbBean.getData().getOrder_info());
                        } else {
                            startActivity(ChargeDefeatActivity.class);
                        }
                    }

                    @Override
                    public void myFailure(String s) {
                        startActivity(ChargeDefeatActivity.class);
                    }
                });
    }


    /**
     * Receives the Alipay SDK result on the main thread for the aliPay flow. Messages other than
     * 1001 are ignored.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage( @NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what==1001){
                // msg.obj is the map returned by payV2. PayResult pulls out the resultStatus and
                // result entries.
                PayResult payResult=new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                Log.e("Pay","payResult:"+payResult);
                Log.e("Pay","resultInfo:"+resultInfo);
                // Only status "9000" is treated as paid, and it leads to a server-side check of
                // order_sn. Any other status shows a failure toast and keeps the user on this
                // screen.
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    payResult(order_sn);
                } else {
                    ToastUtils.show("支付失败");
                }

            }
        }
    };
    /**
     * Trade number saved by aliPay before the SDK starts, and read by the handler once the result
     * comes back.
     */
    private String order_sn;
    //支付宝App支付
    private void aliPay(){
        // Alipay app payment. The typed amount is used if present, otherwise the label's amount. A
        // label showing "0" still has length 1 and so takes the second branch. The toast is shown
        // only when the label is empty.
        if (mEtChargeMoney.getText().toString().length()>0){
            OkGo.<String>post(API.RECHARGE_ALI_ZFB)
                    .params("token",UserCache.getToken())
                    .params("money",mEtChargeMoney.getText().toString())
                    .execute(new DialogCallBack() {
                        @Override
                        public void mySuccess(String s) {
                            if (!TextUtils.isEmpty(s)){
                                AliInfopay bean = new Gson().fromJson(s,AliInfopay.class);
                                if (bean.getStatus().equals("y")){
                                    // The trade number is stored before the worker thread starts,
                                    // so it is already set when the handler reads it.
                                    order_sn=bean.getOut_trade_no();
                                    // payV2 runs on a new thread because it waits for the SDK
                                    // payment flow to finish. The result map is posted to the
                                    // main-thread handler with what = 1001.
                                    Runnable payRunnable=new Runnable() {
                                        @Override
                                        public void run() {
                                            PayTask payTask=new PayTask(ChargeActivity.this);
                                            Map<String,String> result=payTask.payV2(bean.getOrder_info(),true);
                                            Message msg=Message.obtain();
                                            msg.what=1001;
                                            msg.obj=result;
                                            handler.sendMessage(msg);
                                        }
                                    };
                                    Thread payThread=new Thread(payRunnable);
                                    payThread.start();
                                }
                            }
                        }

                        @Override
                        public void myFailure(String s) {

                        }
                    });


        }else if (mTvChargeMoney.getText().toString().length()>0){
            // Same flow as above, but the amount comes from the label.
            OkGo.<String>post(API.RECHARGE_ALI_ZFB)
                    .params("token",UserCache.getToken())
                    .params("money",mTvChargeMoney.getText().toString())
                    .execute(new DialogCallBack() {
                        @Override
                        public void mySuccess(String s) {
                            if (!TextUtils.isEmpty(s)){
                                AliInfopay bean = new Gson().fromJson(s,AliInfopay.class);
                                if (bean.getStatus().equals("y")){
                                    order_sn=bean.getOut_trade_no();
                                    Runnable payRunnable=new Runnable() {
                                        @Override
                                        public void run() {
                                            PayTask payTask=new PayTask(ChargeActivity.this);
                                            Map<String,String> result=payTask.payV2(bean.getOrder_info(),true);
                                            Message msg=Message.obtain();
                                            msg.what=1001;
                                            msg.obj=result;
                                            handler.sendMessage(msg);
                                        }
                                    };
                                    Thread payThread=new Thread(payRunnable);
                                    payThread.start();
                                }
                            }
                        }

                        @Override
                        public void myFailure(String s) {

                        }
                    });
        }else {
            ToastUtils.show("请输入或选择金额");
        }
    }

    /**
     * WeChat payment through a server-provided URL. For a preset, the URL opens in
     * AliPayWebActivity. For a typed amount, it goes to an ACTION_VIEW intent and is handled by
     * whichever app claims the URL.
     */
    private void wxPay(){
        if (mId.length() > 0) {
            OkGo.<String>post(API.RECHARGE_WX)
                    .params("token", UserCache.getToken())
                    .params("id", mId)
                    .params("money", "0")
                    .params("pay_type", "wechat")
                    .execute(new DialogCallBack() {
                        @Override
                        public void mySuccess(String s) {
                            Logger.e("获取微信支付信息：" + s);
                            mWxBean = mGson.fromJson(s, ChargeWxBean.class);
                            // A missing data object or an empty URL opens the failure screen.
                            if (mWxBean.getData() != null && mWxBean.getData().getUrl().length() > 0) {
                                startActivity(new Intent(ChargeActivity.this, AliPayWebActivity.class)
                                        .putExtra("title", "微信支付")
                                        .putExtra("url", mWxBean.getData().getUrl())
                                );
                            } else {
                                startActivity(ChargeDefeatActivity.class);
                            }
                        }

                        @Override
                        public void myFailure(String s) {
                            startActivity(ChargeDefeatActivity.class);
                        }
                    });
        } else if (mEtChargeMoney.getText().toString().length() > 0) {
            OkGo.<String>post(API.RECHARGE_WX)
                    .params("token", UserCache.getToken())
                    .params("id", "0")
                    .params("money", mEtChargeMoney.getText().toString())
                    .params("pay_type", "wechat")
                    .execute(new DialogCallBack() {
                        @Override
                        public void mySuccess(String s) {
                            Logger.e("获取微信支付信息：" + s);
                            mWxBean = mGson.fromJson(s, ChargeWxBean.class);
                            if (mWxBean.getData() != null && mWxBean.getData().getUrl().length() > 0) {
                                // An implicit VIEW intent, unlike the preset branch, which opens
                                // the in-app web screen.
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                intent.setData(Uri.parse(mWxBean.getData().getUrl()));
                                startActivity(intent);
                            } else {
                                startActivity(ChargeDefeatActivity.class);
                            }
                        }

                        @Override
                        public void myFailure(String s) {
                            startActivity(ChargeDefeatActivity.class);
                        }
                    });
        } else {
            ToastUtils.show("请输入或选择充值金额");
        }
    }

    /**
     * Alipay web payment with pay_type "alipay_web". It follows the same preset and custom split
     * as wxPay, and its replies are parsed into ChargeWxBean because they carry a URL.
     */
    private void ali2Pay() {
        if (mId.length() > 0) {
            OkGo.<String>post(API.RECHARGE_ALIPAY2)
                    .params("token", UserCache.getToken())
                    .params("id", mId)
                    .params("money", "0")
                    .params("pay_type", "alipay_web")
                    .execute(new DialogCallBack() {
                        @Override
                        public void mySuccess(String s) {
                            Logger.e("获取支付宝2支付信息：" + s);
                            mWxBean = mGson.fromJson(s, ChargeWxBean.class);
                            if (mWxBean.getData() != null && mWxBean.getData().getUrl().length() > 0) {
                                startActivity(new Intent(ChargeActivity.this, AliPayWebActivity.class)
                                        .putExtra("title", "支付宝支付")
                                        .putExtra("url", mWxBean.getData().getUrl())
                                );
                            } else {
                                startActivity(ChargeDefeatActivity.class);
                            }
                        }

                        @Override
                        public void myFailure(String s) {
                            startActivity(ChargeDefeatActivity.class);
                        }
                    });
        } else if (mEtChargeMoney.getText().toString().length() > 0) {
            // Custom-amount branch, which opens the returned URL through an implicit VIEW intent.
            OkGo.<String>post(API.RECHARGE_ALIPAY2)
                    .params("token", UserCache.getToken())
                    .params("id", "0")
                    .params("money", mEtChargeMoney.getText().toString())
                    .params("pay_type", "alipay_web")
                    .execute(new DialogCallBack() {
                        @Override
                        public void mySuccess(String s) {
                            Logger.e("获取微信支付信息：" + s);
                            mWxBean = mGson.fromJson(s, ChargeWxBean.class);
                            if (mWxBean.getData() != null && mWxBean.getData().getUrl().length() > 0) {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                intent.setData(Uri.parse(mWxBean.getData().getUrl()));
                                startActivity(intent);
                            } else {
                                startActivity(ChargeDefeatActivity.class);
                            }
                        }

                        @Override
                        public void myFailure(String s) {
                            startActivity(ChargeDefeatActivity.class);
                        }
                    });
        } else {
            ToastUtils.show("请输入或选择充值金额");
        }
    }

    /**
     * Runs payV2 off the main thread for the order string from zfbPay, and hands the result map to
     * mHandler as an SDK_PAY_FLAG message.
     */
    private void startZfb(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // The second argument to payV2 asks the SDK to show its loading UI while it works.
                PayTask alipay = new PayTask(ChargeActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * Result handler for the startZfb path. Unlike the 1001 handler, it opens the failure screen
     * on any non-9000 status, and on any other message code.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // "9000" leads to zfbPayResult, which checks mZfbOrdersn with the server
                    // before showing success.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        zfbPayResult();
                    } else {
                        ToastUtils.show("支付失败 ！");
                        startActivity(ChargeDefeatActivity.class);
                    }
                    break;
                }
                default:
                    ToastUtils.show("支付异常 ！");
                    startActivity(ChargeDefeatActivity.class);
                    break;
            }
        }
    };

    /**
     * Queries the server for the mZfbOrdersn order. c_status "1" opens the success screen with the
     * credited amount and data figures, and anything else opens the failure screen.
     */
    private void zfbPayResult() {
        OkGo.<String>post(API.RECHARGE_ZFB_RESULT)
                .params("token", UserCache.getToken())
                .params("ordersn", mZfbOrdersn)
                .execute(new DialogCallBack() {
                    @Override
                    public void mySuccess(String s) {
                        mZfbPayResultBean = mGson.fromJson(s, ZfbPayResultBean.class);
                        // getData() is used without a null check, unlike the order replies handled
                        // earlier.
                        if (mZfbPayResultBean.getData().getC_status().equals("1")) {
                            startActivity(new Intent(ChargeActivity.this, ChargeSucceedActivity.class)
                                    .putExtra("duibaobi", mZfbPayResultBean.getData().getC_money())
                                    .putExtra("liuliang", mZfbPayResultBean.getData().getC_flow())
                                    .putExtra("money", mZfbPayResultBean.getData().getC_money())
                            );
                        } else {
                            startActivity(ChargeDefeatActivity.class);
                        }
                    }

                    @Override
                    public void myFailure(String s) {
                        startActivity(ChargeDefeatActivity.class);
                    }
                });
    }

    /**
     * Commits a recharge directly by preset id or typed amount, with no payment SDK step. The
     * preset is tried first, then the typed amount, then a prompt toast.
     */
    private void charge() {
        if (mId.length() > 0) {
            OkGo.<String>post(API.RECHARGE_COMMIT)
                    .params("token", UserCache.getToken())
                    .params("id", mId)
                    .execute(new DialogCallBack() {
                        @Override
                        public void mySuccess(final String s) {
                            Logger.e("选择套餐充值接口数据：" + s + "     套餐id、为：" + mId);
                            // Selection state is reset before the reply is parsed, so a JSON error
                            // still leaves the grid and both amount fields cleared.
                            for (ChargeBean.ListBean bean : mList) {
                                bean.setType("n");
                            }
                            mAdapter.setNewData(mList);
                            mId = "";
                            mEtChargeMoney.setText("");
                            mTvChargeMoney.setText("0");

                            // Reads the credit figures from the data object. A JSONException is
                            // only printed and no screen opens.
                            try {
                                JSONObject object = new JSONObject(s);
                                JSONObject dataObject = object.getJSONObject("data");
                                startActivity(new Intent(ChargeActivity.this, ChargeSucceedActivity.class)
                                        .putExtra("duibaobi", dataObject.getString("duibaobi"))
                                        .putExtra("liuliang", dataObject.getString("liuliang"))
                                        .putExtra("money", dataObject.getString("money"))
                                );
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void myFailure(String s) {
                            startActivity(ChargeDefeatActivity.class);
                        }
                    });
        } else if (mEtChargeMoney.getText().toString().length() > 0) {
            // Custom-amount commit. It sends money without an id, and failure here shows nothing.
            OkGo.<String>post(API.RECHARGE_COMMIT)
                    .params("token", UserCache.getToken())
                    .params("money", mEtChargeMoney.getText().toString())
                    .execute(new DialogCallBack() {
                        @Override
                        public void mySuccess(String s) {
                            // The log line reads the edit field before the reset below clears it,
                            // so it still records the amount that was sent.
                            Logger.e("选择自定义金额充值接口数据：" + s + "     自定义金额为：" + mEtChargeMoney.getText().toString());
                            try {
                                JSONObject object = new JSONObject(s);
                                // optString returns an empty string when msg is absent, so the
                                // toast appears only for a non-empty message. getString is then
                                // safe to call.
                                if (!object.optString("msg").isEmpty()) {
                                    ToastUtils.show(object.getString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The reset runs whether or not the message parsed, returning the
                            // screen to no preset and an amount of "0".
                            for (ChargeBean.ListBean bean : mList) {
                                bean.setType("n");
                            }
                            mAdapter.setNewData(mList);
                            mId = "";
                            mEtChargeMoney.setText("");
                            mTvChargeMoney.setText("0");
                        }

                        @Override
                        public void myFailure(String s) {

                        }
                    });
        } else {
            ToastUtils.show("请输入或选择充值金额");
        }
    }
}
