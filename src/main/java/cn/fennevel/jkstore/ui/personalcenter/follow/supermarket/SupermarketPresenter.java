/*
 * Presenter for the supermarket follow fragment that adds nothing beyond BasePresenterImpl.
 */
package cn.fennevel.jkstore.ui.personalcenter.follow.supermarket;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;

public class SupermarketPresenter extends BasePresenterImpl<SupermarketContract.View> implements SupermarketContract.Presenter {

}
