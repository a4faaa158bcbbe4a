/*
 * Shows a paged list of the user's obtain records for the status passed to getInstance, and sends
 * each row's buttons to detail, claim, exchange, transfer or join-again screens. onCreateView
 * builds the adapter over mList, loads page 1 and then attaches listeners. Pull-to-refresh clears
 * mList and resets mPage to 1, load-more raises mPage, and both end in getRecord, which appends
 * each page to the same mList. A confirmed exchange in toMoney posts an ObtainRecordEvent, which
 * this fragment receives through EventBus and turns into an automatic refresh.
 */
package com.jason.allpeopleexchange.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.adapter.ObtainRecordAdapter;
import com.jason.allpeopleexchange.api.API;
import com.jason.allpeopleexchange.base.BaseFragment;
import com.jason.allpeopleexchange.base.DialogCallBack;
import com.jason.allpeopleexchange.entity.ObtainRecordBean;
import com.jason.allpeopleexchange.event.ObtainRecordEvent;
import com.jason.allpeopleexchange.ui.activity.GetShopActivity;
import com.jason.allpeopleexchange.ui.activity.GetVirtualActivity;
import com.jason.allpeopleexchange.ui.activity.GoodDetailActivity;
import com.jason.allpeopleexchange.ui.activity.ObtainDetailActivity;
import com.jason.allpeopleexchange.ui.activity.SendActivity;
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

public class ObtainRecordFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.recycler_obtainRecord)
    RecyclerView mRecyclerObtainRecord;
    @BindView(R.id.sr_obtainRecord)
    SmartRefreshLayout mSrObtainRecord;
    @BindView(R.id.relative_noRecord)
    RelativeLayout mRelativeNoRecord;
    /**
     * Built on mList through its constructor, and handed mList again by setNewData after each
     * append.
     */
    private ObtainRecordAdapter mAdapter;
    /**
     * The single row list: refresh clears it in place and getRecord appends to it, so the adapter
     * and click positions index the same instance.
     */
    private List<ObtainRecordBean.ListBean> mList = new ArrayList<>();
    private Gson mGson = new Gson();
    /**
     * 1-based page number sent to the server, with 20 rows per request; load-more raises it before
     * requesting and a failed request lowers it again.
     */
    private int mPage = 1;
    /**
     * Last parsed response; only its list is read.
     */
    private ObtainRecordBean mRecordBean;

    /**
     * The exchange popup's view and window are built anew on every showConvertPop call.
     */
    private View convertView;
    private PopupWindow convertWindow;
    /**
     * getShopWindow is created once on the first getShopPop call, while getShopView is inflated
     * again on every call.
     */
    private View getShopView;
    private PopupWindow getShopWindow;
    private int mGetShopPosition;

    /**
     * Stores the record status under "type", which getRecord sends as winstatus; without these
     * arguments getArguments returns null and the request throws.
     */
    public static ObtainRecordFragment getInstance(String type) {
        ObtainRecordFragment fragment = new ObtainRecordFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_obtain_record, null);
        unbinder = ButterKnife.bind(this, inflate);
        // Matched by the unregister in onDestroyView so each view lifetime holds one registration;
        // EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
        // Instance fields outlive the view, so a recreated view would otherwise keep old rows and
        // a later page number and append page 1 after them.
        mList.clear();
        mPage = 1;
        initData();
        // Must follow initData, because initRecycler creates the mAdapter that the click listener
        // is attached to.
        initListener();
        return inflate;
    }

    private void initListener() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // order_type "3" opens ObtainDetailActivity directly. For "2", is_duihuan "1"
                    // only toasts duihuan_msg; otherwise is_xuni "0" opens ObtainDetailActivity
                    // and "1" opens GetVirtualActivity. Any other value does nothing, and because
                    // equals is called on the getter results these fields must be non-null.
                    case R.id.linear_obtainRecord_parent_item:
                        //查看详情
                        if (mList.get(position).getOrder_type().equals("3")) {
                            startActivity(new Intent(mActivity, ObtainDetailActivity.class)
                                    .putExtra("type", mList.get(position).getOrder_type())
                                    .putExtra("odid", mList.get(position).getOdid()));
                        } else if (mList.get(position).getOrder_type().equals("2")) {
                            if (mList.get(position).getIs_duihuan().equals("1")) {
                                ToastUtils.show(mList.get(position).getDuihuan_msg());
                            } else {
                                if (mList.get(position).getIs_xuni().equals("0")) {
                                    startActivity(new Intent(mActivity, ObtainDetailActivity.class)
                                            .putExtra("type", mList.get(position).getOrder_type())
                                            .putExtra("odid", mList.get(position).getOdid()));
                                } else if (mList.get(position).getIs_xuni().equals("1")) {
                                    startActivity(new Intent(mActivity, GetVirtualActivity.class)
                                            .putExtra("odid", mList.get(position).getOdid()));
                                }
                            }
                        }
                        break;
                    // is_xuni "0" opens GetShopActivity at once; every other value goes through
                    // the confirmation popup, which leads to GetVirtualActivity.
                    case R.id.tv_obtainRecord_get_item:
                        //领取
                        if (mList.get(position).getIs_xuni().equals("0")) {
                            startActivity(new Intent(mActivity, GetShopActivity.class)
                                    .putExtra("odid", mList.get(position).getOdid()));
                        } else {
                            getShopPop(position);
                        }
                        break;
                    // yprice is only displayed; odid is what the popup's confirm button sends to
                    // toMoney.
                    case R.id.tv_obtainRecord_convert_item:
                        //兑换
                        showConvertPop(mList.get(position).getYprice(), mList.get(position).getOdid());
                        break;
                    case R.id.tv_obtainRecord_presented_item:
                        //转赠
                        startActivity(new Intent(mActivity, SendActivity.class)
                                .putExtra("odid", mList.get(position).getOdid()));
                        break;
                    // Uses the row's NewsGoodsid as fid, together with type "pop".
                    case R.id.tv_obtainRecord_again_item:
                        //再次参与
                        startActivity(new Intent(mActivity, GoodDetailActivity.class)
                                .putExtra("fid", mList.get(position).getNewsGoodsid())
                                .putExtra("type", "pop"));
                        break;
                }
            }
        });
        // Load-more fires by itself when the list reaches its end, with no pull needed.
        mSrObtainRecord.setEnableAutoLoadMore(true);
        mSrObtainRecord.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The old rows are cleared and the adapter is told before page 1 is requested, so
                // stale rows don't stay on screen while the new page loads.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                mPage = 1;
                getRecord();
            }
        });
        mSrObtainRecord.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raised before the request; myFailure steps it back so the same page is asked for
                // again next time.
                mPage++;
                getRecord();
            }
        });
    }

    private void initData() {
        initRecycler();
        getRecord();
    }

    /**
     * Posts token, the "type" argument as winstatus, mPage and a page size of 20, and appends a
     * non-empty result to mList. An empty or missing list ends load-more and, on page 1, shows the
     * no-record view. Example: with 45 records, pages 1 and 2 return 20 each, page 3 returns 5,
     * and page 4 comes back empty, which stops load-more with all 45 rows shown.
     */
    private void getRecord() {
        OkGo.<String>post(API.MY_GET_RECORD)
                .params("token", UserCache.getToken())
                .params("winstatus", getArguments().getString("type"))
                .params("page", mPage + "")
                .params("pagesize", "20")
                .execute(new DialogCallBack() {
                    @Override
                    public void mySuccess(String body) {
                        // A reply can arrive after onDestroyView has unbound and nulled the views;
                        // returning here keeps them from being touched.
                        if (getView() == null) return;
                        // Both are finished because one callback serves the first load, refresh
                        // and load-more alike, so whichever started this request is stopped.
                        mSrObtainRecord.finishLoadMore();
                        mSrObtainRecord.finishRefresh();
                        mRecordBean = mGson.fromJson(body, ObtainRecordBean.class);
                        if (mRecordBean.getList() != null && mRecordBean.getList().size() > 0) {
                            mRelativeNoRecord.setVisibility(View.GONE);
                            mList.addAll(mRecordBean.getList());
                            mAdapter.setNewData(mList);
                        } else {
                            if (mPage == 1) {
                                mRelativeNoRecord.setVisibility(View.VISIBLE);
                                // Gives the adapter the empty list so it redraws with no rows
                                // behind the no-record view.
                                mAdapter.setNewData(mList);
                            }
                            // Also reached when a later page is empty; the rows already loaded
                            // stay in place.
                            mSrObtainRecord.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void myFailure(String error) {
                        if (getView() == null) return;
                        mSrObtainRecord.finishLoadMore();
                        mSrObtainRecord.finishRefresh();
                        // Example: a failed load of page 3 sets mPage back to 2, so the next
                        // load-more asks for page 3 again; page 1 is never lowered.
                        if (mPage > 1) mPage--;
                        // Keeps the no-record view up when nothing has loaded, such as after a
                        // failed first request.
                        if (mList.isEmpty()) mRelativeNoRecord.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void initRecycler() {
        mAdapter = new ObtainRecordAdapter(mList);
        mRecyclerObtainRecord.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerObtainRecord.setAdapter(mAdapter);
    }

    /**
     * Shows a bottom confirmation popup for the row at position; confirming opens
     * GetVirtualActivity with type "get" and that row's odid. The window and its listeners are
     * made on the first call with the view inflated then. Later calls inflate a fresh view that
     * only serves as the anchor for showAtLocation, while the window keeps showing the first view.
     */
    @SuppressLint("WrongViewCast")
    private void getShopPop(int position) {
        // the popup's listeners are created only once, so they read the current item from this field
        mGetShopPosition = position;
        getShopView = LayoutInflater.from(mActivity).inflate(R.layout.pop_get_shop, null, false);
        if (getShopWindow == null) {
            getShopWindow = new PopupWindow(getShopView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);
            // Empty listeners make these two views clickable, so taps on them are consumed and do
            // nothing; only cancel and confirm act.
            getShopView.findViewById(R.id.relative_call_service_parent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            getShopView.findViewById(R.id.linear_call_service_child).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            getShopView.findViewById(R.id.tv_call_service_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getShopWindow.dismiss();
                }
            });
            getShopView.findViewById(R.id.tv_call_service_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getShopWindow.dismiss();
                    startActivity(new Intent(mActivity, GetVirtualActivity.class)
                            .putExtra("type", "get")
                            .putExtra("odid", mList.get(mGetShopPosition).getOdid()));
                }
            });
            // A background is set together with outside touch so taps outside the window can
            // dismiss it.
            getShopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getShopWindow.setOutsideTouchable(true); // 触摸popupwindow外部，popupwindow消失
            getShopWindow.setTouchable(true);
            // Clipping is off so the full-size window is not held inside the screen bounds.
            getShopWindow.setClippingEnabled(false);
            getShopWindow.showAtLocation(getShopView, Gravity.BOTTOM, 0, 0);
        } else {
            getShopWindow.showAtLocation(getShopView, Gravity.BOTTOM, 0, 0);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the three bound views, which is why the async callbacks check getView
        // first.
        unbinder.unbind();
        // Once unregistered, a destroyed view gets no more refresh events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds a new full-screen popup on every call, so its listeners capture this call's odid
     * directly. It shows yprice with a leading "+"; confirming dismisses it and calls toMoney, and
     * the close icon only dismisses.
     */
    private void showConvertPop(String yprice, String odid) {
        convertView = LayoutInflater.from(mActivity).inflate(R.layout.pop_obtain_record_convert, null, false);
        convertWindow = new PopupWindow(convertView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        ((TextView) convertView.findViewById(R.id.tv_obtainRecordConvert_num_pop)).setText("+" + yprice);
        // An empty listener makes this view clickable, so taps on it are consumed without closing
        // the popup.
        convertView.findViewById(R.id.relative_obtainRecordConvert_parent_pop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        convertView.findViewById(R.id.tv_obtainRecordConvert_sure_pop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                convertWindow.dismiss();
                toMoney(odid);
            }
        });
        convertView.findViewById(R.id.iv_obtainRecordConvert_close_pop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                convertWindow.dismiss();
            }
        });
        convertWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        convertWindow.setOutsideTouchable(true); // 触摸popupwindow外部，popupwindow消失
        convertWindow.setTouchable(true);
        convertWindow.setClippingEnabled(false);
        convertWindow.showAtLocation(convertView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Posts token and odid. For a JSON reply it toasts the server's msg, or a fixed success text
     * when msg is empty, and in both cases posts ObtainRecordEvent so onMessageEvent reloads the
     * list. A reply that is not JSON only prints the stack trace, and a failed request does
     * nothing, so neither one reloads the list.
     */
    private void toMoney(String odid) {
        OkGo.<String>post(API.TO_MONEY)
                .params("token", UserCache.getToken())
                .params("odid", odid)
                .execute(new DialogCallBack() {
                    @Override
                    public void mySuccess(String body) {
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            // optString returns an empty string for a missing key, so a reply
                            // without msg takes the fixed-text branch.
                            if (!jsonObject.optString("msg").isEmpty()) {
                                ToastUtils.show(jsonObject.getString("msg"));
                            } else {
                                ToastUtils.show("兑换成功");
                            }
                            EventBus.getDefault().post(new ObtainRecordEvent());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void myFailure(String error) {

                    }
                });
    }

    /**
     * Runs on the main thread because autoRefresh works on views; it starts the refresh listener,
     * which clears the list and reloads page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ObtainRecordEvent event) {
        mSrObtainRecord.autoRefresh();
    }
}
