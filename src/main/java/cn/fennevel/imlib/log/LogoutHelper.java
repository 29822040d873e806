/*
 * Logs out of the IM service, then clears the cached account and the main-page flag.
 */
package cn.fennevel.imlib.log;

import cn.fennevel.imlib.DemoCache;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

/**
 * 退出云信并清掉缓存的账号, 下次进消息或联系商家时重新登录
 */
public class LogoutHelper {
    public static void logout() {
        NIMClient.getService(AuthService.class).logout();
        DemoCache.clear();
    }
}
