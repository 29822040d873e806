/*
 * Drives the goods detail screen: each public request method builds a request, tags it with one of
 * the sequence-id constants and queues it with the shared OkHttpManagement instance, with this
 * presenter as the listener. Replies come back through onResultSuccess or onResultFailure, which
 * route on that tag to the matching view callback. Adding to the cart depends on the user id: a
 * logged-in user's item is posted to the server, while an anonymous user's item is merged into the
 * local greenDAO tables and reported to the view at once.
 */
package cn.fennevel.jkstore.ui.goodstore;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.greendao.GreenDaoManager;
import cn.fennevel.jkstore.greendao.LocalShopCarStoreBeanDao;
import cn.fennevel.jkstore.greendao.LocalShopGoodBeanDao;
import cn.fennevel.jkstore.network.domain.LocalShopCarStoreBean;
import cn.fennevel.jkstore.network.domain.LocalShopGoodBean;
import cn.fennevel.jkstore.network.request.AddShopCarRequest;
import cn.fennevel.jkstore.network.request.CollectGoodRequest;
import cn.fennevel.jkstore.network.request.GetGoodDetailRequest;
import cn.fennevel.jkstore.network.request.GetGoodSpecRequest;
import cn.fennevel.jkstore.network.request.GetGoodsCouponRequest;
import cn.fennevel.jkstore.network.request.ReceiveCouponRequest;
import cn.fennevel.jkstore.network.response.CollectGoodResponse;
import cn.fennevel.jkstore.network.response.GetGoodDetailResponse;
import cn.fennevel.jkstore.network.response.GetGoodSpecResponse;
import cn.fennevel.jkstore.network.response.GetGoodsCouponResponse;
import cn.fennevel.jkstore.network.response.GoodAttrArrBean;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.okhttp.RequestType;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class GoodStorePresenter extends BasePresenterImpl<GoodStoreContract.View> implements GoodStoreContract.Presenter, IJsonResultListener {

    /**
     * Sequence ids stamped on each request; onResultSuccess switches on the id read back from the
     * response, so each value must stay distinct and match exactly one response class cast below.
     * For example, a detail request carries 100 and its reply is routed to getGoodDetailSuccess.
     */
    private final int GET_GOOD_DETAIL = 100;
    private final int GET_GOOD_SPEC = 200;
    private final int COLLECT_GOOD = 300;
    private final int ADD_SHOP_CAR = 400;
    private final int GET_GOOD_COUPON = 500;
    private final int RECEIVE_COUPON = 600;


    @Override
    public void getGoodDetail(String goodId) {
        // Shows loading before queuing; either result callback dismisses it.
        mView.showLoading();
        GetGoodDetailRequest request = new GetGoodDetailRequest();
        request.goodsId = goodId;
        request.setRequestSequenceId(GET_GOOD_DETAIL);
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }

    @Override
    public void getGoodSpec(String goodId) {
        // Queued without a loading indicator, yet both result callbacks still call
        // dissmissLoading.
        GetGoodSpecRequest request = new GetGoodSpecRequest();
        request.goodsId = goodId;
        request.setRequestSequenceId(GET_GOOD_SPEC);
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }

    @Override
    public void collectGood(String goodId, String userId) {
        CollectGoodRequest request = new CollectGoodRequest();
        request.goodsId = goodId;
        request.userId = userId;
        request.setRequestSequenceId(COLLECT_GOOD);
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }

    /**
     * Routes by login state: a non-empty userId posts the item to the server cart, while a null or
     * empty one stores it locally. allPrice and selfSupport are used only on the local path,
     * because the payload built by initAddShopCarRequestParams never sets them.
     */
    @Override
    public void addShopCar(String userId, GetGoodDetailResponse detailResponse, ArrayList<GoodAttrArrBean> checkAttr, int goodCount, double allPrice, double productPrice, String productId, String selfSupport) {
        //如果userid为空，就去add到本地数据库
        if (!TextUtils.isEmpty(userId)) {
            addShopCar(detailResponse, userId, checkAttr, goodCount, productId, productPrice);
        } else {
            addLocalShopCar(detailResponse, checkAttr, goodCount, allPrice, productId, productPrice, selfSupport);
        }
    }

    @Override
    public void getGoodsCoupon(String goodId, String userId) {
        GetGoodsCouponRequest request = new GetGoodsCouponRequest();
        request.goodsId = goodId;
        request.userId = userId;
        request.setRequestSequenceId(GET_GOOD_COUPON);
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }

    @Override
    public void receiveCoupon(String userId, String couponId) {
        mView.showLoading();
        ReceiveCouponRequest request = new ReceiveCouponRequest();
        request.userId = userId;
        request.couponId = couponId;
        request.setRequestSequenceId(RECEIVE_COUPON);
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }


    /**
     * 添加到本地数据库
     */
    private void addLocalShopCar(GetGoodDetailResponse detailResponse, ArrayList<GoodAttrArrBean> checkAttr, int goodCount, double allPrice, String productId, double productPrice, String selfSupport) {
        // The supplier id is the primary key passed to load, so all goods from one supplier share
        // one local cart store row.
        String supplierId = detailResponse.getSupplierId();

        LocalShopCarStoreBeanDao localShopCarStoreBeanDao = GreenDaoManager.getInstance().getmDaoSession().getLocalShopCarStoreBeanDao();
        LocalShopGoodBeanDao localShopGoodBeanDao = GreenDaoManager.getInstance().getmDaoSession().getLocalShopGoodBeanDao();

        LocalShopCarStoreBean storeBean = localShopCarStoreBeanDao.load(supplierId);
        // No cart entry yet for this supplier: start a new, unsaved store bean; insertOrReplace at
        // the end persists it.
        if (storeBean == null) {
            storeBean = new LocalShopCarStoreBean();
            storeBean.setStoreId(supplierId);
            storeBean.setStoreName(detailResponse.getStoreName());
        }

        // Attaches the DAO session so the lazily loaded goods list can be resolved, including for
        // a store bean created just above that was never loaded from the database.
        storeBean.__setDaoSession(GreenDaoManager.getDaoSession());
        List<LocalShopGoodBean> goodArray = storeBean.getGoodsArray();

        StringBuilder attrs = new StringBuilder();
        StringBuilder attrIds = new StringBuilder();

        // Joins the chosen attributes, values with ';' and goods_attr ids with '|', then drops the
        // trailing separator. E.g. values Red and XL with ids 12 and 34 give "Red;XL" and "12|34".
        // With no attributes both stay empty strings, and the size check keeps deleteCharAt from
        // running on an empty builder.
        if (checkAttr.size() > 0) {
            for (int i = 0; i < checkAttr.size(); i++) {
                GoodAttrArrBean arrBean = checkAttr.get(i);
                attrs.append(arrBean.getAttr_value() + ";");
                attrIds.append(arrBean.getGoods_attr_id() + "|");
            }
            attrs.deleteCharAt(attrs.length() - 1);
            attrIds.deleteCharAt(attrIds.length() - 1);
        }

        boolean hasGood = false;
        // A cart line counts as the same item only if both goodsId and productId match. A match
        // adds goodCount to the stored quantity (2 already in the cart plus 3 gives 5) and updates
        // that row in place, keeping the attrs and prices it was first saved with.
        for (LocalShopGoodBean goodBean : goodArray) {
            if (TextUtils.equals(goodBean.getGoodsId(), String.valueOf(detailResponse.getGoodsId()))
                    && TextUtils.equals(goodBean.getProductId(), productId)) {
                //说明存在
                goodBean.setGoodsNum(goodBean.getGoodsNum() + goodCount);
                goodBean.setModyTime(System.currentTimeMillis());
                localShopGoodBeanDao.update(goodBean);
                hasGood = true;
                break;
            }
        }

        // New line: copies the detail fields and the chosen spec, records productPrice both as a
        // number and as the goodsPrice text, and stores the image list as a fastjson string.
        // Adding it to goodArray keeps the store's cached list in step with the inserted row.
        if (!hasGood) {
            LocalShopGoodBean goodBean = new LocalShopGoodBean();
            goodBean.setId(null);
            goodBean.setAttrIds(attrIds.toString());
            goodBean.setAttrs(attrs.toString());
            goodBean.setStoreId(detailResponse.getSupplierId());
            goodBean.setAllPrice(allPrice);
            goodBean.setCollect(detailResponse.getCollect());
            goodBean.setGoodsEvaluationNumber(detailResponse.getGoodsEvaluationNumber());
            goodBean.setGoodsNote(detailResponse.getGoodsNote());
            goodBean.setGoodsId(String.valueOf(detailResponse.getGoodsId()));
            goodBean.setGoodsName(detailResponse.getGoodsName());
            goodBean.setGoodsNum(goodCount);
            goodBean.setProductId(productId);
            goodBean.setSelfSupport(selfSupport);
            goodBean.setProductPrice(productPrice);
            goodBean.setGoodImgs(JSON.toJSONString(detailResponse.getGoodsImg()));
            goodBean.setGoodsOldPrice(detailResponse.getGoodsOldPrice());
            goodBean.setGoodsPrice(String.valueOf(productPrice));
            goodBean.setModyTime(System.currentTimeMillis());
            goodArray.add(goodBean);
            localShopGoodBeanDao.insert(goodBean);
        }
        // The store row is written after its goods, with a fresh modification time, and is
        // inserted if new or replaces the existing row.
        storeBean.setModyTime(System.currentTimeMillis());
        localShopCarStoreBeanDao.insertOrReplace(storeBean);
        // The local path reports success directly; no request is queued, so onResultSuccess plays
        // no part here.
        mView.addShopCarSuccess();
    }


    /**
     * 添加到购物车
     */
    private void addShopCar(GetGoodDetailResponse detailResponse, String userId, ArrayList<GoodAttrArrBean> checkAttr, int goodCount, String productId, double productPrice) {
        ArrayList<LocalShopCarStoreBean> storeBeans = initAddShopCarRequestParams(detailResponse, checkAttr, goodCount, productId, productPrice);
        // The cart add is sent as POST, with a cart array holding one store that holds the single
        // chosen item.
        AddShopCarRequest request = new AddShopCarRequest();
        request.cartArr = storeBeans;
        request.userId = userId;
        request.setRequestType(RequestType.POST);
        request.setRequestSequenceId(ADD_SHOP_CAR);
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        builder.setNotAddSuffix(true);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }


    /**
     * Builds the server payload from the local cart bean types: one store with one good, quantity
     * goodCount and price as text. Attribute values are joined with ';' and attr_id values with
     * '|' (e.g. "Red;XL", "5|9"). When no attribute is chosen, the trailing-separator trim is
     * skipped and attrs and attrIds are left unset on the bean rather than set to empty strings.
     */
    @NonNull
    private ArrayList<LocalShopCarStoreBean> initAddShopCarRequestParams(GetGoodDetailResponse detailResponse, ArrayList<GoodAttrArrBean> checkAttr, int goodCount, String product_id, double productPrice) {
        ArrayList<LocalShopCarStoreBean> storeBeans = new ArrayList<>();
        LocalShopCarStoreBean storeBean = new LocalShopCarStoreBean();
        storeBean.setStoreName(detailResponse.getStoreName());
        storeBean.setStoreId(detailResponse.getSupplierId());

        List<LocalShopGoodBean> goodArray = new ArrayList<>();
        StringBuilder attrs = new StringBuilder();
        StringBuilder attrIds = new StringBuilder();

        for (int i = 0; i < checkAttr.size(); i++) {
            GoodAttrArrBean arrBean = checkAttr.get(i);
            attrs.append(arrBean.getAttr_value() + ";");
            attrIds.append(arrBean.getAttr_id() + "|");
        }
        LocalShopGoodBean goodBean = new LocalShopGoodBean();
        if (checkAttr.size() > 0) {
            attrs.deleteCharAt(attrs.length() - 1);
            attrIds.deleteCharAt(attrIds.length() - 1);
            goodBean.setAttrIds(attrIds.toString());
            goodBean.setAttrs(attrs.toString());
        }
        goodBean.setStoreId(detailResponse.getSupplierId());
        goodBean.setCollect(detailResponse.getCollect());
        goodBean.setGoodsEvaluationNumber(detailResponse.getGoodsEvaluationNumber());
        goodBean.setGoodsNote(detailResponse.getGoodsNote());
        goodBean.setGoodsId(String.valueOf(detailResponse.getGoodsId()));
        goodBean.setGoodsName(detailResponse.getGoodsName());
        goodBean.setGoodsNum(goodCount);
        goodBean.setProductId(product_id);
        goodBean.setGoodImgs(JSON.toJSONString(detailResponse.getGoodsImg()));
        goodBean.setGoodsOldPrice(detailResponse.getGoodsOldPrice());
        goodBean.setGoodsPrice(String.valueOf(productPrice));
        goodArray.add(goodBean);
        storeBean.setGoodsArray(goodArray);
        storeBeans.add(storeBean);
        return storeBeans;
    }


    @Override
    public void onResultFailure(JavaCommonResponse response) {
        // mView is null once the view has detached, and the reply is then dropped. Loading is
        // dismissed for every failed request, including ones that never showed it.
        if (mView == null) return;
        mView.dissmissLoading();
        mView.showErrMsg(response.getErrMsg());
    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        // Dismisses loading, then dispatches on the sequence id; each cast assumes the response
        // class matches the request that carried that id. An id outside the constants only clears
        // the loading state.
        if (mView == null) return;
        mView.dissmissLoading();
        switch (response.getRequestSequenceId()) {
            case GET_GOOD_DETAIL:
                mView.getGoodDetailSuccess((GetGoodDetailResponse) response);
                break;
            case GET_GOOD_SPEC:
                mView.getGetGoodSpecSuccess((GetGoodSpecResponse) response);
                break;
            case COLLECT_GOOD:
                mView.collectSuccess((CollectGoodResponse) response);
                break;
            case ADD_SHOP_CAR:
                mView.addShopCarSuccess();
                break;
            case GET_GOOD_COUPON:
                mView.getGoodsCouponSuccess((GetGoodsCouponResponse) response);
                break;
            case RECEIVE_COUPON:
                mView.receiveCouponSuccess();
                break;
        }
    }
}
