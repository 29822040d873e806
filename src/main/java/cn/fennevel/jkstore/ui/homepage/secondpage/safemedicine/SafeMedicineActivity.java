/*
 * Shows a static screen with a fixed title and one large image, and closes it when the back icon
 * is tapped. It makes no requests, and its contract declares no view callbacks.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.safemedicine;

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

public class SafeMedicineActivity extends MVPBaseActivity<SafeMedicineContract.View,SafeMedicinePresenter> implements SafeMedicineContract.View{
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.iv_title_setting)
    ImageView ivTitleSetting;
    @BindView(R.id.tv_title_text_right)
    TextView tvTitleTextRight;
    @BindView(R.id.title_rel)
    RelativeLayout titleRel;

    @Override
    protected int onSetContentViewId() {
        // Reuses the activity_empty_second layout; its title bar and image are the views bound by
        // the view binding.
        return R.layout.activity_empty_second;
    }

    /**
     * Starts the screen with no extras, because onSetUpView reads nothing from the intent.
     */
    public static void startActivity(Context context){
        Intent intent = new Intent(context, SafeMedicineActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onSetUpView(Bundle mSavedInstanceState) throws PackageManager.NameNotFoundException {
        // The views are already bound at this point, so the title text and image can be set
        // directly.
        tvTitleText.setText("安全医药");
        img.setImageResource(R.drawable.medicine_big);
    }

    @Override
    protected void onSetEntry() {

    }

    /**
     * Tapping the back icon closes the screen.
     */
    @OnClick(R.id.iv_title_back)
    public void onClick() {
        finishActivity();
    }
}
