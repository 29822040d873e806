/*
 * Sends shopping-cart requests to the server and routes each reply back to the view. Every
 * operation shows the loading indicator, builds a request object tagged with one of the sequence
 * ids below, and queues it on the shared OkHttpManagement instance with this object as listener.
 * The reply arrives in onResultSuccess or onResultFailure, which hide the indicator and use the
 * response's sequence id to pick the matching view callback.
 */
package cn.fennevel.jkstore.ui.shopcar;

import cn.fennevel.jkstore.network.domain.EdiTShopCarBean;
import cn.fennevel.jkstore.network.domain.ShopCarGoodBean;
import cn.fennevel.jkstore.network.domain.ShopCarStoreBean;
import cn.fennevel.jkstore.network.request.DeleteShopCarGoodRequest;
import cn.fennevel.jkstore.network.request.EditShopCarGoodRequest;
import cn.fennevel.jkstore.network.request.GetShopCarRequest;
import cn.fennevel.jkstore.network.response.GetShopCarResponse;

import java.util.ArrayList;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class ShopCarPresenterInter extends ShopCarPresenter implements IJsonResultListener {

    /**
     * Sequence ids are copied onto each request and read back from the response, so one listener
     * can tell the four reply kinds apart; they must stay distinct.
     */
    static final int GET_SHOP_CAR = 100;
    static final int ADD_GOOD_COUNT = 200;
    static final int SUB_GOOD_COUNT = 300;
    static final int DELETE_GOOD = 400;

    @Override
    public void getShopCar(String userId) {
        mView.showLoading();
        GetShopCarRequest request = new GetShopCarRequest();
        request.userId = userId;
        request.setRequestSequenceId(GET_SHOP_CAR);
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }


    @Override
    public void addGoodCount(String goodsId, String goodsNum, String resId, String goodsAttr) {
        mView.showLoading();
        editGoodCount(goodsId, goodsNum, resId, ADD_GOOD_COUNT);
    }

    @Override
    public void subGoodCount(String goodsId, String goodsNum, String resId, String goodsAttr) {
        mView.showLoading();
        editGoodCount(goodsId, goodsNum, resId, SUB_GOOD_COUNT);
    }

    /**
     * Shared by the add and sub paths, where only requestId differs, so the reply is routed to
     * addGoodCountSuccess or subGoodCountSuccess by that id; goodsNum is forwarded unchanged.
     */
    private void editGoodCount(String goodsId, String goodsNum, String resId, int requestId) {
        mView.showLoading();
        EditShopCarGoodRequest request = new EditShopCarGoodRequest();
        request.goodsId = goodsId;
        request.goodsNum = goodsNum;
        request.recId = resId;
        request.act = "add";
        request.setRequestSequenceId(requestId);
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }


    /**
     * Turns each selected cart good into an edit entry carrying its goods id, rec id and edit
     * number as a string, keeping input order; an empty list yields an empty array.
     */
    private ArrayList<EdiTShopCarBean> getInputParams(ArrayList<ShopCarGoodBean> goodsId) {
        ArrayList<EdiTShopCarBean> ediTShopCarBeen = new ArrayList<>();
        for (int i = 0; i < goodsId.size(); i++) {
            ShopCarGoodBean id = goodsId.get(i);

            EdiTShopCarBean ediTShopCarBean = new EdiTShopCarBean();
            ediTShopCarBean.setGoodsId(id.getGoods_id());
            ediTShopCarBean.setGoodsNum(String.valueOf(id.getEditNumber()));
            ediTShopCarBean.setRecId(id.getRecId());
            ediTShopCarBeen.add(ediTShopCarBean);
        }

        return ediTShopCarBeen;
    }

    @Override
    public void deleteGood(ArrayList<ShopCarGoodBean> goodsId, ArrayList<ShopCarStoreBean> storeArray) {
        mView.showLoading();

        DeleteShopCarGoodRequest request = new DeleteShopCarGoodRequest();
        // The store array passed to deleteGood plays no part in the server request.
        request.cartArray = getInputParams(goodsId);
        request.setRequestSequenceId(DELETE_GOOD);

        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse response) {
        // The view may be detached by the time the reply arrives, so nothing is touched then.
        if (mView == null) return;
        mView.dissmissLoading();
        mView.showErrMsg(response.getErrMsg());
    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        if (mView == null) return;
        mView.dissmissLoading();
        // A sequence id other than the four constants only hides the loading indicator.
        switch (response.getRequestSequenceId()) {
            case GET_SHOP_CAR:
                mView.getShopCarSuccess((GetShopCarResponse) response);
                break;
            case SUB_GOOD_COUNT:
                mView.subGoodCountSuccess();
                break;
            case ADD_GOOD_COUNT:
                mView.addGoodCountSuccess();
                break;
            case DELETE_GOOD:
                mView.deleteGoodSuccess();
                break;
        }
    }
}
