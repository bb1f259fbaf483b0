/*
 * Loads the page given in the "url" extra into a WebView. A loading indicator stays up until the
 * page finishes, and an EmptyView reports any failure. An empty url skips loading and goes
 * straight to the invalid-url view. Links the page navigates to load in the same WebView, and a
 * window-close request from page script finishes the activity.
 */
package com.telmetro.customer.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.telmetro.customer.R;
import com.ray.common.ui.activity.BaseActivity;
import com.ray.empty_view.EmptyView;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView webView;

    @BindView(R.id.empty_view)
    EmptyView emptyView;


    private String mUrl;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // The loading indicator is hidden in onPageFinished, or when there is no url to load.
        showLoading(true, false, "正在加载页面.....");
        // May be null or empty; the check after client setup handles both.
        mUrl = getIntent().getStringExtra("url");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 设置是否允许通过JavaScript打开新窗口
        webSettings.setSupportMultipleWindows(false);
        // A color int of 0 is fully transparent, so the layout behind shows through.
        webView.setBackgroundColor(0);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                showLoading(false);
            }

            // This four-argument variant receives the error code i, the description s and the
            // failing URL s1; the description becomes the error title.
            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                // ERROR_BAD_URL is treated as a bad address: the page is hidden and the only
                // action closes the screen. Every other code offers a reload of mUrl.
                if (i == ERROR_BAD_URL) {
                    onUrlErr(s);
                } else {
                    onNetErr(s);
                }
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                WebSettings webSettings = view.getSettings();
                // The cache mode is reset to LOAD_DEFAULT on every navigation the page starts.
                webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
                WebView.HitTestResult hitTestResult = view.getHitTestResult();
                // For a non-empty url with a hit-test result, the link is loaded in this WebView
                // and true is returned so the system does not handle it; otherwise the default
                // decides.
                if (!TextUtils.isEmpty(url) && hitTestResult != null) {
                    view.loadUrl(url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onCloseWindow(WebView webView) {
                super.onCloseWindow(webView);
                finish();
            }
        });
        if (TextUtils.isEmpty(mUrl)) {
            showLoading(false);
            // No load runs, so onPageFinished never fires; the indicator has to be hidden here by
            // hand.
            onUrlErr("暂无数据");
        } else {
            webView.loadUrl(mUrl);
        }

    }

    /**
     * Retry always reloads the original mUrl, not the failing URL, and makes the WebView visible
     * again before loading.
     */
    private void onNetErr(String errTitle) {
        emptyView.showNetworkError(errTitle, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.setVisibility(View.VISIBLE);
                emptyView.hideAbove();
                webView.loadUrl(mUrl);
            }
        });
    }

    private void onUrlErr(String errTitle) {
        webView.setVisibility(View.GONE);
        emptyView.showUrlInvalid(errTitle, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen at once instead of going back through the WebView's history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the base class tears the activity down.
        webView.destroy();
        super.onDestroy();
    }
}
