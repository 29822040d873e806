/*
 * Declares the address-list screen's callbacks and the presenter calls that trigger them; each
 * success callback matches one request.
 */
package cn.fennevel.jkstore.ui.personalcenter.address;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.domain.AddressBean;
import cn.fennevel.jkstore.network.response.AddressListResponse;

public class AddressContract {
     interface View extends BaseView {
        void getAddressSuccess(AddressListResponse body);
        void deleteAddressSuccess(int position);
        void modifyAddressSuccess(int position);
    }
    interface Presenter extends BasePresenter<View> {
        void getAddressList(String token);
        void deleteAddress(String id,int position);
        /**
         * The activity passes the login token as userId.
         */
        void ModifyDefaultAddress(int position,String userId,AddressBean addressBean);

    }
}
