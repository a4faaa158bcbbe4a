/*
 * Wires a HelpCenterDetailsActivity to its layout. The constructor copies the title TextView into
 * the activity's field and puts a debounced click listener on the back view that calls
 * onViewClicked. unbind clears the field and the listener, so the binding is made once and undone
 * at most once.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.allpeopleexchange.R;

public class HelpCenterDetailsActivity_ViewBinding implements Unbinder {
  private HelpCenterDetailsActivity target;

  /**
   * Holds the back view so that unbind can take the click listener off the same view it was set
   * on.
   */
  private View view2131230995;

  @UiThread
  public HelpCenterDetailsActivity_ViewBinding(HelpCenterDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpCenterDetailsActivity_ViewBinding(final HelpCenterDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvYellowTop = Utils.findRequiredViewAsType(source, R.id.tv_yellowTop, "field 'tvYellowTop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_yellowTop_back, "method 'onViewClicked'");
    view2131230995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpCenterDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYellowTop = null;

    view2131230995.setOnClickListener(null);
    view2131230995 = null;
  }
}
