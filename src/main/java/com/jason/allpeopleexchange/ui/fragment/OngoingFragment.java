/*
 * Shows a paged list of the user's join records requested with goodstatus "0", and routes row
 * buttons to the goods detail and number screens. onCreateView creates the adapter over mList,
 * loads page 1 and then attaches listeners. Pull-to-refresh clears mList and resets mPage,
 * load-more raises mPage, and both call getOngoing, which appends each page to the same mList the
 * adapter was built on.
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
import com.jason.allpeopleexchange.adapter.OngoingAdapter;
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

public class OngoingFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.recycler_ongoing)
    RecyclerView mRecyclerOngoing;
    @BindView(R.id.sr_ongoing)
    SmartRefreshLayout mSrOngoing;
    private OngoingAdapter mAdapter;
    /**
     * Shared with the adapter through its constructor; refresh clears it in place and getOngoing
     * appends to it.
     */
    private List<MyJoinRecordBean.ListBean> mList = new ArrayList<>();
    /**
     * 1-based page number sent to the server, with 20 rows per request.
     */
    private int mPage = 1;
    private MyJoinRecordBean mRecordBean;
    private Gson mGson = new Gson();
    @BindView(R.id.relative_noRecord)
    RelativeLayout mRelativeNoRecord;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_ongoing, null);
        unbinder = ButterKnife.bind(this, inflate);
        // Instance fields survive a view rebuild, so rows and page are reset here to avoid
        // appending page 1 after old data.
        mList.clear();
        mPage = 1;
        initData();
        // Runs after initData because initRecycler creates the mAdapter that the click listener
        // needs.
        initListener();
        return inflate;
    }

    private void initListener() {
        mSrOngoing.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mList.clear();
                mAdapter.notifyDataSetChanged();
                mPage = 1;
                getOngoing();
            }
        });
        mSrOngoing.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raised before the request and lowered again by myFailure, so a failed page is
                // retried on the next load-more.
                mPage++;
                getOngoing();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The row body opens the goods detail by goodid, the add-to button opens that
                    // screen with type "pop", and the number button opens MyNumActivity for the
                    // row's odid with showall "1".
                    case R.id.linear_ongoing_parent_item:
                        startActivity(new Intent(mActivity, GoodDetailActivity.class)
                                .putExtra("fid", mList.get(position).getGoodid()));
                        break;
                    case R.id.tv_ongoing_myNum_item:
                        startActivity(new Intent(mActivity, MyNumActivity.class)
                                .putExtra("odid", mList.get(position).getOdid())
                                .putExtra("showall", "1"));
                        break;
                    case R.id.tv_ongoing_addTo_item:
                        startActivity(new Intent(mActivity, GoodDetailActivity.class)
                                .putExtra("fid", mList.get(position).getGoodid())
                                .putExtra("type", "pop"));
                        break;
                }
            }
        });
    }

    private void initData() {
        initRecycler();
        getOngoing();
    }

    /**
     * Posts token, goodstatus "0", mPage and a page size of 20. A non-empty list hides the
     * no-record view and is appended; an empty or missing list ends load-more, and on page 1 it
     * also shows the no-record view. Example: with 25 records, page 1 gives 20, page 2 gives 5,
     * and page 3 is empty and stops load-more, leaving 25 rows.
     */
    private void getOngoing() {
        OkGo.<String>post(API.ME_JOIN_REDORD)
                .params("token", UserCache.getToken())
                .params("goodstatus", "0")
                .params("page", mPage + "")
                .params("pagesize", "20")
                .execute(new DialogCallBack() {
                    @Override
                    public void mySuccess(String body) {
                        // Skips replies that arrive after onDestroyView has nulled the bound
                        // views.
                        if (getView() == null) return;
                        mSrOngoing.finishLoadMore();
                        mSrOngoing.finishRefresh();
                        mRecordBean = mGson.fromJson(body, MyJoinRecordBean.class);
                        if (mRecordBean.getList() != null && mRecordBean.getList().size() > 0) {
                            mRelativeNoRecord.setVisibility(View.GONE);
                            mList.addAll(mRecordBean.getList());
                            mAdapter.setNewData(mList);
                        } else {
                            if (mPage == 1) {
                                // The adapter already shows an empty list here, since refresh
                                // clears and notifies it before requesting and the first load
                                // starts empty.
                                mRelativeNoRecord.setVisibility(View.VISIBLE);
                            }
                            mSrOngoing.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void myFailure(String error) {
                        if (getView() == null) return;
                        mSrOngoing.finishLoadMore();
                        mSrOngoing.finishRefresh();
                        // Page 1 is never lowered; a failed page 2 sets mPage back to 1, so the
                        // next load-more asks for page 2 again.
                        if (mPage > 1) mPage--;
                        // Shows the no-record view when nothing has been loaded.
                        if (mList.isEmpty()) mRelativeNoRecord.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void initRecycler() {
        mAdapter = new OngoingAdapter(mList);
        mRecyclerOngoing.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerOngoing.setAdapter(mAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which the getView checks in getOngoing's callbacks guard against.
        unbinder.unbind();
    }

}
