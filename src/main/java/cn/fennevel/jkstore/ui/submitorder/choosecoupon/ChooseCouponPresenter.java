/*
 * Binds the base presenter to the contract's view type, adding no behaviour.
 */
package cn.fennevel.jkstore.ui.submitorder.choosecoupon;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;

public class ChooseCouponPresenter extends BasePresenterImpl<ChooseCouponContract.View> {
}
