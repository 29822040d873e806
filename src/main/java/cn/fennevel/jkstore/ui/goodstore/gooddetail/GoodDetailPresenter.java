/*
 * Adds no members of its own. All presenter behavior for GoodDetailContract.View comes from
 * BasePresenterImpl.
 */
package cn.fennevel.jkstore.ui.goodstore.gooddetail;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;

public class GoodDetailPresenter extends BasePresenterImpl<GoodDetailContract.View> implements
    GoodDetailContract.Presenter {


}
