/*
 * Connects an AliActivity's layout views to its fields. Clicks on the back image and on the save
 * text are routed to the activity's onViewClicked. The constructor looks up each view by id under
 * a source view, and the two clickable views are also kept here. This lets unbind detach their
 * listeners after it clears the activity's fields. unbind can run once per binding; a second call
 * throws.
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

public class AliActivity_ViewBinding implements Unbinder {
  private AliActivity target;

  private View view7f080113;

  private View view7f080273;

  @UiThread
  public AliActivity_ViewBinding(AliActivity target) {
    // Uses the activity window's decor view as the lookup root, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AliActivity_ViewBinding(final AliActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack' and method 'onViewClicked'");
    target.mIvYellowTopBack = Utils.castView(view, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack'", ImageView.class);
    view7f080113 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap on back
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click action are only looked up and cast to their field type; none of them
    // is kept in this binding.
    target.mTvYellowTop = Utils.findRequiredViewAsType(source, R.id.tv_yellowTop, "field 'mTvYellowTop'", TextView.class);
    target.mEtAliAcount = Utils.findRequiredViewAsType(source, R.id.et_ali_acount, "field 'mEtAliAcount'", EditText.class);
    target.mEtAliName = Utils.findRequiredViewAsType(source, R.id.et_ali_name, "field 'mEtAliName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ali_save, "field 'mTvAliSave' and method 'onViewClicked'");
    target.mTvAliSave = Utils.castView(view, R.id.tv_ali_save, "field 'mTvAliSave'", TextView.class);
    view7f080273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AliActivity target = this.target;
    // target is nulled by the first call, so a repeat call throws here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvYellowTopBack = null;
    target.mTvYellowTop = null;
    target.mEtAliAcount = null;
    target.mEtAliName = null;
    target.mTvAliSave = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // classes.
    view7f080113.setOnClickListener(null);
    view7f080113 = null;
    view7f080273.setOnClickListener(null);
    view7f080273 = null;
  }
}
