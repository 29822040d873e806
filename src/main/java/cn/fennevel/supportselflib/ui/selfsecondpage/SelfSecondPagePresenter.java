/*
 * Presenter for the second page, relying entirely on the base implementation.
 */
package cn.fennevel.supportselflib.ui.selfsecondpage;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;

public class SelfSecondPagePresenter extends BasePresenterImpl<SelfSecondPageContract.View> implements SelfSecondPageContract.Presenter {
}
