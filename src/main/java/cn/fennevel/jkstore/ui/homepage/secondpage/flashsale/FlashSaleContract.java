/*
 * Pairs View and Presenter interfaces for the flash-sale screen; neither adds methods to its base.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.flashsale;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;

public class FlashSaleContract
{
    interface View extends BaseView
    {

    }

    interface Presenter extends BasePresenter<View>
    {

    }
}
