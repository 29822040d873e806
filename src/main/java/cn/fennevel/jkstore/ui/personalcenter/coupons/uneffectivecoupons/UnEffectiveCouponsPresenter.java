/*
 * Adds nothing to the base presenter; it only ties it to this contract's View type.
 */
package cn.fennevel.jkstore.ui.personalcenter.coupons.uneffectivecoupons;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;

public class UnEffectiveCouponsPresenter extends BasePresenterImpl<UnEffectiveCouponsContract.View> implements UnEffectiveCouponsContract.Presenter {


}
