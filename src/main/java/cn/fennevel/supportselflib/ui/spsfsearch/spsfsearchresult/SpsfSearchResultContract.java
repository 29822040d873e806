/*
 * Pairs the search-result screen with its presenter: the view receives a parsed goods response,
 * and the presenter offers three searches that each take a search value and a page number.
 */
package cn.fennevel.supportselflib.ui.spsfsearch.spsfsearchresult;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.supportselflib.network.response.SpsfSearchGoodResponse;

public class SpsfSearchResultContract {
    interface View extends BaseView{
        void searchGoodSuccess(SpsfSearchGoodResponse response);
    }
    interface Presenter extends BasePresenter<View>{
        void searchGoodByKeyWord(String keyWord,int pageNo);

        void searchGoodByHotID(String catId, int pageNo);

        void searchGoodByCatId(String catId, int pageNo);
    }
}
