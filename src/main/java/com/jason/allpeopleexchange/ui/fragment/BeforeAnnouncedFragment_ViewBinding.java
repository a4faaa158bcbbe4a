/*
 * Fills BeforeAnnouncedFragment's three view fields from the inflated layout and clears them again
 * on unbind.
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

public class BeforeAnnouncedFragment_ViewBinding implements Unbinder {
  private BeforeAnnouncedFragment target;

  @UiThread
  public BeforeAnnouncedFragment_ViewBinding(BeforeAnnouncedFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type. The quoted text names
    // the field in that error.
    target.mRecyclerBeforeAnnounced = Utils.findRequiredViewAsType(source, R.id.recycler_beforeAnnounced, "field 'mRecyclerBeforeAnnounced'", RecyclerView.class);
    target.mSrBeforeAnnounced = Utils.findRequiredViewAsType(source, R.id.sr_beforeAnnounced, "field 'mSrBeforeAnnounced'", SmartRefreshLayout.class);
    target.mRelativeNoRecord = Utils.findRequiredViewAsType(source, R.id.relative_noRecord, "field 'mRelativeNoRecord'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeforeAnnouncedFragment target = this.target;
    // target is nulled on the first unbind, so a second call is refused with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment let go of its old views after onDestroyView.
    target.mRecyclerBeforeAnnounced = null;
    target.mSrBeforeAnnounced = null;
    target.mRelativeNoRecord = null;
  }
}
