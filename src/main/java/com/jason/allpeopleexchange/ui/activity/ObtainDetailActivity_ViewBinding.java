/*
 * Connects ObtainDetailActivity's annotated fields to the views of its layout. Clicks on the back
 * icon and on the "again" view both go to the single mClick method, which tells them apart by view
 * id. The one-argument constructor uses the window's decor view as the search root, so binding
 * must follow setContentView. Each required lookup throws with a message naming the field when the
 * id is absent or the view has another type. unbind nulls every bound field, detaches both
 * listeners and refuses a second call.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.allpeopleexchange.R;

public class ObtainDetailActivity_ViewBinding implements Unbinder {
  private ObtainDetailActivity target;

  /**
   * Both clickable views are held here as well as in the target, so unbind can still reach them
   * after clearing the target's fields.
   */
  private View tvObtainDetailAgainView;

  private View ivYellowTopBackView;

  @UiThread
  public ObtainDetailActivity_ViewBinding(ObtainDetailActivity target) {
    // Delegates with the decor view, which holds the content layout once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ObtainDetailActivity_ViewBinding(final ObtainDetailActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is first found as a plain View, because the same reference both fills the
    // field and receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack' and method 'mClick'");
    target.mIvYellowTopBack = Utils.castView(view, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack'", ImageView.class);
    ivYellowTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    target.mTvYellowTop = Utils.findRequiredViewAsType(source, R.id.tv_yellowTop, "field 'mTvYellowTop'", TextView.class);
    target.mTvObtainDetailType = Utils.findRequiredViewAsType(source, R.id.tv_obtainDetail_type, "field 'mTvObtainDetailType'", TextView.class);
    target.mTvObtainDetailTypeContent = Utils.findRequiredViewAsType(source, R.id.tv_obtainDetail_typeContent, "field 'mTvObtainDetailTypeContent'", TextView.class);
    target.mRelativeObtainDetailOver = Utils.findRequiredViewAsType(source, R.id.relative_obtainDetail_over, "field 'mRelativeObtainDetailOver'", RelativeLayout.class);
    target.mRelativeObtainDetailSend = Utils.findRequiredViewAsType(source, R.id.relative_obtainDetail_send, "field 'mRelativeObtainDetailSend'", RelativeLayout.class);
    target.mTvObtainDetailOverName = Utils.findRequiredViewAsType(source, R.id.tv_obtainDetail_over_name, "field 'mTvObtainDetailOverName'", TextView.class);
    target.mTvObtainDetailOverPhone = Utils.findRequiredViewAsType(source, R.id.tv_obtainDetail_over_phone, "field 'mTvObtainDetailOverPhone'", TextView.class);
    target.mTvObtainDetailOverAddress = Utils.findRequiredViewAsType(source, R.id.tv_obtainDetail_over_address, "field 'mTvObtainDetailOverAddress'", TextView.class);
    target.mTvObtainDetailSendPhone = Utils.findRequiredViewAsType(source, R.id.tv_obtainDetail_send_phone, "field 'mTvObtainDetailSendPhone'", TextView.class);
    target.mTvObtainDetailSendName = Utils.findRequiredViewAsType(source, R.id.tv_obtainDetail_send_name, "field 'mTvObtainDetailSendName'", TextView.class);
    target.mTvObtainDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_obtainDetail_title, "field 'mTvObtainDetailTitle'", TextView.class);
    target.mTvObtainDetailCount = Utils.findRequiredViewAsType(source, R.id.tv_obtainDetail_count, "field 'mTvObtainDetailCount'", TextView.class);
    target.mTvObtainDetailJoin = Utils.findRequiredViewAsType(source, R.id.tv_obtainDetail_join, "field 'mTvObtainDetailJoin'", TextView.class);
    target.mTvObtainDetailLuckNum = Utils.findRequiredViewAsType(source, R.id.tv_obtainDetail_luckNum, "field 'mTvObtainDetailLuckNum'", TextView.class);
    // The "again" view follows the same pattern: it is cast into the field, then given a listener
    // that calls mClick with the tapped view.
    view = Utils.findRequiredView(source, R.id.tv_obtainDetail_again, "field 'mTvObtainDetailAgain' and method 'mClick'");
    target.mTvObtainDetailAgain = Utils.castView(view, R.id.tv_obtainDetail_again, "field 'mTvObtainDetailAgain'", TextView.class);
    tvObtainDetailAgainView = view;
    // The debouncing listener ignores a tap that arrives before it has re-enabled itself after the
    // previous one, so a quick double tap opens the goods page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mClick(p0);
      }
    });
    target.mIvObtainDetailIcon = Utils.findRequiredViewAsType(source, R.id.iv_obtainDetail_icon, "field 'mIvObtainDetailIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ObtainDetailActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call before any field
    // was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvYellowTopBack = null;
    target.mTvYellowTop = null;
    target.mTvObtainDetailType = null;
    target.mTvObtainDetailTypeContent = null;
    target.mRelativeObtainDetailOver = null;
    target.mRelativeObtainDetailSend = null;
    target.mTvObtainDetailOverName = null;
    target.mTvObtainDetailOverPhone = null;
    target.mTvObtainDetailOverAddress = null;
    target.mTvObtainDetailSendPhone = null;
    target.mTvObtainDetailSendName = null;
    target.mTvObtainDetailTitle = null;
    target.mTvObtainDetailCount = null;
    target.mTvObtainDetailJoin = null;
    target.mTvObtainDetailLuckNum = null;
    target.mTvObtainDetailAgain = null;
    target.mIvObtainDetailIcon = null;

    // The listeners are removed through the held views, which stay reachable even though the
    // target's matching fields are now null.
    ivYellowTopBackView.setOnClickListener(null);
    ivYellowTopBackView = null;
    tvObtainDetailAgainView.setOnClickListener(null);
    tvObtainDetailAgainView = null;
  }
}
