/*
 * Entry point of the module that other modules reach through the router. The static init registers
 * a new instance under the self key and then opens the module's database. Callers then use the
 * router interface to store the server domain in a shared static field or to open the home
 * activity. getStoreRouter looks up the store module in the same router.
 */
package cn.fennevel.supportselflib;

import android.content.Context;
import android.content.Intent;

import cn.fennevel.routerlib.router.JkSelfInterface;
import cn.fennevel.routerlib.router.JkStoreInterface;
import cn.fennevel.routerlib.router.RouterManager;
import cn.fennevel.routerlib.router.RouterNotFoundException;
import cn.fennevel.supportselflib.greendao.SpsfGreenDaoManager;
import cn.fennevel.supportselflib.ui.selfhome.SelfHomeActivity;

/**
 * Description:路由模块使用入口，初始化及使用接口均在此类
 */

public class JkSelf implements JkSelfInterface{
    /**
     * Shared by every instance and written only by initJavaSource, so it stays null until the
     * router caller supplies the domain.
     */
    public static String URL_DOMAIN;

    @Override
    public void initJavaSource(String url_domain) {
        URL_DOMAIN = url_domain;
    }

    @Override
    public void startSelfHome(Context fromContext) {
        // An explicit intent, so it resolves only to the home activity class, started from
        // whatever context the caller passes.
        Intent intent=new Intent(fromContext,SelfHomeActivity.class);
        fromContext.startActivity(intent);
    }

    /**
     * 注册自身为路由管理器
     * 同时初始化自身控件的数据库掌握。
     * @param applicationContext 全局上下文
     */
    public static void init(Context applicationContext) {
        // This module registers under RouterManager.SELF_ROUTER, while getStoreRouter reads
        // RouterManager.SHOP_ROUTER.
        JkSelf jkSelf=new JkSelf();
        RouterManager.registerRouter(RouterManager.SELF_ROUTER,jkSelf);
        // The database is opened right after registration, so init must run before any DAO access
        // through SpsfGreenDaoManager.
        SpsfGreenDaoManager.init(applicationContext);
    }


    /**
     *  返回 商品库管理者，未注册时返回 null.
     * @return 商品库管理者
     */
    public static JkStoreInterface getStoreRouter(){
        JkStoreInterface storeInterface=null;
        try {
            // A missing store registration is caught and only logged, so this returns null instead
            // of throwing, and callers must null-check the result.
            storeInterface= RouterManager.getRouter(RouterManager.SHOP_ROUTER, JkStoreInterface.class);
        } catch (RouterNotFoundException e) {
            e.printStackTrace();
        }
        return storeInterface;
    }
}
