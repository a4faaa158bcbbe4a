/*
 * Connects SubmitOrderPacketActivity's six annotated fields to their views in the layout. It also
 * routes clicks on the back icon to the activity's no-argument onViewClicked. Every lookup is
 * required and throws if the id is absent, so construction must follow setContentView. unbind
 * nulls the fields and removes the single listener, and it may run only once.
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

public class SubmitOrderPacketActivity_ViewBinding implements Unbinder {
  private SubmitOrderPacketActivity target;

  /**
   * The only clickable view; it is kept so unbind can remove its listener.
   */
  private View ivYellowBackView;

  @UiThread
  public SubmitOrderPacketActivity_ViewBinding(SubmitOrderPacketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitOrderPacketActivity_ViewBinding(final SubmitOrderPacketActivity target,
      View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click binding, which is why the description
    // names both.
    view = Utils.findRequiredView(source, R.id.iv_yellow_back, "field 'mIvYellowBack' and method 'onViewClicked'");
    // castView checks that the view is an ImageView and otherwise fails with this description.
    target.mIvYellowBack = Utils.castView(view, R.id.iv_yellow_back, "field 'mIvYellowBack'", ImageView.class);
    ivYellowBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.mTvYellowName = Utils.findRequiredViewAsType(source, R.id.tv_yellow_name, "field 'mTvYellowName'", TextView.class);
    target.mIvYellowSearch = Utils.findRequiredViewAsType(source, R.id.iv_yellow_search, "field 'mIvYellowSearch'", ImageView.class);
    target.mRecyclerSubmitBag = Utils.findRequiredViewAsType(source, R.id.recycler_submitBag, "field 'mRecyclerSubmitBag'", RecyclerView.class);
    target.mRelativeNoRecord = Utils.findRequiredViewAsType(source, R.id.relative_noRecord, "field 'mRelativeNoRecord'", RelativeLayout.class);
    target.mSrSubmitOrderPacket = Utils.findRequiredViewAsType(source, R.id.sr_submitOrderPacket, "field 'mSrSubmitOrderPacket'", SmartRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SubmitOrderPacketActivity target = this.target;
    // A second call to unbind throws here, because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvYellowBack = null;
    target.mTvYellowName = null;
    target.mIvYellowSearch = null;
    target.mRecyclerSubmitBag = null;
    target.mRelativeNoRecord = null;
    target.mSrSubmitOrderPacket = null;

    ivYellowBackView.setOnClickListener(null);
    ivYellowBackView = null;
  }
}
