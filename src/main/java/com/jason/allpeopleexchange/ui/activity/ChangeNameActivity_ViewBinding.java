/*
 * Binds ChangeNameActivity's title text and name edit box to their layout views. It routes clicks
 * on the back icon and the save button to the activity's onViewClicked, which switches on the
 * clicked view's id. The two clickable views are kept here only so unbind can detach their
 * listeners, since neither is stored in an activity field.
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

public class ChangeNameActivity_ViewBinding implements Unbinder {
  private ChangeNameActivity target;

  private View view2131230995;

  private View view2131231386;

  @UiThread
  public ChangeNameActivity_ViewBinding(ChangeNameActivity target) {
    // Searches the whole window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeNameActivity_ViewBinding(final ChangeNameActivity target, View source) {
    this.target = target;

    View view;
    target.tvYellowTop = Utils.findRequiredViewAsType(source, R.id.tv_yellowTop, "field 'tvYellowTop'", TextView.class);
    target.etChangeNameName = Utils.findRequiredViewAsType(source, R.id.et_change_name_name, "field 'etChangeNameName'", EditText.class);
    // Only a listener is attached for this view; the description names just the method and is used
    // in the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_yellowTop_back, "method 'onViewClicked'");
    view2131230995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_name_save, "method 'onViewClicked'");
    view2131231386 = view;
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
    ChangeNameActivity target = this.target;
    // target is nulled right after this check, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYellowTop = null;
    target.etChangeNameName = null;

    view2131230995.setOnClickListener(null);
    view2131230995 = null;
    view2131231386.setOnClickListener(null);
    view2131231386 = null;
  }
}
