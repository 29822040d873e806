package net.lorvorix.okhttplib.config;

/**
 * description:提供，请求，需要用到的全局的对象
 */
public interface OnRequestListener {

    /**
     * 返回当前用户的token
     */
    public String getUserToken();

    /**
     * 如果用户token失效，网络请求就就失败，通过这个方法处理token失效的逻辑，例如：弹出重新登录框到登录界面
     */
    public void onTokenLoseEfficacy();

}
