/*
 * Declares the address form's two success callbacks and the presenter's add and modify calls that
 * lead to them.
 */
package cn.fennevel.jkstore.ui.personalcenter.address.addaddress;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;

public class AddAddressContract {
     interface View extends BaseView {
        void AddAddressSucess();
        void MotityAddressSucess();
    }
    interface Presenter extends BasePresenter<View> {
        /**
         * The activity passes an empty isDefault here, while ModifyAddress receives "1" or "0"
         * from the switch.
         */
        void AddAddress(String userId, String userName, String mobile,String province, String city, String district, String detailAddress, String isDefault);
        void ModifyAddress(String userId,String addressId, String userName, String mobile,String province, String city, String district, String detailAddress, String isDefault);

    }
}
