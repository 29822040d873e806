/*
 * Presenter for HotSpecialActivity that adds nothing to BasePresenterImpl's inherited behavior.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.hotspecial;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;

public class HotSpecialPresenter extends BasePresenterImpl<HotSpecialContract.View> implements
        HotSpecialContract.Presenter
{

}
