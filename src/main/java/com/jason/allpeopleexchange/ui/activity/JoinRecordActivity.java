/*
 * Shows a paged list of join records for the item whose "gid" came in the launch intent, loading
 * 20 rows per page from API.TAKE_PERSON. onCreate binds the views, builds the adapter over the
 * shared mList and fetches page 1. It then wires pull-to-refresh to clear the list and reload from
 * page 1, load-more to fetch the next page, and item taps to open JoinDetailActivity with that
 * record's odid. The response callback appends each page to mList, shows the empty placeholder
 * when page 1 is empty, and steps the page back when a later page fails.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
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
import com.jason.allpeopleexchange.adapter.JoinRecordAdapter;
import com.jason.allpeopleexchange.api.API;
import com.jason.allpeopleexchange.base.DialogCallBack;
import com.jason.allpeopleexchange.base.YellowBarActivity;
import com.jason.allpeopleexchange.entity.JoinRecordBean;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class JoinRecordActivity extends YellowBarActivity {
    @BindView(R.id.iv_yellowTop_back)
    ImageView mIvYellowTopBack;
    @BindView(R.id.tv_yellowTop)
    TextView mTvYellowTop;
    @BindView(R.id.recycler_joinRecord)
    RecyclerView mRecyclerJoinRecord;
    @BindView(R.id.sr_joinRecord)
    SmartRefreshLayout mSrJoinRecord;
    @BindView(R.id.relative_noRecord)
    RelativeLayout mRelativeNoRecord;

    private JoinRecordAdapter mAdapter;
    /**
     * Backing list for the adapter; each loaded page is appended here and refresh empties it.
     */
    private List<JoinRecordBean.ListBean> mList = new ArrayList<>();
    private Gson mGson = new Gson();
    private JoinRecordBean mRecordBean;
    /**
     * 1-based page number sent with each request: reset to 1 on refresh, raised before a load-more
     * and lowered again if that request fails.
     */
    private int mPage=1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_record);
        ButterKnife.bind(this);

        mTvYellowTop.setText("参与记录");
        mTvYellowTop.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        // initData must run first, because it creates mAdapter in initRecycler and initListener
        // calls setOnItemClickListener on it.
        initData();
        initListener();
    }

    private void initListener() {
        mSrJoinRecord.setEnableAutoLoadMore(true);

        mSrJoinRecord.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout rl) {
                // The rows are cleared and the adapter notified before the reload, so old rows
                // vanish while page 1 is still loading.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                mPage=1;
                getRecord();
            }
        });

        mSrJoinRecord.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout rl) {
                // The page is raised before the request; if it fails, myFailure steps it back, so
                // loading from page 2 to 3 and failing leaves mPage at 2 and the next load-more
                // asks for page 3 again.
                mPage++;
                getRecord();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mList directly, which is the same list the adapter displays.
                startActivity(new Intent(JoinRecordActivity.this, JoinDetailActivity.class).
                        putExtra("odid",mList.get(position).getOdid()).
                        putExtra("showall","1"));
            }
        });
    }

    private void initData() {
        initRecycler();
        getRecord();
    }

    private void getRecord() {
        OkGo.<String>post(API.TAKE_PERSON)
                .params("gid",getIntent().getStringExtra("gid"))
                .params("page",mPage+"")
                .params("pagesize", "20")
                .execute(new DialogCallBack() {
                    @Override
                    public void mySuccess(String json) {
                        // Both finish calls run because the callback does not know whether a
                        // refresh or a load-more started the request.
                        mSrJoinRecord.finishLoadMore();
                        mSrJoinRecord.finishRefresh();
                        mRecordBean = mGson.fromJson(json, JoinRecordBean.class);
                        // A null or empty list is treated as the end of the data.
                        if (mRecordBean.getList() != null && mRecordBean.getList().size() > 0) {
                            mRelativeNoRecord.setVisibility(View.GONE);
                            mList.addAll(mRecordBean.getList());
                            // mList already holds every page loaded so far, so handing it back to
                            // the adapter shows all of them, not only the new page.
                            mAdapter.setNewData(mList);
                        } else {
                            // Only an empty first page shows the placeholder; an empty later page
                            // keeps the rows already shown.
                            if (mPage==1){
                                mRelativeNoRecord.setVisibility(View.VISIBLE);
                            }
                            ToastUtils.show(getString(R.string.noMoreData));
                            // Marks the end of the data so the layout stops triggering load-more.
                            mSrJoinRecord.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void myFailure(String json) {
                        mSrJoinRecord.finishLoadMore();
                        mSrJoinRecord.finishRefresh();
                        // Only page 1 has nothing on screen to fall back to, so a failure there
                        // shows the placeholder.
                        if (mPage>1){
                            mPage--;
                        }else {
                            mRelativeNoRecord.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void initRecycler() {
        mAdapter = new JoinRecordAdapter(mList);
        mRecyclerJoinRecord.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerJoinRecord.setAdapter(mAdapter);
    }

    @OnClick({R.id.iv_yellowTop_back})
    public void mClick(View view) {
        switch (view.getId()) {
            case R.id.iv_yellowTop_back:
                finish();
                break;
        }
    }
}
