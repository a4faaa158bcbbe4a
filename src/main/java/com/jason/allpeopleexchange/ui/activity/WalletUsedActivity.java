/*
 * Lists the user's used red packets page by page, twenty per request, with pull-to-refresh and
 * automatic load-more. mPage is the page number shared by both gestures: refresh clears the list
 * and returns to page 1, and load-more raises it before requesting. Each successful page is
 * appended to mList, which the adapter shows, and an empty page marks the end of the data. The
 * back image in the top bar closes the screen.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.adapter.WalletUsedAdapter;
import com.jason.allpeopleexchange.api.API;
import com.jason.allpeopleexchange.base.DialogCallBack;
import com.jason.allpeopleexchange.base.YellowBarActivity;
import com.jason.allpeopleexchange.entity.RedBagListBean;
import com.jason.allpeopleexchange.utils.UserCache;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class WalletUsedActivity extends YellowBarActivity {

    private WalletUsedAdapter mAdapter;

    private RedBagListBean mBagListBean;

    @BindView(R.id.relative_noRecord)
    RelativeLayout mRelativeNoRecord;

    @BindView(R.id.recycler_used)
    RecyclerView recyclerUsed;

    @BindView(R.id.sr_WalletUsed)
    SmartRefreshLayout srWalletUsed;

    @BindView(R.id.tv_yellowTop)
    TextView tvYellowTop;

    private List<RedBagListBean.ListBean> mList = new ArrayList<>();
    private Gson mGson = new Gson();
    /**
     * Page number sent with each request, starting at 1; it is raised before a load-more request
     * and lowered again if that request fails.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_used);
        ButterKnife.bind(this);
        tvYellowTop.setText("已使用红包");
        initData();
        initListener();
    }

    private void initListener() {
        // With auto load-more on, the next page is requested when the list is scrolled to its end,
        // not only on an explicit pull up.
        srWalletUsed.setEnableAutoLoadMore(true);
        srWalletUsed.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The list is cleared and the adapter notified before the request, so the old
                // items disappear at once and the page 1 response is appended to an empty list.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                mPage = 1;
                getUseList();
            }
        });

        srWalletUsed.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: once page 1 shows 20 items, reaching the end asks for page 2, whose
                // items are appended after those 20.
                mPage++;
                getUseList();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    private void initData() {
        initRecycler();
        getUseList();
    }

    /**
     * 请求已使用的红包列表
     */
    private void getUseList() {
        OkGo.<String>post(API.MY_REDBAG_USE)
                .params("token", UserCache.getToken())
                .params("page", "" + mPage)
                .params("pagesize", "20")
                .execute(new DialogCallBack() {
                    @Override
                    public void mySuccess(String body) {
                        // Both indicators are stopped, because the callback does not know whether
                        // a refresh or a load-more started the request.
                        srWalletUsed.finishRefresh();
                        srWalletUsed.finishLoadMore();
                        mBagListBean = mGson.fromJson(body, RedBagListBean.class);
                        // A non-empty page hides the empty view and is appended, so mList grows by
                        // one page for each successful load.
                        if (mBagListBean.getList() != null && mBagListBean.getList().size() > 0) {
                            mRelativeNoRecord.setVisibility(View.GONE);
                            mList.addAll(mBagListBean.getList());
                            mAdapter.setNewData(mList);
                        } else {
                            // An empty later page keeps the items already shown, and only an empty
                            // first page shows the empty view. In both cases a toast is shown and
                            // load-more is put into its no-more-data state.
                            if (mPage == 1) {
                                mRelativeNoRecord.setVisibility(View.VISIBLE);
                            }
                            ToastUtils.show(getString(R.string.noMoreData));
                            srWalletUsed.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void myFailure(String body) {
                        // A failed later page is asked for again by the next load-more; the empty
                        // view is shown only when nothing is listed.
                        srWalletUsed.finishRefresh();
                        srWalletUsed.finishLoadMore();
                        if (mPage > 1) {
                            mPage--;
                        } else {
                            mRelativeNoRecord.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void initRecycler() {
        // The adapter is given mList itself, and setNewData is later passed the same list.
        mAdapter = new WalletUsedAdapter(mList);
        recyclerUsed.setLayoutManager(new LinearLayoutManager(this));
        recyclerUsed.setAdapter(mAdapter);
    }

    @OnClick(R.id.iv_yellowTop_back)
    public void onViewClicked() {
        finish();
    }
}
