/*
 * Binds ChargeSucceedActivity's views to its fields and sends clicks on the back image and on the
 * finish text to its mClick, then undoes all of it in unbind. The one-argument constructor looks
 * the views up under the window's decor view, and the two-argument one does the work. The
 * two-argument constructor also keeps the two clickable views so unbind can detach their
 * listeners. unbind may run once per binding, and after it the activity's view fields are null.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.allpeopleexchange.R;

public class ChargeSucceedActivity_ViewBinding implements Unbinder {
    private ChargeSucceedActivity target;

    /**
     * Kept only so unbind can remove the back image's click listener.
     */
    private View view2131296468;

    private View view2131296794;

    @UiThread
    public ChargeSucceedActivity_ViewBinding(ChargeSucceedActivity target) {
        // Searches the whole window, so it must run after setContentView or the required lookups
        // fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChargeSucceedActivity_ViewBinding(final ChargeSucceedActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from source, and its message names the
        // field and method that needed the view.
        view = Utils.findRequiredView(source, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack' and method 'mClick'");
        target.mIvYellowTopBack = Utils.castView(view, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack'", ImageView.class);
        view2131296468 = view;
        // A debouncing listener ignores a second tap that arrives before the main thread runs its
        // next posted task, so a quick double tap calls mClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mClick(p0);
            }
        });
        target.mTvYellowTop = Utils.findRequiredViewAsType(source, R.id.tv_yellowTop, "field 'mTvYellowTop'", TextView.class);
        target.mTvChargeSucceedName = Utils.findRequiredViewAsType(source, R.id.tv_chargeSucceed_name, "field 'mTvChargeSucceedName'", TextView.class);
        target.mTvChargeSucceedHint = Utils.findRequiredViewAsType(source, R.id.tv_chargeSucceed_hint, "field 'mTvChargeSucceedHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_chargeSucceed_finish, "field 'mTvChargeSucceedFinish' and method 'mClick'");
        target.mTvChargeSucceedFinish = Utils.castView(view, R.id.tv_chargeSucceed_finish, "field 'mTvChargeSucceedFinish'", TextView.class);
        view2131296794 = view;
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
        ChargeSucceedActivity target = this.target;
        // A second unbind throws here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvYellowTopBack = null;
        target.mTvYellowTop = null;
        target.mTvChargeSucceedName = null;
        target.mTvChargeSucceedHint = null;
        target.mTvChargeSucceedFinish = null;

        // Detaching the listeners stops the views from reaching the activity through the anonymous
        // listener classes.
        view2131296468.setOnClickListener(null);
        view2131296468 = null;
        view2131296794.setOnClickListener(null);
        view2131296794 = null;
    }
}
