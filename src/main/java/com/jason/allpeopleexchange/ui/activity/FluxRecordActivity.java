/*
 * Shows the user's exchange records as a paged, pull-to-refresh list. mList is the one backing
 * list shared by the adapter, the refresh and load-more handlers and the request callback. Refresh
 * resets mPage to 1 and empties the list, load-more increments mPage, and getRecord posts the
 * current page and appends the rows it returns. An empty page stops further load-more, and a
 * failed load-more rolls the page number back so the same page is requested again.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.adapter.FluxRecordAdapter;
import com.jason.allpeopleexchange.api.API;
import com.jason.allpeopleexchange.base.DialogCallBack;
import com.jason.allpeopleexchange.base.YellowBarActivity;
import com.jason.allpeopleexchange.entity.FluxRecordBean;
import com.jason.allpeopleexchange.utils.UserCache;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FluxRecordActivity extends YellowBarActivity {
  @BindView(R.id.iv_yellowTop_back)
  ImageView mIvYellowTopBack;
  @BindView(R.id.tv_yellowTop)
  TextView mTvYellowTop;
  @BindView(R.id.recycler_fluxRecord)
  RecyclerView mRecyclerFluxRecord;
  @BindView(R.id.sr_fluxRecord)
  SmartRefreshLayout mSrFluxRecord;
  @BindView(R.id.relative_noRecord)
  RelativeLayout mRelativeNoRecord;
  private FluxRecordAdapter mAdapter;
  /**
   * The same instance is handed to the adapter in initRecycler, so clear and addAll on it change
   * what the list shows.
   */
  private List<FluxRecordBean.ListBean> mList = new ArrayList<>();
  private FluxRecordBean mRecordBean;
//分页参数
  private int mPage = 1;
//Gson解析
  private Gson mGson = new Gson();

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_flux_record);
    ButterKnife.bind(this);
    mTvYellowTop.setText("兑换记录");
    // initData creates mAdapter, which the refresh listener uses, and starts the request for the
    // first page.
    initData();
    initListener();
  }

  private void initListener() {
    //开启自动加载下一页
    mSrFluxRecord.setEnableAutoLoadMore(true);

    mSrFluxRecord.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        // The list is emptied before the request, otherwise the new first page would be appended
        // after the old rows.
        mPage = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        getRecord();
      }
    });
    mSrFluxRecord.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number is raised before the request, and myFailure lowers it again. For
        // example, if page 3 fails, mPage drops back to 2, so the next load-more asks for 3 again.
        mPage++;
        getRecord();
      }
    });
  }

  private void initData() {
    initRecycler();
    getRecord();
  }
  //请求网络数据
  private void getRecord() {
    // The page number is sent as a decimal string, and the page size is fixed at 20 rows.
    OkGo.<String>post(API.FLOW_GOLD_RECORD)
      .params("token", UserCache.getToken())
      .params("page", "" + mPage)
      .params("pagesize", "20")
      .execute(new DialogCallBack() {
        @Override
        public void mySuccess(String result) {
          // Both finish calls run on every response because the same callback serves refresh and
          // load-more.
          mSrFluxRecord.finishLoadMore();
          mSrFluxRecord.finishRefresh();
          Logger.e("兑换记录接口数据：" + result);
          mRecordBean = mGson.fromJson(result,FluxRecordBean.class);
          // New rows are appended to mList, and setNewData is given that same list each time. A
          // null or empty list is treated as the end of the data.
          if (mRecordBean.getList() != null && mRecordBean.getList().size() > 0) {
            mRelativeNoRecord.setVisibility(View.GONE);
            mList.addAll(mRecordBean.getList());
            mAdapter.setNewData(mList);
          } else {
            // Only an empty first page means there are no records at all; an empty later page
            // keeps the rows already shown.
            if (mPage == 1) {
              mRelativeNoRecord.setVisibility(View.VISIBLE);
            }
            ToastUtils.show(getString(R.string.noMoreData));
            mSrFluxRecord.finishLoadMoreWithNoMoreData();
          }
        }

        @Override
        public void myFailure(String message) {
          mSrFluxRecord.finishLoadMore();
          mSrFluxRecord.finishRefresh();
          // On page 1 nothing has been loaded, so the no-record panel is shown in place of the
          // empty list.
          if (mPage > 1) {
            mPage--;
          } else {
            mRelativeNoRecord.setVisibility(View.VISIBLE);
          }
        }
      });
  }

  //初始化RecyclerView
  private void initRecycler() {
    mAdapter = new FluxRecordAdapter(mList);
    mRecyclerFluxRecord.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerFluxRecord.setAdapter(mAdapter);
  }

  @OnClick({R.id.iv_yellowTop_back})
  public void mClick(View view) {
    switch (view.getId()) {
      case R.id.iv_yellowTop_back:
        finish();
        break;
    }
  }
}
