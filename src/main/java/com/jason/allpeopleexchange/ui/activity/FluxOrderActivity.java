/*
 * Shows the user's flow withdraw records in a pull-to-refresh list that loads 20 rows per page
 * from API.FLOW_KITING_RECORD. mPage and mList are shared by the refresh and load-more listeners
 * and the response handlers: refresh resets to page 1 and empties the list, load-more advances the
 * page, and each response appends its rows and ends both spinners. The total flow from every
 * response replaces the header text, and the no-record view appears only when page 1 comes back
 * empty or fails.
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
import com.hjq.toast.ToastUtils;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.adapter.FluxOrderAdapter;
import com.jason.allpeopleexchange.api.API;
import com.jason.allpeopleexchange.base.DialogCallBack;
import com.jason.allpeopleexchange.base.YellowBarActivity;
import com.jason.allpeopleexchange.entity.FluxOrderBean;
import com.jason.allpeopleexchange.utils.UserCache;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 流量订单
 */
public class FluxOrderActivity extends YellowBarActivity {
    @BindView(R.id.iv_yellowTop_back)
    ImageView mIvYellowTopBack;
    @BindView(R.id.tv_yellowTop)
    TextView mTvYellowTop;
    @BindView(R.id.tv_fluxOrder)
    TextView mTvFluxOrder;
    @BindView(R.id.recycler_fluxOrder)
    RecyclerView mRecyclerFluxOrder;
    @BindView(R.id.relative_noRecord)
    RelativeLayout mRelativeNoRecord;
    @BindView(R.id.sr_fluxOrder)
    SmartRefreshLayout mSrFluxOrder;

    /**
     * Accumulates rows from every loaded page; the adapter shows this same list.
     */
    private List<FluxOrderBean.ListBean> mList = new ArrayList<>();
    private FluxOrderAdapter mAdapter;
    private FluxOrderBean mOrderBean;
    /**
     * Page to request next, counting from 1.
     */
    private int mPage = 1;
    private Gson mGson = new Gson();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flux_order);
        ButterKnife.bind(this);
        mTvYellowTop.setText("流量订单");
        // initData creates mAdapter, which the refresh listener uses, and starts the first page
        // load.
        initData();
        initListener();
    }

    private void initListener() {
        // The next page starts loading automatically when the list is scrolled to its end.
        mSrFluxOrder.setEnableAutoLoadMore(true);
        mSrFluxOrder.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                // The list is emptied and the adapter told before the request, so stale rows
                // disappear at once; the response then refills page 1.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                getRecord();
            }
        });
        mSrFluxOrder.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request; myFailure rolls it back.
                mPage++;
                getRecord();
            }
        });
    }

    private void initData() {
        initRecycler();
        getRecord();
    }

    private void getRecord() {
        OkGo.<String>post(API.FLOW_KITING_RECORD)
                .params("token", UserCache.getToken())
                .params("page", "" + mPage)
                .params("pagesize", "20")
                .execute(new DialogCallBack() {
                    @Override
                    public void mySuccess(String s) {
                        // Both are ended because the same callback serves refresh and load-more.
                        mSrFluxOrder.finishLoadMore();
                        mSrFluxOrder.finishRefresh();
                        Logger.e("流量订单接口数据：" + s);
                        mOrderBean = mGson.fromJson(s, FluxOrderBean.class);
                        // The total comes with every page and overwrites the header, e.g. 350 is
                        // shown as "350M".
                        mTvFluxOrder.setText(mOrderBean.getFlowCount() + "M");
                        if (mOrderBean.getList() != null && mOrderBean.getList().size() > 0) {
                            mRelativeNoRecord.setVisibility(View.GONE);
                            mList.addAll(mOrderBean.getList());
                            // setNewData is given mList itself after the append, so the adapter
                            // keeps showing the full accumulated list.
                            mAdapter.setNewData(mList);
                        } else {
                            // An empty later page keeps the earlier rows visible; only an empty
                            // first page shows the no-record view.
                            if (mPage == 1) {
                                mRelativeNoRecord.setVisibility(View.VISIBLE);
                            }
                            ToastUtils.show(getString(R.string.noMoreData));
                            // Puts the footer into its no-more-data state, so further load-more is
                            // not triggered.
                            mSrFluxOrder.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void myFailure(String s) {
                        mSrFluxOrder.finishLoadMore();
                        mSrFluxOrder.finishRefresh();
                        // Rolling the page back makes the next load-more ask for the same page
                        // again, e.g. a failed page 3 leaves mPage at 2, and the next load-more
                        // raises it to 3.
                        if (mPage > 1) {
                            mPage--;
                        } else {
                            mRelativeNoRecord.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void initRecycler() {
        mAdapter = new FluxOrderAdapter(mList);
        // A vertical single-column list.
        mRecyclerFluxOrder.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerFluxOrder.setAdapter(mAdapter);
    }

    @OnClick(R.id.iv_yellowTop_back)
    public void mClick(View view) {
        switch (view.getId()) {
            case R.id.iv_yellowTop_back:
                finish();
                break;
            default:
                break;
        }
    }
}
