/*
 * Sends the refund-only, refund-with-goods and refund-image-upload requests through the shared
 * OkHttp manager and routes each reply back to the view. Each send method shows the loading
 * indicator, fills a request object, tags it with a sequence id and queues it with this presenter
 * as the listener. onResultSuccess then uses that id to choose which view callback fires, while
 * onResultFailure shows the error text. Because all three requests share one listener, the three
 * ids must stay distinct.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.orderdetails.applyservice.applyrefund;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.domain.ImageFile;
import cn.fennevel.jkstore.network.request.RefundMoneyAndGoodsRequest;
import cn.fennevel.jkstore.network.request.RefundMoneyRequest;
import cn.fennevel.jkstore.network.request.UploadImgRequest;
import cn.fennevel.jkstore.network.response.UploadImgResponse;

import java.io.File;
import java.util.ArrayList;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.okhttp.RequestType;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class ApplyRefundPresenter extends BasePresenterImpl<ApplyRefundContract.View> implements
        ApplyRefundContract.Presenter, IJsonResultListener {
    /**
     * These sequence ids tag each queued request so the shared success callback can tell the three
     * replies apart; a reply with any other id only dismisses loading.
     */
    private static final int REFUNDMONEY = 100;
    private static final int REFUNDMONEYANDGOODS = 200;
    private static final int UPLOAD_IMG = 300;

    @Override
    public void refundMoney(String userId, String orderId, String refundMoney, String refundReason, String refundContent, String refundImageArray) {
        mView.showLoading();
        RefundMoneyRequest request = new RefundMoneyRequest();
        request.userId = userId;
        request.orderId = orderId;
        request.refundMoney = refundMoney;
        request.refundReason = refundReason;
        request.refundContent = refundContent;
        request.refundImageArray = refundImageArray;
        // This id comes back on the response and selects the refundMoneySuccess branch.
        request.setRequestSequenceId(REFUNDMONEY);
        RequestBuilder requestBuilder = new RequestBuilder(mView);
        requestBuilder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(requestBuilder, this);
    }

    @Override
    public void refundMoneyAndGoods(String userId, String orderId, String refundMoney, String refundReason, String refundContent, String refundImageArray) {
        mView.showLoading();
        RefundMoneyAndGoodsRequest request = new RefundMoneyAndGoodsRequest();
        request.userId = userId;
        request.orderId = orderId;
        request.refundMoney = refundMoney;
        request.refundReason = refundReason;
        request.refundContent = refundContent;
        request.refundImageArray = refundImageArray;
        // Same flow as refundMoney except the request class and this id, which selects
        // refundMoneyAndGoodsSuccess.
        request.setRequestSequenceId(REFUNDMONEYANDGOODS);
        RequestBuilder requestBuilder = new RequestBuilder(mView);
        requestBuilder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(requestBuilder, this);
    }

    /**
     * description: 上传图片
     */
    @Override
    public void uploadImg(ArrayList<ImageFile> imgs) {
        mView.showLoading();
        // Each image becomes a File built from its stored path, in the order of imgs; an empty
        // list still sends the request, with no files.
        ArrayList<File> files = new ArrayList<>();
        for (int i = 0; i < imgs.size(); i++) {
            files.add(new File(imgs.get(i).getImgPath()));
        }
        UploadImgRequest request = new UploadImgRequest();
        request.setRequestType(RequestType.POST);
        // The path field is the constant refund for every upload made here.
        request.path = "refund";
        request.setRequestSequenceId(UPLOAD_IMG);
        request.setFiles(files);

        RequestBuilder requestBuilder = new RequestBuilder(mView);
        requestBuilder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(requestBuilder, this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse response) {
        // The view may be detached by the time a reply arrives, so a null view drops the result
        // without touching the UI.
        if (mView == null) return;
        mView.showErrMsg(response.getErrMsg());
        mView.dissmissLoading();
    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        if (mView == null) return;
        // Loading is dismissed before the switch, so it closes for every id, including unknown
        // ones.
        mView.dissmissLoading();
        switch (response.getRequestSequenceId()) {
            case REFUNDMONEY:
                mView.refundMoneySuccess();
                break;
            case REFUNDMONEYANDGOODS:
                mView.refundMoneyAndGoodsSuccess();
                break;
            case UPLOAD_IMG:
                // Only the upload reply is cast to UploadImgResponse so the view receives the
                // upload result; the two refund callbacks get no payload.
                mView.upLoadImgSuccess((UploadImgResponse) response);
                break;
            default:
                break;
        }
    }
}
