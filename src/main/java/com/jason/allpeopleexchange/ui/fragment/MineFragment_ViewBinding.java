/*
 * Looks up the views of MineFragment's layout inside source, stores them in the fragment's fields
 * and routes taps on seventeen of them to the fragment's mClick, then undoes all of it in unbind.
 * The constructor must run once per inflated layout, before the fragment reads any of those
 * fields, and unbind must run once before that layout is dropped; a second unbind throws. The
 * binder keeps its own reference to each clickable view, apart from the fragment's fields, so it
 * can detach every listener, including those on the two views that have no field on the fragment.
 */
package com.jason.allpeopleexchange.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.allpeopleexchange.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * An instance ties one MineFragment to one view tree and holds nothing besides that target and the
 * clickable views listed below.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value here is how unbind tells that
   * it has already run.
   */
  private MineFragment target;

  /**
   * This and each View field below keep a clickable view whose listener the constructor installed,
   * so unbind can remove that listener after the fragment's own field is nulled.
   */
  private View mBackView;

  private View mSettingView;

  private View mChargeView;

  private View mFluxOrderView;

  private View mFluxConvertView;

  private View mFluxRecordView;

  private View mParticipationRecordView;

  private View mObtainRecordView;

  private View mMyCommodityView;

  private View mRedBagView;

  private View mInviteView;

  private View mAddressView;

  private View mServiceView;

  private View mHelpView;

  private View mAgencyView;

  private View mMoneyDetailView;

  private View mBrokerageView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // For a view that is both a field and a click target, the untyped view is fetched once, then
    // cast for the field and kept untyped for the listener, so both refer to the same object.
    view = Utils.findRequiredView(source, R.id.iv_mine_back, "field 'mIvMineBack' and method 'mClick'");
    target.mIvMineBack = Utils.castView(view, R.id.iv_mine_back, "field 'mIvMineBack'", ImageView.class);
    mBackView = view;
    // Every listener forwards to the same mClick with the tapped view, so mClick has to tell the
    // views apart from that argument. The debouncing base class drops a tap that arrives while an
    // earlier tap from any such listener is still pending, so one quick double tap does not call
    // mClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    // Fields with no click handler are fetched and cast in one call, and the binder keeps no
    // reference of its own to them.
    target.mTvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'mTvMineName'", TextView.class);
    target.mTvMineId = Utils.findRequiredViewAsType(source, R.id.tv_mine_id, "field 'mTvMineId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_mine_setting, "field 'mIvMineSetting' and method 'mClick'");
    target.mIvMineSetting = Utils.castView(view, R.id.iv_mine_setting, "field 'mIvMineSetting'", ImageView.class);
    mSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    target.mTvMineMoney = Utils.findRequiredViewAsType(source, R.id.tv_mine_money, "field 'mTvMineMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_mine_charge, "field 'mIvMineCharge' and method 'mClick'");
    target.mIvMineCharge = Utils.castView(view, R.id.iv_mine_charge, "field 'mIvMineCharge'", ImageView.class);
    mChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    target.mTvMineFluxNum = Utils.findRequiredViewAsType(source, R.id.tv_mine_fluxNum, "field 'mTvMineFluxNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mine_fluxOrder, "field 'mTvMineFluxOrder' and method 'mClick'");
    target.mTvMineFluxOrder = Utils.castView(view, R.id.tv_mine_fluxOrder, "field 'mTvMineFluxOrder'", TextView.class);
    mFluxOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_fluxConvert, "field 'mTvMineFluxConvert' and method 'mClick'");
    target.mTvMineFluxConvert = Utils.castView(view, R.id.tv_mine_fluxConvert, "field 'mTvMineFluxConvert'", TextView.class);
    mFluxConvertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_fluxRecord, "field 'mTvMineFluxRecord' and method 'mClick'");
    target.mTvMineFluxRecord = Utils.castView(view, R.id.tv_mine_fluxRecord, "field 'mTvMineFluxRecord'", TextView.class);
    mFluxRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_participationRecord, "field 'mTvMineParticipationRecord' and method 'mClick'");
    target.mTvMineParticipationRecord = Utils.castView(view, R.id.tv_mine_participationRecord, "field 'mTvMineParticipationRecord'", TextView.class);
    mParticipationRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_obtainRecord, "field 'mTvMineObtainRecord' and method 'mClick'");
    target.mTvMineObtainRecord = Utils.castView(view, R.id.tv_mine_obtainRecord, "field 'mTvMineObtainRecord'", TextView.class);
    mObtainRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_myCommodity, "field 'mTvMineMyCommodity' and method 'mClick'");
    target.mTvMineMyCommodity = Utils.castView(view, R.id.tv_mine_myCommodity, "field 'mTvMineMyCommodity'", TextView.class);
    mMyCommodityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_redBag, "field 'mTvMineRedBag' and method 'mClick'");
    target.mTvMineRedBag = Utils.castView(view, R.id.tv_mine_redBag, "field 'mTvMineRedBag'", TextView.class);
    mRedBagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_invite, "field 'mTvMineInvite' and method 'mClick'");
    target.mTvMineInvite = Utils.castView(view, R.id.tv_mine_invite, "field 'mTvMineInvite'", TextView.class);
    mInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_address, "field 'mTvMineAddress' and method 'mClick'");
    target.mTvMineAddress = Utils.castView(view, R.id.tv_mine_address, "field 'mTvMineAddress'", TextView.class);
    mAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_service, "field 'mTvMineService' and method 'mClick'");
    target.mTvMineService = Utils.castView(view, R.id.tv_mine_service, "field 'mTvMineService'", TextView.class);
    mServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_help, "field 'mTvMineHelp' and method 'mClick'");
    target.mTvMineHelp = Utils.castView(view, R.id.tv_mine_help, "field 'mTvMineHelp'", TextView.class);
    mHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    // mSrMine and mIvMineIcon are cast to their library types, so binding fails if the layout
    // declares them as a different class.
    target.mSrMine = Utils.findRequiredViewAsType(source, R.id.sr_mine, "field 'mSrMine'", SmartRefreshLayout.class);
    target.mIvMineIcon = Utils.findRequiredViewAsType(source, R.id.iv_mine_icon, "field 'mIvMineIcon'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_mine_agency, "field 'mIvMineAgency' and method 'mClick'");
    target.mIvMineAgency = Utils.castView(view, R.id.iv_mine_agency, "field 'mIvMineAgency'", ImageView.class);
    mAgencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    // This view and tv_mine_brokerage only take clicks: nothing is assigned on the fragment, and
    // the description names only the method.
    view = Utils.findRequiredView(source, R.id.linear_mine_moneyDetail, "method 'mClick'");
    mMoneyDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_brokerage, "method 'mClick'");
    mBrokerageView = view;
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
    MineFragment target = this.target;
    // Reading target into a local and nulling the field before any clearing makes a second call
    // fail fast with IllegalStateException instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the old view tree be released while the fragment instance
    // lives on; the fragment must not use these fields between unbind and the next binding.
    target.mIvMineBack = null;
    target.mTvMineName = null;
    target.mTvMineId = null;
    target.mIvMineSetting = null;
    target.mTvMineMoney = null;
    target.mIvMineCharge = null;
    target.mTvMineFluxNum = null;
    target.mTvMineFluxOrder = null;
    target.mTvMineFluxConvert = null;
    target.mTvMineFluxRecord = null;
    target.mTvMineParticipationRecord = null;
    target.mTvMineObtainRecord = null;
    target.mTvMineMyCommodity = null;
    target.mTvMineRedBag = null;
    target.mTvMineInvite = null;
    target.mTvMineAddress = null;
    target.mTvMineService = null;
    target.mTvMineHelp = null;
    target.mSrMine = null;
    target.mIvMineIcon = null;
    target.mIvMineAgency = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // captures target and would otherwise keep the fragment reachable from the old views.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mSettingView.setOnClickListener(null);
    mSettingView = null;
    mChargeView.setOnClickListener(null);
    mChargeView = null;
    mFluxOrderView.setOnClickListener(null);
    mFluxOrderView = null;
    mFluxConvertView.setOnClickListener(null);
    mFluxConvertView = null;
    mFluxRecordView.setOnClickListener(null);
    mFluxRecordView = null;
    mParticipationRecordView.setOnClickListener(null);
    mParticipationRecordView = null;
    mObtainRecordView.setOnClickListener(null);
    mObtainRecordView = null;
    mMyCommodityView.setOnClickListener(null);
    mMyCommodityView = null;
    mRedBagView.setOnClickListener(null);
    mRedBagView = null;
    mInviteView.setOnClickListener(null);
    mInviteView = null;
    mAddressView.setOnClickListener(null);
    mAddressView = null;
    mServiceView.setOnClickListener(null);
    mServiceView = null;
    mHelpView.setOnClickListener(null);
    mHelpView = null;
    mAgencyView.setOnClickListener(null);
    mAgencyView = null;
    mMoneyDetailView.setOnClickListener(null);
    mMoneyDetailView = null;
    // The two click-only views are cleared the same way, which is the only use of the references
    // kept for them.
    mBrokerageView.setOnClickListener(null);
    mBrokerageView = null;
  }
}
