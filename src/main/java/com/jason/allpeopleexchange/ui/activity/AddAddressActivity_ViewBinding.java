/*
 * Connects AddAddressActivity's annotated fields to views in its layout, and sends clicks on the
 * back icon, the area selector and the save layout to onViewClicked. The constructor looks up each
 * view by id and fails if a required view is missing or has the wrong type. It keeps the three
 * clicked views so unbind can remove their listeners. unbind may run only once; it clears the
 * activity's fields and listeners.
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

public class AddAddressActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; null afterwards marks the binding as released.
     */
    private AddAddressActivity target;

    /**
     * Clickable views kept only so unbind can detach their listeners.
     */
    private View view2131230995;
    private View view2131231002;
    private View view2131230913;

    @UiThread
    public AddAddressActivity_ViewBinding(AddAddressActivity target) {
        // Binds against the activity's whole window, so any view in its content layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
        this.target = target;

        View view;
        target.tvYellowTop = Utils.findRequiredViewAsType(source, R.id.tv_yellowTop, "field 'tvYellowTop'", TextView.class);
        target.etAddAddressName = Utils.findRequiredViewAsType(source, R.id.et_add_address_name, "field 'etAddAddressName'", EditText.class);
        target.etAddAddressTel = Utils.findRequiredViewAsType(source, R.id.et_add_address_tel, "field 'etAddAddressTel'", EditText.class);
        target.tvAddAddressArea = Utils.findRequiredViewAsType(source, R.id.tv_add_address_area, "field 'tvAddAddressArea'", TextView.class);
        target.etAddAddressAddress = Utils.findRequiredViewAsType(source, R.id.et_add_address_address, "field 'etAddAddressAddress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack' and method 'onViewClicked'");
        target.mIvYellowTopBack = Utils.castView(view, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack'", ImageView.class);
        view2131230995 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run
        // onViewClicked twice, for example saving twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_address_select, "field 'mIvAddAddressSelect' and method 'onViewClicked'");
        target.mIvAddAddressSelect = Utils.castView(view, R.id.iv_add_address_select, "field 'mIvAddAddressSelect'", ImageView.class);
        view2131230913 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The save layout has no field; it is looked up only to route its clicks.
        view = Utils.findRequiredView(source, R.id.layout_address_save, "method 'onViewClicked'");
        view2131231002 = view;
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
        AddAddressActivity target = this.target;
        // Calling unbind a second time is an error instead of a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvYellowTop = null;
        target.etAddAddressName = null;
        target.etAddAddressTel = null;
        target.tvAddAddressArea = null;
        target.etAddAddressAddress = null;
        target.mIvYellowTopBack = null;
        target.mIvAddAddressSelect = null;

        view2131230995.setOnClickListener(null);
        view2131230995 = null;
        view2131230913.setOnClickListener(null);
        view2131230913 = null;
        view2131231002.setOnClickListener(null);
        view2131231002 = null;
    }
}
