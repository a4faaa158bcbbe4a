/*
 * Binds the three views that ObtainRecordFragment marks with @BindView by looking up each id in
 * the inflated layout, and clears them again on unbind.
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

public class ObtainRecordFragment_ViewBinding implements Unbinder {
  private ObtainRecordFragment target;

  /**
   * Each lookup throws if the id is missing or the view is not of the given class, and the quoted
   * field name goes into that error message.
   */
  @UiThread
  public ObtainRecordFragment_ViewBinding(ObtainRecordFragment target, View source) {
    this.target = target;

    target.mRecyclerObtainRecord = Utils.findRequiredViewAsType(source, R.id.recycler_obtainRecord, "field 'mRecyclerObtainRecord'", RecyclerView.class);
    target.mSrObtainRecord = Utils.findRequiredViewAsType(source, R.id.sr_obtainRecord, "field 'mSrObtainRecord'", SmartRefreshLayout.class);
    target.mRelativeNoRecord = Utils.findRequiredViewAsType(source, R.id.relative_noRecord, "field 'mRelativeNoRecord'", RelativeLayout.class);
  }

  /**
   * target is nulled on the first call, so a second unbind throws; after it the fragment's three
   * view fields are null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ObtainRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerObtainRecord = null;
    target.mSrObtainRecord = null;
    target.mRelativeNoRecord = null;
  }
}
