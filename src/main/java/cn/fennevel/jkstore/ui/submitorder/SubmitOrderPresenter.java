/*
 * Turns the order screen's requests into asynchronous HTTP calls and routes each reply back to the
 * attached view. Each request is tagged with one of three sequence ids and sent with this
 * presenter as its result listener. The shared onResultSuccess and onResultFailure callbacks
 * switch on that id to choose the view method to call. Freight and address fetches show a loading
 * indicator, and both result callbacks dismiss it once the view is still attached.
 */
package cn.fennevel.jkstore.ui.submitorder;

import android.text.TextUtils;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.domain.AddressBean;
import cn.fennevel.jkstore.network.domain.CouponBean;
import cn.fennevel.jkstore.network.domain.GetOrderFreightGoodDomain;
import cn.fennevel.jkstore.network.domain.GetOrderFreightStoreDomain;
import cn.fennevel.jkstore.network.domain.ShopCarGoodBean;
import cn.fennevel.jkstore.network.domain.ShopCarStoreBean;
import cn.fennevel.jkstore.network.request.AllAddressRequest;
import cn.fennevel.jkstore.network.request.GetOrderFreightRequest;
import cn.fennevel.jkstore.network.request.SubmitOrderRequest;
import cn.fennevel.jkstore.network.response.AddressListResponse;
import cn.fennevel.jkstore.network.response.GetOrderFreightResponse;
import cn.fennevel.jkstore.network.response.SubmitOrderResponse;

import java.util.ArrayList;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.okhttp.RequestType;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class SubmitOrderPresenter extends BasePresenterImpl<SubmitOrderContract.View> implements
        SubmitOrderContract.Presenter, IJsonResultListener {
    /**
     * These ids are the only link between a sent request and its reply, so each must stay distinct
     * and match a case in the result callbacks.
     */
    private final int GET_FREIGHT_INFO = 100;
    private final int SUBMIT_ORDER = 200;
    private final int GET_ADDRESS_LIST = 300;


    @Override
    public void getDefaultAddress(String userId) {
        mView.showLoading();
        AllAddressRequest allAddressRequest = new AllAddressRequest();
        allAddressRequest.userId = userId;
        // This request sets no request type and no suffix flag, unlike the freight and order
        // requests below.
        allAddressRequest.setRequestSequenceId(GET_ADDRESS_LIST);
        RequestBuilder requestBuilder = new RequestBuilder(mView);
        requestBuilder.setRequest(allAddressRequest);
        OkHttpManagement.getInstance().addRequest(requestBuilder, this);
    }

    @Override
    public void getFreights(String userId, ArrayList<ShopCarStoreBean> mGoodsBeans) {
        mView.showLoading();
        ArrayList<GetOrderFreightStoreDomain> storeArray = new ArrayList<>();
        // The cart is copied into request domains store by store, giving one store entry per cart
        // store and one good entry per cart good. Quantity and price are sent as strings, for
        // example goods number 2 becomes "2".
        for (int i = 0; i < mGoodsBeans.size(); i++) {
            GetOrderFreightStoreDomain domain = new GetOrderFreightStoreDomain();
            ArrayList<GetOrderFreightGoodDomain> goodsArray = new ArrayList<>();
            ShopCarStoreBean bean = mGoodsBeans.get(i);
            domain.setStoreId(String.valueOf(bean.getStoreId()));
            for (int j = 0; j < bean.getStoreGoodsArray().size(); j++) {
                ShopCarGoodBean good = bean.getStoreGoodsArray().get(j);
                GetOrderFreightGoodDomain goodDomain = new GetOrderFreightGoodDomain();
                goodDomain.setGoodsId(good.getGoods_id());
                goodDomain.setGoodsName(good.getGoods_name());
                goodDomain.setGoodsNumber(String.valueOf(good.getGoodsNumber()));
                goodDomain.setGoodsPrice(String.valueOf(good.getShop_price()));
                goodDomain.setProductId(good.getProductId());
                goodsArray.add(goodDomain);
            }
            domain.setGoodsArray(goodsArray);
            storeArray.add(domain);
        }
        GetOrderFreightRequest request = new GetOrderFreightRequest();
        request.setRequestSequenceId(GET_FREIGHT_INFO);
        request.storeArray = storeArray;
        request.userId = userId;
        request.setRequestType(RequestType.POST);
        RequestBuilder requestBuilder = new RequestBuilder(mView);
        // The freight and order requests both set this flag; the address request leaves it at its
        // default.
        requestBuilder.setNotAddSuffix(true);
        requestBuilder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(requestBuilder, this);
    }

    @Override
    public void subMitOrderInfo(String userId, CouponBean bean, ArrayList<ShopCarStoreBean> mGoodsBeans,
                                String addressId) {
        // Each store that carries a coupon gets that coupon's id written into the caller's own
        // store bean before sending. Stores without a coupon keep whatever supplier coupon id they
        // already had.
        for (int i = 0; i < mGoodsBeans.size(); i++) {
            ShopCarStoreBean storeBean = mGoodsBeans.get(i);
            CouponBean couponBean = storeBean.getCouponBean();
            if (couponBean != null) {
                storeBean.setSupplierCouponId(couponBean.getCouId());
            }
        }
        SubmitOrderRequest submitOrderRequest = new SubmitOrderRequest();
        submitOrderRequest.setRequestType(RequestType.POST);
        submitOrderRequest.userId = userId;
        // The caller's list itself is sent, so the coupon ids written above are part of the order
        // payload.
        submitOrderRequest.orderArray = mGoodsBeans;
        submitOrderRequest.addressId = addressId;
        submitOrderRequest.jkCoupon = bean;
        submitOrderRequest.setRequestSequenceId(SUBMIT_ORDER);
        RequestBuilder requestBuilder = new RequestBuilder(mView);
        requestBuilder.setNotAddSuffix(true);
        requestBuilder.setRequest(submitOrderRequest);
        OkHttpManagement.getInstance().addRequest(requestBuilder, this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse javaCommonResponse) {
        // Once the view is detached, replies are dropped, and the loading indicator is left as it
        // is.
        if (mView == null) return;
        // Freight failures get their own callback, and every other failure goes to the generic
        // error message.
        switch (javaCommonResponse.getRequestSequenceId()) {
            case GET_FREIGHT_INFO:
                mView.getFreightError(javaCommonResponse.getErrMsg());
                break;
            default:
                mView.showErrMsg(javaCommonResponse.getErrMsg());
                break;

        }
        mView.dissmissLoading();
    }

    @Override
    public void onResultSuccess(JavaCommonResponse javaCommonResponse) {
        // Here the loading indicator is dismissed before dispatch, while the failure path
        // dismisses it after.
        if (mView == null) return;
        mView.dissmissLoading();
        switch (javaCommonResponse.getRequestSequenceId()) {
            case GET_FREIGHT_INFO:
                mView.getFreightsSuccess((GetOrderFreightResponse) javaCommonResponse);
                break;
            case SUBMIT_ORDER:
                mView.subMitOrderInfoSuccess((SubmitOrderResponse) javaCommonResponse);
                break;
            //设置默认地址
            case GET_ADDRESS_LIST:
                AddressListResponse addressListResponse = (AddressListResponse) javaCommonResponse;
                boolean isDefaultAddress = false;
                // Only the first address whose isDefault equals "1" is passed, and the loop then
                // stops. For flags "0","1","1", the second address is delivered once.
                for (int i = 0; i < addressListResponse.getAlladress().size(); i++) {
                    AddressBean addressBean = addressListResponse.getAlladress().get(i);
                    if (TextUtils.equals("1", addressBean.getIsDefault())) {
                        mView.getDefaultAddressSuccess(addressBean);
                        isDefaultAddress = true;
                        break;
                    }
                }
                // An empty list, or one with no flagged address, still gets a callback, with null,
                // so the view always hears back.
                if (!isDefaultAddress) {
                    mView.getDefaultAddressSuccess(null);
                }
                break;
        }
    }
}
