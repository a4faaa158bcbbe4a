/*
 * Wires HomeFragment's layout into the fragment: the constructor looks up each required child of
 * source, stores most of them in the fragment's view fields, and routes taps on seven views to
 * target.mClick through debouncing listeners. Each clickable view is also kept in a private field
 * of this binding so that unbind can detach its listener later. unbind clears the fragment's view
 * references and those listeners, and it may run only once per binding because a second call
 * throws.
 */
package com.jason.allpeopleexchange.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.base.RollMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks this binding as already cleared.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can remove the click listener; the six other view fields below serve the
   * same purpose.
   */
  private View view7f0800e9;

  private View view7f080307;

  private View view7f080308;

  private View view7f08030b;

  private View view7f08030e;

  private View view7f080148;

  private View view7f0800e8;

  /**
   * Must run on the UI thread. Utils reports a missing or wrongly typed required view by throwing,
   * and the description string names the affected field or method, so a layout lacking any of
   * these ids stops binding at once.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // This view is both a field and a click target, so it is found once with findRequiredView and
    // then cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.iv_home_search, "field 'mIvHomeSearch' and method 'mClick'");
    target.mIvHomeSearch = Utils.castView(view, R.id.iv_home_search, "field 'mIvHomeSearch'", ImageView.class);
    view7f0800e9 = view;
    // The debouncing listener absorbs rapid repeated taps. Every handler passes the tapped view
    // p0, so mClick has to tell the sources apart from the view itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      target.mClick(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which finds and casts in one step.
    target.mBannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'mBannerHome'", BGABanner.class);
    view = Utils.findRequiredView(source, R.id.tv_home_category, "field 'mTvHomeCategory' and method 'mClick'");
    target.mTvHomeCategory = Utils.castView(view, R.id.tv_home_category, "field 'mTvHomeCategory'", TextView.class);
    view7f080307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      target.mClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_charge, "field 'mTvHomeCharge' and method 'mClick'");
    target.mTvHomeCharge = Utils.castView(view, R.id.tv_home_charge, "field 'mTvHomeCharge'", TextView.class);
    view7f080308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      target.mClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_pk, "field 'mTvHomePk' and method 'mClick'");
    target.mTvHomePk = Utils.castView(view, R.id.tv_home_pk, "field 'mTvHomePk'", TextView.class);
    view7f08030b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      target.mClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_share, "field 'mTvHomeShare' and method 'mClick'");
    target.mTvHomeShare = Utils.castView(view, R.id.tv_home_share, "field 'mTvHomeShare'", TextView.class);
    view7f08030e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      target.mClick(p0);
      }
    });
    target.mRollMsgHome = Utils.findRequiredViewAsType(source, R.id.rollMsg_home, "field 'mRollMsgHome'", RollMessage.class);
    target.mReclerviewHome = Utils.findRequiredViewAsType(source, R.id.reclerview_home, "field 'mReclerviewHome'", RecyclerView.class);
    target.mSrHome = Utils.findRequiredViewAsType(source, R.id.sr_home, "field 'mSrHome'", SmartRefreshLayout.class);
    target.mTabHome = Utils.findRequiredViewAsType(source, R.id.tab_home, "field 'mTabHome'", TabLayout.class);
    target.mTabHomeTop = Utils.findRequiredViewAsType(source, R.id.tab_homeTop, "field 'mTabHomeTop'", TabLayout.class);
    target.mNestedSvHome = Utils.findRequiredViewAsType(source, R.id.nestedSv_home, "field 'mNestedSvHome'", NestedScrollView.class);
    // linear_home_headline and iv_home_msg are click-only: no fragment field receives them, and
    // they are kept here only for unbinding.
    view = Utils.findRequiredView(source, R.id.linear_home_headline, "method 'mClick'");
    view7f080148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      target.mClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_msg, "method 'mClick'");
    view7f0800e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      target.mClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled first, so a second unbind hits the exception above
    // instead of touching the fragment again.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards the fragment holds no references to views of the layout it was bound to.
    target.mIvHomeSearch = null;
    target.mBannerHome = null;
    target.mTvHomeCategory = null;
    target.mTvHomeCharge = null;
    target.mTvHomePk = null;
    target.mTvHomeShare = null;
    target.mRollMsgHome = null;
    target.mReclerviewHome = null;
    target.mSrHome = null;
    target.mTabHome = null;
    target.mTabHomeTop = null;
    target.mNestedSvHome = null;

    // Each listener is removed before its view reference is dropped, because the anonymous
    // listeners capture target and would otherwise keep the fragment reachable from the views.
    view7f0800e9.setOnClickListener(null);
    view7f0800e9 = null;
    view7f080307.setOnClickListener(null);
    view7f080307 = null;
    view7f080308.setOnClickListener(null);
    view7f080308 = null;
    view7f08030b.setOnClickListener(null);
    view7f08030b = null;
    view7f08030e.setOnClickListener(null);
    view7f08030e = null;
    view7f080148.setOnClickListener(null);
    view7f080148 = null;
    view7f0800e8.setOnClickListener(null);
    view7f0800e8 = null;
  }
}
