/*
 * Fills ParticipationRecordActivity's three header views and its pager field from the layout,
 * sends clicks on the three header views to mClick, and reverses both in unbind. Each lookup goes
 * through Utils, which fails at construction if an id is missing or the view has the wrong type.
 * The three clickable views are also held here so their listeners can be removed after the
 * activity's fields are cleared.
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
import com.jason.allpeopleexchange.base.NoScrollViewPager;

public class ParticipationRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws.
   */
  private ParticipationRecordActivity target;

  private View view7f0801ad;

  private View view7f0801a6;

  private View view7f0801a3;

  /**
   * Searches under the decor view, so the content view must already be set.
   */
  @UiThread
  public ParticipationRecordActivity_ViewBinding(ParticipationRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParticipationRecordActivity_ViewBinding(final ParticipationRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // All three header views share mClick, and the activity tells them apart by id.
    view = Utils.findRequiredView(source, R.id.iv_participationRecord_back, "field 'mIvParticipationRecordBack' and method 'mClick'");
    target.mIvParticipationRecordBack = Utils.castView(view, R.id.iv_participationRecord_back, "field 'mIvParticipationRecordBack'", ImageView.class);
    view7f0801ad = view;
    // The debouncing listener drops a click that arrives right after another one, so a double tap
    // does not fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_participationRecord_ongoing, "field 'mTvParticipationRecordOngoing' and method 'mClick'");
    target.mTvParticipationRecordOngoing = Utils.castView(view, R.id.tv_participationRecord_ongoing, "field 'mTvParticipationRecordOngoing'", TextView.class);
    view7f0801a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_participationRecord_announced, "field 'mTvParticipationRecordAnnounced' and method 'mClick'");
    target.mTvParticipationRecordAnnounced = Utils.castView(view, R.id.tv_participationRecord_announced, "field 'mTvParticipationRecordAnnounced'", TextView.class);
    view7f0801a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    // The pager is only bound and gets no listener; its field must be a NoScrollViewPager or
    // construction fails.
    target.mVpParticipationRecord = Utils.findRequiredViewAsType(source, R.id.vp_participationRecord, "field 'mVpParticipationRecord'", NoScrollViewPager.class);
  }

  /**
   * Clears target first, then the activity's fields, then the three listeners through the holder
   * fields, because the activity fields are already null by then.
   */
  @Override
  @CallSuper
  public void unbind() {
    ParticipationRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvParticipationRecordBack = null;
    target.mTvParticipationRecordOngoing = null;
    target.mTvParticipationRecordAnnounced = null;
    target.mVpParticipationRecord = null;

    view7f0801ad.setOnClickListener(null);
    view7f0801ad = null;
    view7f0801a6.setOnClickListener(null);
    view7f0801a6 = null;
    view7f0801a3.setOnClickListener(null);
    view7f0801a3 = null;
  }
}
