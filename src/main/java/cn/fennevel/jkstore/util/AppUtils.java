/*
 * Reads the app's own PackageInfo to give its version code and version name.
 */
package cn.fennevel.jkstore.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 说明 : 应用信息工具（版本号、版本名）
 */
public class AppUtils {

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 ask for only the base info, which already holds both version fields.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup failure is rethrown unchecked, so callers never receive a default value.
            throw new IllegalStateException(e);
        }
    }

    /**
     * @return 当前安装的版本号（versionCode），十进制字符串
     */
    public static String getVersionCode(Context context) {
        // For example, a versionCode of 12 is returned as "12".
        return String.valueOf(getPackageInfo(context).versionCode);
    }

    /**
     * @return 当前安装的版本名（versionName）
     */
    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }
}
