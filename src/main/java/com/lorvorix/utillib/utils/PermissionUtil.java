/*
 * Wraps the runtime permission flow: findDeniedPermissions picks out the ones still missing,
 * requestContactsPermissions asks for any array of permissions despite its name, and
 * verifyPermissions checks the results that come back to the activity.
 */
package com.lorvorix.utillib.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：找出未授予的权限、申请权限、检查申请结果。
 */
public class PermissionUtil {

    /**
     * 返回 permissions 中尚未授予的权限，全部已授予时为空列表
     */
    public static List<String> findDeniedPermissions(Activity activity, String... permissions) {
        List<String> denied = new ArrayList<>();
        // Input order is kept, a permission listed twice is reported twice if denied, and with no
        // arguments the list is empty.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /**
     * 申请权限，结果回到 activity 的 onRequestPermissionsResult(requestCode, ...)
     */
    public static void requestContactsPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * 申请结果是否全部授予；没有结果（申请被打断）时为 false
     */
    public static boolean verifyPermissions(int[] grantResults) {
        if (grantResults == null || grantResults.length < 1) {
            return false;
        }
        // Every entry must be granted, e.g. {GRANTED, DENIED} gives false.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
