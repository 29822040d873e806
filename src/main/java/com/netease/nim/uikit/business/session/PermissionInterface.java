/*
 * Contract for requesting permissions by request code, passing a Runnable along.
 */
package com.netease.nim.uikit.business.session;

public interface PermissionInterface {

    public void requestPermission(int requestCode, Runnable runnable, String... permission);

}
