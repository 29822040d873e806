/*
 * Lazily creates one shared OKHttpUtilImpl on the first getInstance call, through a holder class.
 */
package net.lorvorix.okhttplib.okhttp;

public class OkHttpManagement {

    public static HttpUtil getInstance() {
        return OkHttpUtilHolder.instance;
    }

    private static class OkHttpUtilHolder {
        private static HttpUtil instance = new OKHttpUtilImpl();
    }
}
