/*
 * Empty View and Presenter contracts that link OrderActivity to OrderPresenter through the shared
 * MVP base types.
 */
package cn.fennevel.jkstore.ui.personalcenter.order;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;

public class OrderContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
