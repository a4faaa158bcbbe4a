/*
 * Sets GetRecordFragment's three view fields to the views with matching ids in the inflated
 * layout, and nulls them again on unbind. findRequiredViewAsType fails if an id is missing or has
 * the wrong type, and the field name passed here appears in that error.
 */
package com.jason.allpeopleexchange.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jason.allpeopleexchange.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GetRecordFragment_ViewBinding implements Unbinder {
    private GetRecordFragment target;

    @UiThread
    public GetRecordFragment_ViewBinding(GetRecordFragment target, View source) {
        this.target = target;

        target.mRecyclerGetRecordFragment = Utils.findRequiredViewAsType(source, R.id.recycler_getRecord_fragment, "field 'mRecyclerGetRecordFragment'", RecyclerView.class);
        target.mSrGetRecordFragment = Utils.findRequiredViewAsType(source, R.id.sr_getRecord_fragment, "field 'mSrGetRecordFragment'", SmartRefreshLayout.class);
        target.mRelativeNoRecord = Utils.findRequiredViewAsType(source, R.id.relative_noRecord, "field 'mRelativeNoRecord'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GetRecordFragment target = this.target;
        // target was set to null by the first unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be freed while the fragment lives on, so later code
        // must check them before use.
        target.mRecyclerGetRecordFragment = null;
        target.mSrGetRecordFragment = null;
        target.mRelativeNoRecord = null;
    }
}
