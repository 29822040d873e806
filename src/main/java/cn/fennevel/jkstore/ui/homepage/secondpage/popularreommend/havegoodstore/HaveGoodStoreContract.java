/*
 * Declares the empty view and presenter interfaces that connect the store-list fragment to its
 * presenter through the shared MVP base types.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.popularreommend.havegoodstore;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;

public class HaveGoodStoreContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
