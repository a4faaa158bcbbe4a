/*
 * Shows a commission total and a paged list of commission records, loaded by POST from
 * API.MONEY_LIST with the cached token, the current page and a page size of 20. The total, the
 * empty-state placeholder and two buttons sit in a header view inflated in code and added to the
 * adapter, so they scroll with the list. onCreate only builds the list and attaches the handlers.
 * Loading starts in onResume, whose autoRefresh fires the refresh handler: that clears mList,
 * resets mPage to 1 and calls getList. Load-more and failure handling advance and step back mPage
 * as on the balance-detail screen.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.adapter.MyBrokerageAdapter;
import com.jason.allpeopleexchange.api.API;
import com.jason.allpeopleexchange.base.DialogCallBack;
import com.jason.allpeopleexchange.base.YellowBarActivity;
import com.jason.allpeopleexchange.entity.MyBrokerageBean;
import com.jason.allpeopleexchange.utils.UserCache;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyBrokerageActivity extends YellowBarActivity {

    @BindView(R.id.iv_yellowTop_back)
    ImageView mIvYellowTopBack;
    @BindView(R.id.tv_yellowTop)
    TextView mTvYellowTop;
    @BindView(R.id.recycler_myBrokerage)
    RecyclerView mRecyclerMyBrokerage;

    /**
     * Built over mList in initRecycler; every later setNewData passes this same list back.
     */
    private MyBrokerageAdapter mAdapter;
    private List<MyBrokerageBean.ListBean> mList = new ArrayList<>();
    private MyBrokerageBean mBrokerageBean;
    private Gson mGson = new Gson();
    /**
     * These two views belong to the inflated header and are not bound by annotation. They are null
     * until initRecycler runs, and getList reads both.
     */
    private TextView mTvMoney;
    private RelativeLayout mRelativeNodata;
    /**
     * One-based page cursor. Refresh sets it to 1, load-more increments it, and a failed later
     * page decrements it.
     */
    private int mPage = 1;
    @BindView(R.id.sr_myBrokerage)
    SmartRefreshLayout mSrMyBrokerage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_brokerage);
        ButterKnife.bind(this);
        mTvYellowTop.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mTvYellowTop.setText("我的佣金");
        initData();
        // The handlers must be attached here, before onResume's autoRefresh needs the refresh
        // handler.
        initListener();
    }

    private void initListener() {
        mSrMyBrokerage.setEnableAutoLoadMore(true);
        mSrMyBrokerage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing before resetting the page stops a reload from stacking a second copy of
                // page 1 onto the old rows.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                mPage = 1;
                getList();
            }
        });
        mSrMyBrokerage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request. myFailure undoes this, so a failed page is asked
                // for again next time.
                mPage++;
                getList();
            }
        });
    }

    /**
     * No request is made here, unlike a plain list screen; the first load comes from the
     * autoRefresh in onResume.
     */
    private void initData() {
        initRecycler();
    }

    private void getList() {
        OkGo.<String>post(API.MONEY_LIST)
                .params("token", UserCache.getToken())
                .params("page", "" + mPage)
                .params("pagesize", "20")
                .execute(new DialogCallBack() {
                    @Override
                    public void mySuccess(String result) {
                        mSrMyBrokerage.finishLoadMore();
                        mSrMyBrokerage.finishRefresh();
                        mBrokerageBean = mGson.fromJson(result, MyBrokerageBean.class);
                        // Writes into the header's total view, which is set in initRecycler.
                        mTvMoney.setText(mBrokerageBean.getCounts());
                        if (mBrokerageBean.getList() != null && mBrokerageBean.getList().size() > 0) {
                            mRelativeNodata.setVisibility(View.GONE);
                            mList.addAll(mBrokerageBean.getList());
                            mAdapter.setNewData(mList);
                        } else {
                            // Only an empty first page shows the header placeholder. An empty
                            // later page just marks the end of the data.
                            if (mPage == 1) {
                                mRelativeNodata.setVisibility(View.VISIBLE);
                            }
                            mSrMyBrokerage.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void myFailure(String error) {
                        mSrMyBrokerage.finishLoadMore();
                        mSrMyBrokerage.finishRefresh();
                        // For example, a failed page 4 returns mPage to 3. On page 1 the
                        // placeholder is shown instead.
                        if (mPage > 1) {
                            mPage--;
                        } else {
                            mRelativeNodata.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void initRecycler() {
        mAdapter = new MyBrokerageAdapter(mList);
        // Inflated with no parent, because the adapter takes ownership of it as a header.
        View view = LayoutInflater.from(this).inflate(R.layout.item_mybrokerage_top, null);
        mTvMoney = view.findViewById(R.id.tv_myBrokerageTop_money);
        mRelativeNodata = view.findViewById(R.id.relative_myBrokerageTop_noRecord);
        view.findViewById(R.id.tv_myBrokerageTop_kiting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the withdrawal screen. When the user comes back, onResume reloads the list
                // and total.
                startActivity(BrokerageKitingActivity.class);
            }
        });
        view.findViewById(R.id.tv_myBrokerageTop_shift).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(BrokerageShiftActivity.class);
            }
        });
        // The header is added before the adapter is attached, so it appears above the first
        // record.
        mAdapter.addHeaderView(view);
        mRecyclerMyBrokerage.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerMyBrokerage.setAdapter(mAdapter);
    }


    @OnClick(R.id.iv_yellowTop_back)
    public void mClick() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, and always restarts at page 1. Figures
        // changed on the screens opened from the header show up when the user returns.
        mSrMyBrokerage.autoRefresh();
    }
}
