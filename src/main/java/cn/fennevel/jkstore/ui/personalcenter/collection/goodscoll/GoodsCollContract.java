/*
 * Empty MVP contract that only supplies type parameters for the goods-collection fragment and its
 * presenter.
 */
package cn.fennevel.jkstore.ui.personalcenter.collection.goodscoll;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;

public class GoodsCollContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
