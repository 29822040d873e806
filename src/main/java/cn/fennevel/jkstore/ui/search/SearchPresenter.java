/*
 * Presenter for the search screen; it adds nothing to BasePresenterImpl.
 */
package cn.fennevel.jkstore.ui.search;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;

public class SearchPresenter extends BasePresenterImpl<SearchContract.View> implements SearchContract.Presenter {
}
