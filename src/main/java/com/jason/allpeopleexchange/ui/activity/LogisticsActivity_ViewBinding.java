/*
 * Wires LogisticsActivity's annotated fields to views in its layout, hooks the back arrow to
 * mClick, and undoes all of that in unbind. Each lookup throws an exception naming the field if
 * the id is missing or the view has the wrong type, so layout and fields must stay in step. The
 * back-arrow view is kept in a field so unbind can detach its listener.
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

public class LogisticsActivity_ViewBinding implements Unbinder {
  private LogisticsActivity target;

  private View view2131230995;

  @UiThread
  public LogisticsActivity_ViewBinding(LogisticsActivity target) {
    // With no source given, lookups search the activity window's whole decor view, so this must
    // run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsActivity_ViewBinding(final LogisticsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack' and method 'mClick'");
    target.mIvYellowTopBack = Utils.castView(view, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack'", ImageView.class);
    view2131230995 = view;
    // The debouncing listener drops further taps until the current one has been handled, so a
    // quick double tap reaches mClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    target.mTvYellowTop = Utils.findRequiredViewAsType(source, R.id.tv_yellowTop, "field 'mTvYellowTop'", TextView.class);
    target.mRecyclerLogistics = Utils.findRequiredViewAsType(source, R.id.recycler_logistics, "field 'mRecyclerLogistics'", RecyclerView.class);
    target.mIvLogisticsIco = Utils.findRequiredViewAsType(source, R.id.iv_logistics_ico, "field 'mIvLogisticsIco'", ImageView.class);
    target.mTvLogisticsType = Utils.findRequiredViewAsType(source, R.id.tv_logistics_type, "field 'mTvLogisticsType'", TextView.class);
    target.mTvLogisticsSource = Utils.findRequiredViewAsType(source, R.id.tv_logistics_source, "field 'mTvLogisticsSource'", TextView.class);
    target.mTvLogisticsNum = Utils.findRequiredViewAsType(source, R.id.tv_logistics_num, "field 'mTvLogisticsNum'", TextView.class);
    target.mRelativeNoRecord = Utils.findRequiredViewAsType(source, R.id.relative_noRecord, "field 'mRelativeNoRecord'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsActivity target = this.target;
    // A second unbind is rejected with an exception rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvYellowTopBack = null;
    target.mTvYellowTop = null;
    target.mRecyclerLogistics = null;
    target.mIvLogisticsIco = null;
    target.mTvLogisticsType = null;
    target.mTvLogisticsSource = null;
    target.mTvLogisticsNum = null;
    target.mRelativeNoRecord = null;

    // Removing the listener drops the callback's reference to the activity, which the view would
    // otherwise still hold.
    view2131230995.setOnClickListener(null);
    view2131230995 = null;
  }
}
