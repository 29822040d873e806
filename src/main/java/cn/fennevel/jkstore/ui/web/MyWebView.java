/*
 * A WebView that turns on JavaScript and DOM storage, fits pages to the view's width, and opens
 * every link inside itself.
 */
package cn.fennevel.jkstore.ui.web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 说明 : 应用内网页（如"关于我们"）：开启 JavaScript 和 DOM 存储，页面里的链接在本控件内打开，
 * 所以返回键可以用 canGoBack/goBack 逐页后退。
 */
public class MyWebView extends WebView {

    public MyWebView(Context context) {
        this(context, null);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // With a wide viewport and overview mode together, a page is laid out at its own viewport
        // width and then zoomed out to fit the view.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps link navigation in this same view,
                // so it builds this view's back history.
                view.loadUrl(url);
                return true;
            }
        });
    }
}
