/*
 * Declares the two sides of the similar-goods screen: the presenter fetches goods by category and
 * reports back through the view's success callback.
 */
package cn.fennevel.jkstore.ui.personalcenter.collection.goodscoll.similar;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.response.GetFindSameResponse;

public class SimilarContract {
    interface View extends BaseView{
        void getFindSameSuccess(GetFindSameResponse response);
    }

    interface Presenter extends BasePresenter<View>{
        void getFindSame(String goodsCategory);
    }
}
