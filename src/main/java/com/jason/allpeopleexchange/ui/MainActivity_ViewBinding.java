/*
 * Generated ButterKnife binder for MainActivity: the constructor looks up the pager and tab layout
 * by id, failing if either is missing or of the wrong type. It routes clicks on the charge image
 * to mClick through a debouncing listener. unbind clears the fields and the listener, and it may
 * run only once.
 */
package com.jason.allpeopleexchange.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.base.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View ivMainChargeView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Defaults the lookup root to the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mVpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'mVpMain'", NoScrollViewPager.class);
    target.mTabLayoutMain = Utils.findRequiredViewAsType(source, R.id.tabLayout_main, "field 'mTabLayoutMain'", CommonTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_main_charge, "method 'mClick'");
    ivMainChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpMain = null;
    target.mTabLayoutMain = null;

    // Removing the listener drops its reference to the activity along with the field.
    ivMainChargeView.setOnClickListener(null);
    ivMainChargeView = null;
  }
}
