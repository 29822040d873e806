/*
 * Presenter for the province list; it adds nothing to its base presenter.
 */
package cn.fennevel.jkstore.ui.localspecial.locallist;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;

public class LocalListPresenter extends BasePresenterImpl<LocalListContract.View> implements LocalListContract.Presenter{
}
