package cn.fennevel.commonsrclib.mvp;

/**
 * MVP 中 View 的基础接口：每个 XContract.View 都继承它，Presenter 通过它显示/关闭加载框和错误信息。
 */
public interface BaseView {
    void showLoading();

    void dissmissLoading();

    void showErrMsg(String errMsg);
}
