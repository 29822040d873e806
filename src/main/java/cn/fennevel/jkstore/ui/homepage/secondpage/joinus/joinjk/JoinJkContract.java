/*
 * Pairs View and Presenter interfaces for JoinJkActivity; neither adds methods to its base.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.joinus.joinjk;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;

public class JoinJkContract
{
    interface View extends BaseView
    {

    }

    interface Presenter extends BasePresenter<View>
    {

    }
}
