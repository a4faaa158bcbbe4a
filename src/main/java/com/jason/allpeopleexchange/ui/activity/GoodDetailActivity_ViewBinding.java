/*
 * Binds the views of a goods-detail layout onto fields of GoodDetailActivity and sends taps on
 * twelve of those views to the activity's single mClick handler, using ButterKnife's Utils lookups
 * and its debouncing click listener. The two-argument constructor does all the work in one pass.
 * It looks up each id under a root view, casts the view to the field's declared type and stores it
 * on the activity. For clickable views it also keeps the view in a private field of this binder.
 * unbind reverses that: it nulls the activity fields, detaches every listener, and may run only
 * once per binder.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.iwgang.countdownview.CountdownView;

import com.jason.allpeopleexchange.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A binder is one-shot. It holds its activity in target from construction until unbind and has no
 * way to bind again, so a new view hierarchy needs a new instance.
 */
public class GoodDetailActivity_ViewBinding implements Unbinder {
  private GoodDetailActivity target;

  /**
   * Each ...ClickView field keeps the exact view that was given a listener. This lets unbind clear
   * that listener after the activity fields are already null. There are twelve, one per view whose
   * clicks go to mClick.
   */
  private View ivGoodDetailBackClickView;

  private View ivGoodDetailSearchClickView;

  private View linearGoodDetailAnnounceManTimeClickView;

  private View relativeGoodDetailMarchClickView;

  private View tvGoodDetailCountDetailClickView;

  private View tvGoodDetailKrikRecordClickView;

  private View tvGoodDetailCountDetailTopClickView;

  private View linearGoodDetailBeforeAnnounceClickView;

  private View linearGoodDetailTrendChartClickView;

  private View tvGoodDetailBuyClickView;

  private View ivGoodDetailLuckHeadClickView;

  /**
   * The calculate row has no field on the activity, so this reference is the binder's only handle
   * to it.
   */
  private View linearGoodDetailCalculateClickView;

  /**
   * The search root is the window's decor view, so lookups cover the whole window. Call this only
   * after the activity has set its content view; otherwise the first required lookup throws
   * because the ids are not in the hierarchy yet.
   */
  @UiThread
  public GoodDetailActivity_ViewBinding(GoodDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. If an id is missing under source, Utils throws an
   * IllegalStateException whose message includes the quoted description, such as "field
   * 'mIvGoodDetailBack' and method 'mClick'", so the failure names what needed the view. Binding
   * stops at the first failure, which leaves later fields unset.
   */
  @UiThread
  public GoodDetailActivity_ViewBinding(final GoodDetailActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable view. It must be copied into its ...ClickView field
    // before the next lookup overwrites it, or unbind would lose the handle.
    View view;
    // For clickable views the untyped lookup comes first. This lets the same View object be both
    // cast into the activity field and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_goodDetail_back, "field 'mIvGoodDetailBack' and method 'mClick'");
    // castView throws at bind time, with the id and description in the message, if the view is not
    // an ImageView. This takes the place of a ClassCastException surfacing later in activity code.
    target.mIvGoodDetailBack = Utils.castView(view, R.id.iv_goodDetail_back, "field 'mIvGoodDetailBack'", ImageView.class);
    ivGoodDetailBackClickView = view;
    // DebouncingOnClickListener drops a click that arrives before ButterKnife has re-enabled
    // clicks on the main thread, so a fast double tap reaches mClick once. The anonymous class
    // captures the final target parameter, which ties the view to the activity until unbind
    // removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The same handler serves all twelve clickable views. The clicked View passed in is the
        // only thing that tells them apart.
        target.mClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_goodDetail_search, "field 'mIvGoodDetailSearch' and method 'mClick'");
    target.mIvGoodDetailSearch = Utils.castView(view, R.id.iv_goodDetail_search, "field 'mIvGoodDetailSearch'", ImageView.class);
    ivGoodDetailSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mClick(clicked);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call. No binder field is kept for them because they have nothing to detach.
    target.mBannerGoodDetail = Utils.findRequiredViewAsType(source, R.id.banner_goodDetail, "field 'mBannerGoodDetail'", BGABanner.class);
    target.mTvGoodDetailName = Utils.findRequiredViewAsType(source, R.id.tv_goodDetail_name, "field 'mTvGoodDetailName'", TextView.class);
    target.mProgressBarGoodDetail = Utils.findRequiredViewAsType(source, R.id.progressBar_goodDetail, "field 'mProgressBarGoodDetail'", ProgressBar.class);
    target.mTvGoodDetailProgress = Utils.findRequiredViewAsType(source, R.id.tv_goodDetail_progress, "field 'mTvGoodDetailProgress'", TextView.class);
    target.mLinearGoodDetailProgress = Utils.findRequiredViewAsType(source, R.id.linear_goodDetail_progress, "field 'mLinearGoodDetailProgress'", LinearLayout.class);
    target.mTvGoodDetailType = Utils.findRequiredViewAsType(source, R.id.tv_goodDetail_type, "field 'mTvGoodDetailType'", TextView.class);
    // The layout must inflate a CountdownView, or a subclass, at this id. Otherwise the cast fails
    // at bind time, and the same holds for the banner, refresh layout and circular image below.
    target.mTimeGoodDetail = Utils.findRequiredViewAsType(source, R.id.time_goodDetail, "field 'mTimeGoodDetail'", CountdownView.class);
    target.mLinearGoodDetailCountDetail = Utils.findRequiredViewAsType(source, R.id.linear_goodDetail_countDetail, "field 'mLinearGoodDetailCountDetail'", LinearLayout.class);
    target.mTvGoodDetailAnnounceManTime = Utils.findRequiredViewAsType(source, R.id.tv_goodDetail_announceManTime, "field 'mTvGoodDetailAnnounceManTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_goodDetail_announceManTime, "field 'mLinearGoodDetailAnnounceManTime' and method 'mClick'");
    target.mLinearGoodDetailAnnounceManTime = Utils.castView(view, R.id.linear_goodDetail_announceManTime, "field 'mLinearGoodDetailAnnounceManTime'", LinearLayout.class);
    linearGoodDetailAnnounceManTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mClick(clicked);
      }
    });
    target.mRelativeGoodDetailAnnounce = Utils.findRequiredViewAsType(source, R.id.relative_goodDetail_announce, "field 'mRelativeGoodDetailAnnounce'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.relative_goodDetail_march, "field 'mRelativeGoodDetailMarch' and method 'mClick'");
    target.mRelativeGoodDetailMarch = Utils.castView(view, R.id.relative_goodDetail_march, "field 'mRelativeGoodDetailMarch'", RelativeLayout.class);
    relativeGoodDetailMarchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mClick(clicked);
      }
    });
    target.mLinearGoodDetailMarchOrAnnounce = Utils.findRequiredViewAsType(source, R.id.linear_goodDetail_marchOrAnnounce, "field 'mLinearGoodDetailMarchOrAnnounce'", LinearLayout.class);
    // tv_goodDetail_countDetail and tv_goodDetail_countDetailTop are separate ids, each with its
    // own listener. Removing either from the layout breaks binding of the whole screen, not just
    // that view.
    view = Utils.findRequiredView(source, R.id.tv_goodDetail_countDetail, "field 'mTvGoodDetailCountDetail' and method 'mClick'");
    target.mTvGoodDetailCountDetail = Utils.castView(view, R.id.tv_goodDetail_countDetail, "field 'mTvGoodDetailCountDetail'", TextView.class);
    tvGoodDetailCountDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goodDetail_krikRecord, "field 'mTvGoodDetailKrikRecord' and method 'mClick'");
    target.mTvGoodDetailKrikRecord = Utils.castView(view, R.id.tv_goodDetail_krikRecord, "field 'mTvGoodDetailKrikRecord'", TextView.class);
    tvGoodDetailKrikRecordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mClick(clicked);
      }
    });
    target.mTvGoodDetailExample = Utils.findRequiredViewAsType(source, R.id.tv_goodDetail_example, "field 'mTvGoodDetailExample'", TextView.class);
    target.mRecyclerGoodDetail = Utils.findRequiredViewAsType(source, R.id.recycler_goodDetail, "field 'mRecyclerGoodDetail'", RecyclerView.class);
    target.mSrGoodDetail = Utils.findRequiredViewAsType(source, R.id.sr_goodDetail, "field 'mSrGoodDetail'", SmartRefreshLayout.class);
    target.mTvGoodDetailCount = Utils.findRequiredViewAsType(source, R.id.tv_goodDetail_count, "field 'mTvGoodDetailCount'", TextView.class);
    target.mTvGoodDetailResidue = Utils.findRequiredViewAsType(source, R.id.tv_goodDetail_residue, "field 'mTvGoodDetailResidue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_goodDetail_countDetailTop, "field 'mTvGoodDetailCountDetailTop' and method 'mClick'");
    target.mTvGoodDetailCountDetailTop = Utils.castView(view, R.id.tv_goodDetail_countDetailTop, "field 'mTvGoodDetailCountDetailTop'", TextView.class);
    tvGoodDetailCountDetailTopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_goodDetail_beforeAnnounce, "field 'mLinearGoodDetailBeforeAnnounce' and method 'mClick'");
    target.mLinearGoodDetailBeforeAnnounce = Utils.castView(view, R.id.linear_goodDetail_beforeAnnounce, "field 'mLinearGoodDetailBeforeAnnounce'", LinearLayout.class);
    linearGoodDetailBeforeAnnounceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_goodDetail_trendChart, "field 'mLinearGoodDetailTrendChart' and method 'mClick'");
    target.mLinearGoodDetailTrendChart = Utils.castView(view, R.id.linear_goodDetail_trendChart, "field 'mLinearGoodDetailTrendChart'", LinearLayout.class);
    linearGoodDetailTrendChartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goodDetail_buy, "field 'mTvGoodDetailBuy' and method 'mClick'");
    target.mTvGoodDetailBuy = Utils.castView(view, R.id.tv_goodDetail_buy, "field 'mTvGoodDetailBuy'", TextView.class);
    tvGoodDetailBuyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mClick(clicked);
      }
    });
    target.mLinearGoodDetailAlready = Utils.findRequiredViewAsType(source, R.id.linear_goodDetail_already, "field 'mLinearGoodDetailAlready'", LinearLayout.class);
    target.mTvGoodDetailLuckNum = Utils.findRequiredViewAsType(source, R.id.tv_goodDetail_luckNum, "field 'mTvGoodDetailLuckNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_goodDetail_luckHead, "field 'mIvGoodDetailLuckHead' and method 'mClick'");
    // The field type is CircleImageView rather than ImageView. A plain ImageView at this id would
    // fail the cast even though the lookup succeeds.
    target.mIvGoodDetailLuckHead = Utils.castView(view, R.id.iv_goodDetail_luckHead, "field 'mIvGoodDetailLuckHead'", CircleImageView.class);
    ivGoodDetailLuckHeadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mClick(clicked);
      }
    });
    target.mTvGoodDetailLuckName = Utils.findRequiredViewAsType(source, R.id.tv_goodDetail_luckName, "field 'mTvGoodDetailLuckName'", TextView.class);
    target.mTvGoodDetailLuckId = Utils.findRequiredViewAsType(source, R.id.tv_goodDetail_luckId, "field 'mTvGoodDetailLuckId'", TextView.class);
    target.mTvGoodDetailLuckCount = Utils.findRequiredViewAsType(source, R.id.tv_goodDetail_luckCount, "field 'mTvGoodDetailLuckCount'", TextView.class);
    target.mTvGoodDetailLuckTime = Utils.findRequiredViewAsType(source, R.id.tv_goodDetail_luckTime, "field 'mTvGoodDetailLuckTime'", TextView.class);
    target.mIvGoodDetailShafaHead = Utils.findRequiredViewAsType(source, R.id.iv_goodDetail_shafaHead, "field 'mIvGoodDetailShafaHead'", ImageView.class);
    target.mTvGoodDetailShafaNum = Utils.findRequiredViewAsType(source, R.id.tv_goodDetail_shafaNum, "field 'mTvGoodDetailShafaNum'", TextView.class);
    target.mIvGoodDetailTuhaoHead = Utils.findRequiredViewAsType(source, R.id.iv_goodDetail_tuhaoHead, "field 'mIvGoodDetailTuhaoHead'", ImageView.class);
    target.mTvGoodDetailTuhaoTitle = Utils.findRequiredViewAsType(source, R.id.tv_goodDetail_tuhaoTitle, "field 'mTvGoodDetailTuhaoTitle'", TextView.class);
    target.mTvGoodDetailTuhaoNum = Utils.findRequiredViewAsType(source, R.id.tv_goodDetail_tuhaoNum, "field 'mTvGoodDetailTuhaoNum'", TextView.class);
    target.mIvGoodDetailBaoweiHead = Utils.findRequiredViewAsType(source, R.id.iv_goodDetail_baoweiHead, "field 'mIvGoodDetailBaoweiHead'", ImageView.class);
    target.mTvGoodDetailBaoweiNum = Utils.findRequiredViewAsType(source, R.id.tv_goodDetail_baoweiNum, "field 'mTvGoodDetailBaoweiNum'", TextView.class);
    target.mTvGoodDetailAnaphasis = Utils.findRequiredViewAsType(source, R.id.tv_goodDetail_anaphasis, "field 'mTvGoodDetailAnaphasis'", TextView.class);
    target.mRelativeNoRecord = Utils.findRequiredViewAsType(source, R.id.relative_noRecord, "field 'mRelativeNoRecord'", RelativeLayout.class);
    target.mTvGoodDetailStartTime = Utils.findRequiredViewAsType(source, R.id.tv_goodDetail_startTime, "field 'mTvGoodDetailStartTime'", TextView.class);
    target.mTvGoodDetailShow = Utils.findRequiredViewAsType(source, R.id.tv_goodDetail_show, "field 'mTvGoodDetailShow'", TextView.class);
    target.mTvGoodDetailIsJoin = Utils.findRequiredViewAsType(source, R.id.tv_goodDetail_isJoin, "field 'mTvGoodDetailIsJoin'", TextView.class);
    target.mTvGoodDetailBili = Utils.findRequiredViewAsType(source, R.id.tv_goodDetail_bili, "field 'mTvGoodDetailBili'", TextView.class);
    // This view has no activity field, so the description names only the method and there is no
    // castView step. The lookup is still required: a layout without this id fails binding here.
    view = Utils.findRequiredView(source, R.id.linear_goodDetail_calculate, "method 'mClick'");
    linearGoodDetailCalculateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mClick(clicked);
      }
    });
  }

  /**
   * A subclass that overrides unbind must call this method, because only this method clears these
   * bindings and listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the rest of the method keep using the activity after the binder has
    // already marked itself cleared. Nulling the field first means a failure partway through still
    // leaves the binder unusable rather than half-bound.
    GoodDetailActivity target = this.target;
    // A second unbind throws here instead of silently doing nothing. Callers must therefore call
    // it exactly once, typically when the activity is destroyed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 46 fields set in the constructor are nulled here, so the activity holds no view
    // references after unbind. A field added to the constructor needs a matching line in this
    // list.
    target.mIvGoodDetailBack = null;
    target.mIvGoodDetailSearch = null;
    target.mBannerGoodDetail = null;
    target.mTvGoodDetailName = null;
    target.mProgressBarGoodDetail = null;
    target.mTvGoodDetailProgress = null;
    target.mLinearGoodDetailProgress = null;
    target.mTvGoodDetailType = null;
    target.mTimeGoodDetail = null;
    target.mLinearGoodDetailCountDetail = null;
    target.mTvGoodDetailAnnounceManTime = null;
    target.mLinearGoodDetailAnnounceManTime = null;
    target.mRelativeGoodDetailAnnounce = null;
    target.mRelativeGoodDetailMarch = null;
    target.mLinearGoodDetailMarchOrAnnounce = null;
    target.mTvGoodDetailCountDetail = null;
    target.mTvGoodDetailKrikRecord = null;
    target.mTvGoodDetailExample = null;
    target.mRecyclerGoodDetail = null;
    target.mSrGoodDetail = null;
    target.mTvGoodDetailCount = null;
    target.mTvGoodDetailResidue = null;
    target.mTvGoodDetailCountDetailTop = null;
    target.mLinearGoodDetailBeforeAnnounce = null;
    target.mLinearGoodDetailTrendChart = null;
    target.mTvGoodDetailBuy = null;
    target.mLinearGoodDetailAlready = null;
    target.mTvGoodDetailLuckNum = null;
    target.mIvGoodDetailLuckHead = null;
    target.mTvGoodDetailLuckName = null;
    target.mTvGoodDetailLuckId = null;
    target.mTvGoodDetailLuckCount = null;
    target.mTvGoodDetailLuckTime = null;
    target.mIvGoodDetailShafaHead = null;
    target.mTvGoodDetailShafaNum = null;
    target.mIvGoodDetailTuhaoHead = null;
    target.mTvGoodDetailTuhaoTitle = null;
    target.mTvGoodDetailTuhaoNum = null;
    target.mIvGoodDetailBaoweiHead = null;
    target.mTvGoodDetailBaoweiNum = null;
    target.mTvGoodDetailAnaphasis = null;
    target.mRelativeNoRecord = null;
    target.mTvGoodDetailStartTime = null;
    target.mTvGoodDetailShow = null;
    target.mTvGoodDetailIsJoin = null;
    target.mTvGoodDetailBili = null;

    // Listeners are cleared as well because each one holds the activity through the captured
    // target. A view that outlives the activity would otherwise keep the activity reachable and
    // could still call mClick on it.
    ivGoodDetailBackClickView.setOnClickListener(null);
    ivGoodDetailBackClickView = null;
    ivGoodDetailSearchClickView.setOnClickListener(null);
    ivGoodDetailSearchClickView = null;
    linearGoodDetailAnnounceManTimeClickView.setOnClickListener(null);
    linearGoodDetailAnnounceManTimeClickView = null;
    relativeGoodDetailMarchClickView.setOnClickListener(null);
    relativeGoodDetailMarchClickView = null;
    tvGoodDetailCountDetailClickView.setOnClickListener(null);
    tvGoodDetailCountDetailClickView = null;
    tvGoodDetailKrikRecordClickView.setOnClickListener(null);
    tvGoodDetailKrikRecordClickView = null;
    tvGoodDetailCountDetailTopClickView.setOnClickListener(null);
    tvGoodDetailCountDetailTopClickView = null;
    linearGoodDetailBeforeAnnounceClickView.setOnClickListener(null);
    linearGoodDetailBeforeAnnounceClickView = null;
    linearGoodDetailTrendChartClickView.setOnClickListener(null);
    linearGoodDetailTrendChartClickView = null;
    tvGoodDetailBuyClickView.setOnClickListener(null);
    tvGoodDetailBuyClickView = null;
    ivGoodDetailLuckHeadClickView.setOnClickListener(null);
    ivGoodDetailLuckHeadClickView = null;
    // The calculate row is released only here, since it never had an activity field to null above.
    linearGoodDetailCalculateClickView.setOnClickListener(null);
    linearGoodDetailCalculateClickView = null;
  }
}
