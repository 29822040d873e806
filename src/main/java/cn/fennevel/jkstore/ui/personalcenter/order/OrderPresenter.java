/*
 * The presenter for OrderActivity, which adds nothing beyond BasePresenterImpl.
 */
package cn.fennevel.jkstore.ui.personalcenter.order;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;

public class OrderPresenter extends BasePresenterImpl<OrderContract.View> implements OrderContract.Presenter {

}
