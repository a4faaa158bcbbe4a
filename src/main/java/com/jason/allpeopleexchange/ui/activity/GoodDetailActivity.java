/*
 * Shows one goods item whose id arrives as the "fid" intent extra. It posts for the item's details
 * and for a paged list of participation records, then lays out the screen by the goods state
 * string "detail", "countDown" or "already". getDetail fills mDetailBean, which the click handlers
 * and the bottom buy dialog read. getTakeRecord appends each page to mList, and the adapter
 * displays that same list. Pull-to-refresh, the buy button on a non-"detail" item and a confirmed
 * result from the payment screen each reset to page 1, clear the list and refetch both requests.
 * The buy dialog keeps the chosen count in mNum and hands it to the payment screen under request
 * code 6.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.adapter.GoodDetailAdapter;
import com.jason.allpeopleexchange.api.API;
import com.jason.allpeopleexchange.base.DialogCallBack;
import com.jason.allpeopleexchange.base.MyPicasso;
import com.jason.allpeopleexchange.base.YellowBarActivity;
import com.jason.allpeopleexchange.entity.GoodDetailBean;
import com.jason.allpeopleexchange.entity.TakeRecordBean;
import com.jason.allpeopleexchange.utils.UserCache;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the banner adapter, so the banner calls fillBannerItem with one picture URL string
 * for each slide set in getDetail.
 */
public class GoodDetailActivity extends YellowBarActivity implements BGABanner.Adapter<ImageView,String> {
    @BindView(R.id.iv_goodDetail_back)
    ImageView mIvGoodDetailBack;
    @BindView(R.id.iv_goodDetail_search)
    ImageView mIvGoodDetailSearch;
    @BindView(R.id.banner_goodDetail)
    BGABanner mBannerGoodDetail;
    @BindView(R.id.tv_goodDetail_name)
    TextView mTvGoodDetailName;
    @BindView(R.id.tv_goodDetail_type)
    TextView mTvGoodDetailType;
    @BindView(R.id.tv_goodDetail_bili)
    TextView mTvGoodDetailBili;
    @BindView(R.id.progressBar_goodDetail)
    ProgressBar mProgressBarGoodDetail;
    @BindView(R.id.tv_goodDetail_count)
    TextView mTvGoodDetailCount;
    @BindView(R.id.tv_goodDetail_residue)
    TextView mTvGoodDetailResidue;
    @BindView(R.id.tv_goodDetail_progress)
    TextView mTvGoodDetailProgress;
    @BindView(R.id.linear_goodDetail_progress)
    LinearLayout mLinearGoodDetailProgress;
    @BindView(R.id.tv_goodDetail_buy)
    TextView mTvGoodDetailBuy;
    @BindView(R.id.tv_goodDetail_anaphasis)
    TextView mTvGoodDetailAnaphasis;
    @BindView(R.id.time_goodDetail)
    CountdownView mTimeGoodDetail;
    @BindView(R.id.tv_goodDetail_show)
    TextView mTvGoodDetailShow;
    @BindView(R.id.tv_goodDetail_announceManTime)
    TextView mTvGoodDetailAnnounceManTime;
    @BindView(R.id.linear_goodDetail_countDetail)
    LinearLayout mLinearGoodDetailCountDetail;
    @BindView(R.id.linear_goodDetail_announceManTime)
    LinearLayout mLinearGoodDetailAnnounceManTime;
    @BindView(R.id.relative_goodDetail_announce)
    RelativeLayout mRelativeGoodDetailAnnounce;
    @BindView(R.id.relative_goodDetail_march)
    RelativeLayout mRelativeGoodDetailMarch;
    @BindView(R.id.linear_goodDetail_marchOrAnnounce)
    LinearLayout mLinearGoodDetailMarchOrAnnounce;
    @BindView(R.id.iv_goodDetail_luckHead)
    CircleImageView mIvGoodDetailLuckHead;
    @BindView(R.id.tv_goodDetail_luckName)
    TextView mTvGoodDetailLuckName;
    @BindView(R.id.tv_goodDetail_luckId)
    TextView mTvGoodDetailLuckId;
    @BindView(R.id.tv_goodDetail_luckTime)
    TextView mTvGoodDetailLuckTime;
    @BindView(R.id.tv_goodDetail_luckNum)
    TextView mTvGoodDetailLuckNum;
    @BindView(R.id.tv_goodDetail_luckCount)
    TextView mTvGoodDetailLuckCount;
    @BindView(R.id.linear_goodDetail_already)
    LinearLayout mLinearGoodDetailAlready;
    @BindView(R.id.iv_goodDetail_shafaHead)
    ImageView mIvGoodDetailShafaHead;
    @BindView(R.id.tv_goodDetail_shafaNum)
    TextView mTvGoodDetailShafaNum;
    @BindView(R.id.iv_goodDetail_tuhaoHead)
    ImageView mIvGoodDetailTuhaoHead;
    @BindView(R.id.tv_goodDetail_tuhaoTitle)
    TextView mTvGoodDetailTuhaoTitle;
    @BindView(R.id.tv_goodDetail_tuhaoNum)
    TextView mTvGoodDetailTuhaoNum;
    @BindView(R.id.iv_goodDetail_baoweiHead)
    ImageView mIvGoodDetailBaoweiHead;
    @BindView(R.id.tv_goodDetail_baoweiNum)
    TextView mTvGoodDetailBaoweiNum;
    @BindView(R.id.linear_goodDetail_beforeAnnounce)
    LinearLayout mLinearGoodDetailBeforeAnnounce;
    @BindView(R.id.linear_goodDetail_trendChart)
    LinearLayout mLinearGoodDetailTrendChart;
    @BindView(R.id.tv_goodDetail_countDetail)
    TextView mTvGoodDetailCountDetail;
    @BindView(R.id.tv_goodDetail_countDetailTop)
    TextView mTvGoodDetailCountDetailTop;
    @BindView(R.id.recycler_goodDetail)
    RecyclerView mRecyclerGoodDetail;
    @BindView(R.id.tv_goodDetail_krikRecord)
    TextView mTvGoodDetailKrikRecord;
    @BindView(R.id.tv_goodDetail_example)
    TextView mTvGoodDetailExample;
    @BindView(R.id.sr_goodDetail)
    SmartRefreshLayout mSrGoodDetail;
    @BindView(R.id.relative_noRecord)
    RelativeLayout mRelativeNoRecord;
    @BindView(R.id.tv_goodDetail_isJoin)
    TextView mTvGoodDetailIsJoin;
    @BindView(R.id.tv_goodDetail_startTime)
    TextView mTvGoodDetailStartTime;

    /**
     * One Gson instance parses the response strings of both requests into GoodDetailBean and
     * TakeRecordBean.
     */
    private Gson mGson = new Gson();
    /**
     * Created in initRecycler over mList. It must exist before initListener registers its item
     * click listener, and onCreate runs initData first for that reason.
     */
    private GoodDetailAdapter mAdapter;
    /**
     * Goods id sent with both requests. It starts as the intent's "fid" extra and is replaced with
     * the newer goods id when the buy button is pressed on an item not in the "detail" state.
     */
    private String mFid;
    /**
     * Stays null until the first detail response is parsed, and is replaced by every later
     * response. Click cases that read it check for null first; showBuyDialg is reached only after
     * a detail response, or from the buy case after that check.
     */
    private GoodDetailBean mDetailBean;
    /**
     * One-based page number sent with the record request. onLoadMore increments it and a failed
     * load rolls it back.
     */
    private int mPage = 1;
    private TakeRecordBean mRecordBean;
    /**
     * Total page count taken from the last record response. It is 0 until that arrives, so an
     * early load-more sees 1 >= 0 and stops at once.
     */
    private int mMaxPage;
    /**
     * Records from every loaded page, in order. The adapter holds this same list, so clearing it
     * and calling notifyDataSetChanged empties the visible list.
     */
    private List<TakeRecordBean.ListBean> mList = new ArrayList<>();
    //标识是不是从点参与进来的
    private boolean isPop = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_detail);
        ButterKnife.bind(this);
        // Views are bound first because initData uses them. initData runs before initListener
        // because initListener needs the adapter that initRecycler creates.
        initData();
        initListener();
    }

    private void initListener() {
        // Auto load-more asks for the next page when the user scrolls to the end of the records.
        mSrGoodDetail.setEnableRefresh(true);
        mSrGoodDetail.setEnableAutoLoadMore(true);
        mSrGoodDetail.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The detail and record requests run independently, and only the detail callback
                // ends the refresh animation. The page is reset before getTakeRecord because that
                // request reads mPage when it is built.
                getDetail();
                mPage = 1;
                mList.clear();
                mAdapter.notifyDataSetChanged();
                getTakeRecord();
            }
        });
        mSrGoodDetail.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Stops paging at the last page without sending a request. With mMaxPage 3, page 3
                // only shows the toast and ends the spinner, while page 2 becomes 3 and is
                // fetched.
                if (mPage >= mMaxPage) {
                    ToastUtils.show("已经到底了~~~");
                    refreshLayout.finishLoadMore();
                    return;
                }
                mPage++;
                getTakeRecord();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mList, which is the adapter's own data, so the tapped record's
                // uid, avatar and username go to that user's homepage.
                startActivity(new Intent(GoodDetailActivity.this, HomepageActivity.class)
                        .putExtra("uid", mList.get(position).getUid())
                        .putExtra("ico", mList.get(position).getAvatar())
                        .putExtra("name", mList.get(position).getUsername()));//把她人uid和名字头像带过去
            }
        });
        mTimeGoodDetail.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                // When the countdown runs out, the label replaces the timer and the details are
                // refetched, so the state can move from "countDown" to "already".
                mTimeGoodDetail.setVisibility(View.GONE);
                mTvGoodDetailShow.setVisibility(View.VISIBLE);
                getDetail();
            }
        });
    }

    private void initData() {
        // A missing extra leaves mFid null, and that null is sent as the fid parameter of both
        // requests.
        mFid = getIntent().getStringExtra("fid");
        initRecycler();
        initBanner();
        // Both requests start together; neither waits for the other.
        getDetail();
        getTakeRecord();
    }

    //商品详情
    private void getDetail() {
        // Posts the user token and mFid, parses the reply into mDetailBean and redraws every
        // state-dependent block from it.
        OkGo.<String>post(API.GOODS_DETAIL)
                .params("token", UserCache.getToken())
                .params("fid", mFid)
                .execute(new DialogCallBack(this) {
                    @Override
                    public void mySuccess(String s) {
                        // The refresh animation is ended on success and on failure, so a
                        // pull-to-refresh never stays spinning.
                        mSrGoodDetail.finishRefresh();
                        Logger.e("商品详情数据：" + s);
                        mDetailBean = mGson.fromJson(s, GoodDetailBean.class);
                        //设置轮播图
                        mBannerGoodDetail.setData(mDetailBean.getGoods().getPicArry(), null);
                        mTvGoodDetailName.setText(mDetailBean.getGoods().getTitle());
                        //判断各状态的操作
                        if (mDetailBean.getGoods().getGoodState().equals("detail")) {
                            // In progress: the state label, unit price and progress row are shown.
                            // The unit price text is set only in this branch, and the buy dialog
                            // passes that text on to the payment screen.
                            mTvGoodDetailType.setText("进行中");
                            mTvGoodDetailBili.setText("单价：" + mDetailBean.getBili());
                            mTvGoodDetailType.setBackgroundResource(R.drawable.di_gray);
                            mLinearGoodDetailProgress.setVisibility(View.VISIBLE);
                            // getWidth feeds both the bar and the percent label: a width of 40
                            // fills the bar to 40 and shows "40%".
                            mProgressBarGoodDetail.setProgress(mDetailBean.getGoods().getWidth());
                            mTvGoodDetailCount.setText(mDetailBean.getGoods().getTotal());
                            // Total and remaining counts sit side by side, so a total of "100"
                            // with "60" remaining reads "100" and "/60".
                            mTvGoodDetailResidue.setText("/" + mDetailBean.getGoods().getRemain());
                            mTvGoodDetailProgress.setText(mDetailBean.getGoods().getWidth() + "%");

                            // The announce and finished blocks are hidden, and the buy button
                            // offers direct participation, which opens the buy dialog.
                            mRelativeGoodDetailAnnounce.setVisibility(View.GONE);
                            mRelativeGoodDetailMarch.setVisibility(View.VISIBLE);
                            mLinearGoodDetailAlready.setVisibility(View.GONE);
                            mTvGoodDetailBuy.setText("立即参与");
                            mTvGoodDetailAnaphasis.setVisibility(View.GONE);

                            // When the screen was opened with the type extra "pop", the buy dialog
                            // opens once, 200 ms after the first "detail" response. isPop is
                            // cleared right away, so later refreshes of the same screen do not
                            // reopen it.
                            if (getIntent().getStringExtra("type") != null && getIntent().getStringExtra("type").equals("pop") && isPop) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        showBuyDialg();
                                    }
                                }, 200);
                                isPop = false;
                            }

                        } else if (mDetailBean.getGoods().getGoodState().equals("countDown")) {
                            // Drawing in progress: the same progress row is shown, plus the
                            // announce block with its countdown.
                            mTvGoodDetailType.setText("揭晓中");
                            mTvGoodDetailType.setBackgroundResource(R.drawable.di_gray);
                            mLinearGoodDetailProgress.setVisibility(View.VISIBLE);
                            mProgressBarGoodDetail.setProgress(mDetailBean.getGoods().getWidth());
                            mTvGoodDetailCount.setText(mDetailBean.getGoods().getTotal());
                            mTvGoodDetailResidue.setText("/" + mDetailBean.getGoods().getRemain());
                            mTvGoodDetailProgress.setText(mDetailBean.getGoods().getWidth() + "%");

                            mRelativeGoodDetailAnnounce.setVisibility(View.VISIBLE);

                            Logger.e("倒计时时间为：" + mDetailBean.getGoods().getWait_time());
                            // A positive wait time starts the countdown; zero or less shows the
                            // label instead, as if the countdown had already ended.
                            if (mDetailBean.getGoods().getWait_time() > 0) {
                                mTimeGoodDetail.start(mDetailBean.getGoods().getWait_time());
                                mTimeGoodDetail.setVisibility(View.VISIBLE);
                                mTvGoodDetailShow.setVisibility(View.GONE);
                            } else {
                                mTimeGoodDetail.setVisibility(View.GONE);
                                mTvGoodDetailShow.setVisibility(View.VISIBLE);
                            }
                            // A count of "0" shows the server's text instead of a count. The same
                            // "0" test stops the announce row's click from opening the number
                            // list.
                            if(mDetailBean.getListCount().equals("0")){
                                mTvGoodDetailAnnounceManTime.setText(mDetailBean.getListCountText());
                            }else{
                                mTvGoodDetailAnnounceManTime.setText("本期参与" + mDetailBean.getListCount() + "人次");
                            }

                            mRelativeGoodDetailMarch.setVisibility(View.VISIBLE);
                            mLinearGoodDetailAlready.setVisibility(View.GONE);
                            // On "countDown" and "already" the buy button reads "go now" and the
                            // line below it names the newest period. Pressing it loads that newer
                            // goods id instead of opening the dialog.
                            mTvGoodDetailBuy.setText("立即前往");
                            mTvGoodDetailAnaphasis.setVisibility(View.VISIBLE);
                            mTvGoodDetailAnaphasis.setText("第" + mDetailBean.getGoods().getNewsqishu() + "期正在火热进行中…");
                        } else if (mDetailBean.getGoods().getGoodState().equals("already")) {
                            // Finished: the progress row and the announce and march blocks are
                            // hidden, and the winner block is shown.
                            mTvGoodDetailType.setText("已揭晓");
                            mTvGoodDetailType.setBackgroundResource(R.drawable.di);
                            mLinearGoodDetailProgress.setVisibility(View.GONE);

                            mRelativeGoodDetailAnnounce.setVisibility(View.GONE);
                            mRelativeGoodDetailMarch.setVisibility(View.GONE);
                            mLinearGoodDetailAlready.setVisibility(View.VISIBLE);

                            // Winner's code, avatar, name, id, participation count and draw time,
                            // all taken from the goods object.
                            mTvGoodDetailLuckNum.setText(mDetailBean.getGoods().getOnecode());
                            MyPicasso.setImg(mDetailBean.getGoods().getAvatar(), mIvGoodDetailLuckHead);
                            mTvGoodDetailLuckName.setText("获奖者：" + mDetailBean.getGoods().getUsername());
                            mTvGoodDetailLuckId.setText("获奖ID：" + mDetailBean.getGoods().getUid() + "(唯一不变标识)");
                            mTvGoodDetailLuckCount.setText("本期参与：" + mDetailBean.getGoods().getNumber() + "人次");
                            mTvGoodDetailLuckTime.setText("揭晓时间：" + mDetailBean.getGoods().getJxTime());

                            mTvGoodDetailBuy.setText("立即前往");
                            mTvGoodDetailAnaphasis.setVisibility(View.VISIBLE);
                            mTvGoodDetailAnaphasis.setText("第" + mDetailBean.getGoods().getNewsqishu() + "期正在火热进行中…");
                        }
                        // top_list holds three slots: first, tuhao and last. A null slot shows the
                        // placeholder image and vacancy text, and an empty avatar or mobile string
                        // falls back to the same placeholder on its own. If top_list itself is
                        // null, the three slots keep whatever an earlier response put there.
                        if (mDetailBean.getGoods().getTop_list() != null) {
                            if (mDetailBean.getGoods().getTop_list().getFirst() != null) {
                                if (mDetailBean.getGoods().getTop_list().getFirst().getAvatar().length() > 0) {
                                    MyPicasso.setImg(mDetailBean.getGoods().getTop_list().getFirst().getAvatar(), mIvGoodDetailShafaHead);
                                } else {
                                    mIvGoodDetailShafaHead.setImageResource(R.drawable.wenhaozong);
                                }
                                if (mDetailBean.getGoods().getTop_list().getFirst().getMobile().length() > 0) {
                                    mTvGoodDetailShafaNum.setText(mDetailBean.getGoods().getTop_list().getFirst().getMobile());
                                } else {
                                    mTvGoodDetailShafaNum.setText("虚位以待");
                                }
                            } else {
                                mIvGoodDetailShafaHead.setImageResource(R.drawable.wenhaozong);
                                mTvGoodDetailShafaNum.setText("虚位以待");
                            }

                            if (mDetailBean.getGoods().getTop_list().getTuhao() != null) {
                                if (mDetailBean.getGoods().getTop_list().getTuhao().getAvatar().length() > 0) {
                                    MyPicasso.setImg(mDetailBean.getGoods().getTop_list().getTuhao().getAvatar(), mIvGoodDetailTuhaoHead);
                                } else {
                                    mIvGoodDetailTuhaoHead.setImageResource(R.drawable.wenhaozong);
                                }
                                // The tuhao slot also shows its participation count. An empty
                                // go_number falls back to a generic title.
                                if (mDetailBean.getGoods().getTop_list().getTuhao().getGo_number().length() > 0) {
                                    mTvGoodDetailTuhaoTitle.setText("参与了" + mDetailBean.getGoods().getTop_list().getTuhao().getGo_number() + "人次");
                                } else {
                                    mTvGoodDetailTuhaoTitle.setText("参与最多人次");
                                }
                                if (mDetailBean.getGoods().getTop_list().getTuhao().getMobile().length() > 0) {
                                    mTvGoodDetailTuhaoNum.setText(mDetailBean.getGoods().getTop_list().getTuhao().getMobile());
                                } else {
                                    mTvGoodDetailTuhaoNum.setText("虚位以待");
                                }
                            } else {
                                mIvGoodDetailTuhaoHead.setImageResource(R.drawable.wenhaozong);
                                mTvGoodDetailTuhaoTitle.setText("参与最多人次");
                                mTvGoodDetailTuhaoNum.setText("虚位以待");
                            }

                            if (mDetailBean.getGoods().getTop_list().getLast() != null) {
                                if (mDetailBean.getGoods().getTop_list().getLast().getAvatar().length() > 0) {
                                    MyPicasso.setImg(mDetailBean.getGoods().getTop_list().getLast().getAvatar(), mIvGoodDetailBaoweiHead);
                                } else {
                                    mIvGoodDetailBaoweiHead.setImageResource(R.drawable.wenhaozong);
                                }
                                if (mDetailBean.getGoods().getTop_list().getLast().getMobile().length() > 0) {
                                    mTvGoodDetailBaoweiNum.setText(mDetailBean.getGoods().getTop_list().getLast().getMobile());
                                } else {
                                    mTvGoodDetailBaoweiNum.setText("虚位以待");
                                }
                            } else {
                                mIvGoodDetailBaoweiHead.setImageResource(R.drawable.wenhaozong);
                                mTvGoodDetailBaoweiNum.setText("虚位以待");
                            }

                        }
                    }

                    @Override
                    public void myFailure(String s) {
                        // On failure every view keeps the content of the last successful response.
                        mSrGoodDetail.finishRefresh();
                    }
                });
    }

    //参与记录
    private void getTakeRecord() {
        // Posts mFid with the current page and a fixed page size of 20. A record page is appended
        // to mList, never swapped in, so callers must clear the list before asking for page 1
        // again.
        OkGo.<String>post(API.GOODS_DETAIL_TAKE_RECORD)
                .params("fid", mFid)
                .params("page", "" + mPage)
                .params("pagesize", "20")
                .execute(new DialogCallBack(this) {
                    @Override
                    public void mySuccess(String s) {
                        Log.e("获取参与记录", s);
                        // Ends a load-more spinner whether this call came from load-more, refresh
                        // or a reload.
                        mSrGoodDetail.finishLoadMore();
                        mRecordBean = mGson.fromJson(s, TakeRecordBean.class);
                        Log.e("最大页数", mRecordBean.getPage().getPage());
                        // The server sends the page count as a string: "3" gives mMaxPage 3, and
                        // load-more stops once mPage reaches it.
                        mMaxPage = Integer.parseInt(mRecordBean.getPage().getPage());
                        mTvGoodDetailStartTime.setText("(自" + mRecordBean.getSince() + " 开始)");
                        // A non-empty page is appended and the no-record view is hidden.
                        // setNewData gets the same mList instance the adapter already holds.
                        if (mRecordBean.getList() != null && mRecordBean.getList().size() > 0) {
                            mRelativeNoRecord.setVisibility(View.GONE);
                            mList.addAll(mRecordBean.getList());
                            mAdapter.setNewData(mList);
                        } else {
                            // An empty page still refreshes the adapter. Only an empty first page
                            // shows the no-record view, and any empty page tells the layout there
                            // is no more data.
                            mAdapter.setNewData(mList);
                            if (mPage == 1) {//第1页并且没有数据
                                mRelativeNoRecord.setVisibility(View.VISIBLE);
                            }
                            mSrGoodDetail.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void myFailure(String s) {
                        mSrGoodDetail.finishLoadMore();
                        // Undoes the increment made in onLoadMore, so the next load-more asks for
                        // the same page again. Page 1 is never lowered.
                        if (mPage > 1) mPage--;
                        mRelativeNoRecord.setVisibility(View.GONE);
                    }
                });
    }

    private void initBanner() {
        // Not focusable, so the banner does not take focus.
        mBannerGoodDetail.setFocusable(false);
        mBannerGoodDetail.setAdapter(this);
        // Slides advance by themselves every 3000 ms.
        mBannerGoodDetail.setAutoPlayInterval(3000);
        mBannerGoodDetail.setAutoPlayAble(true);
    }

    private void initRecycler() {
        mAdapter = new GoodDetailAdapter(mList);
        // The record list takes no part in nested scrolling and does not take focus.
        mRecyclerGoodDetail.setNestedScrollingEnabled(false);
        mRecyclerGoodDetail.setFocusable(false);
        mRecyclerGoodDetail.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerGoodDetail.setAdapter(mAdapter);
    }

    /**
     * ButterKnife routes taps on all these ids to mClick. linear_goodDetail_calculate has no bound
     * field but is still wired here.
     */
    @OnClick({R.id.iv_goodDetail_search, R.id.relative_goodDetail_march, R.id.tv_goodDetail_countDetail,
            R.id.tv_goodDetail_countDetailTop, R.id.linear_goodDetail_announceManTime, R.id.tv_goodDetail_buy,
            R.id.linear_goodDetail_calculate, R.id.linear_goodDetail_beforeAnnounce, R.id.linear_goodDetail_trendChart,
            R.id.iv_goodDetail_back, R.id.iv_goodDetail_luckHead, R.id.tv_goodDetail_krikRecord})
    public void mClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goodDetail_back:
                finish();
                break;
            case R.id.iv_goodDetail_search:
                startActivity(FindActivity.class);
                break;
            case R.id.iv_goodDetail_luckHead:
                // The winner's head is tappable only once details have loaded. It opens the
                // winner's homepage with the same three extras a record row uses.
                if (mDetailBean != null && mDetailBean.getGoods() != null) {
                    startActivity(new Intent(this, HomepageActivity.class)
                            .putExtra("uid", mDetailBean.getGoods().getUid())
                            .putExtra("ico", mDetailBean.getGoods().getAvatar())
                            .putExtra("name", mDetailBean.getGoods().getUsername()));//把她人uid和名字头像带过去
                }
                break;
            case R.id.relative_goodDetail_march:
                // The march block opens the charge screen no matter which state is shown.
                startActivity(ChargeActivity.class);
                break;
            case R.id.tv_goodDetail_buy:
                // In "detail" state this opens the buy dialog. Otherwise it switches mFid to the
                // newest goods id and reloads details and records from page 1, as a refresh does.
                // For example, a finished item jumps to its current period.
                if (mDetailBean == null) return;//详情还没到或没取到
                if(mDetailBean.getGoods().getGoodState().equals("detail")){
                    showBuyDialg();
                }else{
                    mFid = mDetailBean.getGoods().getNewsGoodsid();
                    getDetail();//商品详情
                    mPage = 1;
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                    getTakeRecord();
                }
                break;
            case R.id.linear_goodDetail_announceManTime:
                if (mDetailBean == null) return;//详情还没到或没取到
                // Opens the full number list for this order id only when the participation count
                // is not "0".
                if(mDetailBean.getListCount().equals("0")){
                    return;
                }
                startActivity(new Intent(this, MyNumActivity.class)
                        .putExtra("odid", mDetailBean.getGoods().getOdid())
                        .putExtra("showall", "1"));
                break;
            case R.id.linear_goodDetail_calculate:
                if (mDetailBean == null) return;//详情还没到或没取到
                // The calculation row and both "view calculation" labels open the same rule page
                // in the web screen.
                startActivity(new Intent(this, WebActivity.class)
                        .putExtra("title", "计算规则")
                        .putExtra("url", mDetailBean.getGoods().getRule()));
                break;
            case R.id.linear_goodDetail_beforeAnnounce:
                if (mDetailBean == null) return;//详情还没到或没取到
                // Earlier draws are listed by the goods sid; the trend chart receives the goods
                // gid under the key "fid".
                startActivity(new Intent(this, BeforeAnnounceActivity.class)
                        .putExtra("sid", mDetailBean.getGoods().getSid()));
                break;
            case R.id.linear_goodDetail_trendChart:
                if (mDetailBean == null) return;//详情还没到或没取到
                startActivity(new Intent(this, TrendChartActivity.class)
                        .putExtra("fid", mDetailBean.getGoods().getGid()));
                break;
            case R.id.tv_goodDetail_countDetail://查看计算详情
                if (mDetailBean == null) return;//详情还没到或没取到
                startActivity(new Intent(this, WebActivity.class)
                        .putExtra("title", "计算规则")
                        .putExtra("url", mDetailBean.getGoods().getRule()));
                break;
            case R.id.tv_goodDetail_countDetailTop://查看计算详情
                if (mDetailBean == null) return;//详情还没到或没取到
                startActivity(new Intent(this, WebActivity.class)
                        .putExtra("title", "计算规则")
                        .putExtra("url", mDetailBean.getGoods().getRule()));
                break;
            case R.id.tv_goodDetail_krikRecord://参与记录
                // Uses the current mFid, so after the buy button switches goods the record screen
                // shows the newer id.
                startActivity(new Intent(this, JoinRecordActivity.class)
                        .putExtra("gid", mFid));
                break;
        }
    }

    /**
     * These dialog views are looked up again each time showBuyDialg runs, from a newly inflated
     * layout. The listeners below always reach the views of the dialog now showing.
     */
    private TextView tv_money;
    private RadioButton rb_buy5, rb_buy20, rb_buy50, rb_buy_all;
    private int mNum = 0;//用于选择几个，加减，下单
    private EditText et_num;
    /**
     * Created once and reused; each showing replaces its content view with a fresh layout.
     */
    private Dialog dialog;
    //立即购买
    private void showBuyDialg() {
        if (dialog == null) {
            dialog = new Dialog(this, R.style.circular_dialog);
        }
        // A new layout on every call means the listeners are attached to new views, and the old
        // ones are dropped with the replaced content.
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_gooddetail_buy, null);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(inflate);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog sits at the bottom of the screen and uses the buy_style window animation.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.buy_style);

        // Full display width with content height. setAttributes afterwards applies the changed
        // params to the window.
        params.width = getWindowManager().getDefaultDisplay().getWidth();//屏幕宽度
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;//自适应高度

        window.setAttributes(params);

        ImageView iv_pic = inflate.findViewById(R.id.iv_pic);//商品图片
        ImageView iv_close = inflate.findViewById(R.id.iv_close);//关闭
        ImageView iv_sub = inflate.findViewById(R.id.iv_sub);//减数量
        ImageView iv_add = inflate.findViewById(R.id.iv_add);//加数量

        RadioGroup rg_num = inflate.findViewById(R.id.rg_num);//参与次数
        TextView tv_hint = inflate.findViewById(R.id.tv_goodDetail_hint_dialog);//提示
        tv_money = inflate.findViewById(R.id.tv_goodDetail_money_dialog);//钱数
        rb_buy5 = inflate.findViewById(R.id.rb_buy5);
        rb_buy20 = inflate.findViewById(R.id.rb_buy20);
        rb_buy50 = inflate.findViewById(R.id.rb_buy50);
        rb_buy_all = inflate.findViewById(R.id.rb_buy_all);
        et_num = inflate.findViewById(R.id.et_buyNum_dialog);

        Button btn_buy = inflate.findViewById(R.id.btnJoin);
        // The hint shows the per-person price; the product picture comes from the goods object.
        tv_hint.setText(mDetailBean.getGoods().getYunjiage() + "元/人次");
        MyPicasso.setImg(mDetailBean.getGoods().getPicture(), iv_pic);

        // Presets set mNum: rb_buy5 gives 10, rb_buy20 gives 20, rb_buy50 gives 50, and rb_buy_all
        // gives the whole remaining count. Writing the number into et_num triggers the text
        // watcher, which caps it and recomputes the amount.
        rg_num.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_buy_all:
                        mNum = Integer.parseInt(mDetailBean.getGoods().getRemain());
                        break;
                    case R.id.rb_buy5:
                        mNum = 10;
                        break;
                    case R.id.rb_buy20:
                        mNum = 20;
                        break;
                    case R.id.rb_buy50:
                        mNum = 50;
                        break;
                }
                et_num.setText(mNum + "");
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A manual change clears every preset button, so none stays checked for a count it
                // no longer matches.
                radioUnChecked();
                // No upper bound is checked here; the watcher caps it. With 5 remaining, 5 becomes
                // 6, the text is set to "6", and the watcher resets it to 5 with a toast.
                mNum++;

                et_num.setText(mNum + "");
            }
        });
        iv_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                radioUnChecked();
                // Minus stops at 1, so the buttons never lower the count below 1.
                if (mNum > 1) {
                    mNum--;
                    et_num.setText(mNum + "");
                }
            }
        });
        et_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty input sets the count and the amount to 0, which the join button then
                // rejects.
                if (et_num.getText().toString().equals("")) {
                    mNum = 0;
                    tv_money.setText(0 + "");
                    return;
                }
                // Input above the remaining count is cut to it, with a toast. Setting the capped
                // text runs this watcher again, and the second pass sees a legal value.
                mNum = Integer.parseInt(et_num.getText().toString());
                if (mNum > Integer.parseInt(mDetailBean.getGoods().getRemain())) {
                    ToastUtils.show("参与数量不得大于包尾数量");
                    mNum = Integer.parseInt(mDetailBean.getGoods().getRemain());
                    et_num.setText(mNum + "");
                }
                // Amount is count times the integer per-person price: 3 at a price of 2 shows "6".
                tv_money.setText((mNum * Integer.parseInt(mDetailBean.getGoods().getYunjiage())) + "");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        btn_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty token counts as logged in; otherwise the login screen opens instead
                // of payment.
                if (UserCache.getToken().length() > 0) {
                    // Rejects a zero count or empty text before anything is sent.
                    if (mNum <= 0 || et_num.getText() == null || et_num.getText().toString().length() <= 0) {
                        ToastUtils.show("请填写购买数量");
                        return;
                    }
                    dialog.dismiss();
                    // Sends the goods object, the count, the unit price label text and the
                    // computed amount. Request code 6 is the one onActivityResult checks.
                    startActivityForResult(new Intent(GoodDetailActivity.this, GoodPayActivity.class)
                            .putExtra("good", mDetailBean.getGoods())
                            .putExtra("number", mNum + "")
                            .putExtra("bili", mTvGoodDetailBili.getText().toString())
                            .putExtra("money", tv_money.getText().toString()), 6);
                    // The count is reset after going to payment, so the next purchase starts from
                    // zero.
                    mNum = 0;
                } else {
                    startActivity(LoginActivity.class);
                    ToastUtils.show("请登录后参与");
                }
            }
        });
        dialog.show();//显示dialog
    }

    /**
     * Unchecks all four preset buttons one by one, so a manual count shows no preset selected.
     */
    private void radioUnChecked() {
        rb_buy5.setChecked(false);
        rb_buy20.setChecked(false);
        rb_buy50.setChecked(false);
        rb_buy_all.setChecked(false);
    }

    //轮播图设置
    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable String model, int position) {
        // Pictures are scaled to fit inside the slide. The same grey colour shows while loading
        // and when loading fails.
        itemView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.gray_f5f5)
                .error(R.color.gray_f5f5);
        Glide.with(this).load(model).apply(options).into(itemView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 6 with RESULT_OK and a "result" extra of "y" reloads details and
        // records from page 1, so the counts and list show the new purchase.
        if(requestCode==6&&resultCode==RESULT_OK){
            if(data!=null && data.getStringExtra("result").equals("y")){
                getDetail();//商品详情
                mPage = 1;
                mList.clear();
                mAdapter.notifyDataSetChanged();
                getTakeRecord();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Nothing extra to release here beyond what the parent activity does.
        super.onDestroy();
    }
}
