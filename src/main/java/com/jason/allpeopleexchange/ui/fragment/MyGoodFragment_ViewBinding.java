/*
 * Binds MyGoodFragment's list, refresh layout and empty placeholder from source in the constructor
 * and nulls them in unbind, which may run only once.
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

public class MyGoodFragment_ViewBinding implements Unbinder {
  private MyGoodFragment target;

  @UiThread
  public MyGoodFragment_ViewBinding(MyGoodFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class, so the layout must
    // declare all three views.
    target.mRecyclerMyGood = Utils.findRequiredViewAsType(source, R.id.recycler_myGood, "field 'mRecyclerMyGood'", RecyclerView.class);
    target.mSrMyGood = Utils.findRequiredViewAsType(source, R.id.sr_myGood, "field 'mSrMyGood'", SmartRefreshLayout.class);
    target.mRelativeNoRecord = Utils.findRequiredViewAsType(source, R.id.relative_noRecord, "field 'mRelativeNoRecord'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGoodFragment target = this.target;
    // A null target means unbind already ran, so a second call fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerMyGood = null;
    target.mSrMyGood = null;
    target.mRelativeNoRecord = null;
  }
}
