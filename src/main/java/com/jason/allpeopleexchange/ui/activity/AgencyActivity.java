/*
 * Shows a web page in a WebView whose first URL and title come from the launching intent, and sets
 * the toolbar title to each loaded page's title. Every link navigation stays inside the WebView
 * and is recorded in mUrl, which pull-to-refresh reloads. Back, from either the toolbar button or
 * the hardware key, steps back through WebView history before it finishes the activity. onDestroy
 * detaches the WebView and destroys it.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.base.YellowBarActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class AgencyActivity extends YellowBarActivity {
    @BindView(R.id.iv_yellowTop_back)
    ImageView mIvYellowTopBack;
    @BindView(R.id.tv_yellowTop)
    TextView mTvYellowTop;
    @BindView(R.id.sr_web)
    SmartRefreshLayout mSrWeb;
    @BindView(R.id.mWeb)
    WebView mMWeb;
    /**
     * Set by shouldOverrideUrlLoading and onPageStarted and read by the refresh listener, so a
     * refresh reloads the page that was started last.
     */
    private String mUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        // The title extra is shown only until the first page finishes; onPageFinished then
        // replaces it with the page's own title.
        mTvYellowTop.setText(getIntent().getStringExtra("title"));
        Log.e("初始网址==", getIntent().getStringExtra("url"));
        initWeb();
        initListener();
    }

    private void initListener() {
        mSrWeb.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh(1000) ends the refresh animation after a 1000 ms delay, whatever
                // the page load progress; the reload itself runs in the WebView.
                mSrWeb.finishRefresh(1000);
                mMWeb.loadUrl(mUrl);
                Log.e("==setOnRefreshListener",mUrl);
            }
        });
    }


    @SuppressLint({"NewApi", "JavascriptInterface"})
    private void initWeb() {
        mMWeb.canGoBack();
        mMWeb.requestFocus();
        mMWeb.getSettings().setJavaScriptEnabled(true);
        mMWeb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mMWeb.getSettings().setUseWideViewPort(true);
        mMWeb.getSettings().setLoadWithOverviewMode(true);
        mMWeb.getSettings().setAllowFileAccessFromFileURLs(false);
        mMWeb.getSettings().setDefaultTextEncodingName("UTF-8");

        /*****开启 DOM 存储缓存*****/
        mMWeb.getSettings().setDomStorageEnabled(true);
        // 开启 database storage API 功能
        mMWeb.getSettings().setDatabaseEnabled(true);
        //不允许 file 协议页面访问任意来源
        mMWeb.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // 开启 Application Caches 功能
        mMWeb.getSettings().setAppCacheEnabled(true);
        // 支持文件流
        mMWeb.getSettings().setAllowFileAccess(true);

        mMWeb.getSettings().setAllowContentAccess(true);
        mMWeb.getSettings().setMediaPlaybackRequiresUserGesture(true);
        // 设置可以支持缩放
        mMWeb.getSettings().setSupportZoom(true);

        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();

        // 设置缓存路径
        mMWeb.getSettings().setAppCachePath(appCachePath);

        mMWeb.setWebViewClient(new WebViewClient() {
            @SuppressLint("LongLogTag")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("==shouldOverrideUrlLoading",url);
                // Loading the URL in this same view and returning true keeps link navigation
                // inside the WebView. mUrl is updated so that a refresh reloads this page.
                mUrl = url;
                //重写加载
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Also set here because loads that do not pass through shouldOverrideUrlLoading,
                // such as the first loadUrl, still start a page.
                mUrl = url;
                Log.e("==onPageStarted",url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mTvYellowTop.setText(mMWeb.getTitle());
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时不继续加载
                handler.cancel();
            }
        });

        mMWeb.setWebChromeClient(new WebChromeClient());
        Log.e("==初始网址", getIntent().getStringExtra("url"));
        // Starts the first load; later loads come from in-page navigation or a refresh.
        mMWeb.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.iv_yellowTop_back)
    public void mClick(View view) {
        switch (view.getId()) {
            case R.id.iv_yellowTop_back:
                // Same back logic as onKeyDown, so the toolbar button and the hardware key behave
                // alike.
                if (mMWeb.canGoBack()){
                    mMWeb.goBack();
                }else {
                    finish();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of back is consumed; any other key, or a back key-up, goes to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {//是返回键
            if (mMWeb.canGoBack()) {
                mMWeb.goBack();//返回上一页面
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The WebView is removed from its parent first. It then stops loading, has JavaScript
        // turned off and is cleared before destroy. super.onDestroy runs last.
        if (mMWeb != null) {
            ViewParent parent = mMWeb.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mMWeb);
            }
            mMWeb.stopLoading();
            mMWeb.getSettings().setJavaScriptEnabled(false);
            mMWeb.clearHistory();
            mMWeb.clearView();
            mMWeb.removeAllViews();
            mMWeb.destroy();
        }
        super.onDestroy();

    }
}
