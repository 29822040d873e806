/*
 * Presenter for the shipment list screen; it adds nothing to the base implementation.
 */
package cn.fennevel.jkstore.ui.personalcenter.logistics.logisticslist;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;

public class LogisticslistPresenter extends BasePresenterImpl<LogisticslistContract.View> implements LogisticslistContract.Presenter {
}
