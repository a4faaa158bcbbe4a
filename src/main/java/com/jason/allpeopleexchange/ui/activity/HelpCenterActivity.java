/*
 * Lists help topics and opens one in WebActivity. onCreate sets the title, attaches the adapter
 * over mContentList with an item-click handler, and requests HELP_LIST. The response sets the
 * service-time text, then either hands its list to the adapter or shows the empty-state layout.
 * Pull to refresh only closes the refresh header after 1000 ms and sends no request.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.content.Intent;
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
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.adapter.HelpCenterAdapter;
import com.jason.allpeopleexchange.api.API;
import com.jason.allpeopleexchange.base.DialogCallBack;
import com.jason.allpeopleexchange.base.YellowBarActivity;
import com.jason.allpeopleexchange.entity.HelpBean;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HelpCenterActivity extends YellowBarActivity {
    @BindView(R.id.tv_yellowTop)
    TextView tvYellowTop;
    @BindView(R.id.reclerview_help_center)
    RecyclerView reclerviewHelpCenter;
    @BindView(R.id.sr_mine)
    SmartRefreshLayout srMine;
    @BindView(R.id.relative_noRecord) RelativeLayout mRelativeNoRecord;
    @BindView(R.id.tv_helpCenter_time) TextView mTvHelpCenterTime;

    /**
     * The list starts empty. getHelp replaces it with the response list and passes that same list
     * to the adapter, so click positions index matching data.
     */
    private List<HelpBean.ListBean> mContentList = new ArrayList<>();
    private HelpCenterAdapter mContentAdapter;
    private HelpBean mHelpBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);
        ButterKnife.bind(this);
        initView();
        initContent();
        initListener();
    }

    private void initView() {
        tvYellowTop.setText("帮助中心");
    }

    private void initContent() {
        mContentAdapter = new HelpCenterAdapter(mContentList);
        reclerviewHelpCenter.setLayoutManager(new LinearLayoutManager(this));
        reclerviewHelpCenter.setAdapter(mContentAdapter);


        mContentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is looked up in mContentList, and the item's url is passed as the
                // page to load.
                startActivity(new Intent(HelpCenterActivity.this,WebActivity.class)
                        .putExtra("title","帮助中心")
                        .putExtra("url",mContentList.get(position).getUrl()));
            }
        });

        // The adapter and click handler are set up before the request, so a fast response always
        // finds them ready.
        getHelp();
    }

    private void getHelp() {
        OkGo.<String>post(API.HELP_LIST)
                .execute(new DialogCallBack() {
                    @Override
                    public void mySuccess(String s) {
                        mHelpBean = new Gson().fromJson(s, HelpBean.class);

                        // The service time is shown below the label, after a newline.
                        mTvHelpCenterTime.setText("服务时间\n" + mHelpBean.getTime().getWorktime());

                        // With a null or empty list, the adapter keeps its previous data, which is
                        // empty on first load, and the empty-state layout is shown instead.
                        if (mHelpBean.getList() != null && mHelpBean.getList().size() > 0){
                            mRelativeNoRecord.setVisibility(View.GONE);

                            mContentList = mHelpBean.getList();

                            mContentAdapter.setNewData(mContentList);
                        }else {
                            mRelativeNoRecord.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void myFailure(String s) {

                    }
                });
    }

    private void initListener() {
        srMine.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(1000) only ends the header animation after the delay. The help
                // list is not reloaded.
                refreshlayout.finishRefresh(1000);
            }
        });
    }

    @OnClick(R.id.iv_yellowTop_back)
    public void onViewClicked() {
        finish();
    }
}
