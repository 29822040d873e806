/*
 * Presenter for the province list, relying entirely on the base implementation.
 */
package cn.fennevel.supportselflib.ui.selfsecondpage.locallist;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;

public class SelfLocalListPresenter extends BasePresenterImpl<SelfLocalListContract.View> implements SelfLocalListContract.Presenter {
}
