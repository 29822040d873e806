/*
 * Empty view and presenter contracts for the payment-method screen.
 */
package cn.fennevel.jkstore.ui.pay.choosepay;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;

public class ChoosePayContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {
    }
}
