/*
 * Connects ChargeActivity's layout to the activity's view fields and its click handler, following
 * ButterKnife's Unbinder contract. The constructor looks up each required view in the source
 * hierarchy and stores the typed view on the target. For the six clickable views it also keeps the
 * raw View in a field of this class and installs a debouncing listener that forwards to
 * target.mClick. unbind may run only once, after binding. It clears every target field, detaches
 * each listener and drops the kept views so the activity and its views can be released.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.allpeopleexchange.R;

public class ChargeActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity being bound. unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private ChargeActivity target;

  /**
   * These six View fields exist only so unbind can later remove the listeners from those views.
   * The linear_charge_* rows have no field on the target, so these fields are the only references
   * to them.
   */
  private View mIvChargeBackView;

  private View mTvChargeNowView;

  private View ivChargeAlipay2View;

  private View linearChargeWxView;

  private View linearChargeWxAppView;

  private View linearChargeZfbView;

  @UiThread
  public ChargeActivity_ViewBinding(ChargeActivity target) {
    // This binds against the activity's whole window through its decor view. setContentView must
    // already have run; otherwise findRequiredView finds nothing and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeActivity_ViewBinding(final ChargeActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message when the id is missing from the
    // layout. A missing view fails binding at once instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_charge_back, "field 'mIvChargeBack' and method 'mClick'");
    // castView checks that the found view is an ImageView before assigning it. The same View
    // object is also kept in mIvChargeBackView for unbind.
    target.mIvChargeBack = Utils.castView(view, R.id.iv_charge_back, "field 'mIvChargeBack'", ImageView.class);
    mIvChargeBackView = view;
    // DebouncingOnClickListener ignores further clicks until the accepted one has been posted back
    // to the main loop. A quick double tap on back or pay therefore reaches mClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept in this class.
    target.mEtChargeMoney = Utils.findRequiredViewAsType(source, R.id.et_charge_money, "field 'mEtChargeMoney'", EditText.class);
    target.mTvChargeMoney = Utils.findRequiredViewAsType(source, R.id.tv_charge_money, "field 'mTvChargeMoney'", TextView.class);
    target.mTvChargeProtocol = Utils.findRequiredViewAsType(source, R.id.tv_charge_protocol, "field 'mTvChargeProtocol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_charge_now, "field 'mTvChargeNow' and method 'mClick'");
    target.mTvChargeNow = Utils.castView(view, R.id.tv_charge_now, "field 'mTvChargeNow'", TextView.class);
    mTvChargeNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    target.mRecyclerCharge = Utils.findRequiredViewAsType(source, R.id.recycler_charge, "field 'mRecyclerCharge'", RecyclerView.class);
    target.mIvChargeZfb = Utils.findRequiredViewAsType(source, R.id.iv_charge_zfb, "field 'mIvChargeZfb'", ImageView.class);
    target.mIvChargeWx = Utils.findRequiredViewAsType(source, R.id.iv_charge_wx, "field 'mIvChargeWx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_charge_alipay2, "field 'iv_charge_alipay2' and method 'mClick'");
    target.iv_charge_alipay2 = Utils.castView(view, R.id.iv_charge_alipay2, "field 'iv_charge_alipay2'", ImageView.class);
    ivChargeAlipay2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    target.iv_charge_wx_app = Utils.findRequiredViewAsType(source, R.id.iv_charge_wx_app, "field 'iv_charge_wx_app'", ImageView.class);
    // The three linear_charge_* rows only need a click handler, so no target field is set for
    // them. All of them share mClick, which must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.linear_charge_wx, "method 'mClick'");
    linearChargeWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_charge_wx_app, "method 'mClick'");
    linearChargeWxAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_charge_zfb, "method 'mClick'");
    linearChargeZfbView = view;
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
    ChargeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the activity is released even though the remaining steps still
    // use the local copy.
    this.target = null;

    // Nulling the target fields drops the activity's references into the view tree.
    target.mIvChargeBack = null;
    target.mEtChargeMoney = null;
    target.mTvChargeMoney = null;
    target.mTvChargeProtocol = null;
    target.mTvChargeNow = null;
    target.mRecyclerCharge = null;
    target.mIvChargeZfb = null;
    target.mIvChargeWx = null;
    target.iv_charge_alipay2 = null;
    target.iv_charge_wx_app = null;

    // Removing the listeners breaks the chain from view to anonymous listener to activity. Views
    // that outlive the activity then cannot keep it alive or call mClick on it.
    mIvChargeBackView.setOnClickListener(null);
    mIvChargeBackView = null;
    mTvChargeNowView.setOnClickListener(null);
    mTvChargeNowView = null;
    ivChargeAlipay2View.setOnClickListener(null);
    ivChargeAlipay2View = null;
    linearChargeWxView.setOnClickListener(null);
    linearChargeWxView = null;
    linearChargeWxAppView.setOnClickListener(null);
    linearChargeWxAppView = null;
    linearChargeZfbView.setOnClickListener(null);
    linearChargeZfbView = null;
  }
}
