/*
 * Binds OngoingFragment's list, its refresh layout and its empty-record view from a given source
 * view, and clears them in unbind. Unlike the activity binding there is no window-based
 * constructor, so the caller must pass the fragment's inflated root. No listeners are set, so
 * unbind only nulls fields.
 */
package com.jason.allpeopleexchange.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jason.allpeopleexchange.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OngoingFragment_ViewBinding implements Unbinder {
  private OngoingFragment target;

  @UiThread
  public OngoingFragment_ViewBinding(OngoingFragment target, View source) {
    this.target = target;

    target.mRecyclerOngoing = Utils.findRequiredViewAsType(source, R.id.recycler_ongoing, "field 'mRecyclerOngoing'", RecyclerView.class);
    target.mSrOngoing = Utils.findRequiredViewAsType(source, R.id.sr_ongoing, "field 'mSrOngoing'", SmartRefreshLayout.class);
    target.mRelativeNoRecord = Utils.findRequiredViewAsType(source, R.id.relative_noRecord, "field 'mRelativeNoRecord'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OngoingFragment target = this.target;
    // The cleared target shows that unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerOngoing = null;
    target.mSrOngoing = null;
    target.mRelativeNoRecord = null;
  }
}
