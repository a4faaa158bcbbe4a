/*
 * Binds HomepageActivity's annotated fields to the views of its layout and routes clicks on the
 * back view to mClick. The one-argument constructor searches the activity's decor view, while the
 * two-argument form accepts any root view. unbind nulls every bound field and removes the click
 * listener, and a second call to unbind throws.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.jason.allpeopleexchange.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomepageActivity_ViewBinding implements Unbinder {
  private HomepageActivity target;

  /**
   * Keeps the back view so that unbind can remove its click listener.
   */
  private View view2131230996;

  @UiThread
  public HomepageActivity_ViewBinding(HomepageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomepageActivity_ViewBinding(final HomepageActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click handler. castView then checks that the
    // view really is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_yellow_back, "field 'mIvYellowBack' and method 'mClick'");
    target.mIvYellowBack = Utils.castView(view, R.id.iv_yellow_back, "field 'mIvYellowBack'", ImageView.class);
    view2131230996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along, because mClick decides what to do by switching on its id.
        target.mClick(p0);
      }
    });
    target.mTvYellowName = Utils.findRequiredViewAsType(source, R.id.tv_yellow_name, "field 'mTvYellowName'", TextView.class);
    target.mIvYellowSearch = Utils.findRequiredViewAsType(source, R.id.iv_yellow_search, "field 'mIvYellowSearch'", ImageView.class);
    target.mTabHomepage = Utils.findRequiredViewAsType(source, R.id.tab_homepage, "field 'mTabHomepage'", CommonTabLayout.class);
    target.mVpHomepage = Utils.findRequiredViewAsType(source, R.id.vp_homepage, "field 'mVpHomepage'", ViewPager.class);
    target.mIvHomepageIco = Utils.findRequiredViewAsType(source, R.id.iv_homepage_ico, "field 'mIvHomepageIco'", CircleImageView.class);
    target.mTvHomepageName = Utils.findRequiredViewAsType(source, R.id.tv_homepage_name, "field 'mTvHomepageName'", TextView.class);
    target.mTvHomepageId = Utils.findRequiredViewAsType(source, R.id.tv_homepage_id, "field 'mTvHomepageId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomepageActivity target = this.target;
    // A null target means unbind has already run, so a repeat call fails loudly rather than
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvYellowBack = null;
    target.mTvYellowName = null;
    target.mIvYellowSearch = null;
    target.mTabHomepage = null;
    target.mVpHomepage = null;
    target.mIvHomepageIco = null;
    target.mTvHomepageName = null;
    target.mTvHomepageId = null;

    view2131230996.setOnClickListener(null);
    view2131230996 = null;
  }
}
