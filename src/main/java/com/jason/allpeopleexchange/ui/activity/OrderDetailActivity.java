/*
 * Shows one order's status, recipient, item and first logistics entry, and lets the user track
 * shipping, reopen the item or confirm receipt. onCreate sets the status header from the "type"
 * extra, then getDetail posts the token and the "odid" extra to API.MY_GOOD and fills the views
 * from the parsed OrderDetailBean kept in mDetailBean. Every click handler reads only the first
 * list entry of mDetailBean and does nothing until that request has succeeded. Confirming receipt
 * posts to API.SURE_RECEIVING, sends a MyGoodEvent over EventBus and closes the screen.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.jason.allpeopleexchange.entity.OrderDetailBean;
import com.jason.allpeopleexchange.event.MyGoodEvent;
import com.jason.allpeopleexchange.utils.UserCache;
import com.lzy.okgo.OkGo;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailActivity extends YellowBarActivity {
    @BindView(R.id.iv_yellowTop_back)
    ImageView mIvYellowTopBack;
    @BindView(R.id.tv_yellowTop)
    TextView mTvYellowTop;
    @BindView(R.id.iv_orderDetail_type)
    ImageView mIvOrderDetailType;
    @BindView(R.id.tv_orderDetail_type)
    TextView mTvOrderDetailType;
    @BindView(R.id.tv_orderDetail_again)
    TextView mTvOrderDetailAgain;
    @BindView(R.id.tv_orderDetail_name)
    TextView mTvOrderDetailName;
    @BindView(R.id.tv_orderDetail_phone)
    TextView mTvOrderDetailPhone;
    @BindView(R.id.tv_orderDetail_address)
    TextView mTvOrderDetailAddress;
    @BindView(R.id.linear_orderDetail_wait)
    LinearLayout mLinearOrderDetailWait;
    @BindView(R.id.linear_orderDetail_logistics)
    LinearLayout mLinearOrderDetailLogistics;
    @BindView(R.id.iv_orderDetail_ico)
    ImageView mIvOrderDetailIco;
    @BindView(R.id.tv_orderDetail_title)
    TextView mTvOrderDetailTitle;
    @BindView(R.id.tv_orderDetail_count)
    TextView mTvOrderDetailCount;
    @BindView(R.id.tv_orderDetail_join)
    TextView mTvOrderDetailJoin;
    @BindView(R.id.tv_orderDetail_luckNum)
    TextView mTvOrderDetailLuckNum;
    @BindView(R.id.tv_orderDetail_orderNum)
    TextView mTvOrderDetailOrderNum;
    @BindView(R.id.tv_orderDetail_location)
    TextView mTvOrderDetailLocation;
    @BindView(R.id.tv_orderDetail_time)
    TextView mTvOrderDetailTime;
    @BindView(R.id.tv_orderDetail_look)
    TextView mTvOrderDetailLook;
    @BindView(R.id.tv_orderDetail_sure)
    TextView mTvOrderDetailSure;
    /**
     * Null until getDetail succeeds; the click handlers check it before any use.
     */
    private OrderDetailBean mDetailBean;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        mTvYellowTop.setText("订单详情");
        // initView relies on the intent alone, so the header shows before the network reply
        // arrives.
        initView();
        getDetail();
    }

    private void getDetail() {
        OkGo.<String>post(API.MY_GOOD)
                .params("token", UserCache.getToken())
                .params("odid",getIntent().getStringExtra("odid"))
                .execute(new DialogCallBack() {
                    @Override
                    public void mySuccess(String response) {
                        // The parsed bean replaces any earlier one and is what later clicks read.
                        mDetailBean = new Gson().fromJson(response, OrderDetailBean.class);
                        // The waybill number is shown only when both the logistics object and its
                        // list exist; otherwise the view keeps its layout text.
                        if (mDetailBean.getWuliu()!=null&&mDetailBean.getWuliu().getList()!=null){
                            mTvOrderDetailOrderNum.setText("单号 "+mDetailBean.getWuliu().getList().getNu());
                        }

                        // Only the first entry fills the screen; with three entries in the list,
                        // entries 1 and 2 are ignored.
                        if (mDetailBean.getList()!=null&&mDetailBean.getList().size()>0){
                            mTvOrderDetailName.setText(mDetailBean.getList().get(0).getName());
                            mTvOrderDetailPhone.setText(mDetailBean.getList().get(0).getTel());
                            mTvOrderDetailAddress.setText(mDetailBean.getList().get(0).getAddress());

                            if (mDetailBean.getList()!=null&&mDetailBean.getList().size()>0){
                                MyPicasso.setImg(mDetailBean.getList().get(0).getThumb(),mIvOrderDetailIco);
                                mTvOrderDetailTitle.setText(mDetailBean.getList().get(0).getTitle());
                                // Counts get the suffix "人次", so a total_number of 100 shows
                                // "100人次".
                                mTvOrderDetailCount.setText(mDetailBean.getList().get(0).getTotal_number()+"人次");
                                mTvOrderDetailJoin.setText(mDetailBean.getList().get(0).getGonumber()+"人次");
                                mTvOrderDetailLuckNum.setText(mDetailBean.getList().get(0).getG_user_code());
                            }

                        }
                        // Any missing level or an empty data list falls back to "暂无信息" for the
                        // location.
                        if (mDetailBean.getWuliu()!=null&&mDetailBean.getWuliu().getList()!=null&&mDetailBean.getWuliu().getList().getData()!=null&&
                                mDetailBean.getWuliu().getList().getData().size()>0){
                            mTvOrderDetailLocation.setText(mDetailBean.getWuliu().getList().getData().get(0).getContext());
                        }else {
                            mTvOrderDetailLocation.setText("暂无信息");
                        }
                        // Same condition as above, but with no fallback, so the time view keeps
                        // its layout text when there is no entry.
                        if (mDetailBean.getWuliu()!=null&&mDetailBean.getWuliu().getList()!=null&&mDetailBean.getWuliu().getList().getData()!=null&&
                                mDetailBean.getWuliu().getList().getData().size()>0){
                            mTvOrderDetailTime.setText(mDetailBean.getWuliu().getList().getData().get(0).getTime());
                        }

                    }

                    @Override
                    public void myFailure(String msg) {

                    }
                });
    }

    private void initView() {
        // The caller must supply a "type" extra; a missing one makes getStringExtra return null
        // and equals throw. "1" and "3" hide the wait panel and show the buy-again button, "2"
        // does the reverse, and any other value leaves the layout defaults.
        if (getIntent().getStringExtra("type").equals("1")){
            mIvOrderDetailType.setImageResource(R.drawable.o_waiting);
            mTvOrderDetailType.setText("待发货");
            mLinearOrderDetailWait.setVisibility(View.GONE);
            mTvOrderDetailAgain.setVisibility(View.VISIBLE);
        }else if (getIntent().getStringExtra("type").equals("2")){
            mIvOrderDetailType.setImageResource(R.drawable.o_get);
            mTvOrderDetailType.setText("待收货");
            mLinearOrderDetailWait.setVisibility(View.VISIBLE);
            mTvOrderDetailAgain.setVisibility(View.GONE);
        }else if (getIntent().getStringExtra("type").equals("3")){
            mIvOrderDetailType.setImageResource(R.drawable.o_receive);
            mTvOrderDetailType.setText("已完成");
            mLinearOrderDetailWait.setVisibility(View.GONE);
            mTvOrderDetailAgain.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_yellowTop_back, R.id.linear_orderDetail_logistics, R.id.tv_orderDetail_look, R.id.tv_orderDetail_again, R.id.tv_orderDetail_sure})
    public void mClick(View view) {
        switch (view.getId()) {
            case R.id.iv_yellowTop_back:
                finish();
                break;
            // The logistics row and the look button take the same path to LogisticsActivity.
            case R.id.linear_orderDetail_logistics:
                if (mDetailBean!=null&&mDetailBean.getList()!=null&&mDetailBean.getList().size()>0){
                    // Both the company name and code must be non-empty, since LogisticsActivity
                    // receives them as extras; an empty one shows a toast and returns before
                    // navigating.
                    if (mDetailBean.getList().get(0).getCompany_name().length()==0||mDetailBean.getList().get(0).getCompany_code().length()==0){
                        ToastUtils.show("暂无物流信息");
                        return;
                    }
                    startActivity(new Intent(this,LogisticsActivity.class)
                            .putExtra("company_name",mDetailBean.getList().get(0).getCompany_name())
                            .putExtra("company_code",mDetailBean.getList().get(0).getCompany_code())
                            .putExtra("odid",mDetailBean.getList().get(0).getOdid())
                    );
                }
                break;
            case R.id.tv_orderDetail_again:
                if (mDetailBean!=null&&mDetailBean.getList()!=null&&mDetailBean.getList().size()>0){
                    // Reopens the item using the entry's news-goods id as "fid", with the "pop"
                    // type.
                    startActivity(new Intent(this, GoodDetailActivity.class)
                            .putExtra("fid", mDetailBean.getList().get(0).getNewsGoodsid())
                            .putExtra("type", "pop"));
                }
                break;
            case R.id.tv_orderDetail_look:
                if (mDetailBean!=null&&mDetailBean.getList()!=null&&mDetailBean.getList().size()>0){
                    if (mDetailBean.getList().get(0).getCompany_name().length()==0||mDetailBean.getList().get(0).getCompany_code().length()==0){
                        ToastUtils.show("暂无物流信息");
                        return;
                    }
                    startActivity(new Intent(this,LogisticsActivity.class)
                            .putExtra("company_name",mDetailBean.getList().get(0).getCompany_name())
                            .putExtra("company_code",mDetailBean.getList().get(0).getCompany_code())
                            .putExtra("odid",mDetailBean.getList().get(0).getOdid())
                    );
                }
                break;
            case R.id.tv_orderDetail_sure:
                if (mDetailBean!=null&&mDetailBean.getList()!=null&&mDetailBean.getList().size()>0){
                    // Uses the odid from the response entry, not the intent extra.
                    sureReceiving(mDetailBean.getList().get(0).getOdid());
                }
                break;
        }
    }

    private void sureReceiving(String odid) {
        OkGo.<String>post(API.SURE_RECEIVING)
                .params("token", UserCache.getToken())
                .params("odid",odid)
                .execute(new DialogCallBack() {
                    @Override
                    public void mySuccess(String response) {
                        try {
                            JSONObject object=new JSONObject(response);
                            // optString yields an empty string when "msg" is absent, so the
                            // generic success text is shown then; otherwise the server's message
                            // is shown.
                            if (!object.optString("msg").isEmpty()){
                                ToastUtils.show(object.getString("msg"));
                            }else {
                                ToastUtils.show("收货成功");
                            }
                        }catch (JSONException e){
                            // A reply that is not a JSON object is only logged; the event and
                            // finish below still run.
                            e.printStackTrace();
                        }
                        // Posted after any successful response, whatever its msg says, so screens
                        // subscribed to MyGoodEvent can reload before this one closes.
                        EventBus.getDefault().post(new MyGoodEvent());
                        finish();
                    }

                    @Override
                    public void myFailure(String msg) {

                    }
                });

    }
}
