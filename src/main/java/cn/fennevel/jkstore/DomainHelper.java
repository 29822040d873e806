/*
 * Turns relative resource paths into absolute URLs by prefixing the shop domain from OkHttpLib,
 * with exactly one slash between them.
 */
package cn.fennevel.jkstore;

import android.text.TextUtils;

import net.lorvorix.okhttplib.config.OkHttpLib;

/**
 * 说明 : 服务器返回的图片等资源地址可能是相对路径，这里补全为完整地址（商城 PHP 域名 + 路径）。
 */
public class DomainHelper {

    /**
     * @param url 完整地址（http:// 或 https:// 开头）原样返回；相对路径接在域名后面；空值原样返回
     */
    public static String getAbstractUrl(String url) {
        if (TextUtils.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return join(OkHttpLib.getPhpBaseDomain(), url);
    }

    private static String join(String domain, String path) {
        if (TextUtils.isEmpty(domain)) {
            // An empty domain leaves the path relative.
            return path;
        }
        boolean slashEnd = domain.endsWith("/");
        boolean slashStart = path.startsWith("/");
        if (slashEnd && slashStart) {
            // With a slash on both sides, "a.com/" + "/img.png" gives "a.com/img.png". With a
            // slash on neither, "a.com" + "img.png" gives the same result.
            return domain + path.substring(1);
        }
        return slashEnd || slashStart ? domain + path : domain + "/" + path;
    }
}
