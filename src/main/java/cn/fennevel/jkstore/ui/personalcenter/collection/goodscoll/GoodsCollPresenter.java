/*
 * Empty presenter that satisfies the fragment's MVP base type. It adds no behavior of its own.
 */
package cn.fennevel.jkstore.ui.personalcenter.collection.goodscoll;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;

public class GoodsCollPresenter extends BasePresenterImpl<GoodsCollContract.View> implements GoodsCollContract.Presenter {
}
