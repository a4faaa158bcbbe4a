/*
 * Shows a paged list of the join records fetched with the UserCache token and goodstatus 2, with
 * pull-to-refresh and load-more. onCreateView binds the views, builds the adapter and asks for the
 * first page, then wires the listeners. Refresh clears the shared mList and resets mPage, and
 * load-more raises mPage. Every reply lands in getBeforeAnnounced's callback, which appends rows
 * to mList and hands that same list to the adapter. Taps on a row open either the number screen or
 * the goods detail for that record.
 */
package com.jason.allpeopleexchange.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.adapter.BeforeAnnouncedAdapter;
import com.jason.allpeopleexchange.api.API;
import com.jason.allpeopleexchange.base.BaseFragment;
import com.jason.allpeopleexchange.base.DialogCallBack;
import com.jason.allpeopleexchange.entity.MyJoinRecordBean;
import com.jason.allpeopleexchange.ui.activity.GoodDetailActivity;
import com.jason.allpeopleexchange.ui.activity.MyNumActivity;
import com.jason.allpeopleexchange.utils.UserCache;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BeforeAnnouncedFragment extends BaseFragment {
    @BindView(R.id.recycler_beforeAnnounced)
    RecyclerView mRecyclerBeforeAnnounced;
    @BindView(R.id.sr_beforeAnnounced)
    SmartRefreshLayout mSrBeforeAnnounced;
    @BindView(R.id.relative_noRecord)
    RelativeLayout mRelativeNoRecord;
    Unbinder unbinder;

    /**
     * Backing list shared with mAdapter. Pages are appended in request order, so a row's adapter
     * position is its index here. It is emptied only by a refresh or a new view.
     */
    private List<MyJoinRecordBean.ListBean> mList = new ArrayList<>();
    /**
     * 1-based page sent with the next request. Load-more raises it before the call, and a failed
     * call lowers it again.
     */
    private int mPage = 1;
    private Gson mGson = new Gson();
    private MyJoinRecordBean mRecordBean;
    private BeforeAnnouncedAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_before_announced, null);
        unbinder = ButterKnife.bind(this, view);

        // initData must run before initListener, because the listeners are set on mAdapter, which
        // initRecycler creates. In the other order mAdapter would be null. A new view starts again
        // from page 1, so rows kept from an earlier view are not fetched and added twice.
        mList.clear();
        mPage = 1;
        initData();
        initListener();
        return view;
    }

    private void initListener() {
        mSrBeforeAnnounced.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing and notifying before the request empties the screen at once, so a
                // refresh never shows old rows mixed in with the new page 1.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                mPage = 1;
                getBeforeAnnounced();
            }
        });
        mSrBeforeAnnounced.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request. For example, going from 1 to 2 with
                // pagesize 20 asks for the second block of 20 records.
                mPage++;
                getBeforeAnnounced();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mList directly, which holds because the adapter was built over
                // mList itself. A child id matching neither case is ignored.
                switch (view.getId()) {
                    case R.id.tv_beforeAnnounced_lookNum:
                        startActivity(new Intent(mActivity, MyNumActivity.class)
                                .putExtra("odid", mList.get(position).getOdid())
                                .putExtra("showall", "1"));
                        break;
                    case R.id.linear_beforeAnnounced_parent_item:
                        startActivity(new Intent(mActivity, GoodDetailActivity.class)
                                .putExtra("fid", mList.get(position).getGoodid()));
                        break;
                }
            }
        });
    }

    private void initData() {
        initRecycler();
        getBeforeAnnounced();
    }

    /**
     * Posts the token, goodstatus 2, the current mPage and a page size of 20, then parses the
     * reply into MyJoinRecordBean.
     */
    private void getBeforeAnnounced() {
        OkGo.<String>post(API.ME_JOIN_REDORD)
                .params("token", UserCache.getToken())
                .params("goodstatus", "2")
                .params("page", "" + mPage)
                .params("pagesize", "20")
                .execute(new DialogCallBack() {
                    @Override
                    public void mySuccess(String response) {
                        // After onDestroyView the bound fields are null. getView() returning null
                        // marks a reply that arrives too late, so it is dropped.
                        if (getView() == null) return;
                        // Both finish calls run whichever gesture started the request, so its
                        // spinner stops either way.
                        mSrBeforeAnnounced.finishLoadMore();
                        mSrBeforeAnnounced.finishRefresh();
                        mRecordBean = mGson.fromJson(response, MyJoinRecordBean.class);
                        // A non-empty page hides the empty panel and is appended. For example, a
                        // second page of 20 rows grows mList from 20 to 40.
                        if (mRecordBean.getList() != null && mRecordBean.getList().size() > 0) {
                            mRelativeNoRecord.setVisibility(View.GONE);
                            mList.addAll(mRecordBean.getList());
                            mAdapter.setNewData(mList);
                        } else {
                            // An empty page 1 means there are no records, so the panel shows. An
                            // empty later page only ends load-more and leaves the listed rows on
                            // screen.
                            if (mPage == 1) {
                                mRelativeNoRecord.setVisibility(View.VISIBLE);
                            }
                            mSrBeforeAnnounced.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void myFailure(String response) {
                        if (getView() == null) return;
                        mSrBeforeAnnounced.finishLoadMore();
                        mSrBeforeAnnounced.finishRefresh();
                        // A failed load-more gives its page back; the no-record panel shows only
                        // when no record is listed.
                        if (mPage > 1) mPage--;
                        if (mList.isEmpty()) mRelativeNoRecord.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void initRecycler() {
        // The adapter holds mList itself, so clearing or appending to mList changes what it shows
        // once it is notified.
        mAdapter = new BeforeAnnouncedAdapter(mList);
        mRecyclerBeforeAnnounced.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerBeforeAnnounced.setAdapter(mAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the bound view fields are released here. mList and mPage outlive the view.
        unbinder.unbind();
    }
}
