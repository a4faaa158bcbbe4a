/*
 * Shows the signed-in user's red packets in two lists, those with status "0" and those with status
 * "2", and lets the user pull to reload them. onCreate binds the views, builds both adapters,
 * sends the first request and then attaches listeners. Each successful response refills the shared
 * mList and mList2 and hands them to the adapters. A tap on an item in the first list returns
 * RESULT_OK with extra "skip" set to "y" and closes the screen. The top-bar back image closes the
 * screen, and tv_used opens WalletUsedActivity.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.adapter.WalletNotOutOfDateAdapter;
import com.jason.allpeopleexchange.adapter.WalletOutOfDateAdapter;
import com.jason.allpeopleexchange.api.API;
import com.jason.allpeopleexchange.base.DialogCallBack;
import com.jason.allpeopleexchange.base.YellowBarActivity;
import com.jason.allpeopleexchange.entity.RedBagListBean;
import com.jason.allpeopleexchange.utils.UserCache;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class WalletActivity extends YellowBarActivity {

    /**
     * Adapter for the first list, which holds the status "0" entries.
     */
    WalletNotOutOfDateAdapter mAdapter;

    WalletOutOfDateAdapter mAdapter2;   //过期列表

    private RedBagListBean mBagListBean;

    @BindView(R.id.relative_noRecord)
    RelativeLayout mRelativeNoRecord;

    @BindView(R.id.sr_joinRecord)
    SmartRefreshLayout mSrJoinRecord;

    @BindView(R.id.recycler_not_out_of_date)
    RecyclerView recyclerNotOutOfDate;   //未过期

    @BindView(R.id.recycler_out_of_date)
    RecyclerView recyclerOutOfDate;

    @BindView(R.id.tv_yellowTop)
    TextView tvYellowTop;

    /**
     * mList holds status "0" entries and mList2 holds status "2" entries; a successful response
     * clears and refills both rather than appending to them.
     */
    private List<RedBagListBean.ListBean> mList = new ArrayList<>();
    private List<RedBagListBean.ListBean> mList2 = new ArrayList<>();
    private Gson mGson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);
        // initData must run before initListener, because initListener sets a click listener on
        // mAdapter, and initRecycler creates mAdapter inside initData.
        initData();
        initListener();
    }

    private void initListener() {
        mSrJoinRecord.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull reloads the whole list in one request; no page number is sent.
                getRedBagList();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The intent that started this activity is reused as the result, so the caller
                // gets back its own extras plus "skip".
                Intent intent = getIntent();
                intent.putExtra("skip", "y");
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    private void initData() {
        initRecycler();
        getRedBagList();
    }

    /**
     * 请求红包列表，按状态分为未过期和已过期
     */
    private void getRedBagList() {
        OkGo.<String>post(API.MY_REDBAG)
                .params("token", UserCache.getToken())
                .execute(new DialogCallBack() {
                    @Override
                    public void mySuccess(String body) {
                        // The refresh indicator is stopped on both success and failure, so a pull
                        // never leaves it spinning.
                        mSrJoinRecord.finishRefresh();
                        Logger.e("红包列表数据：" + body);
                        mBagListBean = mGson.fromJson(body, RedBagListBean.class);
                        // Entries whose status is neither "0" nor "2" go into neither list. For
                        // example, statuses "0", "1", "2" give mList one entry and mList2 one
                        // entry.
                        if (mBagListBean.getList() != null && mBagListBean.getList().size() > 0) {
                            mList.clear();
                            mList2.clear();
                            for (int i = 0; i < mBagListBean.getList().size(); i++) {
                                if (mBagListBean.getList().get(i).getStatus().equals("0")) {
                                    mList.add(mBagListBean.getList().get(i));
                                } else if (mBagListBean.getList().get(i).getStatus().equals("2")) {
                                    mList2.add(mBagListBean.getList().get(i));
                                }
                            }

                            mAdapter.setNewData(mList);
                            mAdapter2.setNewData(mList2);
                            // Only the first list decides the empty view: if every entry has
                            // status "2", the empty view still shows while the second list has
                            // items.
                            if (mList.size() == 0) {
                                mRelativeNoRecord.setVisibility(View.VISIBLE);
                            } else {
                                mRelativeNoRecord.setVisibility(View.GONE);
                            }
                        } else {
                            // A missing or empty list from the server clears both adapters and
                            // shows the empty view.
                            mList.clear();
                            mList2.clear();
                            mAdapter.setNewData(mList);
                            mAdapter2.setNewData(mList2);
                            mRelativeNoRecord.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void myFailure(String body) {
                        mSrJoinRecord.finishRefresh();
                        // A failed request leaves both lists as they were and only shows the empty
                        // view.
                        mRelativeNoRecord.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void initRecycler() {
        // Nested scrolling is turned off on both lists, so neither list takes nested scroll events
        // itself.
        recyclerNotOutOfDate.setNestedScrollingEnabled(false);
        recyclerOutOfDate.setNestedScrollingEnabled(false);
        mAdapter = new WalletNotOutOfDateAdapter(mList);
        recyclerNotOutOfDate.setLayoutManager(new LinearLayoutManager(this));
        recyclerNotOutOfDate.setAdapter(mAdapter);
        mAdapter2 = new WalletOutOfDateAdapter(mList);
        recyclerOutOfDate.setLayoutManager(new LinearLayoutManager(this));
        recyclerOutOfDate.setAdapter(mAdapter2);
    }


    /**
     * One handler serves both ids and tells them apart by the clicked view's id.
     */
    @OnClick({R.id.iv_yellowTop_back, R.id.tv_used})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_yellowTop_back:
                finish();
                break;
            case R.id.tv_used:  // 进入已使用的红包
                startActivity(WalletUsedActivity.class);
                break;
        }
    }
}
