/*
 * Shows the user's shipping address list from the server and lets them delete, edit, set a default
 * or pick an address. The list is fetched again in onResume and after each successful delete or
 * default change, so mList and the adapter follow the latest server reply. Row child clicks are
 * routed by view id. A delete click stores the row's id in mAddId before the confirm popup calls
 * deleteAdd, which sends that id. A row tap returns the address as a result only when the screen
 * was launched with type "selectAdd". Add and edit open AddAddressActivity, and the list reloads
 * through onResume when the user comes back.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.adapter.AddressAdapter;
import com.jason.allpeopleexchange.api.API;
import com.jason.allpeopleexchange.base.DialogCallBack;
import com.jason.allpeopleexchange.base.YellowBarActivity;
import com.jason.allpeopleexchange.entity.AddressListBean;
import com.jason.allpeopleexchange.utils.UserCache;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressActivity extends YellowBarActivity {


    @BindView(R.id.reclerview_addrss)
    RecyclerView reclerviewAddress;
    @BindView(R.id.relative_noAddress)
    RelativeLayout mRelativeNoAddress;
    private AddressAdapter mAdapter;
    /**
     * Backing list for the adapter. getAddress replaces this reference with the server's list, so
     * a position in the click handler indexes the list last passed to setNewData.
     */
    private List<AddressListBean.ListBean> mList = new ArrayList<>();
    private AddressListBean mAddressListBean;
    private Gson mGson = new Gson();
    private View deleteView;
    private PopupWindow delteWindow;
    /**
     * Id of the address whose delete button was tapped last. It must be set before showDeletePop,
     * because the confirm button's deleteAdd sends whatever value it holds.
     */
    private String mAddId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        initContent();
    }

    private void initContent() {
        // The adapter starts on the empty mList; rows appear only after getAddress calls
        // setNewData.
        mAdapter = new AddressAdapter(mList);
        reclerviewAddress.setLayoutManager(new LinearLayoutManager(this));
        reclerviewAddress.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_item_address_delete:
                        mAddId = mList.get(position).getAdressid();
                        showDeletePop();
                        break;
                    case R.id.linear_item_address_parent:
                        // The null check keeps equals from running on a missing extra. Callers
                        // that pass no type, or a type other than "selectAdd", get no result, and
                        // the tap does nothing.
                        if (getIntent().getStringExtra("type") != null) {
                            if (getIntent().getStringExtra("type").equals("selectAdd")) {
                                // The launching intent is reused as the result, so the caller
                                // receives its own extras, such as type, alongside id, name, phone
                                // and address.
                                Intent intent = getIntent();
                                intent.putExtra("id", mList.get(position).getAdressid());
                                intent.putExtra("name", mList.get(position).getName());
                                intent.putExtra("phone", mList.get(position).getMobile());
                                // The area text and the street address are joined with no
                                // separator, e.g. "X" and "Y" give "XY".
                                intent.putExtra("address", mList.get(position).getAreatext() + mList.get(position).getAddress());
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }
                        break;
                    case R.id.tv_item_address_edit:
                        // The row's bean goes to the edit screen as an extra, with type "edit" so
                        // that screen can tell editing apart from adding.
                        startActivity(new Intent(AddressActivity.this,AddAddressActivity.class)
                        .putExtra("title","修改地址").putExtra("type","edit").putExtra("addressBean", mList.get(position)));
                        break;
                    case R.id.tv_defalt_address:
                        // Only a row whose defaultadress is "0" sends a request, so tapping the
                        // current default address does nothing.
                        if (mList.get(position).getDefaultadress().equals("0")){
                            defaultAdd(mList.get(position).getAdressid());
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Fetching here rather than in onCreate also refreshes the list when the user returns from
        // adding or editing an address.
        super.onResume();
        getAddress();
    }

    private void getAddress() {
        OkGo.<String>post(API.ADDRESS_LIST)
                .params("token", UserCache.getToken())
                .execute(new DialogCallBack() {
                    @Override
                    public void mySuccess(String result) {
                        Logger.e("收货地址列表接口数据：" + result);
                        // The whole reply is parsed into AddressListBean; a null or empty list
                        // takes the else branch.
                        mAddressListBean = mGson.fromJson(result, AddressListBean.class);
                        if (mAddressListBean.getList() != null && mAddressListBean.getList().size() > 0){
                            mRelativeNoAddress.setVisibility(View.GONE);
                            // mList is pointed at the list the adapter now shows, so click
                            // positions match the rows on screen.
                            mList = mAddressListBean.getList();
                            mAdapter.setNewData(mList);
                        }else {
                            mRelativeNoAddress.setVisibility(View.VISIBLE);
                            // Assigning a fresh empty list clears rows left from an earlier fetch,
                            // e.g. after the last address is deleted, and keeps mList and the
                            // adapter on the same list.
                            mAdapter.setNewData(mList = new ArrayList<>());
                        }
                    }

                    @Override
                    public void myFailure(String error) {
                        // On failure only the empty-state view is shown; mList and the adapter
                        // keep their previous rows.
                        mRelativeNoAddress.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void deleteAdd() {
        OkGo.<String>post(API.ADDRESS_DEL)
                .params("token", UserCache.getToken())
                .params("adressid", mAddId)
                .execute(new DialogCallBack() {
                    @Override
                    public void mySuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // A non-empty msg from the server is shown as it is, otherwise a fixed
                            // text. A reply that is not JSON only prints the exception, and the
                            // list is still reloaded below.
                            if (!jsonObject.optString("msg").isEmpty()){
                                ToastUtils.show(jsonObject.getString("msg"));
                            }else {
                                ToastUtils.show("删除成功");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        getAddress();
                    }

                    @Override
                    public void myFailure(String error) {

                    }
                });
    }


    private void defaultAdd(String aid){
        OkGo.<String>post(API.ADDRESS_DEF)
                .params("token", UserCache.getToken())
                .params("adressid", aid)
                .execute(new DialogCallBack() {
                    @Override
                    public void mySuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // The reply is handled the same way as in deleteAdd. The reload
                            // afterwards updates the default flag in every row, since the old
                            // default changes too.
                            if (!jsonObject.optString("msg").isEmpty()){
                                ToastUtils.show(jsonObject.getString("msg"));
                            }else {
                                ToastUtils.show("设置成功");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        getAddress();
                    }
                    @Override
                    public void myFailure(String error) {

                    }
                });
    }

    /**
     * Inflates a new view and creates a new popup on each call. delteWindow is replaced, and the
     * dismiss handlers read that field when they are clicked.
     */
    private void showDeletePop() {
        deleteView = LayoutInflater.from(this).inflate(R.layout.pop_address_delete, null, false);
        // A tap on the outer area dismisses the popup. The inner container gets an empty listener
        // so taps on the dialog body are consumed and never reach the outer handler.
        deleteView.findViewById(R.id.relative_selectIndustry_parent_pop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delteWindow.dismiss();
            }
        });
        deleteView.findViewById(R.id.relative_selectIndustry_child_pop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        deleteView.findViewById(R.id.tv_pop_address_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delteWindow.dismiss();
            }
        });
        deleteView.findViewById(R.id.tv_pop_address_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses first, then sends the delete request for the id held in mAddId.
                delteWindow.dismiss();
                deleteAdd();
            }
        });
        // A focusable popup the size of the screen. The transparent background and
        // outside-touchable settings let taps outside it dismiss it, and clipping is off so it may
        // extend past the screen edges.
        delteWindow = new PopupWindow(deleteView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        delteWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        delteWindow.setOutsideTouchable(true);
        delteWindow.setTouchable(true);
        delteWindow.setClippingEnabled(false);
        delteWindow.showAtLocation(deleteView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Back finishes the screen. Add opens AddAddressActivity in "add" mode, and onResume reloads
     * the list on return.
     */
    @OnClick({R.id.iv_address_back, R.id.layout_address_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_address_back:
                finish();
                break;
            case R.id.layout_address_add:
                startActivity(new Intent(AddressActivity.this, AddAddressActivity.class).
                        putExtra("title", "新建地址").
                        putExtra("type", "add"));
                break;
        }
    }
}
