/*
 * Lets the user claim an item for the order id passed in the "odid" extra. It loads the item
 * details and the default address, lets the user pick another address, and posts the claim after a
 * confirmation popup. mAid holds the chosen address id: it starts empty, is filled from the
 * default address or from the address picker's result, and the claim button will not proceed while
 * it is empty. A successful claim shows a result popup whose button closes the activity, and it
 * posts an ObtainRecordEvent on the default EventBus.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.api.API;
import com.jason.allpeopleexchange.base.DialogCallBack;
import com.jason.allpeopleexchange.base.MyPicasso;
import com.jason.allpeopleexchange.base.YellowBarActivity;
import com.jason.allpeopleexchange.entity.GetShopBean;
import com.jason.allpeopleexchange.event.ObtainRecordEvent;
import com.jason.allpeopleexchange.utils.UserCache;
import com.lzy.okgo.OkGo;

import org.greenrobot.eventbus.EventBus;

public class GetShopActivity extends YellowBarActivity {
  @BindView(R.id.iv_yellowTop_back)
  ImageView mIvYellowTopBack;
  @BindView(R.id.tv_yellowTop)
  TextView mTvYellowTop;
  @BindView(R.id.relative_getShop_noData)
  RelativeLayout mRelativeGetShopNoData;
  @BindView(R.id.iv_getShop_icon)
  ImageView mIvGetShopIcon;
  @BindView(R.id.tv_getShop_title)
  TextView mTvGetShopTitle;
  @BindView(R.id.tv_getShop_qishu)
  TextView mTvGetShopQishu;
  @BindView(R.id.tv_getShop_count)
  TextView mTvGetShopCount;
  @BindView(R.id.tv_getShop_prize)
  TextView mTvGetShopPrize;
  @BindView(R.id.tv_getShop_luckNum)
  TextView mTvGetShopLuckNum;
  @BindView(R.id.tv_getShop_time)
  TextView mTvGetShopTime;
  @BindView(R.id.tv_getShop_join)
  TextView mTvGetShopJoin;
  @BindView(R.id.tv_getShop_name)
  TextView mTvGetShopName;
  @BindView(R.id.tv_getShop_phone)
  TextView mTvGetShopPhone;
  @BindView(R.id.tv_getShop_address)
  TextView mTvGetShopAddress;
  @BindView(R.id.linear_getshop_address)
  LinearLayout mLinearGetshopAddress;
  private PopupWindow getShopWindow;
  private PopupWindow prizeWindow;
  private View getShopView;
  private View prizeView;
  private GetShopBean mShopBean;
  /**
   * An empty value means no address has been chosen. mClick checks its length before opening the
   * confirm popup, and prize sends it as "aid".
   */
  private String mAid = "";

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_getshop);
    ButterKnife.bind(this);
    mTvYellowTop.setText("领取商品");
    initData();
  }

  private void initData() {
    getShopData();
  }

  /**
   * prize reads the same "odid" extra again, so the detail request and the claim request refer to
   * the same order.
   */
  private void getShopData() {
    OkGo.<String>post(API.GET_KIND_MSG)
        .params("token", UserCache.getToken())
        .params("odid", getIntent().getStringExtra("odid"))
        .execute(new DialogCallBack() {
          @SuppressLint("SetTextI18n")
          @Override
          public void mySuccess(String result) {
            mShopBean = new Gson().fromJson(result, GetShopBean.class);
            mTvGetShopQishu.setText("第" + mShopBean.getGoods().getQishu() + "期");
            mTvGetShopTime.setText(mShopBean.getGoods().getCreate_time());
            MyPicasso.setImg(mShopBean.getGoods().getThumb(), mIvGetShopIcon);
            mTvGetShopTitle.setText(mShopBean.getGoods().getGoods_name());
            mTvGetShopCount.setText(mShopBean.getGoods().getTotal());
            mTvGetShopJoin.setText(mShopBean.getGoods().getJoin());
            mTvGetShopLuckNum.setText(mShopBean.getGoods().getG_user_code());
//            收货地址
            if (mShopBean.getDefaultX().equals("1")) {
              mLinearGetshopAddress.setVisibility(View.VISIBLE);
              mRelativeGetShopNoData.setVisibility(View.GONE);
              mTvGetShopName.setText(mShopBean.getAddress().getTrue_name());
              mTvGetShopPhone.setText(mShopBean.getAddress().getMobile());
              mTvGetShopAddress.setText(mShopBean.getAddress().getRegion());
              mAid = mShopBean.getAddress().getId();
            } else {
              mRelativeGetShopNoData.setVisibility(View.VISIBLE);
              mLinearGetshopAddress.setVisibility(View.GONE);
            }
          }

          @Override
          public void myFailure(String message) {

          }
        });
  }

  @OnClick({R.id.iv_yellowTop_back,R.id.tv_getShop_prize,R.id.recycler_getshop_selectAdd})
  public void mClick(View view) {
    switch (view.getId()) {
      case R.id.iv_yellowTop_back:
        finish();
        break;
      case R.id.recycler_getshop_selectAdd:
        Intent gotoadd = new Intent(this,AddressActivity.class);
        gotoadd.putExtra("type","selectAdd");
        // Request code 5 is what onActivityResult matches when it reads back the picked address.
        startActivityForResult(gotoadd,5);
        break;
      case R.id.tv_getShop_prize:
        // For example, with no default address and nothing picked, mAid is "" and only a toast
        // appears.
        if(mAid.length() > 0){
          getShopPop();
        }else {
          ToastUtils.show("请选择收货地址");
        }
        break;
    }
  }

  //弹出确认领取商品的弹窗
  @SuppressLint("WrongViewCast")
  private void getShopPop() {
    // A view is inflated on every call, but the window and its listeners are built only on the
    // first call. Later calls reuse that window, which keeps showing the view inflated the first
    // time.
    getShopView = LayoutInflater.from(this).inflate(R.layout.pop_get_shop, null, false);
    if (getShopWindow == null) {
      getShopWindow = new PopupWindow(getShopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
      // These empty listeners make both containers consume taps, so tapping the backdrop or the
      // card itself does nothing.
      getShopView.findViewById(R.id.relative_call_service_parent).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

        }
      });
      getShopView.findViewById(R.id.linear_call_service_child).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

        }
      });
      getShopView.findViewById(R.id.tv_call_service_cancel).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          getShopWindow.dismiss();
        }
      });
      getShopView.findViewById(R.id.tv_call_service_sure).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Confirming closes the popup first and then sends the claim request.
          getShopWindow.dismiss();
          prize();
        }
      });
      getShopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      getShopWindow.setOutsideTouchable(true);
      getShopWindow.setTouchable(true);
      // With clipping turned off, the full-screen window is allowed to extend past the screen's
      // normal bounds.
      getShopWindow.setClippingEnabled(false);
      getShopWindow.showAtLocation(getShopView, Gravity.BOTTOM, 0, 0);
    } else {
      getShopWindow.showAtLocation(getShopView, Gravity.BOTTOM, 0, 0);
    }
  }

  private void prize() {
    OkGo.<String>post(API.GET_KIND)
        .params("token", UserCache.getToken())
        .params("odid", getIntent().getStringExtra("odid"))
        .params("atype", "0")
        .params("aid",mAid)
        .execute(new DialogCallBack() {
          @Override
          public void mySuccess(String result) {
            // Both steps run only after a successful claim. Any subscriber to ObtainRecordEvent is
            // notified so it can react to the new claim.
            showPrizePop();//如果请求成功，就弹窗
            EventBus.getDefault().post(new ObtainRecordEvent());
          }

          @Override
          public void myFailure(String message) {
          }
        });
  }

  private void showPrizePop() {
    prizeView = LayoutInflater.from(this).inflate(R.layout.pop_getshop_prize, null, false);
    // Unlike getShopPop, this builds a new window on every call.
    prizeWindow = new PopupWindow(prizeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
    prizeView.findViewById(R.id.relative_getShop_prize_parent_pop).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
      }
    });
    prizeView.findViewById(R.id.tv_getShop_prize_look_pop).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        prizeWindow.dismiss();
        // Closing the result popup also finishes the activity and returns to the previous screen.
        finish();
      }
    });
    prizeWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    prizeWindow.setOutsideTouchable(true);
    prizeWindow.setTouchable(true);
    prizeWindow.setClippingEnabled(false);
    prizeWindow.showAtLocation(prizeView, Gravity.BOTTOM, 0, 0);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a result from the address picker (request code 5) with RESULT_OK and non-null data is
    // used. A cancelled pick leaves the shown address and mAid unchanged.
    if(requestCode == 5){
      if(resultCode == RESULT_OK){
        if(data != null){
          mLinearGetshopAddress.setVisibility(View.VISIBLE);
          mRelativeGetShopNoData.setVisibility(View.GONE);
          // This replaces mAid, so the next claim uses the picked address instead of the default
          // one.
          mAid = data.getStringExtra("id");
          mTvGetShopName.setText(data.getStringExtra("name"));
          mTvGetShopPhone.setText(data.getStringExtra("phone"));
          mTvGetShopAddress.setText(data.getStringExtra("address"));
        }
      }
    }
  }
}
