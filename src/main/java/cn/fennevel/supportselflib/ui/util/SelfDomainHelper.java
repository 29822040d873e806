/*
 * Turns a resource path into a full URL by joining it to JkSelf.URL_DOMAIN with exactly one slash
 * between them.
 */
package cn.fennevel.supportselflib.ui.util;

import android.text.TextUtils;

import cn.fennevel.supportselflib.JkSelf;

/**
 * 说明 : 自营商城的图片等资源地址可能是相对路径，这里补全为完整地址（JkSelf.URL_DOMAIN + 路径）。
 */
public class SelfDomainHelper {

    /**
     * @param url 完整地址（http:// 或 https:// 开头）原样返回；相对路径接在域名后面；空值原样返回
     */
    public static String getAbstractUrl(String url) {
        if (TextUtils.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        String domain = JkSelf.URL_DOMAIN;
        // With no domain configured, the path stays relative.
        if (TextUtils.isEmpty(domain)) {
            return url;
        }
        boolean slashEnd = domain.endsWith("/");
        boolean slashStart = url.startsWith("/");
        // A domain ending in / plus /img/x.png drops one slash; a domain without / plus img/x.png
        // gets one inserted.
        if (slashEnd && slashStart) {
            return domain + url.substring(1);
        }
        return slashEnd || slashStart ? domain + url : domain + "/" + url;
    }
}
