/*
 * MVP contract for the goods store screen: the Presenter fetches detail, specification and coupon
 * data, collects a good, receives coupons and adds to the cart, and the View gets one success
 * callback per request.
 */
package cn.fennevel.jkstore.ui.goodstore;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.response.CollectGoodResponse;
import cn.fennevel.jkstore.network.response.GetGoodDetailResponse;
import cn.fennevel.jkstore.network.response.GetGoodSpecResponse;
import cn.fennevel.jkstore.network.response.GetGoodsCouponResponse;
import cn.fennevel.jkstore.network.response.GoodAttrArrBean;

import java.util.ArrayList;

public class GoodStoreContract {
  interface Presenter extends BasePresenter<View> {

    void getGoodDetail(String goodId);

    void collectGood(String goodid, String type);

    void getGoodSpec(String goodid);

    void getGoodsCoupon(String userId, String goodid);

    void receiveCoupon(String id, String userId);

    /**
     * These arguments line up with GoodSpecPop's getCheckAttr, getGoodCount, getAllPrice,
     * getProductPrice and getProductId.
     */
    void addShopCar(String userId,
                    GetGoodDetailResponse detailResponse,
                    ArrayList<GoodAttrArrBean> checkAttrs,
                    int goodCount,
                    double allPrice,
                    double productPrice,
                    String productId,
                    String selfSupport);

  }

  interface View extends BaseView {
    /**
     * Gets the detail response, the type GoodSpecPop.setData takes as its second argument.
     */
    void getGoodDetailSuccess(GetGoodDetailResponse response1);

    void collectSuccess(CollectGoodResponse response);

    /**
     * Gets the specification response, the type GoodSpecPop.setData takes as its first argument.
     */
    void getGetGoodSpecSuccess(GetGoodSpecResponse response);

    void getGoodsCouponSuccess(GetGoodsCouponResponse response);

    void receiveCouponSuccess();
    void addShopCarSuccess();
  }
}
