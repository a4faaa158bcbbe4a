/*
 * Wires BrokerageKitingActivity's annotated fields and its click handler to the views of its
 * layout, and undoes that wiring in unbind. The constructor looks up each required view under the
 * source view, casts it to the field's type and stores it on the target. The three clickable views
 * are also kept in private fields so that unbind can detach their listeners. Each listener
 * forwards to the activity's mClick, which switches on the view id.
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

public class BrokerageKitingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind. A null value means the bindings have
   * already been released.
   */
  private BrokerageKitingActivity target;

  private View ivYellowTopBackView;

  private View tvBrokerageKitingKitingView;

  private View linearBrokerageKitingAlipayView;

  @UiThread
  public BrokerageKitingActivity_ViewBinding(BrokerageKitingActivity target) {
    // Uses the activity window's decor view as the root, so every id is searched across all the
    // content the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrokerageKitingActivity_ViewBinding(final BrokerageKitingActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method that depend on this id, and it is used
    // in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack' and method 'mClick'");
    target.mIvYellowTopBack = Utils.castView(view, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack'", ImageView.class);
    ivYellowTopBackView = view;
    // DebouncingOnClickListener ignores further clicks until the re-enable posted after the first
    // click has run. This keeps quick double taps from sending duplicate requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    target.mTvYellowTop = Utils.findRequiredViewAsType(source, R.id.tv_yellowTop, "field 'mTvYellowTop'", TextView.class);
    target.mTvBrokerageKitingAccount = Utils.findRequiredViewAsType(source, R.id.tv_brokerageKiting_account, "field 'mTvBrokerageKitingAccount'", TextView.class);
    target.mTvBrokerageKitingChange = Utils.findRequiredViewAsType(source, R.id.tv_brokerageKiting_change, "field 'mTvBrokerageKitingChange'", TextView.class);
    target.mTvBrokerageKitingMoney = Utils.findRequiredViewAsType(source, R.id.tv_brokerageKiting_money, "field 'mTvBrokerageKitingMoney'", TextView.class);
    target.mEtBrokerageKiting = Utils.findRequiredViewAsType(source, R.id.et_brokerageKiting, "field 'mEtBrokerageKiting'", EditText.class);
    target.mTvBrokerageKitingHint = Utils.findRequiredViewAsType(source, R.id.tv_brokerageKiting_hint, "field 'mTvBrokerageKitingHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_brokerageKiting_kiting, "field 'mTvBrokerageKitingKiting' and method 'mClick'");
    target.mTvBrokerageKitingKiting = Utils.castView(view, R.id.tv_brokerageKiting_kiting, "field 'mTvBrokerageKitingKiting'", TextView.class);
    tvBrokerageKitingKitingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    target.mTvBrokerageKitingTime = Utils.findRequiredViewAsType(source, R.id.tv_brokerageKiting_time, "field 'mTvBrokerageKitingTime'", TextView.class);
    // The Alipay row has no field of its own, only a click binding, so it is looked up without a
    // cast.
    view = Utils.findRequiredView(source, R.id.linear_brokerageKiting_alipay, "method 'mClick'");
    linearBrokerageKitingAlipayView = view;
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
    BrokerageKitingActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvYellowTopBack = null;
    target.mTvYellowTop = null;
    target.mTvBrokerageKitingAccount = null;
    target.mTvBrokerageKitingChange = null;
    target.mTvBrokerageKitingMoney = null;
    target.mEtBrokerageKiting = null;
    target.mTvBrokerageKitingHint = null;
    target.mTvBrokerageKitingKiting = null;
    target.mTvBrokerageKitingTime = null;

    // Removing the listeners ensures the views no longer reach back to the activity through the
    // anonymous listeners that capture it.
    ivYellowTopBackView.setOnClickListener(null);
    ivYellowTopBackView = null;
    tvBrokerageKitingKitingView.setOnClickListener(null);
    tvBrokerageKitingKitingView = null;
    linearBrokerageKitingAlipayView.setOnClickListener(null);
    linearBrokerageKitingAlipayView = null;
  }
}
