/*
 * Shows the participation numbers of one entry in a three-column grid. onCreate binds the views
 * and sets the title, then initData attaches an adapter over the still-empty mList before posting
 * the entry id and the showall flag taken from the launching Intent. The success handler parses
 * the body as JoinDetailBean, writes the code count into the header and hands the returned list to
 * the adapter. An empty list or a failed request shows the no-record layout instead.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.adapter.MyNumAdapter;
import com.jason.allpeopleexchange.api.API;
import com.jason.allpeopleexchange.base.DialogCallBack;
import com.jason.allpeopleexchange.base.YellowBarActivity;
import com.jason.allpeopleexchange.entity.JoinDetailBean;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

public class MyNumActivity extends YellowBarActivity {

    @BindView(R.id.tv_yellowTop)
    TextView mTvYellowTop;
    @BindView(R.id.recycler_myNum)
    RecyclerView mRecyclerMyNum;
    /**
     * Created in initRecycler and given new data in the request's success handler, so it must
     * exist before getDetail runs.
     */
    private MyNumAdapter mAdapter;
    /**
     * Starts empty so the grid can be attached before any response arrives; it is replaced by the
     * response's list rather than filled in place.
     */
    private List<JoinDetailBean.ListBean> mList = new ArrayList<>();
    private JoinDetailBean mDetailBean;
    @BindView(R.id.tv_myNum_count)
    TextView mTvMyNumCount;
    @BindView(R.id.relative_noRecord)
    RelativeLayout mRelativeNoRecord;
    @BindView(R.id.iv_yellowTop_back)
    ImageView mIvYellowTopBack;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mynum);
        ButterKnife.bind(this);
        mTvYellowTop.setText("我的号码");
        mTvYellowTop.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        initData();
    }

    private void initData() {
        // Must run first: the success handler calls mAdapter.setNewData, which would hit a null
        // adapter if the request went out before the grid was set up.
        initRecycler();
        getDetail();
    }

    private void getDetail() {
        OkGo.<String>post(API.TAKE_PERSON_DETAIL)
                .params("odid", getIntent().getStringExtra("odid"))
                .params("showall", getIntent().getStringExtra("showall"))
                .execute(new DialogCallBack() {
                    @Override
                    public void mySuccess(String body) {
                        mDetailBean = new Gson().fromJson(body, JoinDetailBean.class);
                        // The count comes from getCodeCount, not from the list size, and is
                        // written even when the list turns out to be empty.
                        mTvMyNumCount.setText("参与号码(" + mDetailBean.getCodeCount() + ")");
                        if (mDetailBean.getList() != null && mDetailBean.getList().size() > 0) {
                            mRelativeNoRecord.setVisibility(View.GONE);
                            mList = mDetailBean.getList();
                            // Only reached with a non-empty list, after the no-record layout has
                            // been hidden, so the grid and that layout are never shown together by
                            // this handler.
                            mAdapter.setNewData(mList);
                        } else mRelativeNoRecord.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void myFailure(String body) {
                        mRelativeNoRecord.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void initRecycler() {
        mAdapter = new MyNumAdapter(mList);
        mRecyclerMyNum.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerMyNum.setAdapter(mAdapter);
    }

    @OnClick(R.id.iv_yellowTop_back)
    public void mClick(View v) {
        switch (v.getId()) {
            case R.id.iv_yellowTop_back:
                finish();
                break;
        }
    }
}
