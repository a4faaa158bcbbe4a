/*
 * Binds JoinRecordFragment's three annotated view fields to children of the inflated layout and
 * clears them again on unbind. There are no click bindings, and unbind may run only once because a
 * second call throws.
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

public class JoinRecordFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as cleared.
   */
  private JoinRecordFragment target;

  /**
   * Each lookup requires the id to exist in source with the given type; a missing or mistyped view
   * stops binding with an error naming the field.
   */
  @UiThread
  public JoinRecordFragment_ViewBinding(JoinRecordFragment target, View source) {
    this.target = target;

    target.mRecyclerJoinRecordFragment = Utils.findRequiredViewAsType(source, R.id.recycler_joinRecord_fragment, "field 'mRecyclerJoinRecordFragment'", RecyclerView.class);
    target.mSrJoinRecordFragment = Utils.findRequiredViewAsType(source, R.id.sr_joinRecord_fragment, "field 'mSrJoinRecordFragment'", SmartRefreshLayout.class);
    target.mRelativeNoRecord = Utils.findRequiredViewAsType(source, R.id.relative_noRecord, "field 'mRelativeNoRecord'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is nulled before the views are cleared, so a repeated call throws instead of
    // clearing twice.
    JoinRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerJoinRecordFragment = null;
    target.mSrJoinRecordFragment = null;
    target.mRelativeNoRecord = null;
  }
}
