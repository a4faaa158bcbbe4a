/*
 * Binds GetShopActivity's layout views into its fields and wires three views to its mClick
 * handler; unbind reverses both. The two-argument constructor does the work against a given root
 * view, and the one-argument constructor passes the activity window's decor view as that root.
 * Each lookup is required: it throws, quoting the field or method description, if the id is absent
 * or the view has the wrong type. unbind may run once, after binding. It clears every field and
 * detaches the listeners so the views stop calling into the activity.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.allpeopleexchange.R;

public class GetShopActivity_ViewBinding implements Unbinder {
  private GetShopActivity target;

  /**
   * Raw back-button view, kept so unbind can remove its click listener after the activity field is
   * nulled.
   */
  private View view2131230995;

  /**
   * Raw view for recycler_getshop_selectAdd, which has no activity field, so this is the only
   * reference unbind has to it.
   */
  private View view2131231153;

  /**
   * Raw view for the prize text, kept for the same listener cleanup.
   */
  private View view2131231438;

  @UiThread
  public GetShopActivity_ViewBinding(GetShopActivity target) {
    // The decor view covers the whole window, so this constructor only finds views once the
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetShopActivity_ViewBinding(final GetShopActivity target, View source) {
    this.target = target;

    // The description string only shows up in the exception message when the lookup or cast fails.
    View view = Utils.findRequiredView(source, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack' and method 'mClick'");
    target.mIvYellowTopBack = Utils.castView(view, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack'", ImageView.class);
    view2131230995 = view;
    // The debouncing listener drops a repeat click that comes before the first one has been
    // handled, then passes the clicked view to mClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    target.mTvYellowTop = Utils.findRequiredViewAsType(source, R.id.tv_yellowTop, "field 'mTvYellowTop'", TextView.class);
    target.mRelativeGetShopNoData = Utils.findRequiredViewAsType(source, R.id.relative_getShop_noData, "field 'mRelativeGetShopNoData'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_getShop_prize, "field 'mTvGetShopPrize' and method 'mClick'");
    target.mTvGetShopPrize = Utils.castView(view, R.id.tv_getShop_prize, "field 'mTvGetShopPrize'", TextView.class);
    view2131231438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    target.mLinearGetshopAddress = Utils.findRequiredViewAsType(source, R.id.linear_getshop_address, "field 'mLinearGetshopAddress'", LinearLayout.class);
    target.mTvGetShopQishu = Utils.findRequiredViewAsType(source, R.id.tv_getShop_qishu, "field 'mTvGetShopQishu'", TextView.class);
    target.mTvGetShopTime = Utils.findRequiredViewAsType(source, R.id.tv_getShop_time, "field 'mTvGetShopTime'", TextView.class);
    target.mIvGetShopIcon = Utils.findRequiredViewAsType(source, R.id.iv_getShop_icon, "field 'mIvGetShopIcon'", ImageView.class);
    target.mTvGetShopTitle = Utils.findRequiredViewAsType(source, R.id.tv_getShop_title, "field 'mTvGetShopTitle'", TextView.class);
    target.mTvGetShopCount = Utils.findRequiredViewAsType(source, R.id.tv_getShop_count, "field 'mTvGetShopCount'", TextView.class);
    target.mTvGetShopJoin = Utils.findRequiredViewAsType(source, R.id.tv_getShop_join, "field 'mTvGetShopJoin'", TextView.class);
    target.mTvGetShopLuckNum = Utils.findRequiredViewAsType(source, R.id.tv_getShop_luckNum, "field 'mTvGetShopLuckNum'", TextView.class);
    target.mTvGetShopName = Utils.findRequiredViewAsType(source, R.id.tv_getShop_name, "field 'mTvGetShopName'", TextView.class);
    target.mTvGetShopPhone = Utils.findRequiredViewAsType(source, R.id.tv_getShop_phone, "field 'mTvGetShopPhone'", TextView.class);
    target.mTvGetShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_getShop_address, "field 'mTvGetShopAddress'", TextView.class);
    // Bound for clicks only, so mClick must tell this view apart by its id.
    view = Utils.findRequiredView(source, R.id.recycler_getshop_selectAdd, "method 'mClick'");
    view2131231153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GetShopActivity target = this.target;
    // A second unbind fails here, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above catches any repeat call.
    this.target = null;

    target.mIvYellowTopBack = null;
    target.mTvYellowTop = null;
    target.mRelativeGetShopNoData = null;
    target.mTvGetShopPrize = null;
    target.mLinearGetshopAddress = null;
    target.mTvGetShopQishu = null;
    target.mTvGetShopTime = null;
    target.mIvGetShopIcon = null;
    target.mTvGetShopTitle = null;
    target.mTvGetShopCount = null;
    target.mTvGetShopJoin = null;
    target.mTvGetShopLuckNum = null;
    target.mTvGetShopName = null;
    target.mTvGetShopPhone = null;
    target.mTvGetShopAddress = null;

    // Detaching listeners stops later clicks from reaching an activity whose view fields are now
    // null.
    view2131230995.setOnClickListener(null);
    view2131230995 = null;
    view2131231438.setOnClickListener(null);
    view2131231438 = null;
    view2131231153.setOnClickListener(null);
    view2131231153 = null;
  }
}
