/*
 * Fills FindResultActivity's six view fields from its window and makes both the back image and the
 * heading text call onViewClicked. onViewClicked takes no arguments, so the clicked view is not
 * passed on. Both clickable views are kept in fields so unbind can remove their listeners; unbind
 * also nulls every bound field and refuses a second call.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.allpeopleexchange.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindResultActivity_ViewBinding implements Unbinder {
    private FindResultActivity target;

    /**
     * Back image, kept so unbind can detach its listener.
     */
    private View view2131296562;

    /**
     * Heading text, kept for the same reason.
     */
    private View view2131296797;

    @UiThread
    public FindResultActivity_ViewBinding(FindResultActivity target) {
        // Uses the decor view as the lookup root, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindResultActivity_ViewBinding(final FindResultActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_findResult_back, "field 'mIvFindResultBack' and method 'onViewClicked'");
        target.mIvFindResultBack = Utils.castView(view, R.id.iv_findResult_back, "field 'mIvFindResultBack'", ImageView.class);
        view2131296562 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The view argument is dropped because onViewClicked declares no parameter.
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_findResult_find, "field 'mTvFindResultFind' and method 'onViewClicked'");
        target.mTvFindResultFind = Utils.castView(view, R.id.tv_findResult_find, "field 'mTvFindResultFind'", TextView.class);
        view2131296797 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // Views without click handlers need only the typed lookup, which throws if the id is
        // missing or the view is not the expected class.
        target.mRecyclerFindResult = Utils.findRequiredViewAsType(source, R.id.recycler_findResult, "field 'mRecyclerFindResult'", RecyclerView.class);
        target.mSrFindResult = Utils.findRequiredViewAsType(source, R.id.sr_findResult, "field 'mSrFindResult'", SmartRefreshLayout.class);
        target.mRelativeNoRecord = Utils.findRequiredViewAsType(source, R.id.relative_noRecord, "field 'mRelativeNoRecord'", RelativeLayout.class);
        target.mActivityFindResult = Utils.findRequiredViewAsType(source, R.id.activity_find_result, "field 'mActivityFindResult'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindResultActivity target = this.target;
        // Throws on a second call, since the target and the listener views were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvFindResultBack = null;
        target.mTvFindResultFind = null;
        target.mRecyclerFindResult = null;
        target.mSrFindResult = null;
        target.mRelativeNoRecord = null;
        target.mActivityFindResult = null;

        // Removing the listeners breaks the link from each view back to the activity through the
        // anonymous classes.
        view2131296562.setOnClickListener(null);
        view2131296562 = null;
        view2131296797.setOnClickListener(null);
        view2131296797 = null;
    }
}
