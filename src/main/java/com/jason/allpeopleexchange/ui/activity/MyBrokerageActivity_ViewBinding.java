/*
 * Fills MyBrokerageActivity's annotated view fields by id under a root view and routes taps on the
 * back icon to mClick. unbind clears those fields and the listener. The header's total and
 * placeholder views are not handled here because the activity finds them in its own inflated
 * header.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.allpeopleexchange.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyBrokerageActivity_ViewBinding implements Unbinder {
  private MyBrokerageActivity target;

  /**
   * Held so unbind can remove the click listener from the back icon.
   */
  private View view2131230995;

  @UiThread
  public MyBrokerageActivity_ViewBinding(MyBrokerageActivity target) {
    // The decor view is the root, so every lookup searches the full activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBrokerageActivity_ViewBinding(final MyBrokerageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id. The message names the field and the click method.
    view = Utils.findRequiredView(source, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack' and method 'mClick'");
    target.mIvYellowTopBack = Utils.castView(view, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack'", ImageView.class);
    view2131230995 = view;
    // Debounced, so a burst of taps leads to a single finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick();
      }
    });
    target.mTvYellowTop = Utils.findRequiredViewAsType(source, R.id.tv_yellowTop, "field 'mTvYellowTop'", TextView.class);
    target.mRecyclerMyBrokerage = Utils.findRequiredViewAsType(source, R.id.recycler_myBrokerage, "field 'mRecyclerMyBrokerage'", RecyclerView.class);
    target.mSrMyBrokerage = Utils.findRequiredViewAsType(source, R.id.sr_myBrokerage, "field 'mSrMyBrokerage'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBrokerageActivity target = this.target;
    // Unbinding twice is an error: the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvYellowTopBack = null;
    target.mTvYellowTop = null;
    target.mRecyclerMyBrokerage = null;
    target.mSrMyBrokerage = null;

    // Detaching the listener drops the view's reference to the activity.
    view2131230995.setOnClickListener(null);
    view2131230995 = null;
  }
}
