/*
 * Hosts one WebView for the shop's web pages. Only URLs on a shop host load inside it, and any
 * other URL goes to an outside app through ACTION_VIEW. On setup it binds WebLoadService and asks
 * for the user token through a Messenger; the reply arrives on mMessenger's handler, which caches
 * it as a small JSON string. Page script reaches the app through the "fennevel" JavaScript bridge,
 * which returns that cached string and opens the native login, store, goods and home screens.
 * Page-finish and error callbacks drive StatService page timing and show or hide a reload view
 * placed after the WebView.
 */
package cn.fennevel.jkstore.ui.webload;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.ui.capture.CaptureActivity;
import cn.fennevel.jkstore.ui.goodstore.ChooseMorePop;
import cn.fennevel.jkstore.ui.goodstore.GoodDetailActivity;
import cn.fennevel.jkstore.ui.login.LoginActivity;
import cn.fennevel.jkstore.ui.main.MainActivity;
import cn.fennevel.jkstore.ui.storedetail.StoreDetailActivity;

import com.alibaba.fastjson.JSON;
import com.baidu.mobstat.StatService;
import com.lorvorix.utillib.utils.ToastUtil;
import com.lorvorix.utillib.widget.EmptyBuilder;

import net.lorvorix.okhttplib.config.OkHttpLib;

public class WebLoadActivity extends MVPBaseActivity<WebLoadContract.View, WebLoadPresenter>
        implements WebLoadContract.View {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.iv_title_setting)
    ImageView ivTitleSetting;
    @BindView(R.id.tv_title_text_right)
    TextView tvTitleTextRight;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    private ContentLoadingProgressBar loadingProgress;
    private WebView webView;
    private ViewGroup linearLayout;
    private View emptyView;
    /**
     * URL of the page last reported to StatService as started. It is empty until the first page
     * finishes, and that page is ended when the next one finishes or the activity is destroyed.
     */
    private String tempUrl = "";
    /**
     * Set when a page finishes with no main-frame error, and cleared by such an error.
     */
    private boolean isSuccess = false;
    /**
     * Set by a main-frame load error and cleared at the end of onPageFinished, so it only stops
     * the error view from hiding for the load that failed.
     */
    private boolean isError = false;
    private ChooseMorePop chooseMorePop;

    /**
     * Token from the service's last REFRESH_USER_INFO reply. It stays null until that reply
     * arrives, and onResume uses that to decide whether to ask again.
     */
    private String user;

    /** Messenger for communicating with service. */
    private Messenger mService = null;
    /** Flag indicating whether the service is connected. */
    private boolean isConn;

    /**
     * Used as the what code both in the request sent to the service and in the reply handled by
     * mMessenger.
     */
    private static final int REFRESH_USER_INFO = 100;
    private static final int TO_LOGIN = 200;
    private static final int TO_GOOD_DETAIL = 300;
    private static final int TO_STORE_DETAIL = 400;

    /**
     * JSON handed to page script by getUserInfo; for example, token abc gives {"user_id":"abc"}.
     * It is null until the first reply arrives.
     */
    private String userInfo;

    /**
     * Receives the service's replies, because every request sets replyTo to this Messenger. The
     * Handler runs on the thread that creates the activity.
     */
    private Messenger mMessenger = new Messenger(new Handler() {
        @Override
        public void handleMessage(Message msgFromServer) {
            switch (msgFromServer.what) {
                case REFRESH_USER_INFO:
                    // The reply's obj is cast to a Bundle and read under the "userToken" key.
                    Bundle bundle = (Bundle) msgFromServer.obj;
                    user = bundle.getString("userToken");

                    userInfo = "{\"user_id\":\"" + user + "\"}";

                    JSON.parseObject(userInfo);

                    break;

                    default:
                        break;
            }
            super.handleMessage(msgFromServer);
        }
    });


    /**
     * Class for interacting with the main interface of the service.
     */
    private ServiceConnection mConn = new ServiceConnection() {
        // Wraps the service's binder so requests can be sent, then asks for the token at once so
        // the cache fills without waiting for page script.
        public void onServiceConnected(ComponentName className, IBinder service) {
            //这里我们将建立一个Messenger通过服务返回的IBinder来实例化。
            //我们可以通过它replyTo参数向服务发送信息。
            mService = new Messenger(service);
            isConn = true;

            //发送信息
            sendMesgToService(REFRESH_USER_INFO, null);
        }

        // After a disconnect, sendMesgToService drops requests until the service reconnects.
        public void onServiceDisconnected(ComponentName className) {
            mService = null;
            isConn = false;
        }
    };

    /**连接服务**/
    private void bindServiceInvoked() {
        // BIND_AUTO_CREATE creates the service if needed; the binding is released by unbindService
        // in onDestroy.
        Intent intent = new Intent(context, WebLoadService.class);
        bindService(intent, mConn, BIND_AUTO_CREATE);
    }

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_web;
    }

    @Override
    protected void onSetEntry() {

    }

    /**
     * The target URL travels in the "url" extra, which onSetUpView reads back.
     */
    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, WebLoadActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) {

        // Binding comes first so the token request can be under way while the page loads.
        bindServiceInvoked();

        loadingProgress = (ContentLoadingProgressBar) findViewById(R.id.loadingProgress);
        String url = getIntent().getStringExtra("url");

        ivTitleSetting.setImageResource(R.drawable.icon_more);

        // The WebView is built in code and put at index 0 of the content container, so the error
        // view added later at index 1 comes after it.
        webView = new WebView(context);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        linearLayout = (ViewGroup) findViewById(R.id.content);
        linearLayout.addView(webView, 0);
        tvTitleText.setText("正在加载");
        webView.setInitialScale(100);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                tvTitleText.setText(title);
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress 100 hides the bar but keeps its space; any lower value shows the bar at
                // that percent.
                if (newProgress == 100) {
                    loadingProgress.setVisibility(View.INVISIBLE);
                } else {
                    loadingProgress.setVisibility(View.VISIBLE);
                    loadingProgress.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            // False from onPageStarted until onPageFinished, so an error only shows the error view
            // while a page is still loading.
            private boolean isLoadFinish;

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                isLoadFinish = false;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // A finish that follows a main-frame error leaves the error view visible. isError
                // is then reset so the next load starts clean.
                if (!isError) {
                    isSuccess = true;
                    if (null != emptyView) {
                        emptyView.setVisibility(View.GONE);
                    }
                }
                isLoadFinish = true;
                isError = false;


                // Ends timing for the previous page and starts it for this one. For example,
                // loading A then B gives start A, then end A and start B, and onDestroy ends B.
                if (!TextUtils.isEmpty(tempUrl)) {
                    StatService.onPageEnd(context, tempUrl);
                }
                StatService.onPageStart(context, url);
                tempUrl = url;

                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the shop's own pages load here, beside the JS bridge; others open outside.
                if (isShopPage(url)) {
                    view.loadUrl(url);
                } else {
                    openOutside(url);
                }
                // Returning true stops the WebView from handling the URL itself, since both
                // branches have already dealt with it.
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request,
                                        WebResourceError error) {
                // Failures of subresources, such as an image, do not count as page errors.
                if (!request.isForMainFrame()) {
                    super.onReceivedError(view, request, error);
                    return;
                }
                isError = true;
                isSuccess = false;
                if (!isLoadFinish) {
                    // The error view is built once and then reused. Both its image and its text
                    // reload the WebView that failed.
                    if (emptyView == null) {
                        EmptyBuilder emptyBuilder = new EmptyBuilder(context);
                        emptyBuilder.setEmptyImg(R.drawable.no_internet, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                view.reload();
                            }
                        });
                        emptyBuilder.setContent("网络飞到火星上去啦!请前往设置捕获网络后刷新数据",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        view.reload();
                                    }
                                });
                        emptyView = emptyBuilder.create();
                        emptyView.setBackgroundResource(R.color.cl_ffffff);
                        // Index 1 puts it right after the WebView inside the content container.
                        linearLayout.addView(emptyView, 1);
                    }
                    emptyView.setVisibility(View.VISIBLE);
                }
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // reject pages with invalid certificates
                handler.cancel();
            }
        });

        // Page script reaches JsMethod through the global name "fennevel", for example
        // fennevel.getUserInfo().
        webView.addJavascriptInterface(new JsMethod(), "fennevel");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an HTTPS page load some HTTP content on API 21 and later, in place of the
            // platform's stricter default.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // A start URL that is not a shop page never loads here: it opens outside and this screen
        // closes right away.
        if (isShopPage(url)) {
            webView.loadUrl(url);
        } else {
            openOutside(url);
            finishActivity();
        }
    }

    /** The shop server's host (the domain setting) or the shop's site, as the scanner accepts it. */
    private static boolean isShopPage(String url) {
        // Only hosts are compared, ignoring case, so scheme, port and path do not matter. A URL
        // with no host, such as a relative path, is rejected.
        String host = Uri.parse(url).getHost();
        return host != null && (host.equalsIgnoreCase(Uri.parse(OkHttpLib.getPhpBaseDomain()).getHost())
                || CaptureActivity.isShopHost(url));
    }

    private void openOutside(String url) {
        try {
            // ActivityNotFoundException means no installed app handles the URL, so a toast is
            // shown instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(context, "无法打开该链接");
        }
    }

    //通过Messenger向Service发送消息
    private void sendMesgToService(int what, Object object) {
        try {
            Message msgFromClient = new Message();
            msgFromClient.what = what;
            msgFromClient.obj = object;
            // replyTo lets the service answer to mMessenger.
            msgFromClient.replyTo = mMessenger;
            // While not connected, the message is dropped rather than queued; onServiceConnected
            // and onResume ask again later.
            if (isConn) {
                mService.send(msgFromClient);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onResume() {
        // Asks again only while no token has arrived and the service is connected.
        if (null == user && isConn) {
            sendMesgToService(REFRESH_USER_INFO, null);
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Closes the timing of the last page shown.
        if (!TextUtils.isEmpty(tempUrl)) {
            StatService.onPageEnd(context, tempUrl);
        }
        super.onDestroy();
        webView.stopLoading();
        ((ViewGroup) webView.getParent()).removeView(webView);
        webView.removeAllViews();
        webView.clearCache(true);
        webView.clearHistory();
        webView.destroy();

        unbindService(mConn);

        // After cleanup, the whole app process is ended, which stops anything else running in it.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @OnClick({R.id.iv_title_back, R.id.iv_title_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.iv_title_setting:
                showMorePop();
                break;
        }
    }

    private void showMorePop() {
        // The popup is built once with share hidden, then reused on later taps.
        if (null == chooseMorePop) {
            chooseMorePop = new ChooseMorePop(context);
            chooseMorePop.setViewVisibility(R.id.tv_share, View.GONE);
            chooseMorePop.setMoreClickListener(new MoreClickListener());
        }
        chooseMorePop.showAsDropDown(ivTitleSetting, 0, 0);
    }

    private class MoreClickListener implements ChooseMorePop.OnMoreClickListener {

        @Override
        public void onMoreClick(int type) {
            // Only HOME is handled, and it closes this screen.
            switch (type) {
                case HOME:
                    finishActivity();
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView's history first and closes the screen only when no history is
        // left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Methods run when page script calls them through the bridge, on a WebView background thread
     * rather than the UI thread.
     */
    private class JsMethod {
        @JavascriptInterface
        public String getUserInfo() {
            // Returns the cached value at once, while the refresh it sends is answered later. A
            // call before any reply therefore returns null, and a later call sees the update.
            sendMesgToService(REFRESH_USER_INFO, null);
            return userInfo;
        }

        @JavascriptInterface
        public void toLogin() {
            LoginActivity.startActivity(context);
        }

        @JavascriptInterface
        public void toStoreDetail(String storeId) {
            StoreDetailActivity.startActivity(context, storeId);
        }

        @JavascriptInterface
        public void toGoodDetail(String goodId) {

            GoodDetailActivity.startActivity(context, goodId);
        }

        @JavascriptInterface
        public void toHomePage() {
            // Opens MainActivity on its HOME_SHOP tab, then closes this screen.
            MainActivity.startActivity(context, MainActivity.HOME_SHOP);
            finishActivity();
        }

        @JavascriptInterface
        public void finish() {
            finishActivity();
        }

        @JavascriptInterface
        public void toast(String msg) {
            ToastUtil.showToast(context, msg);
        }
    }
}
