/*
 * Declares the MVP pair for the collection screen: the presenter fetches by user ID and the view
 * receives the whole collect response.
 */
package cn.fennevel.jkstore.ui.personalcenter.collection;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;
import cn.fennevel.jkstore.network.response.GetCollectResponse;

public class CollectionContract {
    interface View extends BaseView {
        void getCollectSuccess(GetCollectResponse response);
    }

    interface Presenter extends BasePresenter<View> {
        void getCollect(String userID);
    }
}
