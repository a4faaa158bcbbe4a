/*
 * Connects WebActivity's @BindView fields to the views with matching ids and routes clicks on the
 * back arrow to mClick. The constructor fills the fields from the source view, and unbind sets
 * them to null again. It keeps the back-arrow view so that unbind can remove that view's listener.
 * unbind works once per binding; a second call throws.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.allpeopleexchange.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  /**
   * Back-arrow view, held so that unbind can detach its click listener.
   */
  private View view2131230995;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    // Binding against the activity's decor view searches the whole window for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.mMWeb = Utils.findRequiredViewAsType(source, R.id.mWeb, "field 'mMWeb'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack' and method 'mClick'");
    target.mIvYellowTopBack = Utils.castView(view, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack'", ImageView.class);
    view2131230995 = view;
    // DebouncingOnClickListener ignores clicks that come before an earlier click has been fully
    // handled, so a quick double tap calls mClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mClick(v);
      }
    });
    target.mTvYellowTop = Utils.findRequiredViewAsType(source, R.id.tv_yellowTop, "field 'mTvYellowTop'", TextView.class);
    target.mSrWeb = Utils.findRequiredViewAsType(source, R.id.sr_web, "field 'mSrWeb'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // Clearing target before the fields makes a second call fail here instead of running the
    // cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMWeb = null;
    target.mIvYellowTopBack = null;
    target.mTvYellowTop = null;
    target.mSrWeb = null;

    view2131230995.setOnClickListener(null);
    view2131230995 = null;
  }
}
