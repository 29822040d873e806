/*
 * Shows a static about page in a web view under a fixed title, and sends both the hardware back
 * key and the title-bar back icon through one handler, so web history is unwound before the screen
 * closes.
 */
package cn.fennevel.jkstore.ui.personalcenter.setting.aboutus;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.ui.web.MyWebView;

/**
 * Description ：关于我们
 */
public class AboutUsActivity extends MVPBaseActivity<AboutUsContract.View, AboutUsPresenter> implements AboutUsContract.View {


    @BindView(R.id.webview)
    MyWebView webview;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
        tvTitleText.setText("关于我们");
        webview.loadUrl("https://shop.example/mobile/about_us.php");
    }

    @Override
    protected void onSetEntry() {



    }

    @Override
    public void onBackPressed() {
        // Back first steps through pages visited inside the web view, and the activity closes only
        // when that history is empty.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {

            finishActivity();
        }
    }


    @OnClick(R.id.iv_title_back)
    public void onClick() {
        onBackPressed();

    }
}
