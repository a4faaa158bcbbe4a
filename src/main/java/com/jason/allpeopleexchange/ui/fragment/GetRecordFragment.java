/*
 * Lists one user's winner records in a paged, pull-to-refresh list. The uid stored in the
 * arguments by newInstance is posted with the cached token, the page number and a limit of 20;
 * each successful reply is parsed with Gson and appended to mList, which the adapter shows.
 * Refresh empties mList and restarts at page 1, load-more advances mPage, and a failure steps
 * mPage back so the same page is requested again. Tapping a row opens either a join detail or a
 * goods detail screen for that row.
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
import com.jason.allpeopleexchange.adapter.GetRecordFragmentAdapter;
import com.jason.allpeopleexchange.api.API;
import com.jason.allpeopleexchange.base.BaseFragment;
import com.jason.allpeopleexchange.base.DialogCallBack;
import com.jason.allpeopleexchange.entity.GetRecordBean;
import com.jason.allpeopleexchange.ui.activity.GoodDetailActivity;
import com.jason.allpeopleexchange.ui.activity.JoinDetailActivity;
import com.jason.allpeopleexchange.utils.UserCache;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the winner records of a user, loaded page by page.
 * Use the {@link GetRecordFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class GetRecordFragment extends BaseFragment {


    @BindView(R.id.recycler_getRecord_fragment)
    RecyclerView mRecyclerGetRecordFragment;
    @BindView(R.id.sr_getRecord_fragment)
    SmartRefreshLayout mSrGetRecordFragment;
    @BindView(R.id.relative_noRecord)
    RelativeLayout mRelativeNoRecord;
    Unbinder unbinder;

    private Gson mGson = new Gson();
    private GetRecordBean mRecordBean;
    private GetRecordFragmentAdapter mAdapter;
    /**
     * The adapter is built on this same list in initRecycler, so clearing or appending to it
     * changes what the adapter shows.
     */
    private List<GetRecordBean.ListBean> mList = new ArrayList<>();
    /**
     * One-based page number sent to the server. Only onLoadMore raises it, and only myFailure
     * lowers it.
     */
    private int mPage = 1;

    private static GetRecordFragment fragment;

    public GetRecordFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param uid the user whose winner records are listed.
     * @return A new instance of fragment GetRecordFragment.
     */
    public static GetRecordFragment newInstance(String uid) {
        // Arguments set here are kept when the system re-creates the fragment through the empty
        // constructor, and getRecord reads the uid back from them.
        fragment = new GetRecordFragment();
        Bundle args = new Bundle();
        args.putString("uid", uid);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_get_record, null);
        unbinder = ButterKnife.bind(this, view);
        // When the view is re-created for the same instance, mList still holds the old rows, so
        // page 1 would otherwise be appended after them.
        mList.clear();
        mPage = 1;
        // initData must run before initListener, because initListener sets a listener on mAdapter,
        // which initRecycler creates.
        initData();
        initListener();
        return view;
    }

    private void initListener() {
        mSrGetRecordFragment.setEnableAutoLoadMore(true);
        mSrGetRecordFragment.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Old rows are removed from the screen before page 1 is requested, so the reply
                // fills an empty list.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                mPage = 1;
                getRecord();
            }
        });
        mSrGetRecordFragment.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // mPage is raised before the request so the reply is appended as the next page.
                // myFailure undoes this step if the request fails.
                ++mPage;
                getRecord();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_getRecord_look_item:
                        // position indexes mList directly, which matches the adapter's rows
                        // because both share one list.
                        startActivity(new Intent(mActivity, JoinDetailActivity.class).putExtra("odid", mList.get(position).getOdid()).putExtra("showall", "0"));
                        break;
                    case R.id.linear_getRecord_parent_item:
                        startActivity(new Intent(mActivity, GoodDetailActivity.class).putExtra("fid",mList.get(position).getGid()));
                        break;
                }

            }
        });
    }

    private void initData() {
        initRecycler();
        getRecord();
    }

    private void getRecord() {

        // The page is sent as text. After the first load and two successful load-mores, it is "3".
        OkGo.<String>post(API.GET_REDORD)
                .params("token", UserCache.getToken())
                .params("uid", getArguments().getString("uid"))
                .params("page", "" + mPage)
                .params("limit", "20")
                .execute(new DialogCallBack() {
                    @Override
                    public void mySuccess(String bodys) {
                        // The reply can arrive after onDestroyView has unbound the views and left
                        // them null, so the handler stops here instead of touching them.
                        if (getView() == null) return;
                        // Both finish calls run whatever the result, so the indicator that started
                        // this request always stops.
                        mSrGetRecordFragment.finishLoadMore();
                        mSrGetRecordFragment.finishRefresh();
                        mRecordBean = mGson.fromJson(bodys, GetRecordBean.class);
                        if (mRecordBean.getList() != null && mRecordBean.getList().size() > 0) {
                            mRelativeNoRecord.setVisibility(View.GONE);
                            mList.addAll(mRecordBean.getList());
                            // setNewData receives the same mList, so the adapter shows the whole
                            // accumulated list.
                            mAdapter.setNewData(mList);
                        } else {
                            // An empty page 1 means the user has no records at all, so the empty
                            // view is shown. On later pages only the no-more-data state is set.
                            if (mPage == 1) {
                                mRelativeNoRecord.setVisibility(View.VISIBLE);
                            }
                            ToastUtils.show(getString(R.string.noMoreData));
                            // Marks the footer as having no more data, which stops further
                            // load-more requests.
                            mSrGetRecordFragment.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void myFailure(String bodys) {
                        if (getView() == null) return;
                        mSrGetRecordFragment.finishLoadMore();
                        mSrGetRecordFragment.finishRefresh();
                        // For example, a failed load of page 3 sets mPage back to 2, so the next
                        // load-more asks for page 3 again. Page 1 is never lowered.
                        if (mPage > 1) mPage--;
                        // The empty view appears only when nothing has loaded yet. Rows from
                        // earlier pages stay visible after a later page fails.
                        if (mList.isEmpty()) mRelativeNoRecord.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void initRecycler() {
        // Needs the bound views, so it runs only after ButterKnife.bind in onCreateView.
        mAdapter = new GetRecordFragmentAdapter(mList);
        mRecyclerGetRecordFragment.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerGetRecordFragment.setAdapter(mAdapter);

    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. The getView() checks in the callbacks keep late replies
        // from using them after this.
        unbinder.unbind();
    }

}
