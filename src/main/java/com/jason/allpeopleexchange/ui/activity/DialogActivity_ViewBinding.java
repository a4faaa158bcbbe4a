/*
 * Connects DialogActivity's three view fields to the views in its window and sends clicks on the
 * look image and the close layout to onViewClicked, which tells them apart by view id. The child
 * layout is bound without a listener. unbind nulls the fields and removes both listeners, and may
 * run only once per binding.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.allpeopleexchange.R;

public class DialogActivity_ViewBinding implements Unbinder {
    private DialogActivity target;

    private View view2131296492;

    private View view2131296496;

    @UiThread
    public DialogActivity_ViewBinding(DialogActivity target) {
        // Looks views up under the decor view, so binding needs the content view already set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DialogActivity_ViewBinding(final DialogActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks this id; the message names both the field and the method that
        // require the view.
        view = Utils.findRequiredView(source, R.id.iv_mainKrik_look_pop, "field 'mIvMainKrikLookPop' and method 'onViewClicked'");
        target.mIvMainKrikLookPop = Utils.castView(view, R.id.iv_mainKrik_look_pop, "field 'mIvMainKrikLookPop'", ImageView.class);
        view2131296492 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        target.mRelativeMainKrikChildPop = Utils.findRequiredViewAsType(source, R.id.relative_mainKrik_child_pop, "field 'mRelativeMainKrikChildPop'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_mainKrik_close_pop, "field 'mIvMainKrikClosePop' and method 'onViewClicked'");
        target.mIvMainKrikClosePop = Utils.castView(view, R.id.iv_mainKrik_close_pop, "field 'mIvMainKrikClosePop'", RelativeLayout.class);
        view2131296496 = view;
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
        DialogActivity target = this.target;
        // Guards against a second unbind, which would otherwise use listener views that were
        // already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvMainKrikLookPop = null;
        target.mRelativeMainKrikChildPop = null;
        target.mIvMainKrikClosePop = null;

        view2131296492.setOnClickListener(null);
        view2131296492 = null;
        view2131296496.setOnClickListener(null);
        view2131296496 = null;
    }
}
