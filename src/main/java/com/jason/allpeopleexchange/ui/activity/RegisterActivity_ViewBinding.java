/*
 * Connects RegisterActivity's annotated fields and its click method to the views of its layout,
 * and undoes the connection on unbind. The constructor looks up each id under the source view and
 * casts it to the field's type. For the four clickable ids it installs a DebouncingOnClickListener
 * that forwards to target.mClick, and it keeps those views in its own fields so unbind can detach
 * them later. unbind works only once, because it clears target before anything else.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View viewYellowTopBack;

  private View viewRegisterGetVerify;

  private View viewRegisterProtocol;

  private View viewRegisterNow;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Using the activity's decor view as the root means the layout must already be set, which is
    // why the activity binds after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The description string names the field and
    // the method so the error message points at what failed. castView then checks that the view is
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack' and method 'mClick'");
    target.mIvYellowTopBack = Utils.castView(view, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack'", ImageView.class);
    viewYellowTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    // Views that are only read and never clicked are found and cast in a single step, and no
    // reference to them is kept here.
    target.mTvYellowTop = Utils.findRequiredViewAsType(source, R.id.tv_yellowTop, "field 'mTvYellowTop'", TextView.class);
    target.mEtRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'mEtRegisterPhone'", EditText.class);
    target.mEtRegisterVerifyNum = Utils.findRequiredViewAsType(source, R.id.et_register_verifyNum, "field 'mEtRegisterVerifyNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register_getVerify, "field 'mTvRegisterGetVerify' and method 'mClick'");
    target.mTvRegisterGetVerify = Utils.castView(view, R.id.tv_register_getVerify, "field 'mTvRegisterGetVerify'", TextView.class);
    viewRegisterGetVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    target.mEtRegisterPwd = Utils.findRequiredViewAsType(source, R.id.et_register_pwd, "field 'mEtRegisterPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register_protocol, "field 'mTvRegisterProtocol' and method 'mClick'");
    target.mTvRegisterProtocol = Utils.castView(view, R.id.tv_register_protocol, "field 'mTvRegisterProtocol'", TextView.class);
    viewRegisterProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    target.mEtRegisterRecommend = Utils.findRequiredViewAsType(source, R.id.et_register_recommend, "field 'mEtRegisterRecommend'", EditText.class);
    // The register button has no field in the activity, only the click method, so this class holds
    // it only in viewRegisterNow.
    view = Utils.findRequiredView(source, R.id.tv_register_now, "method 'mClick'");
    viewRegisterNow = view;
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
    RegisterActivity target = this.target;
    // A null target means unbind already ran, and a second call throws rather than clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to the views.
    target.mIvYellowTopBack = null;
    target.mTvYellowTop = null;
    target.mEtRegisterPhone = null;
    target.mEtRegisterVerifyNum = null;
    target.mTvRegisterGetVerify = null;
    target.mEtRegisterPwd = null;
    target.mTvRegisterProtocol = null;
    target.mEtRegisterRecommend = null;

    // Removing the listeners breaks the links from each view back to target through the anonymous
    // listeners, and the view fields are then dropped.
    viewYellowTopBack.setOnClickListener(null);
    viewYellowTopBack = null;
    viewRegisterGetVerify.setOnClickListener(null);
    viewRegisterGetVerify = null;
    viewRegisterProtocol.setOnClickListener(null);
    viewRegisterProtocol = null;
    viewRegisterNow.setOnClickListener(null);
    viewRegisterNow = null;
  }
}
