/*
 * Fills MoneyDetailActivity's annotated view fields with views looked up by id under a root view,
 * and routes taps on the back icon to mClick. unbind reverses this: it clears every field and
 * removes the listener, so the activity can be released.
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

public class MoneyDetailActivity_ViewBinding implements Unbinder {
  private MoneyDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener it set on the back icon.
   */
  private View view2131230995;

  @UiThread
  public MoneyDetailActivity_ViewBinding(MoneyDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyDetailActivity_ViewBinding(final MoneyDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The message names both the field and the click
    // method that depend on this view.
    view = Utils.findRequiredView(source, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack' and method 'mClick'");
    target.mIvYellowTopBack = Utils.castView(view, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack'", ImageView.class);
    view2131230995 = view;
    // The debouncing listener suppresses repeated rapid taps, so finish is not called several
    // times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick();
      }
    });
    target.mTvYellowTop = Utils.findRequiredViewAsType(source, R.id.tv_yellowTop, "field 'mTvYellowTop'", TextView.class);
    target.mTvMoneyDetailMoney = Utils.findRequiredViewAsType(source, R.id.tv_moneyDetail_money, "field 'mTvMoneyDetailMoney'", TextView.class);
    target.mRecyclerMoneyDetail = Utils.findRequiredViewAsType(source, R.id.recycler_moneyDetail, "field 'mRecyclerMoneyDetail'", RecyclerView.class);
    target.mRelativeNoRecord = Utils.findRequiredViewAsType(source, R.id.relative_noRecord, "field 'mRelativeNoRecord'", RelativeLayout.class);
    target.mSrMoneyDetail = Utils.findRequiredViewAsType(source, R.id.sr_moneyDetail, "field 'mSrMoneyDetail'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyDetailActivity target = this.target;
    // A second unbind throws rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvYellowTopBack = null;
    target.mTvYellowTop = null;
    target.mTvMoneyDetailMoney = null;
    target.mRecyclerMoneyDetail = null;
    target.mRelativeNoRecord = null;
    target.mSrMoneyDetail = null;

    // Removing the listener drops the view's reference to the target activity.
    view2131230995.setOnClickListener(null);
    view2131230995 = null;
  }
}
