/*
 * Declares empty View and Presenter interfaces that tie the shipment list screen to the base MVP
 * types.
 */
package cn.fennevel.jkstore.ui.personalcenter.logistics.logisticslist;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;

public class LogisticslistContract {
    interface View extends BaseView{
    }
    interface Presenter extends BasePresenter<LogisticslistContract.View>{
    }
}
