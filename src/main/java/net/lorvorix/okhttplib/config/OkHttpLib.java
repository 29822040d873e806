/*
 * Holds global request settings in static fields. init sets the protocol head, the tail version,
 * the device info and the two base domains, while the setters change the first three one at a
 * time. The domains are set only by init, so their getters return null until it runs. The
 * OnRequestListener is kept here so request code can fetch the user token and react to its expiry.
 */
package net.lorvorix.okhttplib.config;

public class OkHttpLib {

    /*协议头*/
    public static String mTag;
    /*协议末尾*/
    public static String mVcode;
    /*设施信息*/
    public static String mOs;
    /*php请求的固定域名*/
    private static String BASE_PHP_DOMAIN;
    /*java请求的固定域名*/
    private static String BASE_JAVA_DOMAIN;
    /**
     * Null until setOnRequestListener is called, so the getter returns null before then.
     */
    private static OnRequestListener onRequestListener;

    /**
     * 提供在请求中需要用到全局的对象
     *
     * @return 全局的请求回调
     */
    public static OnRequestListener getOnRequestListener() {
        return onRequestListener;
    }

    /**
     * 设置回调，获取token 的时候使用
     *
     * @param onRequestListener 覆写token失效的处理逻辑，和返回当前用户的Token
     */
    public static void setOnRequestListener(OnRequestListener onRequestListener) {
        OkHttpLib.onRequestListener = onRequestListener;
    }

    public static void setmVcode(String mVcode) {
        OkHttpLib.mVcode = mVcode;
    }

    public static void setTag(String mTag) {
        OkHttpLib.mTag = mTag;
    }

    public static void setmOs(String mOs) {
        OkHttpLib.mOs = mOs;

    }

    /**
     * @param mTag  协议的头
     * @param mOs   渠道信息
     * @param mVcode 协议尾部版本信息
     * @param phpDomain php请求的固定域名
     * @param javaDomain java请求的固定域名
     */
    public static void init(String mTag, String mOs, String mVcode,String phpDomain,String javaDomain) {
        OkHttpLib.mOs = mOs;
        OkHttpLib.mTag = mTag;
        OkHttpLib.mVcode = mVcode;
        OkHttpLib.BASE_PHP_DOMAIN = phpDomain;
        OkHttpLib.BASE_JAVA_DOMAIN = javaDomain;
    }

    /**
     * 获取PHP基础请求域名
     */
    public static String getPhpBaseDomain() {
        return BASE_PHP_DOMAIN;
    }

    /**
     * 获取Java基础请求域名
     */
    public static String getJavaBaseDomain() {
        return BASE_JAVA_DOMAIN;
    }
}
