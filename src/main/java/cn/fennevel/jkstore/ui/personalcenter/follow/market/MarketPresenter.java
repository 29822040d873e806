/*
 * The presenter for the market page; it adds nothing to the base presenter.
 */
package cn.fennevel.jkstore.ui.personalcenter.follow.market;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;

public class MarketPresenter extends BasePresenterImpl<MarketContract.View> implements MarketContract.Presenter {
}
