/*
 * Declares empty view and presenter interfaces that link the effective-coupons page to its
 * presenter.
 */
package cn.fennevel.jkstore.ui.personalcenter.coupons.effectivecoupons;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;

public class EffectiveCouponsContract {
    interface View extends BaseView{
    }
    interface Presenter extends BasePresenter<View>{}
}
