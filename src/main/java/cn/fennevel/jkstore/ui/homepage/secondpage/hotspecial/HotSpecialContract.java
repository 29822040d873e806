/*
 * Pairs View and Presenter interfaces for HotSpecialActivity; neither adds methods to its base.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.hotspecial;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;

public class HotSpecialContract
{
    interface View extends BaseView
    {

    }

    interface Presenter extends BasePresenter<View>
    {

    }
}
