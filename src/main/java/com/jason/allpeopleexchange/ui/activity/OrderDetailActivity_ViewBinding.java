/*
 * Binds the views of the order detail layout into OrderDetailActivity's fields, sends clicks on
 * five of them to the activity's mClick method, and undoes all of it in unbind. The constructor
 * looks up each view under a root view through Utils, which checks that the view exists and has
 * the expected type. The five clickable views are also kept in this object's own fields, so unbind
 * can detach their listeners after the activity's fields are cleared. The layout must be set
 * before construction, and unbind works only once, because a second call finds target null and
 * throws.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.allpeopleexchange.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private OrderDetailActivity target;

  /**
   * Holds the back image view so unbind can remove its listener without reading the activity's
   * field, which unbind nulls first.
   */
  private View view7f0801a9;

  private View view7f0801be;

  private View view7f0801c5;

  private View view7f0801b4;

  private View view7f0801bb;

  /**
   * Uses the window's decor view as the search root, so the views are found only once the
   * activity's content view has been set.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is searched under source; if an id is absent or has the wrong type, construction
   * fails with a message naming the field, instead of a null field showing up later.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are first found as a plain View, then cast for the field and kept in a
    // holder field; the description string names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack' and method 'mClick'");
    target.mIvYellowTopBack = Utils.castView(view, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack'", ImageView.class);
    view7f0801a9 = view;
    // A DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap calls mClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call and needs no holder field.
    target.mTvYellowTop = Utils.findRequiredViewAsType(source, R.id.tv_yellowTop, "field 'mTvYellowTop'", TextView.class);
    target.mIvOrderDetailType = Utils.findRequiredViewAsType(source, R.id.iv_orderDetail_type, "field 'mIvOrderDetailType'", ImageView.class);
    target.mTvOrderDetailType = Utils.findRequiredViewAsType(source, R.id.tv_orderDetail_type, "field 'mTvOrderDetailType'", TextView.class);
    target.mTvOrderDetailOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_orderDetail_orderNum, "field 'mTvOrderDetailOrderNum'", TextView.class);
    // The same mClick serves all five clickable views, so the activity has to tell them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.tv_orderDetail_look, "field 'mTvOrderDetailLook' and method 'mClick'");
    target.mTvOrderDetailLook = Utils.castView(view, R.id.tv_orderDetail_look, "field 'mTvOrderDetailLook'", TextView.class);
    view7f0801be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_orderDetail_sure, "field 'mTvOrderDetailSure' and method 'mClick'");
    target.mTvOrderDetailSure = Utils.castView(view, R.id.tv_orderDetail_sure, "field 'mTvOrderDetailSure'", TextView.class);
    view7f0801c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    target.mLinearOrderDetailWait = Utils.findRequiredViewAsType(source, R.id.linear_orderDetail_wait, "field 'mLinearOrderDetailWait'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_orderDetail_again, "field 'mTvOrderDetailAgain' and method 'mClick'");
    target.mTvOrderDetailAgain = Utils.castView(view, R.id.tv_orderDetail_again, "field 'mTvOrderDetailAgain'", TextView.class);
    view7f0801b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    target.mTvOrderDetailName = Utils.findRequiredViewAsType(source, R.id.tv_orderDetail_name, "field 'mTvOrderDetailName'", TextView.class);
    target.mTvOrderDetailPhone = Utils.findRequiredViewAsType(source, R.id.tv_orderDetail_phone, "field 'mTvOrderDetailPhone'", TextView.class);
    target.mTvOrderDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_orderDetail_address, "field 'mTvOrderDetailAddress'", TextView.class);
    target.mTvOrderDetailLocation = Utils.findRequiredViewAsType(source, R.id.tv_orderDetail_location, "field 'mTvOrderDetailLocation'", TextView.class);
    target.mTvOrderDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_orderDetail_time, "field 'mTvOrderDetailTime'", TextView.class);
    // The logistics row is a LinearLayout, yet it gets the same click handling as the text views.
    view = Utils.findRequiredView(source, R.id.linear_orderDetail_logistics, "field 'mLinearOrderDetailLogistics' and method 'mClick'");
    target.mLinearOrderDetailLogistics = Utils.castView(view, R.id.linear_orderDetail_logistics, "field 'mLinearOrderDetailLogistics'", LinearLayout.class);
    view7f0801bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    target.mIvOrderDetailIco = Utils.findRequiredViewAsType(source, R.id.iv_orderDetail_ico, "field 'mIvOrderDetailIco'", ImageView.class);
    target.mTvOrderDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_orderDetail_title, "field 'mTvOrderDetailTitle'", TextView.class);
    target.mTvOrderDetailCount = Utils.findRequiredViewAsType(source, R.id.tv_orderDetail_count, "field 'mTvOrderDetailCount'", TextView.class);
    target.mTvOrderDetailJoin = Utils.findRequiredViewAsType(source, R.id.tv_orderDetail_join, "field 'mTvOrderDetailJoin'", TextView.class);
    target.mTvOrderDetailLuckNum = Utils.findRequiredViewAsType(source, R.id.tv_orderDetail_luckNum, "field 'mTvOrderDetailLuckNum'", TextView.class);
  }

  /**
   * Runs in this order: clear target so that a second call throws, null every activity field, then
   * remove the listeners so the held views no longer reach the activity through the anonymous
   * listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvYellowTopBack = null;
    target.mTvYellowTop = null;
    target.mIvOrderDetailType = null;
    target.mTvOrderDetailType = null;
    target.mTvOrderDetailOrderNum = null;
    target.mTvOrderDetailLook = null;
    target.mTvOrderDetailSure = null;
    target.mLinearOrderDetailWait = null;
    target.mTvOrderDetailAgain = null;
    target.mTvOrderDetailName = null;
    target.mTvOrderDetailPhone = null;
    target.mTvOrderDetailAddress = null;
    target.mTvOrderDetailLocation = null;
    target.mTvOrderDetailTime = null;
    target.mLinearOrderDetailLogistics = null;
    target.mIvOrderDetailIco = null;
    target.mTvOrderDetailTitle = null;
    target.mTvOrderDetailCount = null;
    target.mTvOrderDetailJoin = null;
    target.mTvOrderDetailLuckNum = null;

    // Listeners are removed through the holder fields because the matching activity fields were
    // nulled above.
    view7f0801a9.setOnClickListener(null);
    view7f0801a9 = null;
    view7f0801be.setOnClickListener(null);
    view7f0801be = null;
    view7f0801c5.setOnClickListener(null);
    view7f0801c5 = null;
    view7f0801b4.setOnClickListener(null);
    view7f0801b4 = null;
    view7f0801bb.setOnClickListener(null);
    view7f0801bb = null;
  }
}
