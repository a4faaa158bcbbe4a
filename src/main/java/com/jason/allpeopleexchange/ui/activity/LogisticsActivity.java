/*
 * Shows tracking details for one shipment. On creation it binds the views, sets the title and
 * attaches an empty-list adapter. It then posts the courier name, courier code and odid taken from
 * the launching Intent to the logistics endpoint. The JSON reply is parsed into a LogisticsBean:
 * its list object fills the three header texts and the icon, and its data entries, when present,
 * replace the adapter's rows. With no entries, or on failure, the no-record panel is shown
 * instead.
 */
package com.jason.allpeopleexchange.ui.activity;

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
import com.jason.allpeopleexchange.adapter.LogisticsAdapter;
import com.jason.allpeopleexchange.api.API;
import com.jason.allpeopleexchange.base.DialogCallBack;
import com.jason.allpeopleexchange.base.MyPicasso;
import com.jason.allpeopleexchange.base.YellowBarActivity;
import com.jason.allpeopleexchange.entity.LogisticsBean;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

public class LogisticsActivity extends YellowBarActivity {


    @BindView(R.id.tv_yellowTop)
    TextView mTvYellowTop;
    @BindView(R.id.iv_yellowTop_back)
    ImageView mIvYellowTopBack;
    @BindView(R.id.tv_logistics_type)
    TextView mTvLogisticsType;
    @BindView(R.id.tv_logistics_source)
    TextView mTvLogisticsSource;
    @BindView(R.id.tv_logistics_num)
    TextView mTvLogisticsNum;
    @BindView(R.id.recycler_logistics)
    RecyclerView mRecyclerLogistics;
    @BindView(R.id.iv_logistics_ico)
    ImageView mIvLogisticsIco;
    @BindView(R.id.relative_noRecord)
    RelativeLayout mRelativeNoRecord;
    /**
     * Last parsed reply; stays null until the first successful response.
     */
    private LogisticsBean mLogisticsBean;
    private LogisticsAdapter mAdapter;
    /**
     * Starts empty so the adapter can be built before any data arrives; a successful reply swaps
     * in the reply's own list.
     */
    private List<LogisticsBean.ListBean.DataBean> mList = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics);
        ButterKnife.bind(this);
        mTvYellowTop.setText("物流详情");
        initData();
    }

    /**
     * The recycler must be set up before the request, because the success callback calls
     * setNewData on mAdapter.
     */
    private void initData() {
        initRecycler();
        getLogistics();
    }

    private void getLogistics() {
        // The request parameters are read straight from the launching Intent's string extras
        // company_name, company_code and odid.
        OkGo.<String>post(API.LOGISTICS).params("company_name",getIntent().getStringExtra("company_name")).params("company_code",getIntent().getStringExtra("company_code")).params("odid",getIntent().getStringExtra("odid")).execute(new DialogCallBack(){
            @Override
            public void mySuccess(String body) {
                mLogisticsBean = new Gson().fromJson(body, LogisticsBean.class);

                mTvLogisticsType.setText(mLogisticsBean.getList().getMessage());
                mTvLogisticsSource.setText(mLogisticsBean.getList().getName());
                mTvLogisticsNum.setText(mLogisticsBean.getList().getNu());

                MyPicasso.setImg(mLogisticsBean.getList().getThumb(),mIvLogisticsIco);

                // The data list is checked for both null and empty. A reply with header fields but
                // no tracking entries still fills the header and only shows the no-record panel.
                if (mLogisticsBean.getList().getData()!=null&&mLogisticsBean.getList().getData().size()>0){
                    mRelativeNoRecord.setVisibility(View.GONE);
                    mList = mLogisticsBean.getList().getData();
                    mAdapter.setNewData(mList);
                }else {
                    mRelativeNoRecord.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void myFailure(String body) {
                mRelativeNoRecord.setVisibility(View.VISIBLE);
            }
        });

    }

    private void initRecycler() {
        mAdapter = new LogisticsAdapter(mList);
        mRecyclerLogistics.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerLogistics.setAdapter(mAdapter);
    }

    @OnClick(R.id.iv_yellowTop_back)
    public void mClick(View view) {
        // The id check keeps any other view routed here from closing the screen; only the back
        // arrow is bound to this method.
        if (view.getId()==R.id.iv_yellowTop_back){finish();}
    }
}
