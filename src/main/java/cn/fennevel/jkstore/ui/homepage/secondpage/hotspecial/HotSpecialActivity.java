/*
 * Shows a static page: a title bar plus one image, using the same layout as HotMarketActivity.
 * Callers open it through the static startActivity helper. onSetUpView fills the title and image
 * into fields that ButterKnife binds, and the back icon closes the screen. No presenter calls are
 * made.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.hotspecial;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.jkstore.R;

/**
 * 热门超市
 */

public class HotSpecialActivity extends MVPBaseActivity<HotSpecialContract.View, HotSpecialPresenter> implements
        HotSpecialContract.View
{

    /**
     * Only tvTitleText, ivTitleBack and img are used by this class; the other bound views are left
     * untouched.
     */
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.iv_title_setting)
    ImageView ivTitleSetting;
    @BindView(R.id.tv_title_text_right)
    TextView tvTitleTextRight;
    @BindView(R.id.title_rel)
    RelativeLayout titleRel;
    @BindView(R.id.img)
    ImageView img;

    @Override
    protected int onSetContentViewId()
    {
        return R.layout.activity_empty_second;
    }

    /**
     * Starts the screen with a bare Intent, so no extras are passed and onSetUpView needs no
     * input.
     */
    public static void startActivity(Context context){
        Intent intent = new Intent(context, HotSpecialActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException
    {
        // Needs the bound fields to be set already; if binding has not happened yet, these calls
        // meet null fields.
        tvTitleText.setText("热门超市");
        img.setImageResource(R.drawable.hot_special);
    }

    @Override
    protected void onSetEntry()
    {

    }

    /**
     * Tapping the back icon closes the screen.
     */
    @OnClick(R.id.iv_title_back)
    public void onClick()
    {
        finishActivity();

    }
}
