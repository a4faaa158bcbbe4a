/*
 * Hosts the app's five main tabs: fragments in a NoScrollViewPager kept in step with a
 * CommonTabLayout, with Home.mSkip letting fragments switch pages. On creation it binds views,
 * registers with EventBus and builds the tabs. For a logged-in user, meaning a non-empty token, it
 * then queries for a new red packet and for an unseen win, each answered with a full-screen popup.
 * It also compares the server's version number with the installed versionCode to offer an update.
 * A RedBagEvent sets isNewBag so the next onResume repeats the red-packet query, and pressing Back
 * twice within two seconds ends all activities and the process.
 */
package com.jason.allpeopleexchange.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.adapter.MainAdapter;
import com.jason.allpeopleexchange.api.API;
import com.jason.allpeopleexchange.app.App;
import com.jason.allpeopleexchange.base.CommonCallBack;
import com.jason.allpeopleexchange.base.NoScrollViewPager;
import com.jason.allpeopleexchange.base.YellowBarActivity;
import com.jason.allpeopleexchange.entity.NewBagBean;
import com.jason.allpeopleexchange.entity.TabBean;
import com.jason.allpeopleexchange.entity.VersionBean;
import com.jason.allpeopleexchange.event.RedBagEvent;
import com.jason.allpeopleexchange.myinterface.Home;
import com.jason.allpeopleexchange.ui.activity.ChargeActivity;
import com.jason.allpeopleexchange.ui.activity.LoginActivity;
import com.jason.allpeopleexchange.ui.activity.ObtainRecordActivity;
import com.jason.allpeopleexchange.ui.activity.WalletActivity;
import com.jason.allpeopleexchange.ui.fragment.AnnounceFragment;
import com.jason.allpeopleexchange.ui.fragment.CategoryFragment;
import com.jason.allpeopleexchange.ui.fragment.ChargeFragment;
import com.jason.allpeopleexchange.ui.fragment.HomeFragment;
import com.jason.allpeopleexchange.ui.fragment.MineFragment;
import com.jason.allpeopleexchange.utils.UserCache;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页
 */

public class MainActivity extends YellowBarActivity implements Home {

    /**
     * Filled by MainActivity_ViewBinding during ButterKnife.bind.
     */
    @BindView(R.id.vp_main)
    NoScrollViewPager mVpMain;        //ViewPager
    @BindView(R.id.tabLayout_main)
    CommonTabLayout mTabLayoutMain;   //导航条

    //导航条文字
    private String[] mTitles = {"首页", "品类", "正在揭晓", "充值", "我的"};

    //导航条图标
    private int[] mIconUnselectIds = {
            R.drawable.home, R.drawable.pinlei, R.drawable.jiexiao,
            R.drawable.recharge, R.drawable.mine};

    /**
     * Parallel to mTitles and mIconUnselectIds: index i of each array describes tab i, and
     * initView indexes all three up to mTitles.length, so they must stay the same length.
     */
    private int[] mIconSelectIds = {
            R.drawable.home_on, R.drawable.pinlei_on, R.drawable.jiexiao_on,
            R.drawable.recharge_on, R.drawable.mine_on};

    ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Page order must match mTitles and the indices passed to mSkip (0 home, 1 category, 2
     * announce, 3 charge, 4 mine).
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MainAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run before initView, which uses the bound pager and tab layout.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; needed for onMessageEvent to receive
        // RedBagEvent.
        EventBus.getDefault().register(this);   //注册
        initView();
        //查询新红包
        initData();
        //版本升级
        getVersion();
    }

    /**
     * Both queries do nothing without a login token.
     */
    private void initData() {
        getisNewBag();
        queryWinning();
    }

    private void getVersion() {
        // Posted with no parameters; the reply carries the latest version number, its notes and a
        // download URL.
        OkGo.<String>post(API.VERSION_CODE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String json = response.body();
                            Log.e("升级接口返回的数据=", json);
                            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
                            VersionBean versionBean = new Gson().fromJson(json, VersionBean.class);
                            Log.e("当前版本号=", "" + info.versionCode);
                            Log.e("后端版本号=", versionBean.getList().getV());
                            // The server value is a string parsed as an int, e.g. installed 5 and
                            // server "6" shows the dialog, while "5" does nothing. A non-numeric
                            // value throws NumberFormatException, and a missing list causes a
                            // NullPointerException; both are RuntimeExceptions caught below.
                            if (info.versionCode < Integer.parseInt(versionBean.getList().getV())) {
                                updateDialog(versionBean.getList().getInfo(), versionBean.getList().getDown_url());
                            }
                        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.show("网络链接失败");
                    }
                });
    }

    /**
     * Created once and reused; each updateDialog call replaces its content view.
     */
    Dialog updatedialog;

    private void updateDialog(String info, final String url) {
        if (updatedialog == null)
            updatedialog = new Dialog(this, R.style.circular_dialog);

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_update, null);
        // With both cancel paths off, neither Back nor an outside tap closes the dialog; the user
        // can only leave through the update button.
        updatedialog.setCanceledOnTouchOutside(false);
        updatedialog.setContentView(view);
        updatedialog.setCancelable(false);
        Window dialogWindow = updatedialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // For example, a 1080 px wide screen gives a dialog 810 px wide.
        lp.width = this.getWindowManager().getDefaultDisplay().getWidth() * 3 / 4; // 宽度,屏幕宽度的3/4
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        TextView tv_info = view.findViewById(R.id.tv_info);
        tv_info.setText(info);
        view.findViewById(R.id.btn_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // On a missing URL the dialog stays open after the toast, leaving the user
                    // stuck on it.
                    if (url == null || "".equals(url)) {
                        ToastUtils.show("下载地址有误");
                        return;
                    }

                    Uri uri = Uri.parse(url);
                    Intent updateIntent = new Intent(Intent.ACTION_VIEW, uri);
                    // If no app can handle the URL, startActivity throws, the catch below logs it,
                    // and finish() is skipped.
                    startActivity(updateIntent);
                    finish();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        updatedialog.show();
    }

    private void initView() {

        //fragment 填充
        mFragments.add(HomeFragment.getInstance(this));
        // Fragments 0, 1, 2 and 4 receive this activity, which implements Home, so they can call
        // mSkip.
        mFragments.add(CategoryFragment.getInstance(this));
        mFragments.add(AnnounceFragment.getInstance(this));
        mFragments.add(ChargeFragment.getInstance());
        mFragments.add(MineFragment.getInstance(this));

        //viewpager填充
        mAdapter = new MainAdapter(getSupportFragmentManager(), mFragments, mTitles);
        // The adapter is given the fragment list and titles in the same index order.
        mVpMain.setAdapter(mAdapter);


        //tab 填充
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabBean(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        // Installs the tab entries; each carries its title and selected and unselected icons.
        mTabLayoutMain.setTabData(mTabEntities);

        //点击切换
        mTabLayoutMain.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab taps drive the pager, and onPageSelected below drives the tab, keeping the
                // two in step in both directions.
                mVpMain.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        //viewpager滑动时改变 tab状态
        mVpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabLayoutMain.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With five pages, a limit of 4 keeps every fragment alive instead of recreating it when
        // the user switches tabs.
        mVpMain.setOffscreenPageLimit(4);
        mVpMain.setCurrentItem(0);
    }

    //充值图片
    @OnClick(R.id.iv_main_charge)
    public void mClick(View view) {
        switch (view.getId()) {
            case R.id.iv_main_charge:
                // A non-empty token means the user is logged in; otherwise the charge screen is
                // replaced by login.
                if (UserCache.getToken().length() > 0)
                    startActivity(ChargeActivity.class);
                else
                    startActivity(LoginActivity.class);
                break;
        }
    }

    /**
     * Starts false and is set true by a RedBagEvent. It goes back to false when the query answers,
     * whether it succeeds or fails. Without a token no query runs, so the flag stays true and
     * onResume keeps retrying.
     */
    private boolean isNewBag = false;

    private void getisNewBag() {
        if (UserCache.getToken().length() > 0) {
            OkGo.<String>post(API.IS_NEW_BAG)
                    .params("token", UserCache.getToken())
                    .execute(new CommonCallBack() {
                        @Override
                        public void mySuccess(String body) {
                            isNewBag = false;
                            Logger.e("查询是否有新红包: " + body);
                            // Type text, amount and end time from the reply fill the popup.
                            NewBagBean newBagBean = new Gson().fromJson(body, NewBagBean.class);
                            showBagPop(newBagBean.getList().getType_text(),newBagBean.getList().getJianmoney(),newBagBean.getList().getEndtime());
                        }
                        @Override
                        public void myFailure(String body) {
                            isNewBag = false;
                        }
                    });
        }
    }

    private PopupWindow bagWindow;
    private View bagView;

    private void showBagPop(String topName,String money,String time) {
        // The reply can arrive after the activity has closed, when there is no window left to show
        // the popup on.
        if (isFinishing() || isDestroyed()) return;   //界面已关，弹窗没有窗口可挂

        bagView = LayoutInflater.from(this).inflate(R.layout.pop_main_bag, null, false);
        bagWindow = new PopupWindow(bagView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        TextView tv_mainBag_typeTop_pop = bagView.findViewById(R.id.tv_mainBag_typeTop_pop);
        tv_mainBag_typeTop_pop.setText(topName);

        TextView tv_mainBag_typeDown_pop = bagView.findViewById(R.id.tv_mainBag_typeDown_pop);
        // The same type text fills both the top and bottom labels.
        tv_mainBag_typeDown_pop.setText(topName);

        TextView tv_mainBag_money_pop = bagView.findViewById(R.id.tv_mainBag_money_pop);
        tv_mainBag_money_pop.setText(money);

        TextView tv_mainBag_time_pop = bagView.findViewById(R.id.tv_mainBag_time_pop);
        tv_mainBag_time_pop.setText(time);

        // Empty listeners on the outer and inner layouts consume taps; besides the look button,
        // nothing here dismisses the popup.
        bagView.findViewById(R.id.relative_mainBag_parent_pop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        bagView.findViewById(R.id.relative_mainBag_child_pop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        bagView.findViewById(R.id.iv_mainBag_look_pop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bagWindow.dismiss();
                startActivity(WalletActivity.class);
            }
        });

        // A non-null background lets the popup respond to outside touches and Back.
        bagWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bagWindow.setOutsideTouchable(true);
        bagWindow.setTouchable(true);
        bagWindow.setClippingEnabled(false);
        bagWindow.showAtLocation(bagView, Gravity.BOTTOM, 0, 0);
    }

    private void queryWinning() {
        if (UserCache.getToken().length() > 0) {
            // A plain StringCallback with no onError, so a network failure is silent. A status of
            // "y" shows the win popup with the data string, and a missing status throws
            // JSONException, which is only logged.
            OkGo.<String>post(API.QUERY_WINNING)
                    .params("token", UserCache.getToken())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                if (jsonObject.getString("status").equals("y")) {
                                    showKrikPop(jsonObject.getString("data"));
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    private PopupWindow krikWindow;
    private View krikView;

    /**
     * Uses the same layout and buttons as the receiver's win popup but is hosted by this activity.
     */
    private void showKrikPop(String name) {
        if (isFinishing() || isDestroyed()) return;   //界面已关，弹窗没有窗口可挂

        krikView = LayoutInflater.from(this).inflate(R.layout.pop_main_krik, null, false);
        krikWindow = new PopupWindow(krikView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        TextView tv_mainKrik_name_pop = krikView.findViewById(R.id.tv_mainKrik_name_pop);

        tv_mainKrik_name_pop.setText(name);

        krikView.findViewById(R.id.relative_mainKrik_parent_pop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        krikView.findViewById(R.id.iv_mainKrik_look_pop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                krikWindow.dismiss();
                startActivity(ObtainRecordActivity.class);
            }
        });

        krikView.findViewById(R.id.iv_mainKrik_close_pop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                krikWindow.dismiss();
            }
        });
        krikWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        krikWindow.setOutsideTouchable(true);
        krikWindow.setTouchable(true);
        krikWindow.setClippingEnabled(false);
        krikWindow.showAtLocation(krikView, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Starts at 0, so the first Back press always shows the hint, since the current time minus 0
     * is far above 2000.
     */
    private long exitTime = 0;   //退出app标记时间

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at 10,000 ms shows the hint and records 10,000. A second press at
            // 11,500 ms is 1,500 ms later, within 2,000, so the app exits. A press at 12,500 ms
            // instead would show the hint again and reset the time.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), R.string.exitAppHint, Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                App.fnishActivity();    //关闭所有活动
                // Ends the whole process after the activities are closed.
                System.exit(0);
            }
            // Consuming the key means the default Back handling, which would finish the activity,
            // never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void mSkip(int index) {
        // Called by the fragments with an index from the Home list.
        mVpMain.setCurrentItem(index);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//反注册
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-queries only after a RedBagEvent; getisNewBag clears the flag once the server
        // answers.
        if (isNewBag) {
            getisNewBag();
        }

    }

    /**
     * Delivered on the main thread, the same thread onResume reads the flag on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RedBagEvent event) {
        isNewBag = true;
    }

}
