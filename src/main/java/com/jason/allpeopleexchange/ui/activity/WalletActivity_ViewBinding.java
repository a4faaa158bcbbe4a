/*
 * Connects WalletActivity's fields to views found by id and sends taps on the back image and on
 * tv_used to its onViewClicked, which tells the two apart by view id. The single-argument
 * constructor searches the activity window's decor view. Field lookups run before listeners are
 * attached, and any missing id makes the Utils lookup throw. unbind works once: it nulls the
 * stored target first, so a repeated call throws IllegalStateException. It then clears the five
 * view fields and removes both listeners.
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

public class WalletActivity_ViewBinding implements Unbinder {
    private WalletActivity target;

    /**
     * These hold the two clickable views so unbind can detach their listeners; neither view is
     * kept in an activity field.
     */
    private View ivYellowTopBackView;
    private View tvUsedView;

    @UiThread
    public WalletActivity_ViewBinding(WalletActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletActivity_ViewBinding(final WalletActivity target, View source) {
        this.target = target;

        View view;
        target.tvYellowTop = Utils.findRequiredViewAsType(source, R.id.tv_yellowTop, "field 'tvYellowTop'", TextView.class);
        target.recyclerNotOutOfDate = Utils.findRequiredViewAsType(source, R.id.recycler_not_out_of_date, "field 'recyclerNotOutOfDate'", RecyclerView.class);
        target.recyclerOutOfDate = Utils.findRequiredViewAsType(source, R.id.recycler_out_of_date, "field 'recyclerOutOfDate'", RecyclerView.class);
        target.mSrJoinRecord = Utils.findRequiredViewAsType(source, R.id.sr_joinRecord, "field 'mSrJoinRecord'", SmartRefreshLayout.class);
        target.mRelativeNoRecord = Utils.findRequiredViewAsType(source, R.id.relative_noRecord, "field 'mRelativeNoRecord'", RelativeLayout.class);
        // The back image is looked up only for its click, so no activity field receives it.
        view = Utils.findRequiredView(source, R.id.iv_yellowTop_back, "method 'onViewClicked'");
        ivYellowTopBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_used, "method 'onViewClicked'");
        tvUsedView = view;
        // The same handler as the back image; onViewClicked switches on getId to tell the two
        // views apart.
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
        WalletActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvYellowTop = null;
        target.recyclerNotOutOfDate = null;
        target.recyclerOutOfDate = null;
        target.mSrJoinRecord = null;
        target.mRelativeNoRecord = null;

        ivYellowTopBackView.setOnClickListener(null);
        ivYellowTopBackView = null;
        tvUsedView.setOnClickListener(null);
        tvUsedView = null;
    }
}
