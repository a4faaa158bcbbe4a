/*
 * Binds the views of a JoinRecordActivity to its fields and forwards taps on its back button to
 * the activity's mClick. Each lookup fails at bind time if the id is missing or the view has the
 * wrong type. unbind nulls every bound field and detaches the click listener, and throws if called
 * a second time.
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

public class JoinRecordActivity_ViewBinding implements Unbinder {
  private JoinRecordActivity target;

  /**
   * Kept so unbind can remove the back button's listener after the target's field is set to null.
   */
  private View mIvYellowTopBackView;

  @UiThread
  public JoinRecordActivity_ViewBinding(JoinRecordActivity target) {
    // The decor view is the root of the activity's window, so the whole content layout is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinRecordActivity_ViewBinding(final JoinRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack' and method 'mClick'");
    target.mIvYellowTopBack = Utils.castView(view, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack'", ImageView.class);
    mIvYellowTopBackView = view;
    // The click is forwarded to target.mClick, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    target.mTvYellowTop = Utils.findRequiredViewAsType(source, R.id.tv_yellowTop, "field 'mTvYellowTop'", TextView.class);
    target.mRecyclerJoinRecord = Utils.findRequiredViewAsType(source, R.id.recycler_joinRecord, "field 'mRecyclerJoinRecord'", RecyclerView.class);
    target.mSrJoinRecord = Utils.findRequiredViewAsType(source, R.id.sr_joinRecord, "field 'mSrJoinRecord'", SmartRefreshLayout.class);
    target.mRelativeNoRecord = Utils.findRequiredViewAsType(source, R.id.relative_noRecord, "field 'mRelativeNoRecord'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinRecordActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvYellowTopBack = null;
    target.mTvYellowTop = null;
    target.mRecyclerJoinRecord = null;
    target.mSrJoinRecord = null;
    target.mRelativeNoRecord = null;

    // Detaching the listener drops the view's reference to the activity through the anonymous
    // class.
    mIvYellowTopBackView.setOnClickListener(null);
    mIvYellowTopBackView = null;
  }
}
