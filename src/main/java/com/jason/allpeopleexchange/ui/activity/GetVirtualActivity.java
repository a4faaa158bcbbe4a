/*
 * Requests goods details and a card list for the odid intent extra and shows them. onCreate binds
 * views, sets the title, builds the list with an empty adapter and then posts the request with the
 * user token and odid. The success callback parses the body with Gson and fills the detail views.
 * It then either hands the card list to the adapter or shows the empty-state layout. If the type
 * extra is "get", it also posts an ObtainRecordEvent on the default EventBus.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.adapter.GetVirtualAdapter;
import com.jason.allpeopleexchange.api.API;
import com.jason.allpeopleexchange.base.DialogCallBack;
import com.jason.allpeopleexchange.base.MyPicasso;
import com.jason.allpeopleexchange.base.YellowBarActivity;
import com.jason.allpeopleexchange.entity.GetVirtualBean;
import com.jason.allpeopleexchange.event.ObtainRecordEvent;
import com.jason.allpeopleexchange.utils.UserCache;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GetVirtualActivity extends YellowBarActivity {
    @BindView(R.id.iv_yellowTop_back)
    ImageView mIvYellowTopBack;
    @BindView(R.id.tv_yellowTop)
    TextView mTvYellowTop;
    @BindView(R.id.relative_getVirtual_noGood)
    RelativeLayout mRelativeGetVirtualNoGood;
    @BindView(R.id.recycler_getVirtual)
    RecyclerView mRecyclerGetVirtual;
    @BindView(R.id.tv_getVirtual_qishu)
    TextView mTvGetVirtualQishu;
    @BindView(R.id.tv_getVirtual_time)
    TextView mTvGetVirtualTime;
    @BindView(R.id.iv_getVirtual_ico)
    ImageView mIvGetVirtualIco;
    @BindView(R.id.tv_getVirtual_title)
    TextView mTvGetVirtualTitle;
    @BindView(R.id.tv_getVirtual_count)
    TextView mTvGetVirtualCount;
    @BindView(R.id.tv_getVirtual_join)
    TextView mTvGetVirtualJoin;
    @BindView(R.id.tv_getVirtual_luckNum)
    TextView mTvGetVirtualLuckNum;
    /**
     * Starts empty so the adapter can be built before any data arrives; the success callback
     * replaces it with the response's card list.
     */
    private List<GetVirtualBean.CardBean> mList=new ArrayList<>();

    private GetVirtualAdapter mAdapter;
    /**
     * Last parsed response; set only in the success callback.
     */
    private GetVirtualBean mVirtualBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_virtual);
        // Binding has to come before any use of the view fields, starting with the title set next.
        ButterKnife.bind(this);
        mTvYellowTop.setText("领取商品");
        initData();
    }

    private void initData() {
        // Order matters: the request callback calls mAdapter.setNewData, so the adapter must exist
        // before the request is sent.
        initRecycler();
        getVirtual();
    }
    // 领取商品请求
    private void getVirtual(){
        // Token and odid are read when the request is built and sent as params; the callback gets
        // the raw body as a string.
        OkGo.<String>post(API.GET_VIRTUAL)
                .params("token",UserCache.getToken())
                .params("odid",getIntent().getStringExtra("odid"))
                                            .execute(new DialogCallBack() {
            @SuppressLint("SetTextI18n")
            @Override
            public void mySuccess(String body) {
                // The null check comes first, so a launch without a type extra skips the event
                // instead of failing on equals.
                if(getIntent().getStringExtra("type")!=null){
                    if(getIntent().getStringExtra("type").equals("get")){
                        EventBus.getDefault().post(new ObtainRecordEvent());
                    }
                }
                mVirtualBean=new Gson().fromJson(body,GetVirtualBean.class);
                // Wraps the issue number, e.g. qishu 12 becomes "第12期".
                mTvGetVirtualQishu.setText("第"+mVirtualBean.getGoods().getQishu()+"期");
                mTvGetVirtualTime.setText(mVirtualBean.getGoods().getCreate_time());
                MyPicasso.setImg(mVirtualBean.getGoods().getThumb(),mIvGetVirtualIco);
                mTvGetVirtualTitle.setText(mVirtualBean.getGoods().getGoods_name());
                // Total and join both get the 人次 suffix, e.g. a total of 100 shows "100人次".
                mTvGetVirtualCount.setText(mVirtualBean.getGoods().getTotal()+"人次");
                mTvGetVirtualJoin.setText(mVirtualBean.getGoods().getJoin()+"人次");
                mTvGetVirtualLuckNum.setText(mVirtualBean.getGoods().getG_user_code());
                // A non-empty card list shows the recycler and hides the no-goods layout; an empty
                // list does the reverse and leaves the adapter as it was.
                if(mVirtualBean.getCard().size()>0){
                    mRelativeGetVirtualNoGood.setVisibility(View.GONE);
                    mRecyclerGetVirtual.setVisibility(View.VISIBLE);
                    // mList now points at the response's own list, which the adapter receives
                    // through setNewData.
                    mList=mVirtualBean.getCard();
                    mAdapter.setNewData(mList);
                }else {
                    mRelativeGetVirtualNoGood.setVisibility(View.VISIBLE);
                    mRecyclerGetVirtual.setVisibility(View.GONE);
                }
            }

            @Override
            public void myFailure(String body) {

            }
        });

    }

    private void initRecycler() {
        // Nested scrolling is turned off so the list does not run its own nested scroll.
        mRecyclerGetVirtual.setNestedScrollingEnabled(false);
        mAdapter=new GetVirtualAdapter(mList);
        mRecyclerGetVirtual.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerGetVirtual.setAdapter(mAdapter);
    }

    @OnClick({R.id.iv_yellowTop_back})
    public void mClick(View v){
        // Only the back button is registered for this handler, and clicking it finishes the
        // activity.
        switch (v.getId()){
            case R.id.iv_yellowTop_back:
                finish();
                break;
        }
    }
}
