/*
 * The presenter for the specialty page; it adds nothing to the base presenter.
 */
package cn.fennevel.jkstore.ui.personalcenter.follow.specialty;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;

public class SpecialtyPresenter extends BasePresenterImpl<SpecialtyContract.View> implements
    SpecialtyContract.Presenter {}
