/*
 * Binds BeforeAnnounceActivity's back and search images, title text, list, refresh layout and
 * no-record view from its layout. Clicks on both images are routed to the activity's mClick. The
 * two clickable views are kept in fields so unbind can remove their listeners after it nulls the
 * activity's view fields. A second unbind call throws instead of running again.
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

public class BeforeAnnounceActivity_ViewBinding implements Unbinder {
  private BeforeAnnounceActivity target;

  private View view7f080114;

  private View view7f080115;

  @UiThread
  public BeforeAnnounceActivity_ViewBinding(BeforeAnnounceActivity target) {
    // The window's decor view is the lookup root, so setContentView must have run first; the
    // activity binds right after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeforeAnnounceActivity_ViewBinding(final BeforeAnnounceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_yellow_back, "field 'mIvYellowBack' and method 'mClick'");
    target.mIvYellowBack = Utils.castView(view, R.id.iv_yellow_back, "field 'mIvYellowBack'", ImageView.class);
    view7f080114 = view;
    // Both images share mClick, which tells them apart by view id; the debouncing listener
    // suppresses rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    target.mTvYellowName = Utils.findRequiredViewAsType(source, R.id.tv_yellow_name, "field 'mTvYellowName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_yellow_search, "field 'mIvYellowSearch' and method 'mClick'");
    target.mIvYellowSearch = Utils.castView(view, R.id.iv_yellow_search, "field 'mIvYellowSearch'", ImageView.class);
    view7f080115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    // The list, refresh layout and no-record view are only looked up and cast, with no listeners,
    // so they are not kept in this binding.
    target.mRecyclerBeforeAnnounce = Utils.findRequiredViewAsType(source, R.id.recycler_beforeAnnounce, "field 'mRecyclerBeforeAnnounce'", RecyclerView.class);
    target.mSrBeforeAnnounce = Utils.findRequiredViewAsType(source, R.id.sr_beforeAnnounce, "field 'mSrBeforeAnnounce'", SmartRefreshLayout.class);
    target.mRelativeNoRecord = Utils.findRequiredViewAsType(source, R.id.relative_noRecord, "field 'mRelativeNoRecord'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeforeAnnounceActivity target = this.target;
    // target is nulled by the first call, so a repeat call throws here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvYellowBack = null;
    target.mTvYellowName = null;
    target.mIvYellowSearch = null;
    target.mRecyclerBeforeAnnounce = null;
    target.mSrBeforeAnnounce = null;
    target.mRelativeNoRecord = null;

    // The listeners' anonymous classes hold the activity, so they are removed as well as the
    // fields being nulled.
    view7f080114.setOnClickListener(null);
    view7f080114 = null;
    view7f080115.setOnClickListener(null);
    view7f080115 = null;
  }
}
