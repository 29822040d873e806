/*
 * An empty contract pairing the market page with its presenter; it adds no methods.
 */
package cn.fennevel.jkstore.ui.personalcenter.follow.market;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;

public class MarketContract {
    interface Presenter extends BasePresenter<View> {}

    interface View extends BaseView {}
}
