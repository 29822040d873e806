package cn.fennevel.routerlib.router;

import android.content.Context;

/**
 * Router service with a self home entry point and a method that takes an initialization string.
 */
public interface JkSelfInterface extends Router {
    void startSelfHome(Context context);
    void initJavaSource(String initJavaString);
}
