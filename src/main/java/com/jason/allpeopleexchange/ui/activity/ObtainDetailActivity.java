/*
 * Shows the details of one obtained prize record in one of two forms, chosen by the "type" extra.
 * Type "3" shows the transfer panel and loads recipient data using the token and the "odid" extra.
 * Any other value shows the completed panel and loads the shipping entry instead. Either success
 * handler fills the shared goods views (image, title, totals, lucky number) and stores the goods
 * id in mFid. mClick later passes that id to GoodDetailActivity when the "again" view is tapped.
 * Both failure handlers leave the views as the layout defines them.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.api.API;
import com.jason.allpeopleexchange.base.DialogCallBack;
import com.jason.allpeopleexchange.base.MyPicasso;
import com.jason.allpeopleexchange.base.YellowBarActivity;
import com.jason.allpeopleexchange.entity.OrderDetailBean;
import com.jason.allpeopleexchange.entity.SendDetailBean;
import com.jason.allpeopleexchange.utils.UserCache;
import com.lzy.okgo.OkGo;

public class ObtainDetailActivity extends YellowBarActivity {

    @BindView(R.id.tv_yellowTop)
    TextView mTvYellowTop;
    @BindView(R.id.tv_obtainDetail_type)
    TextView mTvObtainDetailType;
    @BindView(R.id.tv_obtainDetail_typeContent)
    TextView mTvObtainDetailTypeContent;
    @BindView(R.id.tv_obtainDetail_again)
    TextView mTvObtainDetailAgain;
    @BindView(R.id.relative_obtainDetail_over)
    RelativeLayout mRelativeObtainDetailOver;
    @BindView(R.id.relative_obtainDetail_send)
    RelativeLayout mRelativeObtainDetailSend;
    /**
     * Filled only in the type "3" branch, and mDetailBean only in the other, so at most one of the
     * two is set per screen.
     */
    private SendDetailBean mSendDetailBean;
    private OrderDetailBean mDetailBean;
    @BindView(R.id.tv_obtainDetail_over_name)
    TextView mTvObtainDetailOverName;
    @BindView(R.id.tv_obtainDetail_over_phone)
    TextView mTvObtainDetailOverPhone;
    @BindView(R.id.tv_obtainDetail_over_address)
    TextView mTvObtainDetailOverAddress;
    @BindView(R.id.tv_obtainDetail_send_phone)
    TextView mTvObtainDetailSendPhone;
    @BindView(R.id.tv_obtainDetail_send_name)
    TextView mTvObtainDetailSendName;
    @BindView(R.id.iv_obtainDetail_icon)
    ImageView mIvObtainDetailIcon;
    @BindView(R.id.tv_obtainDetail_title)
    TextView mTvObtainDetailTitle;
    @BindView(R.id.tv_obtainDetail_count)
    TextView mTvObtainDetailCount;
    @BindView(R.id.tv_obtainDetail_join)
    TextView mTvObtainDetailJoin;
    @BindView(R.id.tv_obtainDetail_luckNum)
    TextView mTvObtainDetailLuckNum;
    @BindView(R.id.iv_yellowTop_back)
    ImageView mIvYellowTopBack;
    /**
     * Empty until a success handler runs; mClick checks its length so the "again" tap does nothing
     * before data arrives or after a failed request.
     */
    private String mFid = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obtain_detail);
        ButterKnife.bind(this);
        mTvYellowTop.setText("记录详情");
        initView();
    }

    private void initView() {
        // The extra is compared as a string, so exactly "3" selects the transfer layout and every
        // other value, including other numbers, selects the completed layout.
        if (getIntent().getStringExtra("type").equals("3")) {
            mTvObtainDetailType.setText("已转赠");
            mTvObtainDetailTypeContent.setText("商品已成功转赠");
            // Only one of the two panels is visible at a time, and the request matching that panel
            // is sent right after it is shown.
            mRelativeObtainDetailOver.setVisibility(View.GONE);
            mRelativeObtainDetailSend.setVisibility(View.VISIBLE);
            getSendData();
        } else {
            mTvObtainDetailType.setText("已完成");
            mTvObtainDetailTypeContent.setText("请在物流信息中查看具体信息");
            mRelativeObtainDetailOver.setVisibility(View.VISIBLE);
            mRelativeObtainDetailSend.setVisibility(View.GONE);
            getShopDetail();
        }
    }

    private void getSendData() {
        OkGo.<String>post(API.SEND_DETAIL)
                .params("token", UserCache.getToken())
                .params("odid", getIntent().getStringExtra("odid"))
                .execute(new DialogCallBack() {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void mySuccess(String body) {
                        mSendDetailBean = new Gson().fromJson(body, SendDetailBean.class);
                        // The recipient's phone and real name go into the transfer panel, each
                        // after a fixed label prefix.
                        mTvObtainDetailSendPhone.setText("手机号码：" + mSendDetailBean.getTouser().getMobile());
                        mTvObtainDetailSendName.setText("真实姓名：" + mSendDetailBean.getTouser().getTrue_name());
                        MyPicasso.setImg(mSendDetailBean.getGoods().getPicture(), mIvObtainDetailIcon);
                        mTvObtainDetailTitle.setText(mSendDetailBean.getGoods().getTitle());
                        // Totals are shown as the number followed by a fixed unit suffix, so a
                        // total of 50 displays as "50" plus that suffix.
                        mTvObtainDetailCount.setText(mSendDetailBean.getGoods().getTotal() + "人次");
                        mTvObtainDetailJoin.setText(mSendDetailBean.getGoods().getJoin() + "人次");
                        mTvObtainDetailLuckNum.setText(mSendDetailBean.getGoods().getOnecode());
                        // Stored for the "again" tap; in this branch the id comes from the goods
                        // object, in the other branch from the first list entry.
                        mFid = mSendDetailBean.getGoods().getNewsGoodsid();
                    }

                    @Override
                    public void myFailure(String body) {
                    }
                });
    }

    private void getShopDetail() {
        OkGo.<String>post(API.MY_GOOD)
                .params("token", UserCache.getToken())
                .params("odid", getIntent().getStringExtra("odid"))
                .execute(new DialogCallBack() {
                    @Override
                    public void mySuccess(String body) {
                        mDetailBean = new Gson().fromJson(body, OrderDetailBean.class);
                        // Only the first entry of the returned list is used; an empty or missing
                        // list leaves every view, and mFid, unchanged.
                        if (mDetailBean.getList() != null && mDetailBean.getList().size() > 0) {
                            mTvObtainDetailOverName.setText(mDetailBean.getList().get(0).getName());
                            mTvObtainDetailOverPhone.setText(mDetailBean.getList().get(0).getTel());
                            mTvObtainDetailOverAddress.setText(mDetailBean.getList().get(0).getAddress());
                            if (mDetailBean.getList() != null && mDetailBean.getList().size() > 0) {
                                MyPicasso.setImg(mDetailBean.getList().get(0).getThumb(), mIvObtainDetailIcon);
                                mTvObtainDetailTitle.setText(mDetailBean.getList().get(0).getTitle());
                                mTvObtainDetailCount.setText(mDetailBean.getList().get(0).getTotal_number() + "人次");
                                mTvObtainDetailJoin.setText(mDetailBean.getList().get(0).getGonumber() + "人次");
                                // Here the lucky number comes from the entry's user code field; in
                                // the transfer branch it comes from the goods' code.
                                mTvObtainDetailLuckNum.setText(mDetailBean.getList().get(0).getG_user_code());
                                mFid = mDetailBean.getList().get(0).getNewsGoodsid();
                            }
                        }
                    }

                    @Override
                    public void myFailure(String body) {
                    }
                });
    }

    @OnClick({R.id.iv_yellowTop_back, R.id.tv_obtainDetail_again})
    public void mClick(View v) {
        switch (v.getId()) {
            case R.id.iv_yellowTop_back:
                finish();
                break;
            case R.id.tv_obtainDetail_again:
                // Opens the goods page with the stored id and the type "pop"; while mFid is still
                // empty the tap is ignored.
                if (mFid.length() > 0) {
                    startActivity(new Intent(this, GoodDetailActivity.class)
                            .putExtra("fid", mFid)
                            .putExtra("type", "pop"));
                }
                break;
        }
    }
}
