/*
 * Keeps one static map from int keys such as SHOP_ROUTER or SELF_ROUTER to registered Router
 * implementations. registerRouter replaces any earlier entry for a key. getRouter looks the key up
 * and throws RouterNotFoundException when nothing is registered, including a null registration.
 */
package cn.fennevel.routerlib.router;

import java.util.HashMap;

/**
 * 路由
 */

public class RouterManager {
    public static final int SHOP_ROUTER = 100;
    public static final int SELF_ROUTER = 200;

    public static class RouterManagerHolder {
        public static HashMap<Integer, Router> routerManager = new HashMap<>();
    }

    public static void registerRouter(int ShopOrSelf, Router router) {
        if (RouterManagerHolder.routerManager.containsKey(ShopOrSelf)) {
            RouterManagerHolder.routerManager.remove(ShopOrSelf);
        }
        RouterManagerHolder.routerManager.put(ShopOrSelf, router);
    }

    public static <T extends Router> T getRouter(int ShopOrSelf, Class<T> router) throws RouterNotFoundException {
        Router Router = RouterManagerHolder.routerManager.get(ShopOrSelf);
        if (Router == null) {
            throw new RouterNotFoundException("路由系统未找到此服务，请确认服务是否被注册");
        } else {
            // The class argument only fixes T and is not checked, so a mismatched registration
            // fails at the caller's assignment with ClassCastException.
            return (T) Router;
        }

    }
}
