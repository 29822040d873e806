/*
 * Declares empty view and presenter interfaces that bind this screen's presenter to its view
 * through the shared MVP bases.
 */
package cn.fennevel.jkstore.ui.submitorder.choosecoupon;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;

public class ChooseCouponContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }

}
