/*
 * Switches the status bar icons between dark and light by setting or clearing one system UI flag
 * on the activity's decor view.
 */
package cn.fennevel.jkstore.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 说明 : 状态栏字体颜色：浅色背景用深色字（LightMode），深色背景用白色字（DarkMode）。Android 6.0 以下不变。
 */
public class StatusBarUtil {

    public static void StatusBarLightMode(Activity activity) {
        setLightStatusBar(activity, true);
    }

    public static void StatusBarDarkMode(Activity activity) {
        setLightStatusBar(activity, false);
    }

    private static void setLightStatusBar(Activity activity, boolean light) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older versions are skipped,
        // and so is a null activity.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // Starting from the current flags means only the light-status-bar bit changes, and other
        // system UI flags are kept.
        int flags = decorView.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
