/*
 * Sends the address list, delete and update requests through OkHttpManagement and routes each
 * result back to the view. Each request is tagged with a sequence id, and onResultSuccess switches
 * on that id to pick the view callback. Delete and update store the caller's list position in a
 * shared field, which is reported back on success.
 */
package cn.fennevel.jkstore.ui.personalcenter.address;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.domain.AddressBean;
import cn.fennevel.jkstore.network.request.AllAddressRequest;
import cn.fennevel.jkstore.network.request.DeleteAddressRequest;
import cn.fennevel.jkstore.network.request.MotifyAddressRequest;
import cn.fennevel.jkstore.network.response.AddressListResponse;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class AddressPresenter extends BasePresenterImpl<AddressContract.View>implements AddressContract.Presenter,IJsonResultListener{
    /**
     * These are the sequence ids. A response whose id matches none of them is ignored, after the
     * loading display is dismissed.
     */
    private final  int GET_ADDRESS_LIST =100;
    private final  int DELETE_ADDRESS =200;
    private final  int TYPE_MOTITY =300;
    /**
     * Holds the position from the most recent delete or update call. If two calls overlap, both
     * callbacks report the later position.
     */
    int position;
    @Override
    public void getAddressList(String token) {
        mView.showLoading();
        AllAddressRequest model=new AllAddressRequest();
        // The token is sent as the user id.
        model.userId=token;
        model.setRequestSequenceId(GET_ADDRESS_LIST);
        RequestBuilder requestBuilder=new RequestBuilder(mView);
        requestBuilder.setRequest(model);
        OkHttpManagement.getInstance().addRequest(requestBuilder,this);
    }

    @Override
    public void deleteAddress(String id, int position) {
        mView.showLoading();
        this.position=position;
        DeleteAddressRequest model=new DeleteAddressRequest();
        model.addressId=id;
        model.setRequestSequenceId(DELETE_ADDRESS);
        RequestBuilder requestBuilder=new RequestBuilder(mView);
        requestBuilder.setRequest(model);
        OkHttpManagement.getInstance().addRequest(requestBuilder,this);
    }

    @Override
    public void ModifyDefaultAddress(int position, String userId, AddressBean addressBean) {
        mView.showLoading();
        this.position=position;
        MotifyAddressRequest model=new MotifyAddressRequest();
        model.userId=userId;
        // Copies every address field, so the update resends the whole address with isDefault as
        // the caller set it.
        model.addressId = addressBean.getAddressId();
        model.userName = addressBean.getUserName();
        model.mobile = addressBean.getMobile();
        model.province = addressBean.getProvince();
        model.city = addressBean.getCity();
        model.district = addressBean.getDistrict();
        model.detailAddress = addressBean.getDetailAddress();
        model.isDefault =addressBean.getIsDefault();
        model.setRequestSequenceId(TYPE_MOTITY);
        RequestBuilder requestBuilder=new RequestBuilder(mView);
        requestBuilder.setRequest(model);
        OkHttpManagement.getInstance().addRequest(requestBuilder,this);
    }



    @Override
    public void onResultFailure(JavaCommonResponse response) {
        // Callbacks can arrive after the view has detached; in that case the result is dropped.
        if (mView == null) return;
        mView.showErrMsg(response.getErrMsg());
        mView.dissmissLoading();

    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        if (mView == null) return;
        mView.dissmissLoading();
        switch (response.getRequestSequenceId()){
            case  GET_ADDRESS_LIST:
                // Only the list response is cast, since only that request expects an
                // AddressListResponse body.
                mView.getAddressSuccess((AddressListResponse) response);
                break;
            case  DELETE_ADDRESS:
                mView.deleteAddressSuccess(position);
                break;
            case TYPE_MOTITY:
                mView.modifyAddressSuccess(position);
                break;
        }
    }
}
