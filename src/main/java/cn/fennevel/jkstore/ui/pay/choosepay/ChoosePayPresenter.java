/*
 * Presenter for the payment-method screen; it adds nothing to its base.
 */
package cn.fennevel.jkstore.ui.pay.choosepay;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;

public class ChoosePayPresenter extends BasePresenterImpl<ChoosePayContract.View>
        implements ChoosePayContract.Presenter {

}
