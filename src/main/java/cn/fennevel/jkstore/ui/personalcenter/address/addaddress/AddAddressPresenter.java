/*
 * Sends add-address and modify-address requests and reports their outcome to the view. Each call
 * shows loading, copies its arguments into a request model, tags it with TYPE_ADD or TYPE_MOTIFY
 * as the request sequence id, and queues it through OkHttpManagement with this presenter as the
 * listener. The shared result callbacks stop the loading state and use the returned sequence id to
 * tell the two requests apart.
 */
package cn.fennevel.jkstore.ui.personalcenter.address.addaddress;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.request.AddAddressRequest;
import cn.fennevel.jkstore.network.request.MotifyAddressRequest;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

/**
 * 添加（AddAddress）或修改（ModifyAddress）收货地址，结果按 requestSequenceId 分发。
 */
public class AddAddressPresenter extends BasePresenterImpl<AddAddressContract.View> implements AddAddressContract.Presenter, IJsonResultListener {
    /**
     * The two tags only need to differ: they are set on the outgoing request and compared in
     * onResultSuccess.
     */
    private final int TYPE_ADD = 100;
    private final int TYPE_MOTIFY = 200;

    @Override
    public void AddAddress(String userId, String userName, String mobile, String province, String city, String district, String detailAddress, String isDefault) {
        mView.showLoading();
        AddAddressRequest model = new AddAddressRequest();
        model.userId = userId;
        model.userName = userName;
        model.mobile = mobile;
        model.province = province;
        model.city = city;
        model.district = district;
        model.detailAddress = detailAddress;
        model.isDefault = isDefault;
        model.setRequestSequenceId(TYPE_ADD);
        RequestBuilder requestBuilder = new RequestBuilder(mView);
        requestBuilder.setRequest(model);
        OkHttpManagement.getInstance().addRequest(requestBuilder, this);
    }

    /**
     * Same flow as AddAddress, plus the id of the address being changed, tagged TYPE_MOTIFY.
     */
    @Override
    public void ModifyAddress(String userId, String addressId, String userName, String mobile, String province, String city, String district, String detailAddress, String isDefault) {
        mView.showLoading();
        MotifyAddressRequest model = new MotifyAddressRequest();
        model.userId = userId;
        model.addressId = addressId;
        model.userName = userName;
        model.mobile = mobile;
        model.province = province;
        model.city = city;
        model.district = district;
        model.detailAddress = detailAddress;
        model.isDefault = isDefault;
        model.setRequestSequenceId(TYPE_MOTIFY);
        RequestBuilder requestBuilder = new RequestBuilder(mView);
        requestBuilder.setRequest(model);
        OkHttpManagement.getInstance().addRequest(requestBuilder, this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse response) {
        // With a null view there is nothing to update, so the result is dropped.
        if (mView == null) return;
        // The error message from the response is shown before loading is dismissed.
        mView.showErrMsg(response.getErrMsg());
        mView.dissmissLoading();
    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        if (mView == null) return;
        mView.dissmissLoading();
        // A sequence id matching neither tag only dismisses the loading state.
        switch (response.getRequestSequenceId()) {
            case TYPE_ADD:
                mView.AddAddressSucess();
                break;
            case TYPE_MOTIFY:
                mView.MotityAddressSucess();
                break;
        }
    }
}
