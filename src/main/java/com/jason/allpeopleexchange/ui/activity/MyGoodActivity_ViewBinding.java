/*
 * Fills MyGoodActivity's annotated view fields by id under a root view and routes back-icon taps
 * to mClick, passing the tapped view so the activity can switch on its id. unbind clears the
 * fields and the listener.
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

public class MyGoodActivity_ViewBinding implements Unbinder {
  private MyGoodActivity target;

  /**
   * Kept so unbind can remove the click listener from the back icon.
   */
  private View view2131230995;

  @UiThread
  public MyGoodActivity_ViewBinding(MyGoodActivity target) {
    // The decor view is the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGoodActivity_ViewBinding(final MyGoodActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent. The message names the field and the click method that need it.
    view = Utils.findRequiredView(source, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack' and method 'mClick'");
    target.mIvYellowTopBack = Utils.castView(view, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack'", ImageView.class);
    view2131230995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on, since mClick takes a View and chooses its action by the
        // view's id.
        target.mClick(p0);
      }
    });
    target.mTvYellowTop = Utils.findRequiredViewAsType(source, R.id.tv_yellowTop, "field 'mTvYellowTop'", TextView.class);
    target.mCTabMyGood = Utils.findRequiredViewAsType(source, R.id.cTab_myGood, "field 'mCTabMyGood'", CommonTabLayout.class);
    target.mVpMyGood = Utils.findRequiredViewAsType(source, R.id.vp_myGood, "field 'mVpMyGood'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGoodActivity target = this.target;
    // After the first unbind target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvYellowTopBack = null;
    target.mTvYellowTop = null;
    target.mCTabMyGood = null;
    target.mVpMyGood = null;

    // Removing the listener drops the view's reference to the activity.
    view2131230995.setOnClickListener(null);
    view2131230995 = null;
  }
}
