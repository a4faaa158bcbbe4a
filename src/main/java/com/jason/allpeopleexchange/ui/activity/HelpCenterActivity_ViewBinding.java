/*
 * ButterKnife.bind(HelpCenterActivity) uses this class to look up five views under the window
 * decor view and store them in the activity's fields. It also routes clicks on the back image to
 * onViewClicked through a debouncing listener. unbind nulls the fields and removes the listener.
 * Calling it twice throws IllegalStateException.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.allpeopleexchange.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HelpCenterActivity_ViewBinding implements Unbinder {
  private HelpCenterActivity target;

  /**
   * The back image has no field in the activity, so this reference is the only way unbind can
   * detach its listener.
   */
  private View view2131230995;

  @UiThread
  public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpCenterActivity_ViewBinding(final HelpCenterActivity target, View source) {
    this.target = target;

    View view;
    target.tvYellowTop = Utils.findRequiredViewAsType(source, R.id.tv_yellowTop, "field 'tvYellowTop'", TextView.class);
    target.reclerviewHelpCenter = Utils.findRequiredViewAsType(source, R.id.reclerview_help_center, "field 'reclerviewHelpCenter'", RecyclerView.class);
    target.srMine = Utils.findRequiredViewAsType(source, R.id.sr_mine, "field 'srMine'", SmartRefreshLayout.class);
    target.mRelativeNoRecord = Utils.findRequiredViewAsType(source, R.id.relative_noRecord, "field 'mRelativeNoRecord'", RelativeLayout.class);
    target.mTvHelpCenterTime = Utils.findRequiredViewAsType(source, R.id.tv_helpCenter_time, "field 'mTvHelpCenterTime'", TextView.class);
    // The back image must exist in the layout even though no field holds it.
    view = Utils.findRequiredView(source, R.id.iv_yellowTop_back, "method 'onViewClicked'");
    view2131230995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpCenterActivity target = this.target;
    // target being null means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYellowTop = null;
    target.reclerviewHelpCenter = null;
    target.srMine = null;
    target.mRelativeNoRecord = null;
    target.mTvHelpCenterTime = null;

    view2131230995.setOnClickListener(null);
    view2131230995 = null;
  }
}
