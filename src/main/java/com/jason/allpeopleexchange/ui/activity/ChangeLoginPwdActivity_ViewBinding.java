/*
 * Connects a ChangeLoginPwdActivity to the views of its layout. The constructor looks up each
 * required view by resource id and stores it in the activity's fields. It also attaches debounced
 * click listeners that forward to the activity's mClick. The three clickable views are also kept
 * in this object's own fields so unbind can detach their listeners later. unbind works once: it
 * clears the activity's view fields and the listeners, and a second call throws.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.allpeopleexchange.R;

public class ChangeLoginPwdActivity_ViewBinding implements Unbinder {
  private ChangeLoginPwdActivity target;

  /**
   * Held so unbind can remove this view's click listener; the same view also sits in
   * target.mIvYellowTopBack, which unbind clears separately.
   */
  private View view2131230995;

  private View view2131231384;

  private View view2131231385;

  @UiThread
  public ChangeLoginPwdActivity_ViewBinding(ChangeLoginPwdActivity target) {
    // Searches the window's decor view, so every id is looked up across the whole activity window;
    // the content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeLoginPwdActivity_ViewBinding(final ChangeLoginPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not an
    // ImageView; the description string only feeds those error messages.
    view = Utils.findRequiredView(source, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack' and method 'mClick'");
    target.mIvYellowTopBack = Utils.castView(view, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack'", ImageView.class);
    view2131230995 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap reaches mClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    target.mTvYellowTop = Utils.findRequiredViewAsType(source, R.id.tv_yellowTop, "field 'mTvYellowTop'", TextView.class);
    target.mEtChangeLoginPwdPhone = Utils.findRequiredViewAsType(source, R.id.et_changeLoginPwd_phone, "field 'mEtChangeLoginPwdPhone'", EditText.class);
    target.mEtChangeLoginPwdVerifyNum = Utils.findRequiredViewAsType(source, R.id.et_changeLoginPwd_verifyNum, "field 'mEtChangeLoginPwdVerifyNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_changeLoginPwd_getVerify, "field 'mTvChangeLoginPwdGetVerify' and method 'mClick'");
    target.mTvChangeLoginPwdGetVerify = Utils.castView(view, R.id.tv_changeLoginPwd_getVerify, "field 'mTvChangeLoginPwdGetVerify'", TextView.class);
    view2131231384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    target.mEtChangeLoginPwdPwd = Utils.findRequiredViewAsType(source, R.id.et_changeLoginPwd_pwd, "field 'mEtChangeLoginPwdPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_changeLoginPwd_sure, "field 'mTvChangeLoginPwdSure' and method 'mClick'");
    target.mTvChangeLoginPwdSure = Utils.castView(view, R.id.tv_changeLoginPwd_sure, "field 'mTvChangeLoginPwdSure'", TextView.class);
    view2131231385 = view;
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
    ChangeLoginPwdActivity target = this.target;
    // Guards against a double unbind: target is nulled before the fields are cleared, so a
    // repeated call sees null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvYellowTopBack = null;
    target.mTvYellowTop = null;
    target.mEtChangeLoginPwdPhone = null;
    target.mEtChangeLoginPwdVerifyNum = null;
    target.mTvChangeLoginPwdGetVerify = null;
    target.mEtChangeLoginPwdPwd = null;
    target.mTvChangeLoginPwdSure = null;

    // Removing the listeners matters because each anonymous listener captures the activity, so a
    // view left with its listener would keep the activity reachable.
    view2131230995.setOnClickListener(null);
    view2131230995 = null;
    view2131231384.setOnClickListener(null);
    view2131231384 = null;
    view2131231385.setOnClickListener(null);
    view2131231385 = null;
  }
}
