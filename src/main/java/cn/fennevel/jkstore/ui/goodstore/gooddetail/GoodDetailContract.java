/*
 * Declares the MVP View and Presenter interfaces for the good detail screen; neither adds anything
 * to its base type.
 */
package cn.fennevel.jkstore.ui.goodstore.gooddetail;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;

public class GoodDetailContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {


    }
}
