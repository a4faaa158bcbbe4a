/*
 * Connects ChangePhone2Activity to its layout. The title, new-number box, get-code text and code
 * box go into the activity's fields. Clicks on get-code, back and the change button are forwarded
 * to onViewClicked. The get-code view is both a field and a click target, because the activity
 * runs its countdown on it. The three clickable views are held here so unbind can detach their
 * listeners; unbind clears everything once and throws if called again.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.allpeopleexchange.R;

public class ChangePhone2Activity_ViewBinding implements Unbinder {
  private ChangePhone2Activity target;

  private View view2131231387;

  private View view2131230995;

  private View view2131231390;

  @UiThread
  public ChangePhone2Activity_ViewBinding(ChangePhone2Activity target) {
    // Searches the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhone2Activity_ViewBinding(final ChangePhone2Activity target, View source) {
    this.target = target;

    View view;
    target.tvYellowTop = Utils.findRequiredViewAsType(source, R.id.tv_yellowTop, "field 'tvYellowTop'", TextView.class);
    target.etChangePhone2Phone = Utils.findRequiredViewAsType(source, R.id.et_change_phone2_phone, "field 'etChangePhone2Phone'", EditText.class);
    // Uses the tv_change_phone1_get_code id, which matches the case label in the activity's click
    // switch.
    view = Utils.findRequiredView(source, R.id.tv_change_phone1_get_code, "field 'tvChangePhone1GetCode' and method 'onViewClicked'");
    target.tvChangePhone1GetCode = Utils.castView(view, R.id.tv_change_phone1_get_code, "field 'tvChangePhone1GetCode'", TextView.class);
    view2131231387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etChangePhone2Code = Utils.findRequiredViewAsType(source, R.id.et_change_phone2_code, "field 'etChangePhone2Code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_yellowTop_back, "method 'onViewClicked'");
    view2131230995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The change button has no field, only a listener forwarding to onViewClicked, which calls
    // edit for this id.
    view = Utils.findRequiredView(source, R.id.tv_change_phone2_edit, "method 'onViewClicked'");
    view2131231390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhone2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so the check above makes any later unbind throw.
    this.target = null;

    target.tvYellowTop = null;
    target.etChangePhone2Phone = null;
    target.tvChangePhone1GetCode = null;
    target.etChangePhone2Code = null;

    view2131231387.setOnClickListener(null);
    view2131231387 = null;
    view2131230995.setOnClickListener(null);
    view2131230995 = null;
    view2131231390.setOnClickListener(null);
    view2131231390 = null;
  }
}
