/*
 * Presenter for the store-list fragment; it adds nothing to the base presenter implementation.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.popularreommend.havegoodstore;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;

public class HaveGoodStorePresenter extends BasePresenterImpl<HaveGoodStoreContract.View>
        implements HaveGoodStoreContract.Presenter {
}
