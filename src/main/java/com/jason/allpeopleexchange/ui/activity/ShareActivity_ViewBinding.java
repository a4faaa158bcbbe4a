/*
 * Connects a ShareActivity to its views through ButterKnife. The constructor looks up the share
 * image and the web view and stores them in the activity's fields. It also attaches a debounced
 * click listener to each of five views, and every one of them forwards the clicked view to the
 * activity's onViewClicked. The view references held here exist so that unbind can detach those
 * listeners. unbind may run only once.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jason.allpeopleexchange.R;

public class ShareActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null is the "already unbound" flag.
   */
  private ShareActivity target;

  /**
   * Each of these five views is kept only so unbind can remove its click listener.
   */
  private View tvShareWechatView;
  private View tvShareFriendsView;
  private View tvShareQqView;
  private View ivBackShareView;
  private View tvInviteRecordView;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // Uses the window's decor view as the search root, so an id anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    target.mWebShare = Utils.findRequiredViewAsType(source, R.id.web_share, "field 'mWebShare'", WebView.class);
    // A required lookup that throws when the id is absent; the description string becomes part of
    // that error message.
    view = Utils.findRequiredView(source, R.id.tv_share_wechat, "method 'onViewClicked'");
    tvShareWechatView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not start a share
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five views call the same handler, so onViewClicked must tell them apart by the
        // view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_friends, "method 'onViewClicked'");
    tvShareFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_qq, "method 'onViewClicked'");
    tvShareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_share, "method 'onViewClicked'");
    ivBackShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_record, "method 'onViewClicked'");
    tvInviteRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ShareActivity target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a repeated call always hits the check above.
    this.target = null;

    target.mIvShare = null;
    target.mWebShare = null;

    // Removing the listener releases the anonymous class, which holds a reference to the activity.
    tvShareWechatView.setOnClickListener(null);
    tvShareWechatView = null;
    tvShareFriendsView.setOnClickListener(null);
    tvShareFriendsView = null;
    tvShareQqView.setOnClickListener(null);
    tvShareQqView = null;
    ivBackShareView.setOnClickListener(null);
    ivBackShareView = null;
    tvInviteRecordView.setOnClickListener(null);
    tvInviteRecordView = null;
  }
}
