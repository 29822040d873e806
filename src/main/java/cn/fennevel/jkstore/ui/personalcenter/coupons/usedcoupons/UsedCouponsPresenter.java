/*
 * Adds nothing beyond the base presenter; it only binds it to the contract's View.
 */
package cn.fennevel.jkstore.ui.personalcenter.coupons.usedcoupons;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;

public class UsedCouponsPresenter extends BasePresenterImpl<UsedCouponsContract.View> implements UsedCouponsContract.Presenter {


}
