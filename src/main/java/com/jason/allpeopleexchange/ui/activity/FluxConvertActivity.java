/*
 * Lets the user pick an amount of flow, in megabytes, from a three-column grid of preset tiles or
 * a custom-amount popup, then either convert it (API.FLOW_GOLD) or withdraw it to a phone number
 * (API.FLOW_KITING). The chosen amount is kept in mFlow as a bare number string, and the list
 * items' selected flags and names are the only record of which tile is highlighted. The current
 * mode exists only as the confirm button's label, which the two mode rows switch. getUserInfo
 * fills the balance, rate and withdraw-hint texts on start and again after each successful convert
 * or withdraw response.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.adapter.FluxConvertAdapter;
import com.jason.allpeopleexchange.api.API;
import com.jason.allpeopleexchange.base.DialogCallBack;
import com.jason.allpeopleexchange.base.YellowBarActivity;
import com.jason.allpeopleexchange.entity.FluxConvertBean;
import com.jason.allpeopleexchange.entity.UserInfoBean;
import com.jason.allpeopleexchange.utils.UserCache;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FluxConvertActivity extends YellowBarActivity {

    @BindView(R.id.iv_yellowTop_back)
    ImageView mIvYellowTopBack;
    @BindView(R.id.tv_yellowTop)
    TextView mTvYellowTop;
    @BindView(R.id.recycler_fluxConvert)
    RecyclerView mRecyclerFluxConvert;
    @BindView(R.id.iv_fluxConvert_convert)
    ImageView mIvFluxConvertConvert;
    @BindView(R.id.linear_fluxConvert_convert)
    LinearLayout mLinearFluxConvertConvert;
    @BindView(R.id.iv_fluxConvert_kiting)
    ImageView mIvFluxConvertKiting;
    @BindView(R.id.linear_fluxConvert_kiting)
    LinearLayout mLinearFluxConvertKiting;
    @BindView(R.id.et_fluxConvert_phoneNum)
    EditText mEtFluxConvertPhoneNum;
    @BindView(R.id.linear_fluxConvert_input)
    LinearLayout mLinearFluxConvertInput;
    @BindView(R.id.tv_fluxConvert_sure)
    TextView mTvFluxConvertSure;
    @BindView(R.id.tv_fluxConvert_flow)
    TextView mTvFluxConvertFlow;
    @BindView(R.id.tv_fluxConvert_bili)
    TextView mTvFluxConvertBili;
    @BindView(R.id.tv_fluxConvert_kitingHint)
    TextView mTvFluxConvertKitingHint;

    /**
     * Six tiles built in initRecycler; the last is always the custom tile, which the click
     * handling finds by index size - 1, so presets must be added before it.
     */
    private List<FluxConvertBean> mList = new ArrayList<>();
    private FluxConvertAdapter mAdapter;
    /**
     * Both are recreated on each showNumPop call; the popup's button handlers read the typed
     * amount through numView.
     */
    private PopupWindow numWindow;
    private View numView;
    /**
     * Last parsed user info, replaced on each getUserInfo success.
     */
    private UserInfoBean mInfoBean;
    /**
     * Amount sent as the flow parameter, digits only with no unit; it starts as "100" to match the
     * first tile, which initRecycler marks selected.
     */
    private String mFlow = "100";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flux_convert);
        ButterKnife.bind(this);
        mTvYellowTop.setText("流量兑换");
        // initData must run before initListener because initListener attaches to mAdapter, which
        // initRecycler creates; the reverse order would throw a NullPointerException.
        initData();
        initListener();
    }

    private void initListener() {
        mRecyclerFluxConvert.setNestedScrollingEnabled(false);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The last tile only opens the custom-amount popup; no selection changes until
                // that popup is confirmed.
                if (position == mList.size() - 1) {
                    showNumPop();
                } else {
                    // Single selection: every flag is cleared, then the tapped tile is marked.
                    for (FluxConvertBean bean : mList) {
                        bean.setSelected(false);
                    }
                    mList.get(position).setSelected(true);
                    // A custom amount entered earlier is dropped from the last tile's label once a
                    // preset is chosen.
                    mList.get(mList.size() - 1).setName("自定义");
                    mAdapter.setNewData(mList);
                    // Strips the one-character unit, e.g. "300M" becomes "300".
                    mFlow = mList.get(position).getName().substring(0, mList.get(position).getName().length() - 1);
                }
            }
        });
    }

    private void initData() {
        // The request is asynchronous, so the recycler is set up before its response arrives.
        getUserInfo();
        initRecycler();
    }

    private void initRecycler() {
        mList.add(new FluxConvertBean("100M", true));
        mList.add(new FluxConvertBean("200M", false));
        mList.add(new FluxConvertBean("300M", false));
        mList.add(new FluxConvertBean("400M", false));
        mList.add(new FluxConvertBean("500M", false));
        mList.add(new FluxConvertBean("自定义", false));
        mAdapter = new FluxConvertAdapter(mList);
        // Three columns lay the six tiles out in two rows.
        mRecyclerFluxConvert.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerFluxConvert.setAdapter(mAdapter);
    }

    @OnClick({R.id.iv_yellowTop_back, R.id.linear_fluxConvert_convert, R.id.linear_fluxConvert_kiting, R.id.tv_fluxConvert_sure})
    public void mClick(View view) {
        switch (view.getId()) {
            case R.id.iv_yellowTop_back:
                finish();
                break;
            case R.id.linear_fluxConvert_convert:
                mIvFluxConvertConvert.setImageResource(R.drawable.g_selected);
                mIvFluxConvertKiting.setImageResource(R.drawable.g_unselected);
                // Convert mode hides the phone-number input; withdraw mode shows it.
                mLinearFluxConvertInput.setVisibility(View.GONE);
                mTvFluxConvertSure.setText("确认兑换");
                break;
            case R.id.linear_fluxConvert_kiting:
                mIvFluxConvertConvert.setImageResource(R.drawable.g_unselected);
                mIvFluxConvertKiting.setImageResource(R.drawable.g_selected);
                mLinearFluxConvertInput.setVisibility(View.VISIBLE);
                mTvFluxConvertSure.setText("确认提现");
                break;
            case R.id.tv_fluxConvert_sure:
                Logger.e("选择流量为：" + mFlow);
                // The mode is read back from the button label, so this string must stay identical
                // to the one set in the convert case above; any other label falls into the
                // withdraw branch.
                if (mTvFluxConvertSure.getText().toString().equals("确认兑换")) {
                    OkGo.<String>post(API.FLOW_GOLD)
                            .params("token", UserCache.getToken())
                            .params("flow", mFlow)
                            .execute(new DialogCallBack() {
                                @Override
                                public void mySuccess(String s) {
                                    Logger.e("流量兑换兑宝币接口数据：" + s);
                                    try {
                                        JSONObject object = new JSONObject(s);
                                        // A non-empty msg field is shown as-is; a missing or empty
                                        // one counts as success, since optString returns an empty
                                        // string for a missing key.
                                        if (!object.optString("msg").isEmpty()) {
                                            ToastUtils.show(object.getString("msg"));
                                        } else {
                                            ToastUtils.show("兑换成功");
                                        }
                                    } catch (JSONException e) {
                                        // A response that is not JSON is only logged, and the info
                                        // refresh below still runs.
                                        e.printStackTrace();
                                    }
                                    // Reloads the flow balance shown at the top after the request.
                                    getUserInfo();
                                }

                                @Override
                                public void myFailure(String s) {

                                }
                            });
                } else {
                    OkGo.<String>post(API.FLOW_KITING)
                            .params("token", UserCache.getToken())
                            .params("tel", mEtFluxConvertPhoneNum.getText().toString())
                            .params("flow", mFlow)
                            .execute(new DialogCallBack() {
                                @Override
                                public void mySuccess(String s) {
                                    Logger.e("流量提现接口数据：" + s);
                                    try {
                                        JSONObject object = new JSONObject(s);
                                        if (!object.optString("msg").isEmpty()) {
                                            ToastUtils.show(object.getString("msg"));
                                        } else {
                                            ToastUtils.show("提现成功");
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    getUserInfo();
                                }

                                @Override
                                public void myFailure(String s) {

                                }
                            });
                }
                break;
            default:
                break;
        }
    }

    private void getUserInfo() {
        OkGo.<String>post(API.USER_INFO)
                .params("token", UserCache.getToken())
                .execute(new DialogCallBack() {
                    @Override
                    public void mySuccess(String s) {
                        // The whole response is parsed into UserInfoBean; its list object supplies
                        // the flow balance, the rate shown in parentheses and the withdraw hint.
                        mInfoBean = new Gson().fromJson(s, UserInfoBean.class);
                        mTvFluxConvertFlow.setText(mInfoBean.getList().getFlg_flow());
                        mTvFluxConvertBili.setText("(" + mInfoBean.getList().getDuihuan() + ")");
                        mTvFluxConvertKitingHint.setText(mInfoBean.getList().getTixian());
                    }

                    @Override
                    public void myFailure(String s) {
                    }
                });
    }

    //显示自定义数量的弹窗
    private void showNumPop() {
        // A fresh view and window are made on each call, so the input from an earlier open does
        // not carry over.
        numView = LayoutInflater.from(FluxConvertActivity.this).inflate(R.layout.pop_flux_convert_num, null, false);
        // Full-screen and focusable, so the EditText inside can take keyboard input.
        numWindow = new PopupWindow(numView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        numView.findViewById(R.id.relative_fluxConvert_parent_pop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        numView.findViewById(R.id.tv_fluxConvert_sure_pop).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongViewCast")
            @Override
            public void onClick(View view) {
                // Only non-blank input is accepted; the trimmed text, e.g. "50", becomes mFlow and
                // the last tile's label becomes "50M".
                if (((EditText) numView.findViewById(R.id.et_fluxConvert_num_pop)).getText() != null
                        && ((EditText) numView.findViewById(R.id.et_fluxConvert_num_pop)).getText().toString().trim().length() > 0) {
                    numWindow.dismiss();
                    for (FluxConvertBean bean : mList) {
                        bean.setSelected(false);
                    }
                    // The custom tile becomes the sole selection.
                    mList.get(mList.size() - 1).setSelected(true);
                    mList.get(mList.size() - 1).setName(((EditText) numView.findViewById(R.id.et_fluxConvert_num_pop)).getText().toString().trim() + "M");
                    mFlow = ((EditText) numView.findViewById(R.id.et_fluxConvert_num_pop)).getText().toString().trim();
                    mAdapter.setNewData(mList);
                } else {
                    ToastUtils.show("请输入兑换数量");
                }
            }
        });
        numView.findViewById(R.id.tv_fluxConvert_cancel_pop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                numWindow.dismiss();
            }
        });
        // A background drawable is set so the outside-touch setting below takes effect on older
        // platform versions.
        numWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        numWindow.setOutsideTouchable(true);
        numWindow.setTouchable(true);
        numWindow.setClippingEnabled(false);
        // Anchored to the bottom with no offset; at full-screen size it covers the whole screen.
        numWindow.showAtLocation(numView, Gravity.BOTTOM, 0, 0);
    }

}
