/*
 * Shows a paged list of records for the uid passed to newInstance, fetched from the server 20 at a
 * time and accumulated in mList. mList is both the adapter's data and the source for click
 * lookups. onCreateView binds the views, resets paging, builds the adapter and fetches page 1.
 * Pull-to-refresh restarts from page 1, and load-more advances mPage before fetching. Each
 * response is parsed with Gson and appended; an empty page ends paging and shows the empty-state
 * layout if it was page 1. Item taps open goods or detail screens using ids taken from the tapped
 * record.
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
import com.hjq.toast.ToastUtils;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.adapter.JoinRecordFragmentAdapter;
import com.jason.allpeopleexchange.api.API;
import com.jason.allpeopleexchange.base.BaseFragment;
import com.jason.allpeopleexchange.base.DialogCallBack;
import com.jason.allpeopleexchange.entity.JoinRecordAllBean;
import com.jason.allpeopleexchange.ui.activity.GoodDetailActivity;
import com.jason.allpeopleexchange.ui.activity.JoinDetailActivity;
import com.jason.allpeopleexchange.utils.UserCache;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class JoinRecordFragment extends BaseFragment {
    @BindView(R.id.recycler_joinRecord_fragment)
    RecyclerView mRecyclerJoinRecordFragment;
    @BindView(R.id.sr_joinRecord_fragment)
    SmartRefreshLayout mSrJoinRecordFragment;
    @BindView(R.id.relative_noRecord)
    RelativeLayout mRelativeNoRecord;


    /**
     * Created in initRecycler; initListener dereferences it, so the listener setup must come after
     * initRecycler.
     */
    private JoinRecordFragmentAdapter mAdapter;
    //当前页数
    private int mPage = 1;
    //数据解析
    private Gson mGson = new Gson();
    //夺宝当前获取的数据集合
    private List<JoinRecordAllBean.ListBean> mList = new ArrayList<>();
    private JoinRecordAllBean mAllBean;
    /**
     * Overwritten by every newInstance call, so it refers only to the most recently created
     * instance.
     */
    private static JoinRecordFragment fragment;
    /**
     * Set in onCreateView and released in onDestroyView, once for each created view.
     */
    Unbinder unbinder;

    public JoinRecordFragment() {
        // Required empty public constructor
    }

    /**
     * The uid argument is the only source of the uid request parameter. A fragment built with the
     * bare constructor has no arguments, and getJoinRecord would fail because getArguments()
     * returns null.
     */
    public static JoinRecordFragment newInstance(String uid) {

        fragment = new JoinRecordFragment();
        Bundle args = new Bundle();
        args.putString("uid", uid);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_join_record, null);
        // Binding must come before initData, because initRecycler and getJoinRecord use the bound
        // views.
        unbinder = ButterKnife.bind(this, view);
        // The fields outlive the view. When the view is recreated, the old rows and page number
        // would otherwise carry over and the list would repeat.
        mList.clear();
        mPage = 1;
        // initData creates mAdapter, which initListener needs, hence this order.
        initData();
        initListener();
        return view;
    }

    private void initListener() {
        mSrJoinRecordFragment.setEnableAutoLoadMore(true);
        mSrJoinRecordFragment.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //清空集合数据,重新获取网络数据
                mList.clear();
                // Notifying before the request keeps the adapter from showing rows already removed
                // from mList while page 1 loads.
                mAdapter.notifyDataSetChanged();
                mPage = 1;
                getJoinRecord();
            }
        });
        mSrJoinRecordFragment.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the fetch, and myFailure undoes the step if the
                // request fails.
                mPage++;
                getJoinRecord();
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mList, the same list the adapter displays, so the ids come from
                // the tapped record.
                switch (view.getId()) {
                    //点击Item
                    case R.id.linear_joinRecord_parent_item:
                        startActivity(new Intent(mActivity, GoodDetailActivity.class)
                                .putExtra("fid", mList.get(position).getGoodid()));
                        break;
                    //点击开奖详情按钮
                    case R.id.tv_joinRecord_look_item:
                        startActivity(new Intent(mActivity, JoinDetailActivity.class)
                                .putExtra("odid", mList.get(position).getOdid())
                                .putExtra("showall","1")
                        );
                        break;
                    //点击再次夺宝按钮
                    case R.id.tv_joinRecord_follow_item:
                        // Differs from the item tap only by the extra type "pop".
                        startActivity(new Intent(mActivity, GoodDetailActivity.class)
                                .putExtra("fid", mList.get(position).getGoodid()).putExtra("type","pop"));
                        break;
                }
            }
        });
    }

    private void initData() {
        initRecycler();
        getJoinRecord();
    }

    private void getJoinRecord() {
        // Sends the token from UserCache, the uid from the arguments, the current page as a string
        // and a fixed page size of 20.
        OkGo.<String>post(API.JOIN_REDORD)
                .params("token", UserCache.getToken())
                .params("uid",getArguments().getString("uid"))
                .params("page", mPage + "")
                .params("pagesize", "20")
                .execute(new DialogCallBack(){
                    @Override
                    public void mySuccess(String s) {
                        // The response can arrive after onDestroyView has cleared the bound views;
                        // with no view, the callback returns without touching them.
                        if (getView() == null) return;
                        // Both finish calls run whichever gesture started the request, so one
                        // handler ends either indicator.
                        mSrJoinRecordFragment.finishLoadMore();
                        mSrJoinRecordFragment.finishRefresh();
                        mAllBean = mGson.fromJson(s, JoinRecordAllBean.class);
                        // A null or empty list means the server has no further page.
                        if (mAllBean.getList() != null && mAllBean.getList().size() > 0) {
                            mRelativeNoRecord.setVisibility(View.GONE);
                            mList.addAll(mAllBean.getList());
                            mAdapter.setNewData(mList);
                        } else {
                            // With 45 records, pages 1 and 2 bring 20 each, page 3 brings 5, and
                            // page 4 comes back empty: the toast shows and paging stops, but the
                            // rows stay. The empty-state layout appears only when page 1 itself is
                            // empty.
                            if (mPage==1){
                                mRelativeNoRecord.setVisibility(View.VISIBLE);
                            }
                            ToastUtils.show(getString(R.string.noMoreData));
                            // Tells the refresh layout to stop offering load-more.
                            mSrJoinRecordFragment.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void myFailure(String s) {
                        if (getView() == null) return;
                        mSrJoinRecordFragment.finishLoadMore();
                        mSrJoinRecordFragment.finishRefresh();
                        // If load-more moved mPage to 3 and that request fails, mPage goes back to
                        // 2, so the next load-more asks for page 3 again. Page 1 is never
                        // decremented.
                        if (mPage > 1) mPage--;
                        // The empty state appears on failure only if nothing is shown; a failed
                        // later page keeps the existing rows.
                        if (mList.isEmpty()) mRelativeNoRecord.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void initRecycler() {
        // The adapter is built over mList, so changing mList and notifying is what updates the
        // screen.
        mAdapter = new JoinRecordFragmentAdapter(mList);
        mRecyclerJoinRecordFragment.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerJoinRecordFragment.setAdapter(mAdapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the superclass has handled view destruction.
        unbinder.unbind();
    }
}
