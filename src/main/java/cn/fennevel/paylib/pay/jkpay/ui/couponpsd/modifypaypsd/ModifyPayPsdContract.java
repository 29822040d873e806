/*
 * The activity calls checkOldPayPsd and then updateJKPsd. The presenter answers each through the
 * matching success method, or with an error message.
 */
package cn.fennevel.paylib.pay.jkpay.ui.couponpsd.modifypaypsd;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;

public class ModifyPayPsdContract {
    interface View extends BaseView{
        void checkOldPayPsdSuccess();
        void updateJkPsdSuccess();
    }

    interface Presenter extends BasePresenter<View>{
        void checkOldPayPsd(String userId,String psd);
        void updateJKPsd(String userId,String payPsd);
    }
}
