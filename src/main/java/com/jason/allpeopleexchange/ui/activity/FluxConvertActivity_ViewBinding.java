/*
 * Connects a FluxConvertActivity to its layout: the constructor looks up each annotated view by
 * id, casts it to the field's type and stores it on the target, and gives the four clickable views
 * a listener that forwards to target.mClick. The four view fields keep those clickable views so
 * that unbind can remove their listeners. unbind nulls the target's view fields and these
 * references, and may be called only once.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.allpeopleexchange.R;

public class FluxConvertActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private FluxConvertActivity target;

  /**
   * This field and the three below keep the back, convert, withdraw and confirm views that got
   * click listeners, in that order.
   */
  private View view2131230995;

  private View view2131231032;

  private View view2131231034;

  private View view2131231414;

  @UiThread
  public FluxConvertActivity_ViewBinding(FluxConvertActivity target) {
    // Searches from the window's decor view, so views anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FluxConvertActivity_ViewBinding(final FluxConvertActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, putting the given description in the error;
    // castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack' and method 'mClick'");
    target.mIvYellowTopBack = Utils.castView(view, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack'", ImageView.class);
    view2131230995 = view;
    // DebouncingOnClickListener suppresses a click that arrives in quick succession after another,
    // so a fast double tap reaches mClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.mTvYellowTop = Utils.findRequiredViewAsType(source, R.id.tv_yellowTop, "field 'mTvYellowTop'", TextView.class);
    target.mRecyclerFluxConvert = Utils.findRequiredViewAsType(source, R.id.recycler_fluxConvert, "field 'mRecyclerFluxConvert'", RecyclerView.class);
    target.mIvFluxConvertConvert = Utils.findRequiredViewAsType(source, R.id.iv_fluxConvert_convert, "field 'mIvFluxConvertConvert'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_fluxConvert_convert, "field 'mLinearFluxConvertConvert' and method 'mClick'");
    target.mLinearFluxConvertConvert = Utils.castView(view, R.id.linear_fluxConvert_convert, "field 'mLinearFluxConvertConvert'", LinearLayout.class);
    view2131231032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    target.mIvFluxConvertKiting = Utils.findRequiredViewAsType(source, R.id.iv_fluxConvert_kiting, "field 'mIvFluxConvertKiting'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_fluxConvert_kiting, "field 'mLinearFluxConvertKiting' and method 'mClick'");
    target.mLinearFluxConvertKiting = Utils.castView(view, R.id.linear_fluxConvert_kiting, "field 'mLinearFluxConvertKiting'", LinearLayout.class);
    view2131231034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    target.mEtFluxConvertPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_fluxConvert_phoneNum, "field 'mEtFluxConvertPhoneNum'", EditText.class);
    target.mLinearFluxConvertInput = Utils.findRequiredViewAsType(source, R.id.linear_fluxConvert_input, "field 'mLinearFluxConvertInput'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_fluxConvert_sure, "field 'mTvFluxConvertSure' and method 'mClick'");
    target.mTvFluxConvertSure = Utils.castView(view, R.id.tv_fluxConvert_sure, "field 'mTvFluxConvertSure'", TextView.class);
    view2131231414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    target.mTvFluxConvertFlow = Utils.findRequiredViewAsType(source, R.id.tv_fluxConvert_flow, "field 'mTvFluxConvertFlow'", TextView.class);
    target.mTvFluxConvertBili = Utils.findRequiredViewAsType(source, R.id.tv_fluxConvert_bili, "field 'mTvFluxConvertBili'", TextView.class);
    target.mTvFluxConvertKitingHint = Utils.findRequiredViewAsType(source, R.id.tv_fluxConvert_kitingHint, "field 'mTvFluxConvertKitingHint'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    FluxConvertActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the target's view references so they do not outlive the binding.
    target.mIvYellowTopBack = null;
    target.mTvYellowTop = null;
    target.mRecyclerFluxConvert = null;
    target.mIvFluxConvertConvert = null;
    target.mLinearFluxConvertConvert = null;
    target.mIvFluxConvertKiting = null;
    target.mLinearFluxConvertKiting = null;
    target.mEtFluxConvertPhoneNum = null;
    target.mLinearFluxConvertInput = null;
    target.mTvFluxConvertSure = null;
    target.mTvFluxConvertFlow = null;
    target.mTvFluxConvertBili = null;
    target.mTvFluxConvertKitingHint = null;

    // Listeners are removed before the references are nulled, since each view is needed to remove
    // its listener.
    view2131230995.setOnClickListener(null);
    view2131230995 = null;
    view2131231032.setOnClickListener(null);
    view2131231032 = null;
    view2131231034.setOnClickListener(null);
    view2131231034 = null;
    view2131231414.setOnClickListener(null);
    view2131231414 = null;
  }
}
