/*
 * Presenter for the strategy-buy screen, adding nothing to the base presenter implementation it
 * extends.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.strategybuy;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;

public class StrategyBuyPresenter extends BasePresenterImpl<StrategyBuyContract.View> implements StrategyBuyContract.Presenter {

}
