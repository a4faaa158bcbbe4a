/*
 * Connects InvitedRecordActivity's fields to its title, total count, list, refresh layout and
 * empty-state views, and makes the back view call onViewClicked through a debounced listener. The
 * constructor must run after the content view is set, because every lookup is a required one.
 * unbind reverses all of this and may run only once.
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

public class InvitedRecordActivity_ViewBinding implements Unbinder {
  private InvitedRecordActivity target;

  /**
   * The back view, kept only so that unbind can clear its listener.
   */
  private View view2131230995;

  @UiThread
  public InvitedRecordActivity_ViewBinding(InvitedRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitedRecordActivity_ViewBinding(final InvitedRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tvYellowTop = Utils.findRequiredViewAsType(source, R.id.tv_yellowTop, "field 'tvYellowTop'", TextView.class);
    target.tvInvitedTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_invited_total_num, "field 'tvInvitedTotalNum'", TextView.class);
    target.reclerviewInvitedRecord = Utils.findRequiredViewAsType(source, R.id.reclerview_invited_record, "field 'reclerviewInvitedRecord'", RecyclerView.class);
    target.srInvitedRecord = Utils.findRequiredViewAsType(source, R.id.sr_invited_record, "field 'srInvitedRecord'", SmartRefreshLayout.class);
    target.mRelativeNoRecord = Utils.findRequiredViewAsType(source, R.id.relative_noRecord, "field 'mRelativeNoRecord'", RelativeLayout.class);
    // The back view has no field in the activity. It is looked up only so the click handler can be
    // attached.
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
    InvitedRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields are cleared makes any later unbind call throw.
    this.target = null;

    target.tvYellowTop = null;
    target.tvInvitedTotalNum = null;
    target.reclerviewInvitedRecord = null;
    target.srInvitedRecord = null;
    target.mRelativeNoRecord = null;

    view2131230995.setOnClickListener(null);
    view2131230995 = null;
  }
}
