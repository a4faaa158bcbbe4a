/*
 * Shows the signed-in user's profile screen and routes its buttons to other screens. On each
 * resume, or on pull-to-refresh, getUserInfo posts the cached token to the user-info endpoint,
 * parses the reply into mInfoBean and fills the name, ID, balances and avatar views; with no token
 * it shows fixed placeholder values instead. mClick sends a signed-in user to the matching
 * activity or the customer-service popup, and sends a signed-out user to login for everything
 * except back and help. The wallet screen's result, and the back button, are passed on to the
 * shared Home callback.
 */
package com.jason.allpeopleexchange.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.api.API;
import com.jason.allpeopleexchange.base.BaseFragment;
import com.jason.allpeopleexchange.base.CommonCallBack;
import com.jason.allpeopleexchange.base.MyPicasso;
import com.jason.allpeopleexchange.entity.UserInfoBean;
import com.jason.allpeopleexchange.myinterface.Home;
import com.jason.allpeopleexchange.ui.activity.AddressActivity;
import com.jason.allpeopleexchange.ui.activity.AgencyActivity;
import com.jason.allpeopleexchange.ui.activity.ChargeActivity;
import com.jason.allpeopleexchange.ui.activity.FluxConvertActivity;
import com.jason.allpeopleexchange.ui.activity.FluxOrderActivity;
import com.jason.allpeopleexchange.ui.activity.FluxRecordActivity;
import com.jason.allpeopleexchange.ui.activity.HelpCenterActivity;
import com.jason.allpeopleexchange.ui.activity.LoginActivity;
import com.jason.allpeopleexchange.ui.activity.MoneyDetailActivity;
import com.jason.allpeopleexchange.ui.activity.MyBrokerageActivity;
import com.jason.allpeopleexchange.ui.activity.MyGoodActivity;
import com.jason.allpeopleexchange.ui.activity.ObtainRecordActivity;
import com.jason.allpeopleexchange.ui.activity.ParticipationRecordActivity;
import com.jason.allpeopleexchange.ui.activity.SettingActivity;
import com.jason.allpeopleexchange.ui.activity.ShareActivity;
import com.jason.allpeopleexchange.ui.activity.WalletActivity;
import com.jason.allpeopleexchange.utils.UserCache;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 我的
 */
public class MineFragment extends BaseFragment {

    @BindView(R.id.iv_mine_back)
    ImageView mIvMineBack;
    @BindView(R.id.iv_mine_setting)
    ImageView mIvMineSetting;
    /**
     * Both fields are static, so one fragment instance and the latest Home callback are shared by
     * every caller of getInstance.
     */
    private static MineFragment mInstance;
    private static Home mHome;
    Unbinder unbinder;
    @BindView(R.id.iv_mine_icon)
    CircleImageView mIvMineIcon;
    @BindView(R.id.tv_mine_name)
    TextView mTvMineName;
    @BindView(R.id.tv_mine_id)
    TextView mTvMineId;
    @BindView(R.id.tv_mine_invite)
    TextView mTvMineInvite;
    @BindView(R.id.tv_mine_money)
    TextView mTvMineMoney;
    @BindView(R.id.tv_mine_fluxNum)
    TextView mTvMineFluxNum;
    @BindView(R.id.tv_mine_obtainRecord)
    TextView mTvMineObtainRecord;
    @BindView(R.id.tv_mine_participationRecord)
    TextView mTvMineParticipationRecord;
    @BindView(R.id.tv_mine_redBag)
    TextView mTvMineRedBag;
    @BindView(R.id.tv_mine_address)
    TextView mTvMineAddress;
    @BindView(R.id.tv_mine_help)
    TextView mTvMineHelp;
    @BindView(R.id.tv_mine_service)
    TextView mTvMineService;
    /**
     * Copied from each successful user-info response; mQQ supplies both the popup label and the QQ
     * chat link.
     */
    private String mTel, mQQ;
    /**
     * Most recent parsed user-info response; the agency click reads its agency URL, so it is null
     * until the first request succeeds.
     */
    private UserInfoBean mInfoBean;
    @BindView(R.id.tv_mine_fluxRecord)
    TextView mTvMineFluxRecord;
    @BindView(R.id.tv_mine_fluxConvert)
    TextView mTvMineFluxConvert;
    @BindView(R.id.tv_mine_myCommodity)
    TextView mTvMineMyCommodity;
    @BindView(R.id.tv_mine_fluxOrder)
    TextView mTvMineFluxOrder;
    @BindView(R.id.iv_mine_agency)
    ImageView mIvMineAgency;
    @BindView(R.id.iv_mine_charge)
    ImageView mIvMineCharge;
    @BindView(R.id.sr_mine)
    SmartRefreshLayout mSrMine;

    /**
     * Empty public constructor, which the fragment framework needs to re-create the fragment from
     * saved state.
     */
    public MineFragment() {
    }

    /**
     * Returns the single shared instance, creating it on the first call; every call also replaces
     * the static Home callback, so the caller of the latest call receives all later mSkip calls.
     */
    public static MineFragment getInstance(Home mHome) {
        if (mInstance == null) {
            mInstance = new MineFragment();
        }
        MineFragment.mHome = mHome;
        return mInstance;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflating with a null root means the layout's own root layout params are not applied
        // against a parent here; the container attaches the view later.
        View mView = inflater.inflate(R.layout.fragment_mine, null);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, mView);
        initData();
        initListener();
        return mView;
    }

    private void initListener() {
        // Pull-to-refresh reloads the same data as onResume; each branch of getUserInfo ends the
        // refresh animation.
        mSrMine.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getUserInfo();
            }
        });
    }

    private void initData() {

    }

    @Override
    public void onResume() {
        // Reloading on every resume means that returning from login, charge or settings shows
        // fresh balances without a manual refresh.
        super.onResume();
        getUserInfo();
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // An empty token stands for a signed-out user; only a non-empty token triggers the network
        // request.
        if (UserCache.getToken().length() > 0) {
            OkGo.<String>post(API.USER_INFO)
                    .params("token", UserCache.getToken())
                    .execute(new CommonCallBack() {
                        @Override
                        public void mySuccess(String response) {
                            // The reply can arrive after onDestroyView has unbound the views, so
                            // the callback does nothing when the fragment no longer has a view.
                            if (getView() == null) return;
                            mSrMine.finishRefresh();
                            mInfoBean = new Gson().fromJson(response, UserInfoBean.class);
                            // A user_type of "2" marks an agency user and shows the agency entry;
                            // a missing user block or any other type hides it.
                            if (mInfoBean.getList() != null && mInfoBean.getList().getUser_type().equals("2")) {//代理用户
                                mIvMineAgency.setVisibility(View.VISIBLE);
                            } else {
                                mIvMineAgency.setVisibility(View.GONE);
                            }
                            // The agency icon is settled before this check, so a reply without a
                            // user block hides it but leaves the other views showing their
                            // previous values.
                            if (mInfoBean.getList() == null) {
                                return;
                            }
                            // The display name falls back to the mobile number when the username
                            // is empty, e.g. username "" and mobile "138..." shows the mobile
                            // number.
                            if (mInfoBean.getList().getUsername().length() > 0) {
                                mTvMineName.setText(mInfoBean.getList().getUsername());
                            } else {
                                mTvMineName.setText(mInfoBean.getList().getMobile());
                            }
                            mTvMineId.setText("ID:" + mInfoBean.getList().getUid());
                            mTvMineMoney.setText(mInfoBean.getList().getFlg_fuyuan());
                            mTvMineFluxNum.setText(mInfoBean.getList().getFlg_flow());
                            mTel = mInfoBean.getList().getSite_tel();
                            mQQ = mInfoBean.getList().getSite_qq();
                            // MyPicasso loads the avatar URL into the circular image view.
                            MyPicasso.setImg(mInfoBean.getList().getAvatar(), mIvMineIcon);
                        }

                        @Override
                        public void myFailure(String response) {
                            // On failure only the refresh indicator is stopped; the previously
                            // shown values stay on screen.
                            if (getView() == null) return;
                            mSrMine.finishRefresh();
                        }
                    });
        }else {
            // Signed-out state: the refresh ends after a 1000 ms delay, and every profile view is
            // reset to a placeholder so no earlier user's data stays visible after logout.
            mSrMine.finishRefresh(1000);
            mTvMineName.setText("全民兑宝");
            mTvMineId.setText("ID:");
            mTvMineMoney.setText("0.00");
            mTvMineFluxNum.setText("0.00");
            mIvMineIcon.setImageResource(R.drawable.def_img);
            mIvMineAgency.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings once the view is gone; the getView checks in the
        // callbacks keep late replies away from these released views.
        unbinder.unbind();
    }

    /**
     * 客服PopupWindow
     */
    private View callserviceView;
    /**
     * Built on the first customer-service tap and reused on later taps, so its listeners and label
     * are set up only once.
     */
    private PopupWindow callserviceWindow;

    /**
     * The popup view is inflated again on every call, but only the first inflated view is placed
     * in the window and given listeners; later calls show the stored window.
     */
    @SuppressLint("WrongViewCast")
    private void callServicePop() {
        callserviceView = LayoutInflater.from(mActivity).inflate(R.layout.pop_call_service, null, false);
        if (callserviceWindow == null) {
            // Full-screen in both directions and focusable, so the transparent outer area can
            // catch taps and the window takes key events such as back.
            callserviceWindow = new PopupWindow(callserviceView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);

            //点击空白区域关闭对话框
            (callserviceView.findViewById(R.id.relative_call_service_parent))
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callserviceWindow.dismiss();
                        }
                    });
            //设置号码
            TextView tvTel = callserviceView.findViewById(R.id.tv_call_service_tel);
            // The label reads mQQ when the window is first built, so it shows the number known at
            // that moment.
            tvTel.setText("客服QQ " + mQQ);
            //阻止点击对话框，让其不响应对话框的点击事件
            (callserviceView.findViewById(R.id.linear_call_service_child))
                    .setOnClickListener(new View.OnClickListener() {
                        // An empty listener consumes taps on the inner card, so touches inside the
                        // dialog do not reach the parent's dismiss handler.
                        @Override
                        public void onClick(View v) {
                        }
                    });
            //点击取消关闭Pop
            (callserviceView.findViewById(R.id.tv_call_service_cancel))
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            callserviceWindow.dismiss();
                        }
                    });
            //打开QQ聊天
            (callserviceView.findViewById(R.id.tv_call_service_sure))
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The chat link is built at click time from the current mQQ; the popup
                            // is dismissed before launching so it is gone when the user returns.
                            callserviceWindow.dismiss();
                            try {
                                String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + mQQ;
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            } catch (Exception e) {
                                // startActivity throws when no installed app handles the mqqwpa
                                // scheme, so the exception is caught and a toast asks the user to
                                // check that QQ is installed.
                                e.printStackTrace();
                                ToastUtils.show("请检查是否安装QQ");
                            }
                        }
                    });
            //设置背景色
            callserviceWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //设置点击PopupWindow之外的区域消失
            callserviceWindow.setOutsideTouchable(true);
            // With a transparent background set and outside touch enabled, a tap outside the
            // window dismisses it, in addition to the parent-area and cancel handlers.
            callserviceWindow.setTouchable(true);
            // Disabling clipping lets the full-screen window extend past the normal screen bounds,
            // for example under the status bar.
            callserviceWindow.setClippingEnabled(false);
            //显示PopupWindow
            callserviceWindow.showAtLocation(callserviceView, Gravity.BOTTOM, 0, 0);
        } else {
            callserviceWindow.showAtLocation(callserviceView, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * One handler for all profile buttons; ButterKnife routes each listed view id here, and the
     * branch taken depends on whether a token is cached.
     */
    @OnClick({R.id.iv_mine_back, R.id.iv_mine_setting, R.id.tv_mine_address, R.id.linear_mine_moneyDetail, R.id.tv_mine_fluxRecord, R.id.tv_mine_fluxOrder,
            R.id.tv_mine_brokerage, R.id.tv_mine_myCommodity, R.id.tv_mine_fluxConvert, R.id.tv_mine_obtainRecord, R.id.iv_mine_charge, R.id.tv_mine_help,
            R.id.tv_mine_service, R.id.tv_mine_redBag, R.id.tv_mine_invite, R.id.iv_mine_agency, R.id.tv_mine_participationRecord})
    public void mClick(View view) {
        // The signed-in branch maps each id to its destination; ids bound above but not matched in
        // this switch do nothing.
        if (UserCache.getToken().length() > 0) {
            switch (view.getId()) {
                case R.id.iv_mine_back://返回
                    // Index 0 is passed to the Home callback for the back button in both branches.
                    mHome.mSkip(0);
                    break;
                case R.id.iv_mine_agency://代理中心入口
                    if (UserCache.getToken().length() > 0) {
                        // The agency page URL comes from the last user-info response, and the
                        // title extra is passed to AgencyActivity for display.
                        startActivity(new Intent(mActivity, AgencyActivity.class)
                                .putExtra("title", "代理中心")
                                .putExtra("url", mInfoBean.getList().getDaili_url()));
                    } else {
                        mIvMineAgency.setVisibility(View.GONE);
                    }
                    break;
                case R.id.iv_mine_charge://充值
                    startActivity(ChargeActivity.class);
                    break;
                case R.id.iv_mine_setting://系统设置
                    startActivity(SettingActivity.class);
                    break;
                case R.id.linear_mine_moneyDetail://资金明细
                    startActivity(MoneyDetailActivity.class);
                    break;
                case R.id.tv_mine_participationRecord://参与记录
                    startActivity(ParticipationRecordActivity.class);
                    break;
                case R.id.tv_mine_obtainRecord://中奖记录
                    startActivity(ObtainRecordActivity.class);
                    break;
                case R.id.tv_mine_address://收货地址
                    startActivity(AddressActivity.class);
                    break;
                case R.id.tv_mine_help://帮助
                    startActivity(HelpCenterActivity.class);
                    break;
                case R.id.tv_mine_service://客服
                    callServicePop();
                    break;
                case R.id.tv_mine_brokerage://我的佣金
                    startActivity(MyBrokerageActivity.class);
                    break;
                case R.id.tv_mine_myCommodity://我的商品
                    startActivity(MyGoodActivity.class);
                    break;
                case R.id.tv_mine_fluxRecord://流量明细
                    startActivity(FluxRecordActivity.class);
                    break;
                case R.id.tv_mine_fluxConvert://流量兑换
                    startActivity(FluxConvertActivity.class);
                    break;
                case R.id.tv_mine_fluxOrder://流量订单
                    startActivity(FluxOrderActivity.class);
                    break;
                case R.id.tv_mine_redBag://红包
                    // The wallet is opened for a result with request code 7, which
                    // onActivityResult matches to decide whether to switch screens.
                    startActivityForResult(new Intent(mActivity, WalletActivity.class), 7);
                    break;
                case R.id.tv_mine_invite://邀请用户
                    startActivity(ShareActivity.class);
                    break;
            }
        } else {
            // Signed-out users can still go back or open help; any other tap opens the login
            // screen.
            switch (view.getId()) {
                case R.id.iv_mine_back://返回
                    mHome.mSkip(0);
                    break;
                case R.id.tv_mine_help://帮助
                    startActivity(HelpCenterActivity.class);
                    break;
                default://登录
                    startActivity(LoginActivity.class);
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 7 from the wallet with RESULT_OK is handled; e.g. a result whose extra
        // "skip" equals "y" calls mSkip(1), while a missing extra, any other value or a cancelled
        // result does nothing.
        if (requestCode == 7 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getStringExtra("skip") != null && data.getStringExtra("skip").equals("y")) {
                mHome.mSkip(1);
            }
        }
    }
}
