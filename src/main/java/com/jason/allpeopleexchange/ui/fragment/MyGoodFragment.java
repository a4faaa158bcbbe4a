/*
 * Shows a paged list of orders for the status passed to getInstance, fetched with OkGo and parsed
 * with Gson into MyGoodBean. onCreateView binds the views, registers with EventBus and calls
 * initData, which builds the adapter over mList and sends the first request; initListener then
 * wires refresh, load-more and row taps. Every reload path clears mList, resets mPage to 1 and
 * calls getGood, while load-more only raises mPage; getGood appends each result to the same mList
 * the adapter shows.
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
import com.jason.allpeopleexchange.adapter.MyGoodAdapter;
import com.jason.allpeopleexchange.api.API;
import com.jason.allpeopleexchange.base.BaseFragment;
import com.jason.allpeopleexchange.base.DialogCallBack;
import com.jason.allpeopleexchange.entity.MyGoodBean;
import com.jason.allpeopleexchange.event.MyGoodEvent;
import com.jason.allpeopleexchange.ui.activity.GoodDetailActivity;
import com.jason.allpeopleexchange.ui.activity.LogisticsActivity;
import com.jason.allpeopleexchange.ui.activity.OrderDetailActivity;
import com.jason.allpeopleexchange.utils.UserCache;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the user's winning orders for one status, the "type" argument, page by page. It supports
 * pull-to-refresh, auto load-more and per-row actions for confirm receipt, draw again, logistics
 * and order detail.
 */
public class MyGoodFragment extends BaseFragment {

    /**
     * The type is held in the arguments Bundle, so it belongs to this instance alone and a
     * recreated fragment keeps it.
     */
    public static MyGoodFragment getInstance(String type) {
        MyGoodFragment fragment = new MyGoodFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }


    @BindView(R.id.recycler_myGood)
    RecyclerView mRecyclerMyGood;
    @BindView(R.id.sr_myGood)
    SmartRefreshLayout mSrMyGood;
    /**
     * Holds the binding made in onCreateView; onDestroyView unbinds it before the view tree is
     * discarded.
     */
    Unbinder unbinder;
    @BindView(R.id.relative_noRecord)
    RelativeLayout mRelativeNoRecord;
    /**
     * 1-based page number for the next request; reset to 1 on every reload and stepped back when a
     * load-more fails.
     */
    private int mPage=1;
    private MyGoodAdapter mAdapter;
    private Gson mGson=new Gson();
    private MyGoodBean mGoodBean;
    /**
     * The list the adapter shows: the adapter is built over it and both setNewData calls pass it
     * again, and row positions in the click listener index into it.
     */
    private List<MyGoodBean.ListBean> mList=new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mygood, null);
        unbinder = ButterKnife.bind(this, view);
        // Registration is tied to the view's lifetime by the unregister in onDestroyView, so
        // reload events reach only a fragment whose views exist.
        EventBus.getDefault().register(this);
        // The fragment object can outlive its view, so rows and page number left from a previous
        // view are dropped before the new one loads.
        mList.clear();
        mPage=1;
        // initData must run first: it creates mAdapter, which initListener uses when it sets the
        // row listener.
        initData();
        initListener();
        return view;
    }

    private void initListener() {
        mSrMyGood.setEnableAutoLoadMore(true);
        mSrMyGood.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The list is emptied and the adapter notified before page 1 is requested, so
                // stale rows are not shown while the request runs.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                mPage=1;
                getGood();
            }
        });
        mSrMyGood.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // If this request fails, myFailure steps mPage back. Example: after pages 1 and 2
                // (up to 40 rows) mPage becomes 3, a failure returns it to 2, and the next
                // load-more asks for page 3 again.
                mPage++;
                getGood();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes mList, which backs the adapter, so each case reads the tapped
                // order directly.
                switch (view.getId()){
                    case R.id.tv_mygood_sure_item://确认收货
                        sureReceiving(mList.get(position).getOdid());
                        break;
                    case R.id.tv_mygood_again_item://再次抽奖
                        startActivity(new Intent(mActivity, GoodDetailActivity.class)
                                .putExtra("fid",mList.get(position).getNewsGoodsid())
                                .putExtra("type","pop"));
                        break;
                    case R.id.tv_mygood_look_item://物流详情
                        // Logistics opens only when both company fields are non-empty; if either
                        // is empty a toast is shown instead.
                        if(mList.get(position).getCompany_name().length()==0||
                                mList.get(position).getCompany_code().length()==0){
                            ToastUtils.show("暂无物流信息");
                        }else {
                            startActivity(new Intent(mActivity, LogisticsActivity.class)
                                    .putExtra("company_name",mList.get(position).getCompany_name())
                                    .putExtra("company_code",mList.get(position).getCompany_code())
                                    .putExtra("odid",mList.get(position).getOdid()));
                        }
                        break;
                    case R.id.linear_myGood_parent_item://订单详情
                        startActivity(new Intent(mActivity, OrderDetailActivity.class)
                                .putExtra("type",mList.get(position).getStatus_val())
                                .putExtra("odid",mList.get(position).getOdid()));

                        break;
                }
            }
        });
    }

    private void initData() {
        initRecycler();
        getGood();
    }

    /**
     * Requests 20 orders per page for the "type" argument and mPage. A null or empty list means
     * no more data, and the empty placeholder is shown only when that happens on page 1. Non-empty
     * pages are appended to mList.
     */
    private void getGood() {
        OkGo.<String>post(API.MY_GOOD)
                .params("token", UserCache.getToken())
                .params("winstatus", getArguments().getString("type") + "")
                .params("page", mPage + "")
                .params("limit", "20")
                .execute(new DialogCallBack(mActivity) {
                    @Override
                    public void mySuccess(String s) {
                        // The request can finish after onDestroyView has unbound the views, so a
                        // response with no view returns before touching them.
                        if (getView() == null) return;
                        // One callback serves the first load, refresh and load-more, so both
                        // indicators are stopped whichever one started it.
                        mSrMyGood.finishLoadMore();
                        mSrMyGood.finishRefresh();
                        mGoodBean = mGson.fromJson(s, MyGoodBean.class);
                        if (mGoodBean.getList() == null || mGoodBean.getList().size() <= 0) {
                            // On page 1 the empty placeholder is shown and the adapter is handed
                            // the empty mList; on a later page the rows already shown stay.
                            if(mPage==1){
                                mRelativeNoRecord.setVisibility(View.VISIBLE);
                                mAdapter.setNewData(mList);
                            }
                            mSrMyGood.finishLoadMoreWithNoMoreData();
                        } else {
                            mRelativeNoRecord.setVisibility(View.GONE);
                            mList.addAll(mGoodBean.getList());
                            mAdapter.setNewData(mList);
                        }
                    }

                    @Override
                    public void myFailure(String s) {
                        if (getView() == null) return;
                        mSrMyGood.finishLoadMore();
                        mSrMyGood.finishRefresh();
                        // A failed load-more gives its page back; the empty placeholder shows only
                        // when no order is listed.
                        if (mPage > 1) mPage--;
                        if (mList.isEmpty()) mRelativeNoRecord.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void initRecycler() {
        mAdapter = new MyGoodAdapter(mList);
        mRecyclerMyGood.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerMyGood.setAdapter(mAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Confirms receipt of one order, shows the server's msg if the reply has one or a default
     * success toast, then reloads the list.
     */
    private void sureReceiving(String odid) {
        OkGo.<String>post(API.SURE_RECEIVING)
                .params("token", UserCache.getToken())
                .params("odid",odid)
                .execute(new DialogCallBack() {
                    @Override
                    public void mySuccess(String s) {
                        try {
                            JSONObject object=new JSONObject(s);
                            if(object.has("msg")){
                                ToastUtils.show(object.getString("msg"));
                            }else {
                                ToastUtils.show("收货成功");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The reload restarts at page 1, dropping any pages fetched by load-more.
                        mList.clear();
                        mAdapter.notifyDataSetChanged();
                        mPage=1;
                        getGood();
                    }

                    @Override
                    public void myFailure(String s) {

                    }
                });
    }
    /**
     * Any MyGoodEvent posted on the default bus reloads every registered instance, whatever status
     * each shows; it runs on the main thread because the handler touches the adapter and views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MyGoodEvent  event) {
        mList.clear();
        mAdapter.notifyDataSetChanged();
        mPage=1;
        getGood();
    }
}
