/*
 * Keeps the logged-in IM account and the main-page flag in process-wide static fields; clear
 * resets both on logout.
 */
package cn.fennevel.imlib;

/**
 * 云信的缓存: 已登录的云信账号, 以及主界面(消息页)是否已启动
 */
public class DemoCache {
    /**
     * Written by NimLoginUtils after a successful login.
     */
    private static String account;

    /** 消息页(主界面)是否已启动; 云信的通知栏提醒据此判断, 本构建没有通知栏提醒 */
    private static boolean mainTaskLaunching;

    /** 已登录的云信账号, 未登录时为 null */
    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }

    public static void setMainTaskLaunching(boolean mainTaskLaunching) {
        DemoCache.mainTaskLaunching = mainTaskLaunching;
    }

    public static void clear() {
        account = null;
        mainTaskLaunching = false;
    }
}
