/*
 * Runs a live goods search: each edit of the search box resets the list and fetches page 1 for the
 * trimmed text, and load-more fetches the next page for the same text. Pressing Enter opens
 * FindResultActivity with the text. mKey, mPage, mContentList and mSearch are shared by the text
 * watcher, the load-more listener and the network callbacks. Replies are matched through mSearch
 * to the edit that caused them, so a slow reply for old text cannot append rows to a newer list.
 * Tapping a row opens GoodDetailActivity with that row's gid.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.adapter.FindAdapter;
import com.jason.allpeopleexchange.api.API;
import com.jason.allpeopleexchange.base.CommonCallBack;
import com.jason.allpeopleexchange.base.YellowBarActivity;
import com.jason.allpeopleexchange.entity.CategoryContentBean;
import com.jason.allpeopleexchange.utils.KeyboardUtils;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class FindActivity extends YellowBarActivity {
    @BindView(R.id.iv_find_back)
    ImageView mIvFindBack;
    @BindView(R.id.et_find)
    EditText mEtFind;
    @BindView(R.id.recycler_find)
    RecyclerView mRecyclerFind;
    @BindView(R.id.sr_find)
    SmartRefreshLayout mSrFind;

    private CategoryContentBean mContentBean;
    /**
     * Page of the latest request, starting at 1; load-more raises it by one, and a failed later
     * page steps it back.
     */
    private int mPage=1;
    private Gson mGson=new Gson();
    /**
     * One list shared with the adapter; rows are appended in place, so the adapter always reads
     * this same reference.
     */
    private List<CategoryContentBean.ListBean> mContentList=new ArrayList<>();
    /**
     * Trimmed text of the last edit, reused by load-more; it is null until the first edit.
     */
    private String mKey;
    private FindAdapter mAdapter;
    /** Counts the text changes; a reply to the search of an earlier one is dropped. */
    private int mSearch;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find);
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    private void initListener() {
        mEtFind.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on key up keeps one Enter press from opening the result screen
                // twice, once for down and once for up.
                if (event.getAction()== KeyEvent.ACTION_UP){//松开按键
                    if (keyCode==KeyEvent.KEYCODE_ENTER){//回车键
                        String key=mEtFind.getText().toString().trim();
                        // Writing the trimmed text back fires the text watcher, which clears the
                        // list and searches again with the trimmed key.
                        mEtFind.setText(key);
                        Intent intent = new Intent(FindActivity.this, FindResultActivity.class);
                        intent.putExtra("key",key);
                        startActivity(intent);
                        // Returning true consumes Enter so the field does not handle it as well.
                        return true;
                    }
                }
                return false;
            }
        });
        mEtFind.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit resets the list, page and no-more-data mark before requesting, so results always start
                // at page 1. An empty key is still sent.
                mKey = s.toString().trim();
                mContentList.clear();
                mAdapter.notifyDataSetChanged();
                mPage=1;
                mSrFind.setNoMoreData(false);
                mSearch++;
                getContent(mKey);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Pull-to-refresh is off; only editing the text restarts the search.
        mSrFind.setEnableRefresh(false);
        mSrFind.setEnableLoadMore(true);
        mSrFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // For example, with pages 1 and 2 shown, load-more sets mPage to 3; if that
                // request fails, myFailure puts it back to 2, and the next load-more sends 3
                // again.
                mPage++;
                getContent(mKey);
            }
        });
        //item点击跳转
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mContentList directly, which holds because the adapter was
                // given that same list.
                startActivity(new Intent(FindActivity.this,GoodDetailActivity.class)
                        .putExtra("fid",mContentList.get(position).getGid()));
            }
        });

    }

    private void initView() {
        //使搜索框处于焦点，并显示键盘
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(mEtFind);
            }
        }, 200);
        initRecycler();
    }

    private void initRecycler() {
        // The adapter must exist before initListener attaches the item click listener to it, which
        // is why onCreate calls initView first.
        mAdapter = new FindAdapter(mContentList);
        mRecyclerFind.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerFind.setAdapter(mAdapter);
    }

    @OnClick(R.id.iv_find_back)
    public void mClick(View view) {
        switch (view.getId()) {
            case R.id.iv_find_back:
                finish();
                break;
        }
    }

    /**
     * Requests 20 goods per page in category "0" and appends them to mContentList, unless the text
     * has changed since. A null or empty list marks load-more as finished with no more data.
     */
    private void getContent(String key) {
        // Takes the edit counter at request time, and both callbacks compare it with the live
        // value.
        final int search = mSearch;
        OkGo.<String>post(API.CATEGORY_2)
                .params("page", "" + mPage)
                .params("pagesize", "20")
                .params("cate_id", "0")
                .params("key", key)
                .execute(new CommonCallBack() {
                    @Override
                    public void mySuccess(String bean) {
                        if (search != mSearch) return;
                        mSrFind.finishLoadMore();
                        mContentBean = mGson.fromJson(bean, CategoryContentBean.class);
                        // A non-empty page is appended, and the list is handed to setNewData again
                        // so the adapter redraws it.
                        if (mContentBean.getList()!=null &&mContentBean.getList().size()>0){
                            mContentList.addAll(mContentBean.getList());
                            mAdapter.setNewData(mContentList);
                        }else {
                            // An empty or missing page ends paging; on page 1 this leaves the list
                            // empty with load-more closed.
                            mAdapter.setNewData(mContentList);
                            mSrFind.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void myFailure(String bean) {
                        // Stops the load-more spinner; rows already shown stay, and a failed later
                        // page is asked for again by the next load-more. An earlier key's failure
                        // is dropped like its reply.
                        if (search != mSearch) return;
                        mSrFind.finishLoadMore();
                        if (mPage > 1) mPage--;
                    }
                });
    }
}
