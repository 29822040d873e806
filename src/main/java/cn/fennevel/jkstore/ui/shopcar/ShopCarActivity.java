/*
 * Hosts one ShopCarFragment in R.id.content with the argument isNext set to true. onSetUpView
 * performs the fragment transaction, and onSetEntry does nothing.
 */
package cn.fennevel.jkstore.ui.shopcar;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.jkstore.R;

/**
 * 单独打开的购物车页面（商品详情、店铺详情的购物车按钮）：放一个 ShopCarFragment，isNext 为 true，
 * 所以页面显示返回键，返回即关闭本页。
 */
public class ShopCarActivity extends MVPBaseActivity {

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_shop_car;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
        FragmentManager manager = getSupportFragmentManager();
        // 界面重建时 FragmentManager 已恢复了购物车页
        if (manager.findFragmentByTag("ShopCarFragment") == null) {
            ShopCarFragment fragment = new ShopCarFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isNext", true);
            fragment.setArguments(bundle);
            // The lookup above matches this same tag, so changing either string alone would add a
            // second cart fragment after recreation.
            manager.beginTransaction().add(R.id.content, fragment, "ShopCarFragment").commit();
        }
    }

    /**
     * Nothing to do here, since all setup happens in onSetUpView.
     */
    @Override
    protected void onSetEntry() {

    }
}
