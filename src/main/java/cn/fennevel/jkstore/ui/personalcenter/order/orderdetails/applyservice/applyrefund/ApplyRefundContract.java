/*
 * Declares the calls between the refund form and its presenter: three requests going out and three
 * success callbacks coming back.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.orderdetails.applyservice.applyrefund;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.domain.ImageFile;
import cn.fennevel.jkstore.network.response.UploadImgResponse;

import java.util.ArrayList;

public class ApplyRefundContract {
    interface View extends BaseView{
        void refundMoneySuccess();
        void refundMoneyAndGoodsSuccess();
        /**
         * Called with the upload reply; the activity copies its paths onto the pictures in index
         * order before sending the refund.
         */
        void upLoadImgSuccess(UploadImgResponse response);
    }

    interface Presenter extends BasePresenter<View>{
        /**
         * refundImg is the comma-joined picture URLs, and goodsTotalPrice travels as a string.
         */
        void refundMoney(String token, String orderId, String goodsTotalPrice, String refundReason, String replayMsg, String refundImg);
        void refundMoneyAndGoods(String token, String orderId, String goodsTotalPrice, String refundReason, String replayMsg, String refundImg);
        void uploadImg(ArrayList<ImageFile> lists);
    }
}
