/*
 * Presenter for the service-type screen, adding nothing to BasePresenterImpl.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.orderdetails.applyservice;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;

public class ApplyServicePresenter extends BasePresenterImpl<ApplyServiceContract.View> implements ApplyServiceContract.Presenter {

}
