/*
 * Presenter for this screen, adding nothing to the base implementation's behaviour.
 */
package cn.fennevel.jkstore.ui.webload;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;

public class WebLoadPresenter extends BasePresenterImpl<WebLoadContract.View>
        implements WebLoadContract.Presenter {


}
