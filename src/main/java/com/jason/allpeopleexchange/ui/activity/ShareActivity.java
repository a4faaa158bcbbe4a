/*
 * Invite screen. A WebView shows the invite page for the current token while a separate request
 * fetches the user's uid. Tapping any of the three share entries builds one plain-text message
 * with that uid and the invite link and hands it to the system chooser. The other entries close
 * the screen or open the invite record list.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.api.API;
import com.jason.allpeopleexchange.base.CommonCallBack;
import com.jason.allpeopleexchange.base.YellowBarActivity;
import com.jason.allpeopleexchange.entity.UserInfoBean;
import com.jason.allpeopleexchange.utils.UserCache;
import com.lzy.okgo.OkGo;

/**
 * 邀请好友：显示邀请页，分享邀请文案和链接
 */
public class ShareActivity extends YellowBarActivity {
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.web_share)
    WebView mWebShare;

    /**
     * Stays empty until getUserInfo succeeds. Sharing before then puts an empty inviter code in
     * the text.
     */
    private String mUid = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);
        // JavaScript is enabled for the invite page. Setting a plain WebViewClient keeps link
        // navigation inside this WebView instead of passing it to another app.
        mWebShare.getSettings().setJavaScriptEnabled(true);
        mWebShare.setWebViewClient(new WebViewClient());
        // The token goes in the query string so the page can tell which user it is showing.
        mWebShare.loadUrl(API.INVITE + "?token=" + UserCache.getToken());
        getUserInfo();
    }

    /**
     * 获取用户ID，即注册时填写的推荐人
     */
    private void getUserInfo() {
        OkGo.<String>post(API.USER_INFO)
                .params("token", UserCache.getToken())
                .execute(new CommonCallBack() {
                    @Override
                    public void mySuccess(String body) {
                        UserInfoBean bean = new Gson().fromJson(body, UserInfoBean.class);
                        if (bean.getList() != null) {
                            // Only the uid is used from the reply. A failed or list-less reply
                            // leaves mUid as "".
                            mUid = bean.getList().getUid();
                        }
                    }

                    @Override
                    public void myFailure(String body) {

                    }
                });
    }

    /**
     * 把邀请文案和邀请链接交给系统分享（链接不带token）
     */
    private void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The message is the invite sentence, then mUid, a space and API.INVITE. If mUid is "123",
        // the link follows "123 " directly.
        intent.putExtra(Intent.EXTRA_TEXT, "邀请你注册" + getString(R.string.app_name)
                + "，注册时推荐人填写：" + mUid + " " + API.INVITE);
        startActivity(Intent.createChooser(intent, "分享到"));
    }

    @OnClick({R.id.tv_share_wechat, R.id.tv_share_friends, R.id.tv_share_qq, R.id.iv_back_share, R.id.tv_invite_record})
    public void onViewClicked(View view) {
        // All three share ids lead to the same chooser. The target app is picked there, not by the
        // button.
        switch (view.getId()) {
            case R.id.tv_share_wechat:
            case R.id.tv_share_friends:
            case R.id.tv_share_qq:
                share();
                break;
            case R.id.iv_back_share:
                finish();
                break;
            case R.id.tv_invite_record:
                startActivity(InvitedRecordActivity.class);
                break;
        }
    }
}
