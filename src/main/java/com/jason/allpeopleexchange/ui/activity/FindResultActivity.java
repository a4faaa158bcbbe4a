/*
 * Shows paged search results for the key passed in the "key" extra, and also shows that key as the
 * heading text. Refresh clears the list and reloads page 1, and load-more fetches the next page;
 * both read the same extra each time. The no-record panel appears when page 1 comes back empty or
 * when a first-page request fails. It hides again as soon as any page brings rows. Tapping the
 * heading or the back image closes the screen, and tapping a row opens GoodDetailActivity with its
 * gid.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.adapter.GoodsListAdapter;
import com.jason.allpeopleexchange.api.API;
import com.jason.allpeopleexchange.base.CommonCallBack;
import com.jason.allpeopleexchange.base.YellowBarActivity;
import com.jason.allpeopleexchange.entity.CategoryContentBean;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FindResultActivity extends YellowBarActivity {
    @BindView(R.id.iv_findResult_back)
    ImageView mIvFindResultBack;
    @BindView(R.id.tv_findResult_find)
    TextView mTvFindResultFind;
    @BindView(R.id.recycler_findResult)
    RecyclerView mRecyclerFindResult;
    @BindView(R.id.sr_findResult)
    SmartRefreshLayout mSrFindResult;
    @BindView(R.id.relative_noRecord)
    RelativeLayout mRelativeNoRecord;
    @BindView(R.id.activity_find_result)
    LinearLayout mActivityFindResult;

    private CategoryContentBean mContentBean;
    /**
     * Current page, counted from 1; load-more raises it before requesting, and a failed later page
     * lowers it back.
     */
    private int mPage=1;
    private Gson mGson=new Gson();
    private List<CategoryContentBean.ListBean> mContentList=new ArrayList<>();
    private GoodsListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_result);
        ButterKnife.bind(this);
        initData();
        initListener();
    }

    private void initListener() {
        // Lets the layout start load-more by itself when the list scrolls to its end.
        mSrFindResult.setEnableAutoLoadMore(true);
        mSrFindResult.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing before the request keeps the refreshed page 1 from being appended to
                // stale rows.
                mContentList.clear();
                mAdapter.notifyDataSetChanged();
                mPage=1;
                getContent();
            }
        });
        mSrFindResult.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mPage++;
                getContent();
            }
        });
        //item点击跳转
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(FindResultActivity.this,GoodDetailActivity.class)
                    .putExtra("fid",mContentList.get(position).getGid()));
            }
        });
    }

    private void initData() {
        initRecycler();
        // The request is asynchronous, so starting it before the heading text is set does not
        // change what is shown.
        getContent();
        mTvFindResultFind.setText(getIntent().getStringExtra("key"));
    }

    private void initRecycler() {
        mAdapter = new GoodsListAdapter(mContentList);
        mRecyclerFindResult.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerFindResult.setAdapter(mAdapter);
    }

    @OnClick({R.id.iv_findResult_back, R.id.tv_findResult_find})
    public void onViewClicked() {
        // Both the back image and the heading text simply close the screen, so this handler takes
        // no view.
        finish();
    }

    private void getContent() {
        OkGo.<String>post(API.CATEGORY_2)
                .params("page", "" + mPage)
                .params("pagesize", "20")
                .params("cate_id", "0")
                .params("key", getIntent().getStringExtra("key"))
                .execute(new CommonCallBack() {
                    @Override
                    public void mySuccess(String bean) {
                        // Both spinners are stopped because the same callback serves refresh and
                        // load-more.
                        mSrFindResult.finishRefresh();
                        mSrFindResult.finishLoadMore();
                        mContentBean = mGson.fromJson(bean, CategoryContentBean.class);
                        if (mContentBean.getList()!=null &&mContentBean.getList().size()>0){
                            mRelativeNoRecord.setVisibility(View.GONE);
                            mContentList.addAll(mContentBean.getList());
                            mAdapter.setNewData(mContentList);
                        }else {
                            // Only an empty first page shows the panel; an empty later page keeps
                            // the rows already shown and just ends paging.
                            if (mPage==1){
                                mRelativeNoRecord.setVisibility(View.VISIBLE);
                            }
                            mSrFindResult.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void myFailure(String bean) {
                        mSrFindResult.finishRefresh();
                        mSrFindResult.finishLoadMore();
                        // A failed later page steps mPage back so the next load-more retries it,
                        // and a failed first page shows the no-record panel instead. For example,
                        // if page 2 fails, mPage goes from 2 to 1, and the next load-more asks for
                        // 2 again.
                        if (mPage>1){
                            mPage--;
                        }else {
                            mRelativeNoRecord.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
}
