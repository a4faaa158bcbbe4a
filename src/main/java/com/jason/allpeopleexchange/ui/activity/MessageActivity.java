/*
 * Lists the user's messages page by page. On creation it builds the adapter, fetches page one with
 * the cached token, then attaches pull-to-refresh, load-more and item-click handlers. Every reply
 * is appended to one shared list that also backs the adapter, and mPage records which page the
 * next request asks for. Refresh empties that list and restarts at page one, while load-more
 * advances the page. Tapping an item's look button opens the detail screen with that item's title,
 * time and content.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.adapter.MessageAdapter;
import com.jason.allpeopleexchange.api.API;
import com.jason.allpeopleexchange.base.DialogCallBack;
import com.jason.allpeopleexchange.base.YellowBarActivity;
import com.jason.allpeopleexchange.entity.MessageBean;
import com.jason.allpeopleexchange.utils.UserCache;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends YellowBarActivity {


    List<String> list = new ArrayList<>();
    @BindView(R.id.iv_yellowTop_back)
    ImageView mIvYellowTopBack;
    @BindView(R.id.tv_yellowTop)
    TextView mTvYellowTop;
    @BindView(R.id.recycler_message)
    RecyclerView mRecyclerMessage;
    @BindView(R.id.relative_noAddress)
    RelativeLayout mRelativeNoAddress;
    @BindView(R.id.sr_message)
    SmartRefreshLayout mSrMessage;
    private MessageBean mMessageBean;
    private Gson mGson = new Gson();
    /**
     * Holds every message loaded so far across pages. Item clicks index into it, so its order must
     * match the adapter's rows.
     */
    private List<MessageBean.ListBean> mList = new ArrayList<>();
    private MessageAdapter mAdapter;
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        mTvYellowTop.setText("消息中心");
        // initData must run before initListener, since initListener registers the click handler on
        // mAdapter, which initRecycler creates.
        initData();
        initListener();
    }

    private void initListener() {


        mSrMessage.setEnableAutoLoadMore(true);//开启自动加载功能
        mSrMessage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is cleared and the adapter told before the request, so the old rows
                // vanish at once instead of being duplicated when page one is appended again.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                mPage = 1;
                getList();
            }
        });
        mSrMessage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is bumped before the request because getList reads mPage when it builds
                // its parameters.
                mPage++;
                getList();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the child view with id layoutLook open details; other child clicks
                // are ignored.
                if (view.getId() == R.id.layoutLook) {

                    startActivity(new Intent(MessageActivity.this, MessageDetailsActivity.class)
                            .putExtra("title", mList.get(position).getTitle())
                            .putExtra("time", mList.get(position).getCreate_time())
                            .putExtra("content", mList.get(position).getContent())
                    );
                }
            }
        });


    }

    public void initData() {
        initRecycler();
        getList();
    }

    private void getList() {
        // Each page holds up to 20 messages; page and size are both sent as strings.
        OkGo.<String>post(API.MESSAGE_LIST).params("token", UserCache.getToken()).params("page", "" + mPage).params("pagesize", "20").execute(new DialogCallBack() {
            @Override
            public void mySuccess(String body) {

                // Both indicators are stopped whichever gesture started the request, since the
                // same callback serves refresh and load-more.
                mSrMessage.finishRefresh();
                mSrMessage.finishLoadMore();

                mMessageBean = mGson.fromJson(body, MessageBean.class);

                if (mMessageBean.getList() != null && mMessageBean.getList().size() > 0) {
                    mRelativeNoAddress.setVisibility(View.GONE);
                    // New items are appended, not replaced: after a first page of 20 and a second
                    // of 5 the list holds 25 rows.
                    mList.addAll(mMessageBean.getList());
                    mAdapter.setNewData(mList);
                } else {
                    // An empty later page means the end was reached, so the panel stays hidden and
                    // only the footer reports no more data. An empty first page means there are no
                    // messages at all.
                    if (mPage == 1) {
                        mRelativeNoAddress.setVisibility(View.VISIBLE);
                    }

                    mSrMessage.finishLoadMoreWithNoMoreData();
                }

            }

            @Override
            public void myFailure(String body) {

                mSrMessage.finishRefresh();
                mSrMessage.finishLoadMore();
                // A failed later page is asked for again by the next load-more; the empty panel
                // appears only when nothing is listed.
                if (mPage > 1) {
                    mPage--;
                } else {
                    mRelativeNoAddress.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    private void initRecycler() {
        mAdapter = new MessageAdapter(mList);
        mRecyclerMessage.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerMessage.setAdapter(mAdapter);
    }


    @OnClick(R.id.iv_yellowTop_back)
    public void mClick() {

        finish();

    }
}
