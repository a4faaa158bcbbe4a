/*
 * Connects ObtainRecordActivity's annotated fields to views found in its layout and routes clicks
 * on the back icon to the activity's mClick. The one-argument constructor searches the activity's
 * decor view; unbind clears every field and the click listener and may run only once per binding.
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

public class ObtainRecordActivity_ViewBinding implements Unbinder {
  private ObtainRecordActivity target;

  private View view7f080113;

  @UiThread
  public ObtainRecordActivity_ViewBinding(ObtainRecordActivity target) {
    // Uses the window's decor view as the search root, so the lookups only succeed after
    // setContentView has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ObtainRecordActivity_ViewBinding(final ObtainRecordActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack' and method 'mClick'");
    target.mIvYellowTopBack = Utils.castView(view, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack'", ImageView.class);
    // Kept so unbind can detach the click listener from this exact view.
    view7f080113 = view;
    // A debouncing listener drops taps that arrive too quickly after one already being handled, so
    // a double tap calls mClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    target.mTvYellowTop = Utils.findRequiredViewAsType(source, R.id.tv_yellowTop, "field 'mTvYellowTop'", TextView.class);
    target.mCTabObtainRecord = Utils.findRequiredViewAsType(source, R.id.cTab_obtainRecord, "field 'mCTabObtainRecord'", CommonTabLayout.class);
    target.mVpObtainRecord = Utils.findRequiredViewAsType(source, R.id.vp_obtainRecord, "field 'mVpObtainRecord'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ObtainRecordActivity target = this.target;
    // A second unbind fails fast, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvYellowTopBack = null;
    target.mTvYellowTop = null;
    target.mCTabObtainRecord = null;
    target.mVpObtainRecord = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // class.
    view7f080113.setOnClickListener(null);
    view7f080113 = null;
  }
}
