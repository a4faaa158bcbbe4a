/*
 * Connects CategoryFragment to its layout. It sets the six view fields and routes clicks on the
 * back and search images to mClick. On unbind it clears the fields and removes those two click
 * listeners. The two clicked views are also held here, because unbind must still reach them after
 * the fragment's fields are nulled.
 */
package com.jason.allpeopleexchange.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.allpeopleexchange.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  private View mIvCategoryBackView;
  private View mIvCategorySearchView;

  @UiThread
  public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
    this.target = target;

    View view;
    // The id must exist. If it does not, the error text names both the field and the mClick
    // method.
    view = Utils.findRequiredView(source, R.id.iv_category_back, "field 'mIvCategoryBack' and method 'mClick'");
    target.mIvCategoryBack = Utils.castView(view, R.id.iv_category_back, "field 'mIvCategoryBack'", ImageView.class);
    mIvCategoryBackView = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap does not run mClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_category_search, "field 'mIvCategorySearch' and method 'mClick'");
    target.mIvCategorySearch = Utils.castView(view, R.id.iv_category_search, "field 'mIvCategorySearch'", ImageView.class);
    mIvCategorySearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mClick(clicked);
      }
    });
    // These views have no click handler, so each one is looked up and cast in a single step.
    target.mRecyclerCategoryTitle = Utils.findRequiredViewAsType(source, R.id.recycler_category_title, "field 'mRecyclerCategoryTitle'", RecyclerView.class);
    target.mRecyclerCategoryContent = Utils.findRequiredViewAsType(source, R.id.recycler_category_content, "field 'mRecyclerCategoryContent'", RecyclerView.class);
    target.mSrCategory = Utils.findRequiredViewAsType(source, R.id.sr_category, "field 'mSrCategory'", SmartRefreshLayout.class);
    target.mSrCategoryTitle = Utils.findRequiredViewAsType(source, R.id.sr_category_title, "field 'mSrCategoryTitle'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFragment target = this.target;
    // A null target means unbind has already run. A second call throws rather than touching views
    // that are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCategoryBack = null;
    target.mIvCategorySearch = null;
    target.mRecyclerCategoryTitle = null;
    target.mRecyclerCategoryContent = null;
    target.mSrCategory = null;
    target.mSrCategoryTitle = null;

    // Removing the listeners stops a late click from calling mClick on a fragment whose views have
    // been released.
    mIvCategoryBackView.setOnClickListener(null);
    mIvCategoryBackView = null;
    mIvCategorySearchView.setOnClickListener(null);
    mIvCategorySearchView = null;
  }
}
