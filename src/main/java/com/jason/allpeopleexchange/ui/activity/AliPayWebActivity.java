/*
 * Shows a web page in a WebView inside a pull-to-refresh layout, taking the page URL and title
 * from the starting intent. Scripts on the page can reach a small bridge registered as "android",
 * which opens a QQ chat, saves an image to the gallery or closes the screen. The WebView client
 * records each page that starts loading in mPageUrl. Every bridge method first calls ownPage,
 * which compares that page's host with the intent URL's host, and returns early when they differ.
 * Links that are not http or https are handed to other apps, and pages with SSL errors are
 * cancelled.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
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

import com.hjq.toast.ToastUtils;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.base.YellowBarActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.io.FileNotFoundException;

public class AliPayWebActivity extends YellowBarActivity {


    @BindView(R.id.iv_yellowTop_back)
    ImageView mIvYellowTopBack;
    @BindView(R.id.tv_yellowTop)
    TextView mTvYellowTop;
    @BindView(R.id.mWeb)
    WebView mMWeb;
    @BindView(R.id.sr_web)
    SmartRefreshLayout mSrWeb;

    private String mUrl;
    /**
     * volatile because onPageStarted writes it on the main thread while bridge methods, which the
     * WebView runs on a background thread, read it.
     */
    private volatile String mPageUrl; // 正在显示的页面，桥只答应与传入的url同一主机的页面

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);

        mTvYellowTop.setText(getIntent().getStringExtra("title"));
        initWeb();
        initListener();
    }

    private void initListener() {
        mSrWeb.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The argument is a delay, so the pull header closes after one second regardless
                // of how long the reload takes.
                mSrWeb.finishRefresh(1000);
                // Reloads the intent URL rather than the current page, so a user who followed
                // links returns to the starting page.
                mMWeb.loadUrl(mUrl);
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
        mMWeb.getSettings().setDomStorageEnabled(true); // 开启本地dom
        mMWeb.getSettings().setDatabaseEnabled(true);   //开启 database storage API 功能
        mMWeb.getSettings().setAllowUniversalAccessFromFileURLs(false);
        mMWeb.getSettings().setAppCacheEnabled(true);
        mMWeb.getSettings().setAllowFileAccess(true); // 可以读取文件
        mMWeb.getSettings().setAllowContentAccess(true);
        mMWeb.getSettings().setMediaPlaybackRequiresUserGesture(true);
        mMWeb.getSettings().setSupportZoom(true);
        // 设置webView缓存
        String cachePath = this.getApplicationContext().getCacheDir().getAbsolutePath();
        mMWeb.getSettings().setAppCachePath(cachePath);

        mMWeb.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load http and https links itself; any other
                // scheme, such as a tel: link, goes to an outside app via ACTION_VIEW.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }
                // Otherwise allow the OS to handle it
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    return true;
                }

                // Returning true in both branches stops the WebView from trying to load the
                // non-web scheme itself, even when no app could take it.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Set before the new page's scripts run, so ownPage judges bridge calls against
                // the page now loading, not the previous one.
                mPageUrl = url;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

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
                // Cancelling aborts the load of any page whose certificate fails, so such a page
                // is never shown.
                handler.cancel();
            }
        });

        mMWeb.setWebChromeClient(new WebChromeClient());
        // Registered before the first load so the page's scripts can call window.android from the
        // start.
        mMWeb.addJavascriptInterface(new myObject(), "android");

        mUrl = getIntent().getStringExtra("url");
        // Seeded with the intent URL so ownPage passes for a bridge call that arrives before
        // onPageStarted has fired.
        mPageUrl = mUrl;
        mMWeb.loadUrl(mUrl);
    }



    @OnClick(R.id.iv_yellowTop_back)
    public void mClick(View view) {
        if (view.getId() == R.id.iv_yellowTop_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is removed from its parent and its loading and scripts are stopped before
        // destroy is called, and super.onDestroy runs last.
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

    /** 别的站点的页面（从本页跳过去的）调不动桥：存图、打开应用、关闭界面 */
    private boolean ownPage() {
        // Reads the intent URL again rather than mUrl. A page on any host other than the intent
        // URL's host makes every bridge method return early, and so does a null host.
        String host = Uri.parse(getIntent().getStringExtra("url")).getHost();
        return host != null && host.equals(Uri.parse(mPageUrl).getHost());
    }

    /**
     * Only methods marked JavascriptInterface are visible to the page's scripts, and each one
     * checks ownPage before acting.
     */
    public class myObject {
            @JavascriptInterface
        public void openQQ(final String qq) { //与js交互时用到的方法，在js里直接调用的
                if (!ownPage()) return;
                // Runs the activity start through a Handler post rather than directly inside the
                // script call.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The QQ number is URI-encoded so characters such as & in it cannot
                            // add extra parameters to the chat URI.
                            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + Uri.encode(qq);
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Reached when no installed app handles the mqqwpa scheme.
                            ToastUtils.show("请检查是否安装QQ");
                        }
                    }
                });
        }

        @JavascriptInterface
        public void saveSfkimg(String imageUrl) {
            if (!ownPage()) return;
            Logger.e("保存图片链接 imageUrl ："+imageUrl);
            // Downloads the image to a file with OkGo; the file arrives in onSuccess as the
            // response body.
            OkGo.get(imageUrl).execute(new FileCallback() {
                @Override
                public void onSuccess(Response<File> response) {
                    try {
                        // insertImage adds the file to the media store; if it throws, the method
                        // returns before the scan and the success toast.
                        MediaStore.Images.Media.insertImage(
                                getContentResolver(),
                                response.body().getAbsolutePath(),
                                response.body().getName(), null);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        ToastUtils.show("插入系统图库失败");
                        return;
                    }
                    // save other information for the image, like: date, path
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    // The scan broadcast asks the media scanner to index the downloaded file
                    // itself.
                    Uri uri = Uri.fromFile(response.body());
                    intent.setData(uri);
                    sendBroadcast(intent);
                    ToastUtils.show("保存成功");
                }

                @Override
                public void downloadProgress(Progress progress) {

                }
            });

        }

        @JavascriptInterface
        public void close(){
            if (!ownPage()) return;
            // finish closes the screen, and onDestroy then tears down the WebView.
            finish();
        }

    }


}
