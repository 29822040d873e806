/*
 * Sign-in presenter that adds no behaviour beyond BasePresenterImpl.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.everydaysignin;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;

public class EveryDaySignInPresenter extends BasePresenterImpl<EveryDaySignInContract.View> implements EveryDaySignInContract.Presenter{
}
