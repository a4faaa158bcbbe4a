/*
 * Connects MyNumActivity's annotated fields to the views of its layout, routes back-icon clicks to
 * mClick, and undoes both in unbind. The single-argument constructor searches from the window's
 * decor view. Each lookup throws with a message naming the field if the id is missing or the view
 * has another type.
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

public class MyNumActivity_ViewBinding implements Unbinder {
  private MyNumActivity target;

  /**
   * Kept apart from the target's field so that unbind can still remove the click listener after
   * the target's fields have been set to null.
   */
  private View ivYellowTopBackView;

  @UiThread
  public MyNumActivity_ViewBinding(MyNumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNumActivity_ViewBinding(final MyNumActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack' and method 'mClick'");
    target.mIvYellowTopBack = Utils.castView(view, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack'", ImageView.class);
    ivYellowTopBackView = view;
    // The debouncing listener ignores a click that arrives before it has re-enabled itself after
    // the previous one, so a quick double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    target.mTvYellowTop = Utils.findRequiredViewAsType(source, R.id.tv_yellowTop, "field 'mTvYellowTop'", TextView.class);
    target.mRecyclerMyNum = Utils.findRequiredViewAsType(source, R.id.recycler_myNum, "field 'mRecyclerMyNum'", RecyclerView.class);
    target.mTvMyNumCount = Utils.findRequiredViewAsType(source, R.id.tv_myNum_count, "field 'mTvMyNumCount'", TextView.class);
    target.mRelativeNoRecord = Utils.findRequiredViewAsType(source, R.id.relative_noRecord, "field 'mRelativeNoRecord'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNumActivity target = this.target;
    // Calling unbind a second time throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvYellowTopBack = null;
    target.mTvYellowTop = null;
    target.mRecyclerMyNum = null;
    target.mTvMyNumCount = null;
    target.mRelativeNoRecord = null;

    ivYellowTopBackView.setOnClickListener(null);
    ivYellowTopBackView = null;
  }
}
