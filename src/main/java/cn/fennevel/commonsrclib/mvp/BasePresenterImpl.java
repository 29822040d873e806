package cn.fennevel.commonsrclib.mvp;

/**
 * Presenter 基类。mView 在 attachView 与 detachView 之间有效，解绑后为 null，
 * 所以解绑后才回来的请求结果要先判断 mView。
 */
public class BasePresenterImpl<V extends BaseView> implements BasePresenter<V> {
    protected V mView;

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
