/*
 * Lets the user enter a new delivery address or change an existing one, and saves it to the
 * server. onCreate fills the form from the intent, whose "type" extra picks add or edit mode, and
 * starts loading the top level of regions. Choosing a region is a three-step drill-down inside one
 * popup. A province tap loads its cities, and a city tap loads its districts. A district tap
 * writes the three names to the area label and the three ids to the selectXxxFix fields. Saving is
 * refused until all three ids are non-empty; it then posts the form to the add or edit endpoint
 * and closes the screen on success.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.adapter.SelectAddressAdapter;
import com.jason.allpeopleexchange.api.API;
import com.jason.allpeopleexchange.base.DialogCallBack;
import com.jason.allpeopleexchange.base.YellowBarActivity;
import com.jason.allpeopleexchange.entity.AddressListBean;
import com.jason.allpeopleexchange.entity.SelectAddressBean;
import com.jason.allpeopleexchange.utils.UserCache;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddAddressActivity extends YellowBarActivity {

    @BindView(R.id.tv_yellowTop)
    TextView tvYellowTop;
    @BindView(R.id.et_add_address_name)
    EditText etAddAddressName;
    @BindView(R.id.et_add_address_tel)
    EditText etAddAddressTel;
    @BindView(R.id.tv_add_address_area)
    TextView tvAddAddressArea;
    @BindView(R.id.et_add_address_address)
    EditText etAddAddressAddress;
    @BindView(R.id.iv_yellowTop_back)
    ImageView mIvYellowTopBack;
    @BindView(R.id.iv_add_address_select)
    ImageView mIvAddAddressSelect;

    private PopupWindow addressWindow;
    private View addressView;
    private RecyclerView mRecyclerSheng;
    private SelectAddressAdapter mAdapterSheng;
    private List<SelectAddressBean.ListBean> mListSheng = new ArrayList<>();
    private TextView tv_title;
    private RecyclerView mRecyclerShi;
    private SelectAddressAdapter mAdapterShi;
    private List<SelectAddressBean.ListBean> mListShi = new ArrayList<>();
    private RecyclerView mRecyclerQu;
    private SelectAddressAdapter mAdapterQu;
    private List<SelectAddressBean.ListBean> mListQu = new ArrayList<>();
    /**
     * Positions last tapped in each of the three lists. The district handler uses them to read
     * names and ids, so they only make sense while mListSheng and mListShi still hold the lists
     * they were taken from.
     */
    private int selectSheng, selectShi, selectQu;
    private SelectAddressBean mAddressBean;
    /**
     * Region ids sent as province, city and area; an empty value means not chosen and blocks
     * saving. They change only when a district is tapped. In edit mode they start with the stored
     * address's values, so saving without reopening the picker keeps the old region.
     */
    private String selectShengFix = "";
    private String selectShiFix = "";
    private String selectQuFix = "";
    private Gson mGson = new Gson();
    /**
     * Address being edited, read from the intent; it is set only in edit mode, and edit() takes
     * its id from it.
     */
    private AddressListBean.ListBean listBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        initView();
        // Starts loading provinces at once, so the first tap on the selector can usually open the
        // popup straight away.
        getAddressSheng();
    }

    private void initView() {
        tvYellowTop.setText(getIntent().getStringExtra("title"));
        // The "type" extra must be present. "edit" pre-fills the form from the serialized bean;
        // any other value leaves the form blank.
        if (getIntent().getStringExtra("type").equals("edit")) {
            listBean = (AddressListBean.ListBean) getIntent().getSerializableExtra("addressBean");
            selectShengFix = listBean.getProvince();
            selectShiFix = listBean.getCity();
            selectQuFix = listBean.getArea();
            etAddAddressName.setText(listBean.getName());
            etAddAddressTel.setText(listBean.getMobile());
            etAddAddressAddress.setText(listBean.getAddress());
            tvAddAddressArea.setText(listBean.getAreatext());
            // Puts the cursor after the pre-filled name instead of at its start.
            etAddAddressName.setSelection(etAddAddressName.getText().toString().length());
        }
    }

    @OnClick({R.id.iv_yellowTop_back, R.id.iv_add_address_select, R.id.layout_address_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_yellowTop_back:
                finish();
                break;
            case R.id.iv_add_address_select:
                // If provinces have not arrived yet, this tap only requests them again. The user
                // must tap once more after the response to see the popup.
                if (mListSheng.size() == 0) {
                    getAddressSheng();
                } else {
                    showAddressPop();
                }
                break;
            case R.id.layout_address_save:
                // All three ids are needed. Picking only a province or a city leaves them
                // unchanged, so a new address needs a full pick down to a district.
                if (selectShengFix.length() == 0 || selectShiFix.length() == 0 || selectQuFix.length() == 0) {
                    ToastUtils.show("请选择所在地区");
                    return;
                }
                // Any type other than "add" goes to edit(), which relies on listBean having been
                // set in edit mode.
                if (getIntent().getStringExtra("type").equals("add")) {
                    add();
                } else {
                    edit();
                }
                break;
        }
    }

    /**
     * Posts the cached token, the typed fields and the three chosen ids to the add endpoint.
     */
    private void add() {
        OkGo.<String>post(API.ADDRESS_ADD)
                .params("token", UserCache.getToken())
                .params("mobile", etAddAddressTel.getText().toString())
                .params("name", etAddAddressName.getText().toString())
                .params("address", etAddAddressAddress.getText().toString())
                .params("province", selectShengFix)
                .params("city", selectShiFix)
                .params("area", selectQuFix)
                .execute(new DialogCallBack() {
                    @Override
                    public void mySuccess(String s) {
                        Logger.e("添加收货地址接口数据：" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // A non-empty msg from the server is shown in place of the local
                            // success text. The screen closes in both cases, and also when the
                            // body is not valid JSON, because finish() comes after the catch.
                            if (!jsonObject.optString("msg").isEmpty()) {
                                ToastUtils.show(jsonObject.getString("msg"));
                            } else {
                                ToastUtils.show("添加成功");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        finish();
                    }

                    @Override
                    public void myFailure(String s) {

                    }
                });
    }

    /**
     * Same request as add(), sent to the edit endpoint with the stored address id under the key
     * "adressid".
     */
    private void edit() {
        OkGo.<String>post(API.ADDRESS_EDIT)
                .params("token", UserCache.getToken())
                .params("adressid", listBean.getAdressid())
                .params("mobile", etAddAddressTel.getText().toString())
                .params("name", etAddAddressName.getText().toString())
                .params("address", etAddAddressAddress.getText().toString())
                .params("province", selectShengFix)
                .params("city", selectShiFix)
                .params("area", selectQuFix)
                .execute(new DialogCallBack() {
                    @Override
                    public void mySuccess(String s) {
                        Logger.e("添加收货地址接口数据：" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (!jsonObject.optString("msg").isEmpty()) {
                                ToastUtils.show(jsonObject.getString("msg"));
                            } else {
                                ToastUtils.show("修改成功");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        finish();
                    }

                    @Override
                    public void myFailure(String s) {

                    }
                });
    }

    /**
     * Builds the window, its three lists and their handlers only on the first call, and reuses the
     * window after that. The three RecyclerViews share the window and only one is visible at a
     * time; the title text shows which level is on screen.
     */
    private void showAddressPop() {
        addressView = LayoutInflater.from(this).inflate(R.layout.pop_select_address, null, false);
        if (addressWindow == null) {
            addressWindow = new PopupWindow(addressView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, true);
            //关闭
            addressView.findViewById(R.id.relative_selectAddress_parent_pop).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mRecyclerShi.setVisibility(View.GONE);
                    mRecyclerQu.setVisibility(View.GONE);
                    mRecyclerSheng.setVisibility(View.VISIBLE);
                    tv_title.setText("选择省份");
                    addressWindow.dismiss();
                }
            });
            // Consumes taps on the panel itself, so they never reach the backdrop's closing
            // listener.
            addressView.findViewById(R.id.relative_selectAddress_child_pop).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //do nothing
                }
            });

            mRecyclerSheng = addressView.findViewById(R.id.recycler_selectAddress_sheng_pop);
            mRecyclerShi = addressView.findViewById(R.id.recycler_selectAddress_shi_pop);
            mRecyclerQu = addressView.findViewById(R.id.recycler_selectAddress_qu_pop);
            tv_title = addressView.findViewById(R.id.tv_selectAddress_name_pop);
            //省份
            mAdapterSheng = new SelectAddressAdapter(mListSheng);
            mRecyclerSheng.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerSheng.setAdapter(mAdapterSheng);
            mAdapterSheng.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    tv_title.setText("选择城市");
                    selectSheng = position;
                    // Clears the old cities right away so a stale list is not shown while the new
                    // one loads. The tapped province's cid becomes the pid for the next request.
                    mListShi.clear();
                    mAdapterShi.setNewData(mListShi);
                    mRecyclerSheng.setVisibility(View.GONE);
                    mRecyclerQu.setVisibility(View.GONE);
                    mRecyclerShi.setVisibility(View.VISIBLE);
                    getAddressShi(mListSheng.get(position).getCid());
                }
            });
            //市
            mAdapterShi = new SelectAddressAdapter(mListShi);
            mRecyclerShi.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerShi.setAdapter(mAdapterShi);
            mAdapterShi.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    tv_title.setText("选择区县");
                    selectShi = position;
                    // Same pattern one level down: the old districts are cleared, and the tapped
                    // city's cid is used to load new ones.
                    mListQu.clear();
                    mAdapterQu.setNewData(mListQu);
                    mRecyclerShi.setVisibility(View.GONE);
                    mRecyclerSheng.setVisibility(View.GONE);
                    mRecyclerQu.setVisibility(View.VISIBLE);
                    getAddressQu(mListShi.get(position).getCid());
                }
            });
            //区
            mAdapterQu = new SelectAddressAdapter(mListQu);
            mRecyclerQu.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerQu.setAdapter(mAdapterQu);
            mAdapterQu.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    selectQu = position;
                    mRecyclerShi.setVisibility(View.GONE);
                    mRecyclerQu.setVisibility(View.GONE);
                    mRecyclerSheng.setVisibility(View.VISIBLE);
                    // Example: with selectSheng 2, selectShi 0 and the tapped district at 4, the
                    // label joins the names at mListSheng[2], mListShi[0] and mListQu[4] with
                    // spaces. Their cids then become the ids that are saved.
                    tvAddAddressArea.setText(mListSheng.get(selectSheng).getName() + " " + mListShi.get(selectShi).getName() + " " + (mListQu.get(selectQu).getName()));
                    selectShengFix = mListSheng.get(selectSheng).getCid();
                    selectShiFix = mListShi.get(selectShi).getCid();
                    selectQuFix = mListQu.get(selectQu).getCid();
                    addressWindow.dismiss();
                    tv_title.setText("选择省份");
                }
            });
            // The transparent background lets the layout's own backdrop supply the look. Turning
            // off clipping lets the full-screen window extend past the screen bounds.
            addressWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            addressWindow.setOutsideTouchable(true);
            addressWindow.setTouchable(true);
            addressWindow.setClippingEnabled(false);
            addressWindow.showAtLocation(addressView, Gravity.BOTTOM, 0, 0);
        } else {
            addressWindow.showAtLocation(addressView, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Requests the top level with pid "1". The field is replaced rather than filled, and the
     * province adapter built later in showAddressPop takes whatever list the field holds at that
     * moment.
     */
    private void getAddressSheng() {
        OkGo.<String>post(API.CITY_AREA)
                .params("pid", "1")
                .execute(new DialogCallBack() {
                    @Override
                    public void mySuccess(String s) {
                        mAddressBean = mGson.fromJson(s, SelectAddressBean.class);
                        mListSheng = mAddressBean.getList();
                    }

                    @Override
                    public void myFailure(String s) {

                    }
                });
    }

    /**
     * Loads the children of the given province cid. The new list is stored in mListShi and handed
     * to the city adapter, so the field and the adapter's data are the same list that the district
     * handler indexes into.
     */
    private void getAddressShi(String s) {
        OkGo.<String>post(API.CITY_AREA)
                .params("pid", s)
                .execute(new DialogCallBack() {
                    @Override
                    public void mySuccess(String s) {
                        mAddressBean = mGson.fromJson(s, SelectAddressBean.class);
                        mListShi = mAddressBean.getList();
                        mAdapterShi.setNewData(mListShi);
                    }

                    @Override
                    public void myFailure(String s) {

                    }
                });
    }

    /**
     * Loads the districts of the given city cid into mListQu and the district adapter, keeping the
     * two in step in the same way as getAddressShi.
     */
    private void getAddressQu(String s) {
        OkGo.<String>post(API.CITY_AREA)
                .params("pid", s)
                .execute(new DialogCallBack() {
                    @Override
                    public void mySuccess(String s) {
                        mAddressBean = mGson.fromJson(s, SelectAddressBean.class);
                        mListQu = mAddressBean.getList();
                        mAdapterQu.setNewData(mListQu);
                    }

                    @Override
                    public void myFailure(String s) {

                    }
                });
    }
}
