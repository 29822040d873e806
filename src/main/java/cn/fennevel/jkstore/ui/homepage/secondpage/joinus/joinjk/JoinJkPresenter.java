/*
 * Presenter for JoinJkActivity that adds nothing to BasePresenterImpl's inherited behavior.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.joinus.joinjk;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;

public class JoinJkPresenter extends BasePresenterImpl<JoinJkContract.View> implements JoinJkContract.Presenter
{

}
