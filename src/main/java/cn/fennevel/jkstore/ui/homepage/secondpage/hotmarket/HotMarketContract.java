/*
 * Pairs View and Presenter interfaces for HotMarketActivity; neither adds methods to its base.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.hotmarket;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;

public class HotMarketContract
{
    interface View extends BaseView
    {

    }

    interface Presenter extends BasePresenter<View>
    {

    }
}
