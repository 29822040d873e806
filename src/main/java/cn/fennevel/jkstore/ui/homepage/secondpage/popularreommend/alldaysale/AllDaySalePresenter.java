package cn.fennevel.jkstore.ui.homepage.secondpage.popularreommend.alldaysale;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;

/**
 * 功    能：24小时热销的p
 */
public class AllDaySalePresenter extends BasePresenterImpl<AllDaySaleContract.View> implements AllDaySaleContract.Presenter {
}
