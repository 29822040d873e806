/*
 * Holds the empty View and Presenter interfaces that pair this screen's fragment and presenter.
 */
package cn.fennevel.jkstore.ui.personalcenter.coupons.uneffectivecoupons;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;

public class UnEffectiveCouponsContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {

    }
}
