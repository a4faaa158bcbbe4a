/*
 * Binds BrokerageShiftActivity's annotated views and its click handler to its layout, and releases
 * them in unbind. The constructor finds each required view under the source view and assigns it to
 * the target's field. The back icon and shift button also get a listener that forwards to the
 * activity's mClick and are kept here so unbind can detach them.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.allpeopleexchange.R;

public class BrokerageShiftActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, and it doubles as the marker for whether the
   * bindings are still live.
   */
  private BrokerageShiftActivity target;

  private View ivYellowTopBackView;

  private View tvBrokerageShiftShiftView;

  @UiThread
  public BrokerageShiftActivity_ViewBinding(BrokerageShiftActivity target) {
    // Searches from the window's decor view so that every id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrokerageShiftActivity_ViewBinding(final BrokerageShiftActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the id is missing from the layout. The text names both the
    // field and the method that need the view.
    view = Utils.findRequiredView(source, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack' and method 'mClick'");
    target.mIvYellowTopBack = Utils.castView(view, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack'", ImageView.class);
    ivYellowTopBackView = view;
    // Forwards to mClick only after the debouncing check, so a quick second tap does not start a
    // second request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    target.mTvYellowTop = Utils.findRequiredViewAsType(source, R.id.tv_yellowTop, "field 'mTvYellowTop'", TextView.class);
    target.mTvBrokerageShiftMoney = Utils.findRequiredViewAsType(source, R.id.tv_brokerageShift_money, "field 'mTvBrokerageShiftMoney'", TextView.class);
    target.mEtBrokerageShift = Utils.findRequiredViewAsType(source, R.id.et_brokerageShift, "field 'mEtBrokerageShift'", EditText.class);
    target.mTvBrokerageShiftHint = Utils.findRequiredViewAsType(source, R.id.tv_brokerageShift_hint, "field 'mTvBrokerageShiftHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_brokerageShift_shift, "field 'mTvBrokerageShiftShift' and method 'mClick'");
    target.mTvBrokerageShiftShift = Utils.castView(view, R.id.tv_brokerageShift_shift, "field 'mTvBrokerageShiftShift'", TextView.class);
    tvBrokerageShiftShiftView = view;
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
    BrokerageShiftActivity target = this.target;
    // Calling unbind twice fails here rather than clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvYellowTopBack = null;
    target.mTvYellowTop = null;
    target.mTvBrokerageShiftMoney = null;
    target.mEtBrokerageShift = null;
    target.mTvBrokerageShiftHint = null;
    target.mTvBrokerageShiftShift = null;

    // Detaching the listeners stops the views from holding the activity through the captured
    // target.
    ivYellowTopBackView.setOnClickListener(null);
    ivYellowTopBackView = null;
    tvBrokerageShiftShiftView.setOnClickListener(null);
    tvBrokerageShiftShiftView = null;
  }
}
