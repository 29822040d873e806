/*
 * Thin static wrapper that passes the version code lookup to AppUtils.getVersionCode.
 */
package cn.fennevel.jkstore;

import cn.fennevel.jkstore.util.AppUtils;

import android.content.Context;

/**
 * 说明 : 应用配置
 */
public class Config {

    /**
     * @return 当前安装的版本号，用来判断是否需要重新显示引导页
     */
    public static String getVersionCode(Context context) {
        return AppUtils.getVersionCode(context);
    }
}
