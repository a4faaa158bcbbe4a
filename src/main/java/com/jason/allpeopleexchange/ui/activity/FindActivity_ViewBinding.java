/*
 * Binds FindActivity's search field, list, refresh layout and back image, and sends back-image
 * clicks to mClick; unbind clears those four fields and the listener, once.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.allpeopleexchange.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindActivity_ViewBinding implements Unbinder {
    private FindActivity target;

    /**
     * Held only so unbind can remove the back image's click listener.
     */
    private View view2131296570;

    @UiThread
    public FindActivity_ViewBinding(FindActivity target) {
        // Searches from the decor view, and FindActivity binds right after setContentView, so the
        // views exist by then.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindActivity_ViewBinding(final FindActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field in its message, if the id is absent or the
        // view has another type.
        target.mEtFind = Utils.findRequiredViewAsType(source, R.id.et_find, "field 'mEtFind'", EditText.class);
        target.mRecyclerFind = Utils.findRequiredViewAsType(source, R.id.recycler_find, "field 'mRecyclerFind'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_find_back, "field 'mIvFindBack' and method 'mClick'");
        target.mIvFindBack = Utils.castView(view, R.id.iv_find_back, "field 'mIvFindBack'", ImageView.class);
        view2131296570 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mClick(p0);
            }
        });
        target.mSrFind = Utils.findRequiredViewAsType(source, R.id.sr_find, "field 'mSrFind'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindActivity target = this.target;
        // A second unbind throws rather than using the listener view that was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtFind = null;
        target.mRecyclerFind = null;
        target.mIvFindBack = null;
        target.mSrFind = null;

        // Detaching the listener ends the anonymous class's hold on the activity.
        view2131296570.setOnClickListener(null);
        view2131296570 = null;
    }
}
