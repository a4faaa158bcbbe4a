/*
 * Wires a TabTestActivity's back ImageView and title TextView to its fields and routes back-view
 * clicks to the activity's mClick, then undoes all of it on unbind. The constructors look the
 * views up in a root view and keep the target and the clicked view, so unbind can clear the fields
 * and remove the listener.
 */
package com.jason.allpeopleexchange.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.allpeopleexchange.R;

public class TabTestActivity_ViewBinding implements Unbinder {
  private TabTestActivity target;

  private View view7f080113;

  @UiThread
  public TabTestActivity_ViewBinding(TabTestActivity target) {
    // Searches the activity's whole window, via its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TabTestActivity_ViewBinding(final TabTestActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source; the description string names the field in that
    // error.
    view = Utils.findRequiredView(source, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack' and method 'mClick'");
    target.mIvYellowTopBack = Utils.castView(view, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack'", ImageView.class);
    // Kept so unbind can detach the listener.
    view7f080113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    target.mTvYellowTop = Utils.findRequiredViewAsType(source, R.id.tv_yellowTop, "field 'mTvYellowTop'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabTestActivity target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvYellowTopBack = null;
    target.mTvYellowTop = null;

    // Removing the listener drops the anonymous class's hold on the target activity.
    view7f080113.setOnClickListener(null);
    view7f080113 = null;
  }
}
