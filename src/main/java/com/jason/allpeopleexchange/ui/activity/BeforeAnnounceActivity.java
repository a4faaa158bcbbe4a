/*
 * Lists past announced results, twenty per page, from the PAST_PUBLISH endpoint for the sid passed
 * in the intent. Pages accumulate in mList, which the adapter shares. Pull-to-refresh clears the
 * list and restarts from page 1, while load-more raises mPage before each request. The response is
 * parsed from JSON into a bean whose list is appended; an empty list stops further loading and, on
 * page 1, shows the no-record view. Tapping an item opens GoodDetailActivity with that item's gid
 * as the fid extra.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.content.Intent;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.adapter.BeforeAnnounceAdapter;
import com.jason.allpeopleexchange.api.API;
import com.jason.allpeopleexchange.base.DialogCallBack;
import com.jason.allpeopleexchange.base.YellowBarActivity;
import com.jason.allpeopleexchange.entity.BeforeAnnounceBean;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BeforeAnnounceActivity extends YellowBarActivity {


    @BindView(R.id.iv_yellow_back)
    ImageView mIvYellowBack;
    @BindView(R.id.tv_yellow_name)
    TextView mTvYellowName;
    @BindView(R.id.iv_yellow_search)
    ImageView mIvYellowSearch;
    @BindView(R.id.recycler_beforeAnnounce)
    RecyclerView mRecyclerBeforeAnnounce;
    @BindView(R.id.sr_beforeAnnounce)
    SmartRefreshLayout mSrBeforeAnnounce;
    @BindView(R.id.relative_noRecord)
    RelativeLayout mRelativeNoRecord;

    /**
     * Shared with the adapter, so clearing or appending here changes what the list shows once the
     * adapter is notified.
     */
    private List<BeforeAnnounceBean.ListBean> mList = new ArrayList<>();
    private BeforeAnnounceAdapter mAdapter;
    private BeforeAnnounceBean mAnnounceBean;
    private Gson mGson = new Gson();
    /**
     * Page numbers start at 1; mPage is raised before a load-more request and lowered again if
     * that request fails, so a retry asks for the same page.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_before_announce);
        ButterKnife.bind(this);

        mTvYellowName.setText("往期揭晓");

        initData();
        initListener();
    }

    private void initListener() {
        mSrBeforeAnnounce.setEnableAutoLoadMore(true);

        mSrBeforeAnnounce.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Emptying and notifying before the request keeps the fresh page 1 from being
                // appended to old rows.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                mPage = 1;
                getAnnounceList();
            }
        });

        mSrBeforeAnnounce.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mPage++;
                getAnnounceList();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mList directly, which matches because the adapter was built on
                // that same list.
                startActivity(new Intent(BeforeAnnounceActivity.this, GoodDetailActivity.class)
                .putExtra("fid", mList.get(position).getGid()));
            }
        });
    }


    private void initData() {
        // The adapter must exist before getAnnounceList and initListener use mAdapter, which is
        // why onCreate calls initData first.
        initRecycler();
        getAnnounceList();
    }


    private void getAnnounceList() {
        // Example: after a fresh start and three load-mores, mPage is 4 and the request sends
        // page=4 with pagesize=20.
        OkGo.<String>post(API.PAST_PUBLISH)
                .params("sid", getIntent().getStringExtra("sid"))
                .params("page", mPage + "")
                .params("pagesize", "20")
                .execute(new DialogCallBack() {
                    @Override
                    public void mySuccess(String data) {
                        // Both finish calls run on every response, because either a refresh or a
                        // load-more may have started this request.
                        mSrBeforeAnnounce.finishRefresh();
                        mSrBeforeAnnounce.finishLoadMore();
                        mAnnounceBean = mGson.fromJson(data, BeforeAnnounceBean.class);
                        // A missing or empty list ends paging: the no-record view appears only on
                        // page 1, and in every case a no-more-data toast shows and load-more is
                        // turned off.
                        if (mAnnounceBean.getList()==null||mAnnounceBean.getList().size()<=0){
                            if (mPage==1){
                                mRelativeNoRecord.setVisibility(View.VISIBLE);
                            }
                            ToastUtils.show(getString(R.string.noMoreData));
                            mSrBeforeAnnounce.finishLoadMoreWithNoMoreData();
                        }else {
                                mRelativeNoRecord.setVisibility(View.GONE);
                                mList.addAll(mAnnounceBean.getList());
                                // setNewData receives mList itself, so the adapter keeps showing
                                // every page loaded so far.
                                mAdapter.setNewData(mList);
                        }
                    }

                    @Override
                    public void myFailure(String data) {
                        mSrBeforeAnnounce.finishRefresh();
                        mSrBeforeAnnounce.finishLoadMore();
                        // A failed load-more rolls mPage back by one; a failed first page shows
                        // the no-record view instead.
                        if (mPage > 1) {
                            mPage--;
                        } else {
                            mRelativeNoRecord.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void initRecycler() {
        mAdapter = new BeforeAnnounceAdapter(mList);
        mRecyclerBeforeAnnounce.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerBeforeAnnounce.setAdapter(mAdapter);
    }


    @OnClick({R.id.iv_yellow_back, R.id.iv_yellow_search})
    public void mClick(View view) {
        if (view.getId() == R.id.iv_yellow_back) {
            finish();
        }
    }
}
