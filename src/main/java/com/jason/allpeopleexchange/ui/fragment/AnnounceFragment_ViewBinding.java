/*
 * Binds AnnounceFragment's fields to views in the fragment's inflated layout and sends clicks on
 * the back and search icons to the fragment's mClick. The source view comes from onCreateView
 * through ButterKnife.bind. Each clickable view is kept in its own field, so unbind can remove its
 * listener after setting the fragment's fields to null. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.jason.allpeopleexchange.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.allpeopleexchange.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnnounceFragment_ViewBinding implements Unbinder {
  private AnnounceFragment target;

  /**
   * Back icon, held so that unbind can remove its click listener.
   */
  private View view2131230915;

  /**
   * Search icon, held for the same reason.
   */
  private View view2131230917;

  @UiThread
  public AnnounceFragment_ViewBinding(final AnnounceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and the error message names
    // the field and method that need it.
    view = Utils.findRequiredView(source, R.id.iv_announce_back, "field 'mIvAnnounceBack' and method 'mClick'");
    target.mIvAnnounceBack = Utils.castView(view, R.id.iv_announce_back, "field 'mIvAnnounceBack'", ImageView.class);
    view2131230915 = view;
    // Both icons call the same mClick, which tells them apart by view id; debouncing turns a quick
    // double tap into one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_announce_search, "field 'mIvAnnounceSearch' and method 'mClick'");
    target.mIvAnnounceSearch = Utils.castView(view, R.id.iv_announce_search, "field 'mIvAnnounceSearch'", ImageView.class);
    view2131230917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    target.mRecyclerAnnounce = Utils.findRequiredViewAsType(source, R.id.recycler_announce, "field 'mRecyclerAnnounce'", RecyclerView.class);
    target.mSrAnnounce = Utils.findRequiredViewAsType(source, R.id.sr_announce, "field 'mSrAnnounce'", SmartRefreshLayout.class);
    target.mRelativeNoRecord = Utils.findRequiredViewAsType(source, R.id.relative_noRecord, "field 'mRelativeNoRecord'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnounceFragment target = this.target;
    // Clearing target before the fields makes a second call fail here instead of running the
    // cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAnnounceBack = null;
    target.mIvAnnounceSearch = null;
    target.mRecyclerAnnounce = null;
    target.mSrAnnounce = null;
    target.mRelativeNoRecord = null;

    // Removing the listeners means that taps on the detached icons no longer reach the fragment.
    view2131230915.setOnClickListener(null);
    view2131230915 = null;
    view2131230917.setOnClickListener(null);
    view2131230917 = null;
  }
}
