/*
 * Shows the packet entries that can be used for an order and returns the one the user picks to the
 * calling screen. onCreate binds the views, builds the adapter, and posts the token plus the "gid"
 * and "num" extras to the ORDERS_REDBAG endpoint. Pull-to-refresh sends the same request again. A
 * response with rows replaces the adapter's data; an empty response or a failure shows the
 * no-record layout instead. Tapping a row returns its id and amounts with RESULT_OK.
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
import com.jason.allpeopleexchange.adapter.SubmitOrderCouponsAdapter;
import com.jason.allpeopleexchange.api.API;
import com.jason.allpeopleexchange.base.DialogCallBack;
import com.jason.allpeopleexchange.base.YellowBarActivity;
import com.jason.allpeopleexchange.entity.SubmitOrderPacketBean;
import com.jason.allpeopleexchange.utils.UserCache;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SubmitOrderPacketActivity extends YellowBarActivity {

	@BindView(R.id.iv_yellow_back)
	ImageView mIvYellowBack;
	@BindView(R.id.tv_yellow_name)
	TextView mTvYellowName;
	@BindView(R.id.iv_yellow_search)
	ImageView mIvYellowSearch;
	@BindView(R.id.recycler_submitBag)
	RecyclerView mRecyclerSubmitBag;
	@BindView(R.id.relative_noRecord)
	RelativeLayout mRelativeNoRecord;
	@BindView(R.id.sr_submitOrderPacket)
	SmartRefreshLayout mSrSubmitOrderPacket;
	/**
	 * Holds the most recently parsed response; each successful fetch overwrites it.
	 */
	private SubmitOrderPacketBean mPacketBean;
	/**
	 * Starts as an empty list so the adapter has data before the first response. A successful
	 * fetch replaces it, so click positions index the same list the adapter shows.
	 */
	private List<SubmitOrderPacketBean.ListBean> mList = new ArrayList<>();
	private SubmitOrderCouponsAdapter mAdapter;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_submit_order_packet);
		ButterKnife.bind(this);
		// The empty-state layout stays visible until a fetch returns at least one row.
		mRelativeNoRecord.setVisibility(View.VISIBLE);
		// initView must run before initListener, because initListener sets a listener on mAdapter,
		// which is only created in initRecycler.
		initView();
		initListener();
	}

	private void initListener() {
		mSrSubmitOrderPacket.setOnRefreshListener(new OnRefreshListener() {
			@Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				// A refresh repeats the initial request, and both callbacks call finishRefresh to
				// stop the indicator.
				getCoupons();
			}
		});
		mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Reuses the launching intent as the result, so the caller gets back its own
				// extras along with "id", "sub" and "full".
				Intent intent = getIntent();
				// The position indexes mList, which is the same list object passed to the adapter
				// by setNewData.
				intent.putExtra("id", mList.get(position).getId());
				intent.putExtra("sub", mList.get(position).getJianmoney());
				intent.putExtra("full", mList.get(position).getManmoney());
				// Backing out through the back icon finishes without a result, so the caller then
				// receives Android's default RESULT_CANCELED.
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}

	private void initView() {
		mTvYellowName.setText("可用红包");
		initRecycler();
		getCoupons();
	}

	private void initRecycler() {
		mAdapter = new SubmitOrderCouponsAdapter(mList);
		mRecyclerSubmitBag.setLayoutManager(new LinearLayoutManager(this));
		mRecyclerSubmitBag.setAdapter(mAdapter);
	}

	private void getCoupons() {
		OkGo.<String>post(API.ORDERS_REDBAG).params("token", UserCache.getToken()).params("gid", getIntent().getStringExtra("gid"))
		  .params("num", getIntent().getStringExtra("num"))
		  .execute(new DialogCallBack() {
					@Override public void mySuccess(String response) {
						mSrSubmitOrderPacket.finishRefresh();
						mPacketBean = new Gson().fromJson(response, SubmitOrderPacketBean.class);
						// A null list and an empty list are treated alike: both show the
						// empty-state layout.
						if (mPacketBean.getList() != null && mPacketBean.getList().size() > 0) {
							mRelativeNoRecord.setVisibility(View.GONE);
							// mList is reassigned before setNewData so the item-click handler
							// reads the rows that are on screen.
							mList = mPacketBean.getList();
							mAdapter.setNewData(mList);
						} else {
							mRelativeNoRecord.setVisibility(View.VISIBLE);
						}
					}

					// A failure leaves any rows already in the adapter in place and shows the
					// empty-state layout.
					@Override public void myFailure(String msg) {
						mSrSubmitOrderPacket.finishRefresh();
						mRelativeNoRecord.setVisibility(View.VISIBLE);
					}
				});
	}

	@OnClick(R.id.iv_yellow_back)
	public void onViewClicked() {
		finish();
	}

}
