/*
 * ButterKnife.bind(GoodPayActivity) creates this class to find each view by id under the source
 * view and store it in the activity's fields. Four views get click listeners that forward to
 * target.mClick: back, pay, packet text and linear_goodPay_march. unbind nulls every field and
 * detaches those listeners. A second call to unbind throws IllegalStateException because target is
 * already null.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.allpeopleexchange.R;

public class GoodPayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the guard against unbinding twice.
   */
  private GoodPayActivity target;

  /**
   * These four fields keep the clickable views so unbind can remove their listeners. Nulling only
   * the activity's fields would not reach the listeners.
   */
  private View view2131230996;

  private View view2131230790;

  private View view2131231489;

  private View view2131231047;

  @UiThread
  public GoodPayActivity_ViewBinding(GoodPayActivity target) {
    // The decor view is the search root, so setContentView must run before binding or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodPayActivity_ViewBinding(final GoodPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The quoted text names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_yellow_back, "field 'mIvYellowBack' and method 'mClick'");
    target.mIvYellowBack = Utils.castView(view, R.id.iv_yellow_back, "field 'mIvYellowBack'", ImageView.class);
    view2131230996 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling mClick. This limits
    // repeated pay requests from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mClick(clicked);
      }
    });
    // This does the lookup and cast in one step. These views get no listener.
    target.mTvYellowName = Utils.findRequiredViewAsType(source, R.id.tv_yellow_name, "field 'mTvYellowName'", TextView.class);
    target.mIvYellowSearch = Utils.findRequiredViewAsType(source, R.id.iv_yellow_search, "field 'mIvYellowSearch'", ImageView.class);
    target.mRelativeGoodPayFlow = Utils.findRequiredViewAsType(source, R.id.relative_goodPay_flow, "field 'mRelativeGoodPayFlow'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_goodPay_pay, "field 'mBtnGoodPayPay' and method 'mClick'");
    target.mBtnGoodPayPay = Utils.castView(view, R.id.btn_goodPay_pay, "field 'mBtnGoodPayPay'", Button.class);
    view2131230790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mClick(clicked);
      }
    });
    target.mTvGoodPayNumber = Utils.findRequiredViewAsType(source, R.id.tv_goodPay_number, "field 'mTvGoodPayNumber'", TextView.class);
    target.mTvGoodPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_goodPay_title, "field 'mTvGoodPayTitle'", TextView.class);
    target.mTvGoodPayMoneyTop = Utils.findRequiredViewAsType(source, R.id.tv_goodPay_moneyTop, "field 'mTvGoodPayMoneyTop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_goodPay_selectBag, "field 'mTvGoodPaySelectBag' and method 'mClick'");
    target.mTvGoodPaySelectBag = Utils.castView(view, R.id.tv_goodPay_selectBag, "field 'mTvGoodPaySelectBag'", TextView.class);
    view2131231489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mClick(clicked);
      }
    });
    target.mTvGoodPayMoneyDown = Utils.findRequiredViewAsType(source, R.id.tv_goodPay_moneyDown, "field 'mTvGoodPayMoneyDown'", TextView.class);
    target.mTvGoodPayBalance = Utils.findRequiredViewAsType(source, R.id.tv_goodPay_balance, "field 'mTvGoodPayBalance'", TextView.class);
    target.mIvGoodPayIco = Utils.findRequiredViewAsType(source, R.id.iv_goodPay_ico, "field 'mIvGoodPayIco'", ImageView.class);
    target.mTvGoodPayBili = Utils.findRequiredViewAsType(source, R.id.tv_goodPay_bili, "field 'mTvGoodPayBili'", TextView.class);
    // This view has no field in the activity, only the click handler, so it is kept only in
    // view2131231047 for unbind.
    view = Utils.findRequiredView(source, R.id.linear_goodPay_march, "method 'mClick'");
    view2131231047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodPayActivity target = this.target;
    // A second unbind fails here instead of calling methods on already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This clears the activity's view references so they are not used after unbinding.
    target.mIvYellowBack = null;
    target.mTvYellowName = null;
    target.mIvYellowSearch = null;
    target.mRelativeGoodPayFlow = null;
    target.mBtnGoodPayPay = null;
    target.mTvGoodPayNumber = null;
    target.mTvGoodPayTitle = null;
    target.mTvGoodPayMoneyTop = null;
    target.mTvGoodPaySelectBag = null;
    target.mTvGoodPayMoneyDown = null;
    target.mTvGoodPayBalance = null;
    target.mIvGoodPayIco = null;
    target.mTvGoodPayBili = null;

    // Detaching listeners stops the views from calling back into the activity.
    view2131230996.setOnClickListener(null);
    view2131230996 = null;
    view2131230790.setOnClickListener(null);
    view2131230790 = null;
    view2131231489.setOnClickListener(null);
    view2131231489 = null;
    view2131231047.setOnClickListener(null);
    view2131231047 = null;
  }
}
