/*
 * Declares the view and presenter interfaces for the service-type screen; neither adds anything to
 * its base.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.orderdetails.applyservice;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;

public class ApplyServiceContract {
    interface View extends BaseView{


    }

    interface Presenter extends BasePresenter<View>{

    }
}
