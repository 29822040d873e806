/*
 * Pairs the view callback that receives one page of a category's goods with the presenter call
 * that fetches it by supplier, category, page and sort index, all passed as strings.
 */
package cn.fennevel.jkstore.ui.storedetail.goodcatdata.goodcatdetail;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.response.GetGoodCatResponse;

public class GoodCatDetailContract {
    interface View extends BaseView{
        void getGoodCateDetailSuccess(GetGoodCatResponse response);
    }

    interface Presenter extends BasePresenter<View>{
        void getGoodCatDetail(String supplierId,String catId,String pageNo,String orderIdx);
    }
}
