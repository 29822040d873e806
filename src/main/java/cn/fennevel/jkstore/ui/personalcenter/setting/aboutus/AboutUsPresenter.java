package cn.fennevel.jkstore.ui.personalcenter.setting.aboutus;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;

/**
 * Description ：关于我们
 */
public class AboutUsPresenter extends BasePresenterImpl<AboutUsContract.View> implements AboutUsContract.Presenter{

}
