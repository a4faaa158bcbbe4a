/*
 * Shows one participation detail: the participant's avatar, name and time, plus a grid of their
 * numbers, loaded from API.TAKE_PERSON_DETAIL. onCreate binds the views and styles the bar title.
 * initData then builds the three-column grid before getDetail posts the "odid" and "showall"
 * extras. The response fills the header and, when it carries a non-empty list, the grid. A null
 * list, an empty list or a failed request shows the empty-state layout instead.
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
import com.jason.allpeopleexchange.adapter.JoinDetailAdapter;
import com.jason.allpeopleexchange.api.API;
import com.jason.allpeopleexchange.base.DialogCallBack;
import com.jason.allpeopleexchange.base.MyPicasso;
import com.jason.allpeopleexchange.base.YellowBarActivity;
import com.jason.allpeopleexchange.entity.JoinDetailBean;
import com.lzy.okgo.OkGo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 参与详情界面
 */

public class JoinDetailActivity extends YellowBarActivity {

    @BindView(R.id.tv_yellowTop)
    TextView mTvYellowTop;
    @BindView(R.id.iv_joinDetail_ico)
    CircleImageView mIvJoinDetailIco;
    @BindView(R.id.tv_joinDetail_name)
    TextView mTvJoinDetailName;
    @BindView(R.id.tv_joinDetail_time)
    TextView mTvJoinDetailTime;
    @BindView(R.id.tv_joinDetail_num)
    TextView mTvJoinDetailNum;
    @BindView(R.id.recycler_joinDetail)
    RecyclerView mRecyclerJoinDetail;
    @BindView(R.id.iv_yellowTop_back)
    ImageView mIvYellowTopBack;
    @BindView(R.id.relative_noRecord)
    RelativeLayout mRelativeNoRecord;

    private JoinDetailAdapter mAdapter;
    /**
     * Starts empty so the adapter has data before the request returns. It is replaced by the
     * response's list when that list is non-empty.
     */
    private List<JoinDetailBean.ListBean> mList = new ArrayList<>();

    private JoinDetailBean mDetailBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_detail);
        ButterKnife.bind(this);
        mTvYellowTop.setText("参与记录");
        // Sets the bar title in the normal style rather than bold.
        mTvYellowTop.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        initData();
    }

    private void initData() {
        // The adapter must exist before getDetail runs, because the success callback calls
        // mAdapter.setNewData.
        initRecycler();
        getDetail();
    }

    private void getDetail() {
        // Both extras are sent exactly as the starting intent supplies them.
        OkGo.<String>post(API.TAKE_PERSON_DETAIL)
                .params("odid", getIntent().getStringExtra("odid"))
                .params("showall", getIntent().getStringExtra("showall"))
                .execute(new DialogCallBack() {
                    @Override
                    public void mySuccess(String response) {
                        mDetailBean = new Gson().fromJson(response, JoinDetailBean.class);
                        MyPicasso.setImg(mDetailBean.getAvatar(), mIvJoinDetailIco);
                        mTvJoinDetailName.setText(mDetailBean.getUsername());
                        mTvJoinDetailTime.setText(mDetailBean.getCreate_time());
                        // The code count goes in brackets after the label text, so a count of 5
                        // ends the label with (5).
                        mTvJoinDetailNum.setText("参与号码(" + mDetailBean.getCodeCount() + ")");
                        // A null list is checked separately from an empty one, so that neither
                        // case reaches setNewData.
                        if (mDetailBean.getList() != null) {
                            if (mDetailBean.getList().size() > 0) {
                                mRelativeNoRecord.setVisibility(View.GONE);
                                mList = mDetailBean.getList();
                                mAdapter.setNewData(mList);
                            } else {
                                mRelativeNoRecord.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mRelativeNoRecord.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void myFailure(String response) {
                        mRelativeNoRecord.setVisibility(View.VISIBLE);
                    }
                });

    }

    private void initRecycler() {
        mAdapter = new JoinDetailAdapter(mList);
        // Lays out three numbers per row.
        mRecyclerJoinDetail.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerJoinDetail.setAdapter(mAdapter);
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
