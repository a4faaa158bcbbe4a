/*
 * Lists the people the signed-in user has invited, with a total count, fetched from
 * API.INVITE_RECORD using the cached token. onCreate binds the views, sets the bar title, builds
 * the RecyclerView and sends the first request. initListener then makes pull-to-refresh send the
 * same request. Every response first ends the refresh animation, then either fills the adapter or
 * shows the empty-state layout.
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

import com.google.gson.Gson;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.adapter.InvitedRecordAdapter;
import com.jason.allpeopleexchange.api.API;
import com.jason.allpeopleexchange.base.DialogCallBack;
import com.jason.allpeopleexchange.base.YellowBarActivity;
import com.jason.allpeopleexchange.entity.InvitedRecordBean;
import com.jason.allpeopleexchange.utils.UserCache;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class InvitedRecordActivity extends YellowBarActivity {

    @BindView(R.id.tv_yellowTop)
    TextView tvYellowTop;
    @BindView(R.id.tv_invited_total_num)
    TextView tvInvitedTotalNum;
    @BindView(R.id.reclerview_invited_record)
    RecyclerView reclerviewInvitedRecord;
    @BindView(R.id.sr_invited_record)
    SmartRefreshLayout srInvitedRecord;
    @BindView(R.id.relative_noRecord)
    RelativeLayout mRelativeNoRecord;

    private InvitedRecordAdapter mContentAdapter;
    /**
     * Starts as an empty list so the adapter has data before any response arrives. After a
     * non-empty response it refers to that response's list.
     */
    private List<InvitedRecordBean.ListBean> mContentList = new ArrayList<>();

    private InvitedRecordBean mRecordBean;
    private Gson mGson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invited_record);
        ButterKnife.bind(this);
        tvYellowTop.setText("邀请记录");
        initContent();
        initListener();
    }

    private void initContent() {
        mContentAdapter = new InvitedRecordAdapter(mContentList);
        reclerviewInvitedRecord.setLayoutManager(new LinearLayoutManager(this));
        reclerviewInvitedRecord.setAdapter(mContentAdapter);
        getList();
    }

    /**
     * Called from initContent and again on every pull-to-refresh. Each call posts the token and
     * hands the adapter the new list through setNewData, rather than appending to what is shown.
     */
    private void getList() {
        OkGo.<String>post(API.INVITE_RECORD)
                .params("token", UserCache.getToken())
                .execute(new DialogCallBack() {
                    @Override
                    public void mySuccess(String response) {
                        // The refresh spinner is stopped first, so it ends whether the list turns
                        // out empty or not.
                        srInvitedRecord.finishRefresh();
                        mRecordBean = mGson.fromJson(response, InvitedRecordBean.class);
                        tvInvitedTotalNum.setText(mRecordBean.getPeople_count());
                        // With zero records the adapter is left untouched and only the empty-state
                        // layout is shown.
                        if (mRecordBean.getList().size() > 0) {
                            mRelativeNoRecord.setVisibility(View.GONE);
                            mContentList = mRecordBean.getList();
                            mContentAdapter.setNewData(mContentList);
                        } else {
                            mRelativeNoRecord.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void myFailure(String response) {
                        srInvitedRecord.finishRefresh();
                        // A failed request also shows the empty-state layout.
                        mRelativeNoRecord.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void initListener() {
        // Pull-to-refresh runs getList again. The finishRefresh call in either callback ends the
        // gesture.
        srInvitedRecord.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getList();
            }
        });
    }

    @OnClick(R.id.iv_yellowTop_back)
    public void onViewClicked() {
        finish();
    }
}
