/*
 * Builds the home screen: a banner carousel, a rolling notice strip, shortcut entries, and a
 * two-column goods grid that loads page by page under a sort chosen from two mirrored tab bars.
 * onCreateView binds the views and then runs initView, initData and initListener in that order.
 * initData creates mAdapter, which initListener needs. getGoodsList appends each page to mList,
 * which HomeAdapter also holds. A tab choice sets mType, resets mPage to 1 and fetches again. A
 * scroll listener shows the pinned top bar once the inline bar scrolls past, and each bar forwards
 * selections to the other in only one direction at a time.
 */
package com.jason.allpeopleexchange.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.adapter.HomeAdapter;
import com.jason.allpeopleexchange.api.API;
import com.jason.allpeopleexchange.base.BaseFragment;
import com.jason.allpeopleexchange.base.CommonCallBack;
import com.jason.allpeopleexchange.base.MyPicasso;
import com.jason.allpeopleexchange.base.RecyclerItemDecoration;
import com.jason.allpeopleexchange.base.RollMessage;
import com.jason.allpeopleexchange.entity.BannerBean;
import com.jason.allpeopleexchange.entity.HomeGoodsBean;
import com.jason.allpeopleexchange.entity.NoticeBean;
import com.jason.allpeopleexchange.myinterface.Home;
import com.jason.allpeopleexchange.ui.activity.AgencyActivity;
import com.jason.allpeopleexchange.ui.activity.ChargeActivity;
import com.jason.allpeopleexchange.ui.activity.FindActivity;
import com.jason.allpeopleexchange.ui.activity.GoodDetailActivity;
import com.jason.allpeopleexchange.ui.activity.LoginActivity;
import com.jason.allpeopleexchange.ui.activity.MessageActivity;
import com.jason.allpeopleexchange.ui.activity.PkActivity;
import com.jason.allpeopleexchange.ui.activity.ShareActivity;
import com.jason.allpeopleexchange.ui.activity.WalletActivity;
import com.jason.allpeopleexchange.utils.DensityUtil;
import com.jason.allpeopleexchange.utils.UserCache;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment {

    @BindView(R.id.tv_home_category)
    TextView mTvHomeCategory;
    @BindView(R.id.tv_home_charge)
    TextView mTvHomeCharge;
    @BindView(R.id.tv_home_share)
    TextView mTvHomeShare;
    @BindView(R.id.tv_home_pk)
    TextView mTvHomePk;
    @BindView(R.id.rollMsg_home)
    RollMessage mRollMsgHome;
    @BindView(R.id.nestedSv_home)
    NestedScrollView mNestedSvHome;
    @BindView(R.id.banner_home)
    BGABanner mBannerHome;
    @BindView(R.id.tab_home)
    TabLayout mTabHome;
    @BindView(R.id.reclerview_home)
    RecyclerView mReclerviewHome;
    @BindView(R.id.tab_homeTop)
    TabLayout mTabHomeTop;
    @BindView(R.id.iv_home_search)
    ImageView mIvHomeSearch;
    @BindView(R.id.sr_home)
    SmartRefreshLayout mSrHome;
    Unbinder unbinder;
    /**
     * Static, so it is shared by every caller of getInstance; the latest caller's Home receives
     * the mSkip call from the category entry.
     */
    private static Home mHome;
    private static HomeFragment mInstance;
    /**
     * Reused row views for the notice strip; they are cleared before each rebuild so a refresh
     * does not duplicate them.
     */
    private List<View> mRollMsgviews=new ArrayList<>();
    /**
     * One-based page number sent as "page"; load-more raises it, and a failed load-more lowers it
     * again.
     */
    private int mPage=1;
    /**
     * Round counter. Each page-1 request starts a new round, and replies tagged with an older
     * round are dropped.
     */
    private int mCall;
    private HomeAdapter mAdapter;
    /**
     * Sort key sent as "tab". Tab positions 0 to 3 map to "pos", "zuixin",
     * "remain_down"/"remain_up" and "peo_up"/"peo_down".
     */
    private String mType="pos";
    /**
     * This is the same list object HomeAdapter was built with, so clearing it and notifying
     * empties the grid at once.
     */
    private List<HomeGoodsBean.ListBean>mList=new ArrayList<>();
    private HomeGoodsBean mGoodsBean;
    private List<BannerBean.ListBean>mBannerList=new ArrayList<>();
    /**
     * Latest NestedScrollView scrollY, which the tab handlers compare with the inline bar's top.
     */
    private int mScroll;
    private Gson mGson = new Gson();
    private boolean remain=true;
    private boolean peo=true;

    /**
     * Keeps one static instance across calls and only swaps the Home callback, so the same
     * fragment object is returned every time.
     */
    public static HomeFragment getInstance(Home home) {
        if (mInstance == null) {
            mInstance = new HomeFragment();
        }
        mHome = home;
        return mInstance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Passing a null parent means the inflated root takes no layout params from a container.
        View inflate = inflater.inflate(R.layout.fragment_home, null);
        unbinder = ButterKnife.bind(this, inflate);
        // initView only registers callbacks that use mAdapter later. initData must come before
        // initListener, because initListener calls mAdapter directly.
        initView();
        initData();
        initListener();
        return inflate;
    }

    /**
     * The annotation silences the API-level lint check: View.setOnScrollChangeListener exists only
     * from API 23.
     */
    @SuppressLint("NewApi")
    private void initListener() {
        mNestedSvHome.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Records the offset for the tab handlers. When the scroll reaches the inline
                // bar's top offset, the pinned copy appears; above that it is removed from layout.
                mScroll = scrollY;
                if (scrollY >= mTabHome.getTop()) {
                    mTabHomeTop.setVisibility(View.VISIBLE);
                } else {
                    mTabHomeTop.setVisibility(View.GONE);
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both targets open the detail screen with the item's gid as "fid". The join
                // button also adds type "pop". The position indexes mList, the adapter's own data.
                switch (view.getId()) {
                    case R.id.relative_home_parent_item:
                        startActivity(new Intent(mActivity, GoodDetailActivity.class).putExtra("fid", mList.get(position).getGid()));
                        break;
                    case R.id.tv_home_join_item:
                        startActivity(new Intent(mActivity, GoodDetailActivity.class).putExtra("fid", mList.get(position).getGid())
                                .putExtra("type", "pop"));
                        break;
                }
            }
        });
        mBannerHome.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                // Positions match mBannerList because getBanner builds the image list in the same
                // order. Types other than "1", "2" and "3" do nothing.
                switch (mBannerList.get(position).getType()) {
                    case "1"://钱包
                        // An empty cached token is treated as logged out, so the user goes to
                        // login instead of the wallet.
                        if (UserCache.getToken().length()>0) {
                            startActivity(WalletActivity.class);
                        } else {
                            startActivity(LoginActivity.class);
                        }
                        break;
                    case "2"://拼团
                        startActivity(PkActivity.class);
                        break;
                    case "3"://第三方跳转
                        startActivity(new Intent(mActivity, AgencyActivity.class).putExtra("title", " ")
                                .putExtra("url", mBannerList.get(position).getUrl()));
                        break;
                }
            }
        });
    }

    private void initView() {
        // Turning off nested scrolling lets the outer NestedScrollView do all the scrolling, with
        // the grid laid out at full height inside it.
        mReclerviewHome.setNestedScrollingEnabled(false);
        // Keeping the grid unfocusable stops it from taking focus when it fills, which could
        // scroll the parent down to it.
        mReclerviewHome.setFocusable(false);
        mSrHome.setDisableContentWhenRefresh(true);//如果在刷新中，拉动内容会反弹
        mSrHome.setDisableContentWhenLoading(true);//如果在加载中，拉动内容会反弹
        mSrHome.setEnableAutoLoadMore(true);
        mSrHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes the header after 1000 ms even if no reply comes. A successful or failed
                // goods reply closes it sooner.
                refreshLayout.finishRefresh(1000);
                getBanner();
                initRollMsg();
                // Clearing and notifying before resetting mPage to 1 empties the grid right away.
                // The page-1 call then starts a new round, so a load-more still in flight is
                // ignored.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                mPage=1;
                getGoodsList();
            }
        });
        mSrHome.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Closes the footer after 1000 ms regardless. If the request fails, myFailure
                // steps mPage back so the next pull asks for the same page again.
                refreshLayout.finishLoadMore(1000);
                mPage++;
                getGoodsList();
            }
        });

    }

    private void initData() {
        initRecycler();
        initBanner();
        initRollMsg();
        // Tab 0 is already current when it is added, so selecting it inside initTab goes through
        // onTabReselected and triggers no fetch. The getGoodsList below is therefore the only
        // first load.
        initTab();

        getBanner();
        getGoodsList();
    }

    private void getGoodsList() {
        // Example: page 3 is loading under round 2, and a tab switch sends page 1 as round 3. When
        // the page-3 reply arrives, call (2) differs from mCall (3), so it is dropped.
        final int call = mPage == 1 ? ++mCall : mCall;//第一页开始新的一轮，之前那轮的回复作废
        OkGo.<String>post(API.HOME_GOODS)
                .params("page",mPage+"")
                .params("tab",mType)
                .params("pagesize","20")
                .execute(new CommonCallBack() {
                    @Override
                    public void mySuccess(String body) {
                        // Skips replies after onDestroyView, when the bound views are gone, and
                        // replies from a superseded round.
                        if (getView() == null || call != mCall) return;
                        mSrHome.finishRefresh();
                        mSrHome.finishLoadMore();
                        Logger.e("首页商品数据："+body);
                        mGoodsBean = mGson.fromJson(body, HomeGoodsBean.class);
                        // An empty or missing list only shows the no-more-data toast. mList is
                        // left unchanged, and mPage keeps its raised value.
                        if (mGoodsBean.getList()==null||mGoodsBean.getList().size()==0) {
                            ToastUtils.show(R.string.noMoreData);
                            return;
                        }
                        mList.addAll(mGoodsBean.getList());
                        // Hands the adapter the same list it already wraps, so it redraws with
                        // every page appended so far.
                        mAdapter.setNewData(mList);
                    }

                    @Override
                    public void myFailure(String body) {
                        if (getView() == null || call != mCall) return;
                        mSrHome.finishRefresh();
                        mSrHome.finishLoadMore();
                        // Only load-more pages are rolled back. Page 1 stays at 1, so the next
                        // refresh or tab switch retries it.
                        if (mPage > 1) mPage--;
                    }
                });
    }


    private void getBanner() {
        OkGo.<String>post(API.BANNER_LIST)
                .execute(new CommonCallBack() {
                    @Override
                    public void mySuccess(String body) {
                        if (getView() == null) return;
                        BannerBean bannerBean = new Gson().fromJson(body, BannerBean.class);
                        // Replaces the click lookup list with the server's list. The image URLs
                        // below are collected in the same order, so banner positions line up with
                        // it.
                        mBannerList=bannerBean.getList();
                        List<String> list=new ArrayList<>();
                        for (BannerBean.ListBean listBean : bannerBean.getList()) {
                            list.add(listBean.getImages());
                        }
                        mBannerHome.setData(list,null);
                    }

                    @Override
                    public void myFailure(String body) {

                    }
                });
    }

    private void initTab() {
        // Both bars get four tabs. The first tab added to each becomes current automatically,
        // before any listener is attached.
        for (int i = 0; i < 4; i++) {
            mTabHome.addTab(mTabHome.newTab());
            mTabHomeTop.addTab(mTabHomeTop.newTab());
        }
        mTabHome.getTabAt(0).setCustomView(makeTabView("人气", "n"));
        mTabHome.getTabAt(1).setCustomView(makeTabView("最新", "n"));
        mTabHome.getTabAt(2).setCustomView(makeTabView("进度", "v"));
        mTabHome.getTabAt(3).setCustomView(makeTabView("总需人次", "v"));

        mTabHome.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Paints the chosen title black. onTabUnselected paints the previous one gray.
                TextView customView = tab.getCustomView().findViewById(R.id.tv_tabHome_item);
                customView.setTextColor(getResources().getColor(R.color.black));

                // If the page is scrolled past the inline bar, it animates back so the inline bar
                // sits at the top of the viewport.
                if (mScroll >= mTabHome.getTop()) {
                    scrollToPosition(mNestedSvHome, 0, mTabHome.getTop());
                }
                // Mirrors the choice into the top bar only while the top bar is hidden. The top
                // bar forwards back only while it is visible, so the two listeners never call each
                // other in a loop.
                if (mTabHomeTop.getVisibility()==View.GONE) {
                    mTabHomeTop.getTabAt(tab.getPosition()).select();
                }
                switch (tab.getPosition()) {
                    case 0:
                        mType = "pos";
                        break;
                    case 1:
                        mType = "zuixin";
                        break;
                    case 2:
                        mType = "remain_down";
                        break;
                    case 3:
                        mType = "peo_up";
                        break;
                }
                // Every sort change restarts at page 1 with an empty grid. The page-1 request also
                // starts a new round, so replies to the old sort are dropped.
                mPage = 1;
                mList.clear();
                mAdapter.notifyDataSetChanged();
                getGoodsList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView customView = tab.getCustomView().findViewById(R.id.tv_tabHome_item);
                customView.setTextColor(getResources().getColor(R.color.gray_9b9));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Position 0 handles the initial programmatic select, which arrives here rather
                // than in onTabSelected, and paints the title black.
                if (tab.getPosition() == 0) {
                    if (mTabHomeTop.getVisibility()==View.GONE) {
                        mTabHomeTop.getTabAt(tab.getPosition()).select();
                    }
                    TextView customView = tab.getCustomView().findViewById(R.id.tv_tabHome_item);
                    customView.setTextColor(getResources().getColor(R.color.black));
                }
                // Only the two tabs that show an icon flip direction. Example: tab 2 goes
                // "remain_down" to "remain_up" and back to "remain_down" on each further tap.
                // Reselecting tab 1 does nothing.
                if (tab.getPosition() == 2 || tab.getPosition() == 3) {
                    if (tab.getPosition() == 2) {
                        if (mType.equals("remain_down")) {
                            mType="remain_up";
                        } else {
                            mType="remain_down";
                        }
                    }
                    if (tab.getPosition() == 3) {
                        if (mType.equals("peo_up")) {
                            mType="peo_down";
                        } else {
                            mType="peo_up";
                        }
                    }
                    if (mScroll >= mTabHome.getTop()) {
                        scrollToPosition(mNestedSvHome, 0, mTabHome.getTop());
                    }
                    mPage = 1;
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                    getGoodsList();
                }
            }
        });
        // Both margins are the same 10dp in pixels, so every tab gets 10dp on each side.
        modifyTabIndicatorWidth(mTabHome, DensityUtil.dip2px(mActivity, 10), DensityUtil.dip2px(mActivity, 10));

        mTabHomeTop.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView customView = tab.getCustomView().findViewById(R.id.tv_tabHome_item);
                customView.setTextColor(getResources().getColor(R.color.black));

                // Forwards only while the top bar is visible, which is when the user is tapping
                // it.
                if (mTabHomeTop.getVisibility()==View.VISIBLE) {
                    mTabHome.getTabAt(tab.getPosition()).select();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView customView = tab.getCustomView().findViewById(R.id.tv_tabHome_item);
                customView.setTextColor(getResources().getColor(R.color.gray_9b9));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    TextView customView = tab.getCustomView().findViewById(R.id.tv_tabHome_item);
                    customView.setTextColor(getResources().getColor(R.color.black));
                }
                // Selecting the inline tab that is already current fires the inline bar's
                // onTabReselected, which flips the order and fetches again.
                if (tab.getPosition() == 2 || tab.getPosition() == 3) {
                    if (mTabHomeTop.getVisibility()==View.VISIBLE) {
                        mTabHome.getTabAt(tab.getPosition()).select();
                    }
                }
            }
        });


        mTabHomeTop.getTabAt(0).setCustomView(makeTabView("人气", "n"));
        mTabHomeTop.getTabAt(1).setCustomView(makeTabView("最新", "n"));
        mTabHomeTop.getTabAt(2).setCustomView(makeTabView("进度", "v"));
        mTabHomeTop.getTabAt(3).setCustomView(makeTabView("总需人次", "v"));
        modifyTabIndicatorWidth(mTabHomeTop, DensityUtil.dip2px(mActivity, 10), DensityUtil.dip2px(mActivity, 10));
        // Tab 0 is already current, so this goes through onTabReselected position 0, which paints
        // its custom view black.
        mTabHome.getTabAt(0).select();
        // Passes resource id 0 as the top bar's indicator drawable.
        mTabHomeTop.setSelectedTabIndicator(0);
    }

    private void initRollMsg() {
        OkGo.<String>post(API.NOTICE_LIST)
                .execute(new CommonCallBack() {
                    @Override
                    public void mySuccess(String body) {
                        if (getView() == null) return;
                        NoticeBean noticeBean = new Gson().fromJson(body, NoticeBean.class);
                        // Removes the old rows before inflating one row per notice, holding the
                        // username and title, so a refresh replaces the strip instead of adding to
                        // it.
                        mRollMsgHome.removeAllViews();
                        mRollMsgviews.clear();
                        for (NoticeBean.ListBean bean : noticeBean.getList()) {
                            LinearLayout inflate = (LinearLayout) LayoutInflater.from(mActivity)
                                    .inflate(R.layout.item_home_rollmsg, null);
                            TextView mMName = (TextView) inflate.findViewById(R.id.tv_homeRollmsg_name_item);
                            TextView mMTitle = (TextView) inflate.findViewById(R.id.tv_homeRollmsg_commodity_item);
                            mMName.setText(bean.getUsername());
                            mMTitle.setText(bean.getTitle());
                            mRollMsgviews.add(inflate);
                        }
                        mRollMsgHome.setViews(mRollMsgviews);
                    }

                    @Override
                    public void myFailure(String body) {

                    }
                });
    }

    /*
     * 使用bingoogolapple-bannerview第三方轮播图库
     * 加载图片
     * */
    private void initBanner() {
        mBannerHome.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                // Each model is an image string collected in getBanner, loaded into the recycled
                // ImageView through MyPicasso.
                MyPicasso.setImg(model, itemView);
            }
        });
    }

    /*
     * 推荐商品的RecyclerView
     * */
    private void initRecycler() {
        // The spacing decoration is built from 2dp converted to pixels. The grid has two columns.
        mReclerviewHome.addItemDecoration(new RecyclerItemDecoration(DensityUtil.dip2px(mActivity, 2), 2));
        mReclerviewHome.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // The adapter wraps mList itself, so later changes to mList show after a notify or
        // setNewData.
        mAdapter = new HomeAdapter(mList);
        mReclerviewHome.setAdapter(mAdapter);

    }

    @OnClick({R.id.tv_home_charge, R.id.tv_home_share, R.id.tv_home_category, R.id.tv_home_pk, R.id.iv_home_search, R.id.iv_home_msg, R.id.linear_home_headline})
    public void mClick(View view) {
        switch (view.getId()) {
            case R.id.iv_home_search://搜索
                startActivity(FindActivity.class);
                break;
            case R.id.iv_home_msg://消息中心
                // The message, charge and share entries all need a non-empty cached token; without
                // one they open the login screen.
                if (UserCache.getToken().length()>0) {
                    startActivity(MessageActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_home_charge://钱包-充币
                if (UserCache.getToken().length()>0) {
                    startActivity(ChargeActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_home_share://晒单
                if (UserCache.getToken().length()>0) {
                    startActivity(new Intent(mActivity, ShareActivity.class));
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_home_category://分类
                // Passes 1 to the Home callback last given to getInstance. This fragment does not
                // navigate itself for this entry.
                mHome.mSkip(1);
                break;
            case R.id.tv_home_pk://拼团
                startActivity(PkActivity.class);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings. Network callbacks check getView() so they do nothing
        // after this point.
        unbinder.unbind();
    }

    private View makeTabView(String title, String type) {
        View itemLayout = LayoutInflater.from(mActivity)
                .inflate(R.layout.tab_text_icon, null);
        TextView title_tv = itemLayout.findViewById(R.id.tv_tabHome_item);
        ImageView icon_iv = itemLayout.findViewById(R.id.iv_tabHome_item);
        // "v" shows the icon, which tabs 2 and 3 use as the sortable ones whose reselect flips
        // direction. Any other value hides it.
        if (type.equals("v")) {
            icon_iv.setVisibility(View.VISIBLE);
        } else {
            icon_iv.setVisibility(View.GONE);
        }
        title_tv.setText(title);
        return itemLayout;
    }

    private void modifyTabIndicatorWidth(TabLayout tabLayout, int margin_start, int margin_end) {
        // The first child of the TabLayout is taken as the strip holding the tab views. Nothing
        // happens if it is not a ViewGroup.
        View tabStrip = tabLayout.getChildAt(0);

        if (tabStrip instanceof ViewGroup) {
            ViewGroup tabStripGroup = (ViewGroup) tabStrip;
            int childCount = tabStripGroup.getChildCount();
            View childAt;
            for (int i = 0; i < childCount; i++) {
                childAt = tabStripGroup.getChildAt(i);
                // Dropping the minimum width and horizontal padding shrinks each tab to its
                // content, so the margins set below control the spacing.
                childAt.setMinimumWidth(0);
                childAt.setPadding(0, childAt.getPaddingTop(), 0, childAt.getPaddingBottom());
                if (childAt.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) childAt.getLayoutParams();
                    // The first tab gets (start, end), the last gets (end, start), and middle tabs
                    // get (end, end). With 10dp for both, every tab gets 10dp on each side.
                    if (i == 0) {//第一个tab
                        settingMargin(layoutParams, margin_start, margin_end);
                    } else {
                        if (i == childCount - 1) {//最后一个tab
                            settingMargin(layoutParams, margin_end, margin_start);
                        } else {
                            settingMargin(layoutParams, margin_end, margin_end);
                        }
                    }
                }
            }
            // Margin changes to existing layout params take effect only after a new layout pass.
            tabLayout.requestLayout();
        }

    }

    private void settingMargin(ViewGroup.MarginLayoutParams layoutParams, int start, int end) {
        // From API 17, relative start/end margins follow the layout direction. Older versions set
        // left and right directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            layoutParams.setMarginStart(start);
            layoutParams.setMarginEnd(end);
        } else {
            layoutParams.leftMargin = start;
            layoutParams.rightMargin = end;
        }
    }

    /*
     * NestedScrollView
     * 滑动到某一个点
     * */
    public void scrollToPosition(NestedScrollView mScrollView, int x, int y) {
        // The animators drive setScrollX and setScrollY through their property names. Both run
        // together for 300 ms and end at (x, y).
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofInt(mScrollView, "scrollX", x);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofInt(mScrollView, "scrollY", y);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300);
        animatorSet.playTogether(objectAnimatorX, objectAnimatorY);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }
}
