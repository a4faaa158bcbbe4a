/*
 * Fills PkActivity's five view fields from the layout, sends clicks on the back image to mClick,
 * and reverses both in unbind. Lookups go through Utils, which fail at construction if an id is
 * missing or has the wrong type. Only the back image gets a listener, so it is the one view held
 * here for later removal.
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

public class PkActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws.
   */
  private PkActivity target;

  private View view7f0801a9;

  /**
   * Searches under the decor view, so the content view must already be set.
   */
  @UiThread
  public PkActivity_ViewBinding(PkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PkActivity_ViewBinding(final PkActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack' and method 'mClick'");
    target.mIvYellowTopBack = Utils.castView(view, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack'", ImageView.class);
    view7f0801a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    target.mTvYellowTop = Utils.findRequiredViewAsType(source, R.id.tv_yellowTop, "field 'mTvYellowTop'", TextView.class);
    target.mRecyclerPk = Utils.findRequiredViewAsType(source, R.id.recycler_pk, "field 'mRecyclerPk'", RecyclerView.class);
    // The field must be a SmartRefreshLayout or construction fails.
    target.mSrPk = Utils.findRequiredViewAsType(source, R.id.sr_pk, "field 'mSrPk'", SmartRefreshLayout.class);
    target.mRelativeNoRecord = Utils.findRequiredViewAsType(source, R.id.relative_noRecord, "field 'mRelativeNoRecord'", RelativeLayout.class);
  }

  /**
   * Clears target, then the five activity fields, then the back image's listener through the
   * holder field.
   */
  @Override
  @CallSuper
  public void unbind() {
    PkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvYellowTopBack = null;
    target.mTvYellowTop = null;
    target.mRecyclerPk = null;
    target.mSrPk = null;
    target.mRelativeNoRecord = null;

    view7f0801a9.setOnClickListener(null);
    view7f0801a9 = null;
  }
}
