/*
 * Binds the views of a LoginActivity to its fields and forwards taps on the back, login,
 * forgot-password and register views to the activity's single mClick. Each lookup fails at bind
 * time if the id is missing or the view has the wrong type. unbind nulls all seven bound fields,
 * detaches all four click listeners, and throws if called again.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.allpeopleexchange.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * One field per clickable view, kept so unbind can detach each listener after the target's
   * fields are set to null.
   */
  private View mIvLoginBackView;

  private View mTvLoginLoginView;

  private View mTvLoginForgetView;

  private View mTvLoginRegisterView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the root of the activity's window, so the whole content layout is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception message if the id is missing under
    // source.
    view = Utils.findRequiredView(source, R.id.iv_login_back, "field 'mIvLoginBack' and method 'mClick'");
    target.mIvLoginBack = Utils.castView(view, R.id.iv_login_back, "field 'mIvLoginBack'", ImageView.class);
    mIvLoginBackView = view;
    // All four clickable views forward to the same target.mClick, which tells them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    // The top bar and the two input fields take no clicks, so each is looked up and cast in one
    // step.
    target.mRelativeLoginTop = Utils.findRequiredViewAsType(source, R.id.relative_login_top, "field 'mRelativeLoginTop'", LinearLayout.class);
    target.mEtLoginPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_login_phoneNum, "field 'mEtLoginPhoneNum'", EditText.class);
    target.mEtLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'mEtLoginPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_login, "field 'mTvLoginLogin' and method 'mClick'");
    target.mTvLoginLogin = Utils.castView(view, R.id.tv_login_login, "field 'mTvLoginLogin'", TextView.class);
    mTvLoginLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_forget, "field 'mTvLoginForget' and method 'mClick'");
    target.mTvLoginForget = Utils.castView(view, R.id.tv_login_forget, "field 'mTvLoginForget'", TextView.class);
    mTvLoginForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_register, "field 'mTvLoginRegister' and method 'mClick'");
    target.mTvLoginRegister = Utils.castView(view, R.id.tv_login_register, "field 'mTvLoginRegister'", TextView.class);
    mTvLoginRegisterView = view;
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
    LoginActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLoginBack = null;
    target.mRelativeLoginTop = null;
    target.mEtLoginPhoneNum = null;
    target.mEtLoginPwd = null;
    target.mTvLoginLogin = null;
    target.mTvLoginForget = null;
    target.mTvLoginRegister = null;

    // Each listener is removed before its field is cleared, so no view keeps a reference to the
    // activity through its anonymous listener.
    mIvLoginBackView.setOnClickListener(null);
    mIvLoginBackView = null;
    mTvLoginLoginView.setOnClickListener(null);
    mTvLoginLoginView = null;
    mTvLoginForgetView.setOnClickListener(null);
    mTvLoginForgetView = null;
    mTvLoginRegisterView.setOnClickListener(null);
    mTvLoginRegisterView = null;
  }
}
