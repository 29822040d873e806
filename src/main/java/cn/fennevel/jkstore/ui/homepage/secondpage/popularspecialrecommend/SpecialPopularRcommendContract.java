/*
 * Pairs the screen with its presenter. The presenter loads a flash image set by type and a goods
 * list filtered by type, province, mum and des, and it reports each result through the matching
 * View callback.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.popularspecialrecommend;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.response.GetClassifyFlashImgResponse;
import cn.fennevel.jkstore.network.response.GetSupplierGoodResponse;

public class SpecialPopularRcommendContract {

  interface View extends BaseView {
    void getFlashImgSuccess(GetClassifyFlashImgResponse response);

    void getDataSuccess(GetSupplierGoodResponse response);
  }

  interface Presenter extends BasePresenter<View> {
    void getFlashImg(String type);

    void getData(String type, String province, String mum, String des);
  }
}
