/*
 * Binds the GuideActivity's banner and its skip and enter images, found under the window decor
 * view, to the activity's fields. No click listeners are attached here. unbind nulls the three
 * fields and throws IllegalStateException if it is called a second time.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.jason.allpeopleexchange.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    target.mBannerGuideBackground = Utils.findRequiredViewAsType(source, R.id.banner_guide_background, "field 'mBannerGuideBackground'", BGABanner.class);
    target.mIvGuideSkip = Utils.findRequiredViewAsType(source, R.id.iv_guide_skip, "field 'mIvGuideSkip'", ImageView.class);
    target.mIvGuideEnter = Utils.findRequiredViewAsType(source, R.id.iv_guide_enter, "field 'mIvGuideEnter'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // target doubles as the bound or unbound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerGuideBackground = null;
    target.mIvGuideSkip = null;
    target.mIvGuideEnter = null;
  }
}
