/*
 * Shows a two-pane category browser: a list of categories and a paged list of goods for the
 * selected one. initTitle loads the categories, marks the first as selected through its type flag
 * and starts getContent for it. Tapping another category reruns getContent from page 1 with that
 * cid. mContentList, mPage and mCid are shared by refresh, load-more and selection, and
 * mContentCall lets only the latest content reply change them. A single static instance is handed
 * out by getInstance, together with the Home that the back button calls.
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
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.adapter.CategoryContentAdapter;
import com.jason.allpeopleexchange.adapter.CategoryTitleAdapter;
import com.jason.allpeopleexchange.api.API;
import com.jason.allpeopleexchange.base.BaseFragment;
import com.jason.allpeopleexchange.base.CommonCallBack;
import com.jason.allpeopleexchange.entity.CategoryContentBean;
import com.jason.allpeopleexchange.entity.CategoryTitleBean;
import com.jason.allpeopleexchange.myinterface.Home;
import com.jason.allpeopleexchange.ui.activity.FindActivity;
import com.jason.allpeopleexchange.ui.activity.GoodDetailActivity;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends BaseFragment {
    @BindView(R.id.iv_category_back)
    ImageView mIvCategoryBack;
    @BindView(R.id.iv_category_search)
    ImageView mIvCategorySearch;
    @BindView(R.id.recycler_category_title)
    RecyclerView mRecyclerCategoryTitle;
    @BindView(R.id.recycler_category_content)
    RecyclerView mRecyclerCategoryContent;
    @BindView(R.id.sr_category)
    SmartRefreshLayout mSrCategory;
    @BindView(R.id.sr_category_title)
    SmartRefreshLayout mSrCategoryTitle;
    Unbinder unbinder;

    private CategoryTitleBean mTitleBean;
    private List<CategoryTitleBean.ListBean> mTitleList = new ArrayList<>();
    private CategoryTitleAdapter mTitleAdapter;
    private Gson mGson = new Gson();
    /**
     * Sent as cate_id. It stays empty until the category list arrives, and afterwards holds the
     * selected category's cid.
     */
    private String mCid = "";
    private CategoryContentBean mContentBean;
    private List<CategoryContentBean.ListBean> mContentList = new ArrayList<>();
    private CategoryContentAdapter mContentAdapter;
    /**
     * 1-based page of goods for mCid, reset to 1 on each new category, refresh or category reload.
     */
    private int mPage = 1;
    /** Counts content requests; a reply to any but the latest is stale and dropped. */
    private int mContentCall;
    /**
     * Shared instance kept across calls to getInstance, along with its lists.
     */
    private static CategoryFragment mInstance;
    /**
     * Home from the latest getInstance call; the back button calls its mSkip(0).
     */
    private static Home mHome;

    /**
     * Creates the fragment only on the first call and reuses it afterwards, but mHome is replaced
     * on every call, so the last caller's Home receives mSkip.
     */
    public static CategoryFragment getInstance(Home home) {
        if (mInstance == null) {
            mInstance = new CategoryFragment();
        }
        mHome = home;
        return mInstance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, null);
        unbinder = ButterKnife.bind(this, view);

        // initData creates both adapters, and initListener then attaches listeners to them, so
        // this order is needed.
        initData();
        initListener();
        return view;
    }

    private void initListener() {
        mSrCategoryTitle.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reloading the categories also resets the selection to the first one and reloads
                // its goods from page 1.
                initTitle();
            }
        });
        // Keeps the goods list touchable while a refresh or load-more is running.
        mSrCategory.setDisableContentWhenRefresh(false);
        mSrCategory.setDisableContentWhenLoading(false);
        // Load-more starts by itself when the goods list is scrolled to its end.
        mSrCategory.setEnableAutoLoadMore(true);
        mSrCategory.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mContentList.clear();
                mContentAdapter.notifyDataSetChanged();
                mPage = 1;
                getContent();
            }
        });
        mSrCategory.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPage++;
                getContent();
            }
        });
        mTitleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the tapped title ends with type "y" and all the others have "n". setNewData
                // then redraws the pane.
                for (CategoryTitleBean.ListBean listBean : mTitleList) {
                    listBean.setType("n");
                }
                mTitleList.get(position).setType("y");
                mCid = mTitleList.get(position).getCid();
                mTitleAdapter.setNewData(mTitleList);
                // The goods list jumps to its top, so the new category's first page is shown from
                // its start.
                mRecyclerCategoryContent.scrollToPosition(0);
                mContentList.clear();
                mContentAdapter.notifyDataSetChanged();
                mPage = 1;
                // getContent raises mContentCall, so a reply still pending for the old category is
                // ignored.
                getContent();
            }
        });
        mContentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The join button opens the goods detail with type "pop". A tap elsewhere on the
                // row opens the detail without that extra.
                switch (view.getId()){
                    case R.id.tv_categoryContent_join_item:
                        startActivity(new Intent(mActivity,GoodDetailActivity.class)
                                .putExtra("fid",mContentList.get(position).getGid())
                                .putExtra("type","pop"));
                        break;
                    case R.id.linear_categoryContent_parent_item:
                        startActivity(new Intent(mActivity,GoodDetailActivity.class)
                                .putExtra("fid",mContentList.get(position).getGid()));
                        break;
                }
            }
        });
    }

    private void initData() {
        mTitleAdapter = new CategoryTitleAdapter(mTitleList);
        mRecyclerCategoryTitle.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerCategoryTitle.setAdapter(mTitleAdapter);
        // The request is asynchronous, so initContent below has made mContentAdapter by the time
        // the reply calls getContent.
        initTitle();

        initContent();
    }

    private void initContent() {
        mContentAdapter = new CategoryContentAdapter(mContentList);
        mRecyclerCategoryContent.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerCategoryContent.setAdapter(mContentAdapter);
    }

    private void initTitle() {
        // Asks for the category list with no parameters.
        OkGo.<String>post(API.CATEGORY_1)
                .execute(new CommonCallBack() {
                    @Override
                    public void mySuccess(String response) {
                        if (getView() == null) return;
                        mSrCategoryTitle.finishRefresh();
                        mTitleBean = mGson.fromJson(response, CategoryTitleBean.class);
                        if (mTitleBean.getList() != null && mTitleBean.getList().size() > 0) {
                            // mTitleList is replaced by the parsed list and given to the adapter,
                            // so later taps index the same list the adapter shows.
                            mTitleList = mTitleBean.getList();
                            for (CategoryTitleBean.ListBean listBean : mTitleList) {
                                listBean.setType("n");
                            }
                            // The first category is selected by default. For example, three titles
                            // end up as y, n, n.
                            mTitleList.get(0).setType("y");
                            mCid = mTitleList.get(0).getCid();
                            mTitleAdapter.setNewData(mTitleList);
                            mContentList.clear();
                            mContentAdapter.notifyDataSetChanged();
                            mPage = 1;
                            getContent();
                        } else {
                            // An empty category list only shows a toast and leaves the goods pane
                            // as it was.
                            ToastUtils.show("暂无数据");
                        }
                    }

                    @Override
                    public void myFailure(String response) {
                        if (getView() == null) return;
                        mSrCategoryTitle.finishRefresh();
                    }
                });
    }

    private void getContent() {
        // Each call takes the next number. For example, if request 3 is still pending when request
        // 4 starts, reply 3 sees 3 ≠ 4 and returns without touching the list or the spinners, and
        // reply 4 finishes them.
        final int call = ++mContentCall;
        OkGo.<String>post(API.CATEGORY_2)
                .params("page", "" + mPage)
                .params("pagesize", "20")
                .params("cate_id", mCid)
                .execute(new CommonCallBack() {
                    @Override
                    public void mySuccess(String response) {
                        if (getView() == null || call != mContentCall) return;
                        mSrCategory.finishLoadMore();
                        mSrCategory.finishRefresh();
                        mContentBean = mGson.fromJson(response, CategoryContentBean.class);
                        // A non-empty page is appended. For example, a second page of 20 rows
                        // grows mContentList from 20 to 40.
                        if (mContentBean.getList() != null && mContentBean.getList().size() > 0) {
                            mContentList.addAll(mContentBean.getList());
                            mContentAdapter.setNewData(mContentList);
                        } else {
                            // An empty page only shows a toast. Unlike a failure, it leaves mPage
                            // at the page just asked for.
                            ToastUtils.show(R.string.noMoreData);
                        }
                    }

                    @Override
                    public void myFailure(String response) {
                        if (getView() == null || call != mContentCall) return;
                        mSrCategory.finishLoadMore();
                        mSrCategory.finishRefresh();
                        // A failed page is given back: from page 3, the next load-more asks for
                        // page 3 again, while page 1 stays at 1.
                        if (mPage > 1) mPage--;
                    }
                });
    }

    @OnClick({R.id.iv_category_back, R.id.iv_category_search})
    public void mClick(View v) {
        // Back asks the Home from getInstance to mSkip(0), and search opens FindActivity.
        switch (v.getId()) {
            case R.id.iv_category_back:
                mHome.mSkip(0);
                break;
            case R.id.iv_category_search:
                startActivity(FindActivity.class);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views and their click listeners. The shared instance keeps mTitleList
        // and mContentList, and the next onCreateView builds new adapters over those same lists.
        unbinder.unbind();
    }
}
