/*
 * Binds a FluxRecordActivity to its layout by looking up the back arrow, title, record list,
 * refresh layout and no-record panel by id and assigning them to the activity's fields. Clicks on
 * the back arrow are forwarded to the activity's mClick. unbind clears those fields and the
 * listener, and it throws if it is called a second time.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.allpeopleexchange.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FluxRecordActivity_ViewBinding implements Unbinder {
  private FluxRecordActivity target;

  /**
   * Keeps the back arrow so its listener can still be removed once the activity's field is nulled.
   */
  private View view7f080113;

  @UiThread
  public FluxRecordActivity_ViewBinding(FluxRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FluxRecordActivity_ViewBinding(final FluxRecordActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws here with a message naming both the field and the method bound to it.
    view = Utils.findRequiredView(source, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack' and method 'mClick'");
    target.mIvYellowTopBack = Utils.castView(view, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack'", ImageView.class);
    view7f080113 = view;
    // Quick repeated taps are filtered out, so finish is requested once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    target.mTvYellowTop = Utils.findRequiredViewAsType(source, R.id.tv_yellowTop, "field 'mTvYellowTop'", TextView.class);
    target.mRecyclerFluxRecord = Utils.findRequiredViewAsType(source, R.id.recycler_fluxRecord, "field 'mRecyclerFluxRecord'", RecyclerView.class);
    target.mSrFluxRecord = Utils.findRequiredViewAsType(source, R.id.sr_fluxRecord, "field 'mSrFluxRecord'", SmartRefreshLayout.class);
    target.mRelativeNoRecord = Utils.findRequiredViewAsType(source, R.id.relative_noRecord, "field 'mRelativeNoRecord'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is cleared before the widgets are released, which makes any later unbind call fail
    // fast.
    FluxRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvYellowTopBack = null;
    target.mTvYellowTop = null;
    target.mRecyclerFluxRecord = null;
    target.mSrFluxRecord = null;
    target.mRelativeNoRecord = null;

    view7f080113.setOnClickListener(null);
    view7f080113 = null;
  }
}
