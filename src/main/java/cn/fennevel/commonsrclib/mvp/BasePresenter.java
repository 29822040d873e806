package cn.fennevel.commonsrclib.mvp;

/**
 * MVP 中 Presenter 的基础接口：绑定与解绑 View。
 */
public interface BasePresenter<V extends BaseView> {
    void attachView(V view);

    void detachView();
}
