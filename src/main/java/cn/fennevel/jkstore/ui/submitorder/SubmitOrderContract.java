/*
 * Declares the view and presenter interfaces for the order-submission screen. The presenter
 * fetches freight, fetches the default address and submits the order for a user's cart grouped by
 * store. It reports each outcome back through the matching view callback.
 */
package cn.fennevel.jkstore.ui.submitorder;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.domain.AddressBean;
import cn.fennevel.jkstore.network.domain.CouponBean;
import cn.fennevel.jkstore.network.domain.ShopCarStoreBean;
import cn.fennevel.jkstore.network.response.GetOrderFreightResponse;
import cn.fennevel.jkstore.network.response.SubmitOrderResponse;

import java.util.ArrayList;

public class SubmitOrderContract {

    interface View extends BaseView {
        void getFreightsSuccess(GetOrderFreightResponse response);//获取订单运费成功

        void getFreightError(String errMsg);//获取订单运费失败

        void subMitOrderInfoSuccess(SubmitOrderResponse response);//订单提交成功

        void getDefaultAddressSuccess(AddressBean bean);//设置默认地址
    }

    /**
     * The presenter is typed to this contract's View, so every result it produces goes to the
     * callbacks declared above.
     */
    interface Presenter extends BasePresenter<SubmitOrderContract.View> {
        void getFreights(String userId, ArrayList<ShopCarStoreBean> mGoodsBeans);//获取订单运费

        void subMitOrderInfo(String userId, CouponBean bean, ArrayList<ShopCarStoreBean> mGoodsBeans,
                             String addressId);//提交订单

        void getDefaultAddress(String userId);//获取默认地址
    }
}
