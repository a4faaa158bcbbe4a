/*
 * Shows a paged list of balance-detail records under a running total, loaded by POST from
 * API.MONEY_DETAIL with the cached token, the current page and a fixed page size of 20. onCreate
 * binds the views, builds the adapter over the shared mList and requests page 1, then attaches the
 * pull-to-refresh and load-more handlers. Both gestures go through getList, which appends each
 * response to mList. mPage is the shared cursor: refresh resets it to 1 after clearing the list,
 * load-more advances it before the request, and a failed later page steps it back.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.jason.allpeopleexchange.adapter.MoneyDetailAdapter;
import com.jason.allpeopleexchange.api.API;
import com.jason.allpeopleexchange.base.DialogCallBack;
import com.jason.allpeopleexchange.base.YellowBarActivity;
import com.jason.allpeopleexchange.entity.MoneyDetailBean;
import com.jason.allpeopleexchange.utils.UserCache;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MoneyDetailActivity extends YellowBarActivity {

    @BindView(R.id.iv_yellowTop_back)
    ImageView mIvYellowTopBack;
    @BindView(R.id.tv_yellowTop)
    TextView mTvYellowTop;
    @BindView(R.id.tv_moneyDetail_money)
    TextView mTvMoneyDetailMoney;
    @BindView(R.id.recycler_moneyDetail)
    RecyclerView mRecyclerMoneyDetail;
    @BindView(R.id.relative_noRecord)
    RelativeLayout mRelativeNoRecord;
    @BindView(R.id.sr_moneyDetail)
    SmartRefreshLayout mSrMoneyDetail;

    /**
     * Built once in initRecycler over mList, so the adapter and the activity share one list
     * instance.
     */
    private MoneyDetailAdapter mAdapter;
    private List<MoneyDetailBean.ListBean> mList = new ArrayList<>();
    private MoneyDetailBean mDetailBean;
    private Gson mGson = new Gson();
    /**
     * One-based page number sent with every request; it always names the page most recently
     * requested.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_detail);
        // Must follow setContentView, because binding looks the annotated views up in the inflated
        // layout.
        ButterKnife.bind(this);
        mTvYellowTop.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mTvYellowTop.setText("兑宝币明细");
        // The first request starts here, before the refresh and load-more handlers are attached.
        initData();
        initListener();
    }

    private void initListener() {
        mSrMoneyDetail.setEnableAutoLoadMore(true);
        mSrMoneyDetail.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing first stops the reloaded page 1 from being appended after old rows, and
                // the notify call keeps the RecyclerView from showing rows that are no longer in
                // the list.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                mPage = 1;
                getList();
            }
        });
        mSrMoneyDetail.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request; if it fails, myFailure steps it back. For example,
                // a failed page 3 returns mPage to 2, so the next load-more asks for page 3 again.
                mPage++;
                getList();
            }
        });
    }

    private void initData() {
        initRecycler();
        getList();
    }

    private void getList() {
        OkGo.<String>post(API.MONEY_DETAIL)
                .params("token", UserCache.getToken())
                .params("page", "" + mPage)
                .params("pagesize", "20")
                .execute(new DialogCallBack() {
                    @Override
                    public void mySuccess(String result) {
                        // Both finish calls run on every response because the callback cannot tell
                        // whether a refresh or a load-more started it.
                        mSrMoneyDetail.finishLoadMore();
                        mSrMoneyDetail.finishRefresh();
                        mDetailBean = mGson.fromJson(result, MoneyDetailBean.class);
                        // The total is updated from every successful response, even when that page
                        // has no records.
                        mTvMoneyDetailMoney.setText(mDetailBean.getCounts());
                        if (mDetailBean.getList() != null && mDetailBean.getList().size() > 0) {
                            mRelativeNoRecord.setVisibility(View.GONE);
                            mList.addAll(mDetailBean.getList());
                            // Passes the same mList the adapter already holds, so the adapter
                            // shows every page loaded so far.
                            mAdapter.setNewData(mList);
                        } else {
                            // An empty page 1 shows the placeholder. An empty later page keeps the
                            // rows already shown and only marks the end. For example, an empty
                            // page 2 leaves the 20 rows of page 1 in view.
                            if (mPage == 1) {
                                mRelativeNoRecord.setVisibility(View.VISIBLE);
                            }
                            mSrMoneyDetail.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void myFailure(String error) {
                        mSrMoneyDetail.finishLoadMore();
                        mSrMoneyDetail.finishRefresh();
                        // Undoes the load-more increment so the failed page can be asked for
                        // again. A failure on page 1 shows the placeholder instead.
                        if (mPage > 1) {
                            mPage--;
                        } else {
                            mRelativeNoRecord.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void initRecycler() {
        mAdapter = new MoneyDetailAdapter(mList);
        mRecyclerMoneyDetail.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerMoneyDetail.setAdapter(mAdapter);
    }


    /**
     * The back icon in the title bar closes the screen.
     */
    @OnClick(R.id.iv_yellowTop_back)
    public void mClick() {
        finish();
    }
}
