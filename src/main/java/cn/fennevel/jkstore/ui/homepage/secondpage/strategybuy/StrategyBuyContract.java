/*
 * Pairs the strategy-buy presenter and view interfaces, both empty extensions of the shared MVP
 * base interfaces.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.strategybuy;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;

public class StrategyBuyContract {

    interface Presenter extends BasePresenter<View> {

    }

    interface View extends BaseView {

    }
}
