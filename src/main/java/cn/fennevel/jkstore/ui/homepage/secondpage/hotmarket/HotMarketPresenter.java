/*
 * Presenter for HotMarketActivity that adds nothing to BasePresenterImpl's inherited behavior.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.hotmarket;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;

public class HotMarketPresenter extends BasePresenterImpl<HotMarketContract.View> implements
        HotMarketContract.Presenter
{

}
