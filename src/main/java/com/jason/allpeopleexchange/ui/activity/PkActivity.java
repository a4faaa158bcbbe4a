/*
 * Shows PK items in a two-column grid, loaded page by page from API.PK_REGION in pages of 20, with
 * pull-to-refresh and load-more from a SmartRefreshLayout. mList is the single backing list shared
 * by the adapter, both refresh listeners and the item click handler, and mPage holds the page last
 * requested. onCreate binds the views, then initData builds the recycler and sends the first
 * request before initListener attaches listeners, so mAdapter exists when initListener uses it.
 * Tapping an item or its join button opens GoodDetailActivity with the item's gid; the join button
 * also passes type "pop".
 */
package com.jason.allpeopleexchange.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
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
import com.jason.allpeopleexchange.adapter.PkAdapter;
import com.jason.allpeopleexchange.api.API;
import com.jason.allpeopleexchange.base.DialogCallBack;
import com.jason.allpeopleexchange.base.RecyclerItemDecoration;
import com.jason.allpeopleexchange.base.YellowBarActivity;
import com.jason.allpeopleexchange.entity.PkBean;
import com.jason.allpeopleexchange.utils.DensityUtil;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PkActivity extends YellowBarActivity {

    @BindView(R.id.iv_yellowTop_back)
    ImageView mIvYellowTopBack;
    @BindView(R.id.tv_yellowTop)
    TextView mTvYellowTop;
    @BindView(R.id.recycler_pk)
    RecyclerView mRecyclerPk;
    @BindView(R.id.sr_pk)
    SmartRefreshLayout mSrPk;
    @BindView(R.id.relative_noRecord)
    RelativeLayout mRelativeNoRecord;
    private PkAdapter mAdapter;
    /**
     * Passed to PkAdapter and later to setNewData; refresh empties it and each non-empty response
     * appends to it, so click positions index into it.
     */
    private List<PkBean.ListBean> mList = new ArrayList<>();
    private Gson mGson = new Gson();
    private PkBean mPkBean;
    /**
     * 1-based page number sent to the server; refresh resets it to 1, load-more raises it before
     * requesting, and a failed load-more lowers it again.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pk);
        ButterKnife.bind(this);

        mTvYellowTop.setText("PK专区");

        initData();
        initListener();
    }

    private void initListener() {
        mSrPk.setEnableAutoLoadMore(true);
        mSrPk.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh resets to page 1 and empties the list before the request, and tells the
                // adapter at once, so the grid shows no old rows while the response is pending.
                mPage = 1;
                mList.clear();
                mAdapter.notifyDataSetChanged();
                getPkData();
            }
        });
        mSrPk.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request; for example, if page 3 fails, myFailure
                // sets mPage back to 2, so the next load-more asks for page 3 again.
                mPage++;
                getPkData();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both child views open the same detail screen with "fid" set to the item's gid;
                // only the join button adds the "pop" type.
                switch (view.getId()) {
                    case R.id.relative_pk_parent_item:
                        startActivity(new Intent(PkActivity.this,GoodDetailActivity.class)
                                .putExtra("fid",mList.get(position).getGid()));
                        break;
                    case R.id.tv_pk_join_item:
                        startActivity(new Intent(PkActivity.this, GoodDetailActivity.class)
                                .putExtra("fid",mList.get(position).getGid())
                                .putExtra("type","pop"));
                        break;
                }
            }
        });
    }

    private void initData() {
        initRecycler();
        getPkData();
    }

    private void getPkData() {
        OkGo.<String>post(API.PK_REGION)
                .params("page", mPage + "")
                .params("pagesize", "20")
                .execute(new DialogCallBack() {
                    @Override
                    public void mySuccess(String json) {
                        // Both indicators are stopped on every response, because the code does not
                        // track whether a refresh or a load-more sent the request.
                        mSrPk.finishRefresh();
                        mSrPk.finishLoadMore();
                        mPkBean = mGson.fromJson(json, PkBean.class);
                        // A non-empty page hides the empty-state view and is appended to mList,
                        // which is then given back to the adapter.
                        if (mPkBean.getList() != null && mPkBean.getList().size() > 0) {

                            mRelativeNoRecord.setVisibility(View.GONE);
                            mList.addAll(mPkBean.getList());
                            mAdapter.setNewData(mList);
                        } else {
                            // An empty or missing list on page 1 shows the empty-state view; on
                            // any page it shows a toast and marks that there is no more data, and
                            // mPage is not lowered.
                            if (mPage == 1) {
                                mRelativeNoRecord.setVisibility(View.VISIBLE);
                            }
                            ToastUtils.show(R.string.noMoreData);
                            mSrPk.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void myFailure(String json) {
                        mSrPk.finishRefresh();
                        mSrPk.finishLoadMore();
                        // Only pages above 1 are rolled back, so a failed first load leaves mPage
                        // at 1.
                        if (mPage > 1) mPage--;
                    }
                });
    }

    private void initRecycler() {
        mAdapter = new PkAdapter(mList);
        // A 2dp gap, converted to pixels, for 2 columns, matching the span count of the
        // GridLayoutManager.
        mRecyclerPk.addItemDecoration(new RecyclerItemDecoration(DensityUtil.dip2px(this, 2), 2));
        mRecyclerPk.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerPk.setAdapter(mAdapter);
    }

    @OnClick(R.id.iv_yellowTop_back)
    public void mClick(View view) {
        switch (view.getId()) {
            case R.id.iv_yellowTop_back:
                finish();
                break;
        }
    }
}
