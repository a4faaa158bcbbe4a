/*
 * Binds the views of a JoinDetailActivity to its fields and routes taps on its back button to the
 * activity's mClick. The constructor looks up each view by id under a root view, failing at bind
 * time if a view is missing or has the wrong type. unbind undoes this once: it nulls the fields
 * and detaches the click listener, and a second call throws.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class JoinDetailActivity_ViewBinding implements Unbinder {
  private JoinDetailActivity target;

  /**
   * Holds the back button separately so unbind can still detach its listener after the target's
   * field has been set to null.
   */
  private View mIvYellowTopBackView;

  @UiThread
  public JoinDetailActivity_ViewBinding(JoinDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinDetailActivity_ViewBinding(final JoinDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception message when the id is not found under
    // source.
    view = Utils.findRequiredView(source, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack' and method 'mClick'");
    target.mIvYellowTopBack = Utils.castView(view, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack'", ImageView.class);
    mIvYellowTopBackView = view;
    // Every click on the back button is forwarded to target.mClick, which decides what to do by
    // the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    // These views have no click handler, so each is looked up and cast to its declared type in one
    // step.
    target.mTvYellowTop = Utils.findRequiredViewAsType(source, R.id.tv_yellowTop, "field 'mTvYellowTop'", TextView.class);
    target.mRecyclerJoinDetail = Utils.findRequiredViewAsType(source, R.id.recycler_joinDetail, "field 'mRecyclerJoinDetail'", RecyclerView.class);
    target.mIvJoinDetailIco = Utils.findRequiredViewAsType(source, R.id.iv_joinDetail_ico, "field 'mIvJoinDetailIco'", CircleImageView.class);
    target.mTvJoinDetailName = Utils.findRequiredViewAsType(source, R.id.tv_joinDetail_name, "field 'mTvJoinDetailName'", TextView.class);
    target.mTvJoinDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_joinDetail_time, "field 'mTvJoinDetailTime'", TextView.class);
    target.mTvJoinDetailNum = Utils.findRequiredViewAsType(source, R.id.tv_joinDetail_num, "field 'mTvJoinDetailNum'", TextView.class);
    target.mRelativeNoRecord = Utils.findRequiredViewAsType(source, R.id.relative_noRecord, "field 'mRelativeNoRecord'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinDetailActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvYellowTopBack = null;
    target.mTvYellowTop = null;
    target.mRecyclerJoinDetail = null;
    target.mIvJoinDetailIco = null;
    target.mTvJoinDetailName = null;
    target.mTvJoinDetailTime = null;
    target.mTvJoinDetailNum = null;
    target.mRelativeNoRecord = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // view.
    mIvYellowTopBackView.setOnClickListener(null);
    mIvYellowTopBackView = null;
  }
}
