/*
 * Connects AddressActivity's annotated fields and click handler to views found in a source view,
 * which by default is the window's decor view. Construction looks up the list and empty-state
 * views and routes clicks on the back and add views to onViewClicked through debouncing listeners.
 * The views are required lookups, so a missing id fails at bind time rather than later. unbind
 * undoes all of this.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.allpeopleexchange.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  /**
   * Held so that unbind can remove the click listener set on this view.
   */
  private View view7f0800c2;

  private View view7f080119;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    target.reclerviewAddress = Utils.findRequiredViewAsType(source, R.id.reclerview_addrss, "field 'reclerviewAddress'", RecyclerView.class);
    target.mRelativeNoAddress = Utils.findRequiredViewAsType(source, R.id.relative_noAddress, "field 'mRelativeNoAddress'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_address_back, "method 'onViewClicked'");
    view7f0800c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_address_add, "method 'onViewClicked'");
    view7f080119 = view;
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
    AddressActivity target = this.target;
    // unbind may run only once; a second call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reclerviewAddress = null;
    target.mRelativeNoAddress = null;

    view7f0800c2.setOnClickListener(null);
    view7f0800c2 = null;
    view7f080119.setOnClickListener(null);
    view7f080119 = null;
  }
}
