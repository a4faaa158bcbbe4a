/*
 * Connects MessageActivity's annotated fields to the views in its layout, including the refresh
 * layout, and routes back-arrow taps to the no-argument mClick. unbind clears those fields and the
 * listener again. A missing id or a view of the wrong type makes the constructor throw with a
 * message naming the field.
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

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View view2131230995;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have been
    // called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack' and method 'mClick'");
    target.mIvYellowTopBack = Utils.castView(view, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack'", ImageView.class);
    view2131230995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is not passed on because mClick takes no argument.
        target.mClick();
      }
    });
    target.mTvYellowTop = Utils.findRequiredViewAsType(source, R.id.tv_yellowTop, "field 'mTvYellowTop'", TextView.class);
    target.mRecyclerMessage = Utils.findRequiredViewAsType(source, R.id.recycler_message, "field 'mRecyclerMessage'", RecyclerView.class);
    target.mRelativeNoAddress = Utils.findRequiredViewAsType(source, R.id.relative_noAddress, "field 'mRelativeNoAddress'", RelativeLayout.class);
    target.mSrMessage = Utils.findRequiredViewAsType(source, R.id.sr_message, "field 'mSrMessage'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvYellowTopBack = null;
    target.mTvYellowTop = null;
    target.mRecyclerMessage = null;
    target.mRelativeNoAddress = null;
    target.mSrMessage = null;

    // Detaching the listener stops the back arrow from keeping the activity reachable after
    // unbinding.
    view2131230995.setOnClickListener(null);
    view2131230995 = null;
  }
}
