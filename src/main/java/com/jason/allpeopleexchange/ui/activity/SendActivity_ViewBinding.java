/*
 * Connects SendActivity's annotated fields and its click method to the layout's views, and
 * releases them on unbind. The constructor finds each required id under the source view and casts
 * it to the field's type. For the back and confirm ids it sets a DebouncingOnClickListener that
 * calls target.mClick, and it keeps those two views so unbind can remove their listeners.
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

public class SendActivity_ViewBinding implements Unbinder {
  private SendActivity target;

  private View viewYellowTopBack;

  private View viewSendSure;

  @UiThread
  public SendActivity_ViewBinding(SendActivity target) {
    // The decor view is the lookup root, so setContentView must come before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendActivity_ViewBinding(final SendActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws, with a message naming the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack' and method 'mClick'");
    target.mIvYellowTopBack = Utils.castView(view, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack'", ImageView.class);
    viewYellowTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    target.mTvYellowTop = Utils.findRequiredViewAsType(source, R.id.tv_yellowTop, "field 'mTvYellowTop'", TextView.class);
    target.mTvSendTrueName = Utils.findRequiredViewAsType(source, R.id.tv_send_trueName, "field 'mTvSendTrueName'", TextView.class);
    // The confirm view is both stored in mTvSendSure and wired to mClick, so the activity can
    // restyle and disable the same view that fires send.
    view = Utils.findRequiredView(source, R.id.tv_send_sure, "field 'mTvSendSure' and method 'mClick'");
    target.mTvSendSure = Utils.castView(view, R.id.tv_send_sure, "field 'mTvSendSure'", TextView.class);
    viewSendSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    target.mEtSend = Utils.findRequiredViewAsType(source, R.id.et_send, "field 'mEtSend'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendActivity target = this.target;
    // unbind clears target first, so a repeated call throws here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvYellowTopBack = null;
    target.mTvYellowTop = null;
    target.mTvSendTrueName = null;
    target.mTvSendSure = null;
    target.mEtSend = null;

    // Detaching the listeners removes each view's link back to the activity, and the held views
    // are then dropped.
    viewYellowTopBack.setOnClickListener(null);
    viewYellowTopBack = null;
    viewSendSure.setOnClickListener(null);
    viewSendSure = null;
  }
}
