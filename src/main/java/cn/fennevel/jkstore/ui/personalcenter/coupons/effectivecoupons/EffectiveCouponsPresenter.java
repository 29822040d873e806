/*
 * Presenter for the effective-coupons page; it adds nothing to what BasePresenterImpl provides.
 */
package cn.fennevel.jkstore.ui.personalcenter.coupons.effectivecoupons;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;

public class EffectiveCouponsPresenter extends BasePresenterImpl<EffectiveCouponsContract.View> implements EffectiveCouponsContract.Presenter {

}
