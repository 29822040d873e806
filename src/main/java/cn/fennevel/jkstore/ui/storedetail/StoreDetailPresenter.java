/*
 * Sends store detail, follow and unfollow requests through the shared OkHttpManagement instance
 * and passes each reply back to the attached view. Because this presenter is the listener for all
 * three requests, each one is tagged with its own sequence id before it is queued. On success that
 * id, read back from the response, chooses the view callback; a failed request of any kind goes to
 * showErrMsg instead.
 */
package cn.fennevel.jkstore.ui.storedetail;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.request.AddSupplierAttendRequest;
import cn.fennevel.jkstore.network.request.CancelSupplierAttendRequest;
import cn.fennevel.jkstore.network.request.StoreDataRequest;
import cn.fennevel.jkstore.network.response.StoreDataResponse;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class StoreDetailPresenter extends BasePresenterImpl<StoreDetailContract.View>
        implements StoreDetailContract.Presenter, IJsonResultListener {

    /**
     * Tags that onResultSuccess reads back to tell the replies apart; they must stay distinct from
     * one another.
     */
    private static final int GET_DETAIL = 100;
    private static final int ADD_SUPPLIER = 200;
    private static final int CANCEL_SUPPLIER = 300;

    @Override
    public void getStoreDetail(String userId, String supplierId) {
        StoreDataRequest sdr = new StoreDataRequest();
        sdr.userId = userId;
        sdr.supplierId = supplierId;
        sdr.setRequestSequenceId(GET_DETAIL);
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(sdr);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }

    @Override
    public void addSupplierAttend(String supplierId, String userId) {
        AddSupplierAttendRequest request = new AddSupplierAttendRequest();
        request.supplierId = supplierId;
        request.userId = userId;
        request.setRequestSequenceId(ADD_SUPPLIER);
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }

    @Override
    public void cancelSupplierAttend(String supplierId, String userId) {
        CancelSupplierAttendRequest request = new CancelSupplierAttendRequest();
        request.supplierId = supplierId;
        request.userId = userId;
        request.setRequestSequenceId(CANCEL_SUPPLIER);
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse response) {
        // The view may have been detached by the time a reply arrives; the reply is then dropped
        // with nothing shown.
        if (mView == null) return;
        mView.showErrMsg(response.getErrMsg());
    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        if (mView == null) return;
        // A response whose id matches none of the three cases falls through, and no callback is
        // made.
        switch (response.getRequestSequenceId()) {
            case GET_DETAIL:
                // The cast relies on the detail request being answered with a StoreDataResponse;
                // the follow and unfollow branches read nothing from the response body.
                mView.getStoreDetailSuccess((StoreDataResponse) response);
                break;
            case ADD_SUPPLIER:
                mView.addSupplierAttendSuccess();
                break;
            case CANCEL_SUPPLIER:
                mView.cancelSupplierAttend();
                break;
        }
    }
}
