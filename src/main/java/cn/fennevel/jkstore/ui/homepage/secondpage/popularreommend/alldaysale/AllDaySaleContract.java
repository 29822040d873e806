/*
 * Empty view and presenter contracts for the 24-hour-sale page, adding nothing to the base MVP
 * types.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.popularreommend.alldaysale;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;

/**
 * 功    能：24小时热销的p和v
 */
public class AllDaySaleContract {

    interface View extends BaseView {


    }

    interface Presenter extends BasePresenter<AllDaySaleContract.View> {

    }
}
