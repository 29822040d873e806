/*
 * Presenter for FlashSaleActivity that adds nothing to BasePresenterImpl's inherited behavior.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.flashsale;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;

public class FlashSalePresenter extends BasePresenterImpl<FlashSaleContract.View> implements
        FlashSaleContract.Presenter
{

}
