/*
 * Implements the router interface that other modules call to reach this shop's screens. Each
 * method only forwards its Context and id or URL to the matching activity's static starter.
 */
package cn.fennevel.jkstore;

import android.content.Context;

import cn.fennevel.jkstore.ui.capture.CaptureActivity;
import cn.fennevel.jkstore.ui.goodstore.GoodDetailActivity;
import cn.fennevel.jkstore.ui.main.MainActivity;
import cn.fennevel.jkstore.ui.message.MessageActivity;
import cn.fennevel.jkstore.ui.storedetail.StoreDetailActivity;
import cn.fennevel.jkstore.ui.webload.WebLoadActivity;
import cn.fennevel.routerlib.router.JkStoreInterface;

/**
 * 商城的路由 (RouterManager.SHOP_ROUTER): 其他模块 (自营商城) 通过它打开商城的页面
 */
public class JkStoreRouter implements JkStoreInterface {

    @Override
    public void toCapture(Context context) {
        CaptureActivity.startActivity(context);
    }

    @Override
    public void toGoodDetail(Context context, String goodId) {
        // goodId is passed through unchanged.
        GoodDetailActivity.startActivity(context, goodId);
    }

    @Override
    public void toShopCar(Context context) {
        // The cart is reached through MainActivity, passing its SHOP_CAR constant.
        MainActivity.startActivity(context, MainActivity.SHOP_CAR);
    }

    @Override
    public void toStoreDetail(Context context, String storeId) {
        StoreDetailActivity.startActivity(context, storeId);
    }

    @Override
    public void toWebPage(Context context, String webUrl) {
        WebLoadActivity.startActivity(context, webUrl);
    }

    @Override
    public void toMessage(Context context) {
        // MessageActivity's starter is named start, unlike the others.
        MessageActivity.start(context);
    }
}
