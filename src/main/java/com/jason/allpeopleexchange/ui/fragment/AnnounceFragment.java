/*
 * Shows a paged, two-column list of announcement items loaded from API.ANNOUNCE, 20 per page, with
 * pull-to-refresh and automatic load-more. A refresh resets mPage to 1 and empties mList, and
 * load-more advances mPage. getAnnounce then either replaces or appends the results and turns each
 * item's wait time into an absolute end time for the adapter's countdowns. isClick blocks item
 * taps from the start of a refresh until its response arrives, and a countdown reaching zero
 * starts another refresh.
 */
package com.jason.allpeopleexchange.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.adapter.AnnounceNewAdapter;
import com.jason.allpeopleexchange.api.API;
import com.jason.allpeopleexchange.base.BaseFragment;
import com.jason.allpeopleexchange.base.CommonCallBack;
import com.jason.allpeopleexchange.base.RecyclerItemDecoration;
import com.jason.allpeopleexchange.entity.AnnounceBean;
import com.jason.allpeopleexchange.myinterface.Home;
import com.jason.allpeopleexchange.ui.activity.FindActivity;
import com.jason.allpeopleexchange.ui.activity.GoodDetailActivity;
import com.jason.allpeopleexchange.utils.DensityUtil;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AnnounceFragment extends BaseFragment implements AnnounceNewAdapter.MyClickListener {

    Unbinder unbinder;
    @BindView(R.id.iv_announce_back)
    ImageView mIvAnnounceBack;
    @BindView(R.id.iv_announce_search)
    ImageView mIvAnnounceSearch;
    @BindView(R.id.recycler_announce)
    RecyclerView mRecyclerAnnounce;
    @BindView(R.id.sr_announce)
    SmartRefreshLayout mSrAnnounce;
    @BindView(R.id.relative_noRecord)
    RelativeLayout mRelativeNoRecord;
    private AnnounceNewAdapter mAdapter;
    private Gson mGson = new Gson();
    /**
     * 1-based page number sent to the server; a failed request steps it back so that the next
     * load-more asks for the same page again.
     */
    private int mPage = 1;
    /**
     * The adapter holds this same list, so clearing or appending here changes what it shows once
     * it is notified.
     */
    private List<AnnounceBean.ListBean> mList = new ArrayList<>();
    private AnnounceBean mAnnounceBean;
    /**
     * Static, so every call to getInstance returns the same fragment.
     */
    private static AnnounceFragment mInstance;
    private static Home mHome;
    /**
     * False from the start of a refresh until its response or failure arrives; myClickListener
     * ignores taps in that time so it never reads a position from the emptied list.
     */
    private boolean isClick = true;
    /**
     * 单例模式 外部调用这个方法创建fragment
     */
    public static AnnounceFragment getInstance(Home home) {
        if (mInstance == null) {
            mInstance = new AnnounceFragment();
        }
        // Replaced on every call, even when the instance already exists, so mClick uses the Home
        // passed in most recently.
        mHome = home;
        return mInstance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_announce, null);
        unbinder = ButterKnife.bind(this, view);
        // initData requests page 1 right away, and onResume starts a refresh as well.
        initData();
        initListener();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            mSrAnnounce.autoRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mSrAnnounce.autoRefresh();
    }

    private void initListener() {
        mSrAnnounce.setDisableContentWhenRefresh(false);
        mSrAnnounce.setDisableContentWhenLoading(false);
        mSrAnnounce.setEnableAutoLoadMore(true);
        mSrAnnounce.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isClick = false;
                mList.clear();
                // Notifying right after clear stops the adapter from binding positions that are no
                // longer in mList.
                mAdapter.notifyDataSetChanged();
                mPage = 1;
                getAnnounce();
            }
        });
        mSrAnnounce.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advanced before the request; myFailure undoes the step if the request fails.
                mPage++;
                getAnnounce();
            }
        });
    }

    private void initData() {
        initRecycler();
        getAnnounce();
    }

    private void getAnnounce() {
        // Both paging values are sent as strings, for example page=3 and pagesize=20 for the third
        // page.
        OkGo.<String>post(API.ANNOUNCE).params("page", mPage + "").params("pagesize", "20").execute(new CommonCallBack() {
            @Override
            public void mySuccess(String body) {
                // The response can arrive after onDestroyView has released the bound views, so it
                // is dropped when the fragment has no view.
                if (getView() == null) return;
                // Both finish calls run whichever gesture started the request, so neither
                // indicator is left spinning.
                mSrAnnounce.finishLoadMore();
                mSrAnnounce.finishRefresh();
                mAnnounceBean = mGson.fromJson(body, AnnounceBean.class);
                if (mAnnounceBean.getList() != null && mAnnounceBean.getList().size() > 0) {
                    mRelativeNoRecord.setVisibility(View.GONE);
                    // Clearing again on page 1 covers loads that did not start through onRefresh,
                    // such as the first one from initData.
                    if (mPage == 1) {
                        mList.clear();
                    }
                    mList.addAll(mAnnounceBean.getList());
                    long currentTime = System.currentTimeMillis();
                    for (AnnounceBean.ListBean bean : mList) {
                        // wait_time is treated as milliseconds remaining and added to the current
                        // time, so "90000" read at time T gives endTime T + 90000; an empty string
                        // leaves endTime unchanged. The loop runs over the whole list, not only
                        // the new page.
                        if (bean.getWait_time().length() > 0) {
                            bean.setEndTime(Long.parseLong(bean.getWait_time()) + currentTime);
                        }
                    }
                    mAdapter.setNewData(mList);
                    isClick = true;
                } else {//没有记录则不更新数据
                    isClick = true;
                    // The empty-list notice appears only when the first page is empty; an empty
                    // later page only marks the end of paging.
                    if (mPage == 1) {
                        mRelativeNoRecord.setVisibility(View.VISIBLE);
                    }
                    mSrAnnounce.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void myFailure(String msg) {
                if (getView() == null) return;
                // Page 1 is never stepped down, so mPage stays at least 1.
                if (mPage > 1) mPage--;
                if (mList.isEmpty()) mRelativeNoRecord.setVisibility(View.VISIBLE);
                mSrAnnounce.finishLoadMore();
                mSrAnnounce.finishRefresh();
                isClick = true;
            }
        });
    }

    private void initRecycler() {
        // Spacing of 1 dp, converted to pixels, for a grid of 2 spans that matches the layout
        // manager below.
        mRecyclerAnnounce.addItemDecoration(new RecyclerItemDecoration(DensityUtil.dip2px(mActivity, 1), 2));
        mRecyclerAnnounce.setLayoutManager(new GridLayoutManager(mActivity, 2));//网格布局
        mAdapter = new AnnounceNewAdapter(mActivity, mList, this);
        mRecyclerAnnounce.setAdapter(mAdapter);
    }


    /**
     * 点击事件
     */
    @OnClick({R.id.iv_announce_back, R.id.iv_announce_search})
    public void mClick(View view) {
        switch (view.getId()) {
            case R.id.iv_announce_back:
                // Passes 0 to the Home given to getInstance.
                mHome.mSkip(0);
                break;
            case R.id.iv_announce_search:
                startActivity(FindActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; a getAnnounce response that arrives later finds getView() null
        // and returns early.
        unbinder.unbind();
    }

    /**
     * 条目点击事件
     */
    @Override
    public void myClickListener(int position) {
        if (isClick) {
            // position indexes mList, the list the adapter shows; the item's gid goes out under
            // the extra name "fid".
            startActivity(new Intent(mActivity, GoodDetailActivity.class).putExtra("fid", mList.get(position).getGid()));
        }
    }

    /**
     * 公告列表item倒计时结束刷新数据
     */
    @Override
    public void CountdownOver() {
        Logger.e("正在揭晓 倒计时结束 刷新数据 ++++++");
        // autoRefresh runs onRefresh, so the list is reloaded from page 1 with fresh end times.
        mSrAnnounce.autoRefresh();
    }
}
