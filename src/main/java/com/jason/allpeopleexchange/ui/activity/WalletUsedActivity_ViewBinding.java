/*
 * Binds WalletUsedActivity's title, list, refresh layout and empty-view fields to views found by
 * id, and sends taps on the back image to the no-argument onViewClicked. The single-argument
 * constructor uses the activity window's decor view as the root to search. unbind works only once:
 * clearing target first makes a repeated call throw IllegalStateException. It then nulls the four
 * fields and removes the back image's listener.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.allpeopleexchange.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WalletUsedActivity_ViewBinding implements Unbinder {
    private WalletUsedActivity target;

    /**
     * Kept only so unbind can take the click listener off the back image.
     */
    private View ivYellowTopBackView;

    @UiThread
    public WalletUsedActivity_ViewBinding(WalletUsedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletUsedActivity_ViewBinding(final WalletUsedActivity target, View source) {
        this.target = target;

        View view;
        target.tvYellowTop = Utils.findRequiredViewAsType(source, R.id.tv_yellowTop, "field 'tvYellowTop'", TextView.class);
        target.recyclerUsed = Utils.findRequiredViewAsType(source, R.id.recycler_used, "field 'recyclerUsed'", RecyclerView.class);
        target.srWalletUsed = Utils.findRequiredViewAsType(source, R.id.sr_WalletUsed, "field 'srWalletUsed'", SmartRefreshLayout.class);
        target.mRelativeNoRecord = Utils.findRequiredViewAsType(source, R.id.relative_noRecord, "field 'mRelativeNoRecord'", RelativeLayout.class);
        // The description string is used only in the error thrown when the id is absent from
        // source.
        view = Utils.findRequiredView(source, R.id.iv_yellowTop_back, "method 'onViewClicked'");
        ivYellowTopBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view p0 is dropped because the target method takes no argument.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletUsedActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvYellowTop = null;
        target.recyclerUsed = null;
        target.srWalletUsed = null;
        target.mRelativeNoRecord = null;

        ivYellowTopBackView.setOnClickListener(null);
        ivYellowTopBackView = null;
    }
}
