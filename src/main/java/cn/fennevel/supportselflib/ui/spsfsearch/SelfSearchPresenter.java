/*
 * Presenter for the search screen; all of its behaviour comes from BasePresenterImpl.
 */
package cn.fennevel.supportselflib.ui.spsfsearch;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;

public class SelfSearchPresenter extends BasePresenterImpl<SelfSearchContract.View> implements SelfSearchContract.Presenter {
}
