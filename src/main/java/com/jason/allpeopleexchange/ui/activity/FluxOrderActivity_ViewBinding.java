/*
 * Finds each required view of a FluxOrderActivity inside a root view, casts it to its widget type
 * and stores it in the activity's fields. It also sends clicks on the back arrow to the activity's
 * mClick. The one-argument constructor uses the window's decor view as that root. unbind nulls
 * every field it set and removes the click listener, and it can run only once.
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

public class FluxOrderActivity_ViewBinding implements Unbinder {
  private FluxOrderActivity target;

  /**
   * Held so that unbind can remove the back arrow's listener after the activity's own field has
   * been set to null.
   */
  private View view7f080113;

  @UiThread
  public FluxOrderActivity_ViewBinding(FluxOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FluxOrderActivity_ViewBinding(final FluxOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception that quotes this description if the id is absent from
    // the layout, so a layout mismatch fails at bind time rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack' and method 'mClick'");
    target.mIvYellowTopBack = Utils.castView(view, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack'", ImageView.class);
    view7f080113 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap on back reaches mClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    target.mTvYellowTop = Utils.findRequiredViewAsType(source, R.id.tv_yellowTop, "field 'mTvYellowTop'", TextView.class);
    target.mRecyclerFluxOrder = Utils.findRequiredViewAsType(source, R.id.recycler_fluxOrder, "field 'mRecyclerFluxOrder'", RecyclerView.class);
    target.mSrFluxOrder = Utils.findRequiredViewAsType(source, R.id.sr_fluxOrder, "field 'mSrFluxOrder'", SmartRefreshLayout.class);
    target.mTvFluxOrder = Utils.findRequiredViewAsType(source, R.id.tv_fluxOrder, "field 'mTvFluxOrder'", TextView.class);
    target.mRelativeNoRecord = Utils.findRequiredViewAsType(source, R.id.relative_noRecord, "field 'mRelativeNoRecord'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so a second unbind call hits
    // the null check and throws.
    FluxOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvYellowTopBack = null;
    target.mTvYellowTop = null;
    target.mRecyclerFluxOrder = null;
    target.mSrFluxOrder = null;
    target.mTvFluxOrder = null;
    target.mRelativeNoRecord = null;

    view7f080113.setOnClickListener(null);
    view7f080113 = null;
  }
}
