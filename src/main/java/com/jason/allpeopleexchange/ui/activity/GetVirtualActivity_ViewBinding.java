/*
 * Binds GetVirtualActivity's layout views into its fields and sends clicks on the back button to
 * mClick; unbind undoes both. The one-argument constructor uses the window's decor view as root,
 * so it only works after setContentView. Each lookup is required and throws with the quoted
 * description if the id is missing or the view has the wrong type. Only the back view gets a
 * listener, so it is the only raw view kept for cleanup.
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

public class GetVirtualActivity_ViewBinding implements Unbinder {
  private GetVirtualActivity target;

  /**
   * Kept so unbind can detach the back button's listener after the activity's field has been
   * cleared.
   */
  private View view2131230995;

  @UiThread
  public GetVirtualActivity_ViewBinding(GetVirtualActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetVirtualActivity_ViewBinding(final GetVirtualActivity target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack' and method 'mClick'");
    target.mIvYellowTopBack = Utils.castView(view, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack'", ImageView.class);
    view2131230995 = view;
    // Passes the clicked view to mClick; the debouncing base drops repeat clicks until the first
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    target.mTvYellowTop = Utils.findRequiredViewAsType(source, R.id.tv_yellowTop, "field 'mTvYellowTop'", TextView.class);
    target.mRelativeGetVirtualNoGood = Utils.findRequiredViewAsType(source, R.id.relative_getVirtual_noGood, "field 'mRelativeGetVirtualNoGood'", RelativeLayout.class);
    // The recycler is bound only as a field; the activity sets its adapter and layout manager.
    target.mRecyclerGetVirtual = Utils.findRequiredViewAsType(source, R.id.recycler_getVirtual, "field 'mRecyclerGetVirtual'", RecyclerView.class);
    target.mTvGetVirtualQishu = Utils.findRequiredViewAsType(source, R.id.tv_getVirtual_qishu, "field 'mTvGetVirtualQishu'", TextView.class);
    target.mTvGetVirtualTime = Utils.findRequiredViewAsType(source, R.id.tv_getVirtual_time, "field 'mTvGetVirtualTime'", TextView.class);
    target.mIvGetVirtualIco = Utils.findRequiredViewAsType(source, R.id.iv_getVirtual_ico, "field 'mIvGetVirtualIco'", ImageView.class);
    target.mTvGetVirtualTitle = Utils.findRequiredViewAsType(source, R.id.tv_getVirtual_title, "field 'mTvGetVirtualTitle'", TextView.class);
    target.mTvGetVirtualCount = Utils.findRequiredViewAsType(source, R.id.tv_getVirtual_count, "field 'mTvGetVirtualCount'", TextView.class);
    target.mTvGetVirtualJoin = Utils.findRequiredViewAsType(source, R.id.tv_getVirtual_join, "field 'mTvGetVirtualJoin'", TextView.class);
    target.mTvGetVirtualLuckNum = Utils.findRequiredViewAsType(source, R.id.tv_getVirtual_luckNum, "field 'mTvGetVirtualLuckNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetVirtualActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvYellowTopBack = null;
    target.mTvYellowTop = null;
    target.mRelativeGetVirtualNoGood = null;
    target.mRecyclerGetVirtual = null;
    target.mTvGetVirtualQishu = null;
    target.mTvGetVirtualTime = null;
    target.mIvGetVirtualIco = null;
    target.mTvGetVirtualTitle = null;
    target.mTvGetVirtualCount = null;
    target.mTvGetVirtualJoin = null;
    target.mTvGetVirtualLuckNum = null;

    // Removing the listener keeps later clicks from calling mClick on an activity whose views are
    // unbound.
    view2131230995.setOnClickListener(null);
    view2131230995 = null;
  }
}
