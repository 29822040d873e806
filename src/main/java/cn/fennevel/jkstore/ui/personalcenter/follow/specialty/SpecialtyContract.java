/*
 * An empty contract pairing the specialty page with its presenter; it adds no methods.
 */
package cn.fennevel.jkstore.ui.personalcenter.follow.specialty;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;

public class SpecialtyContract {

    interface Presenter extends BasePresenter<View> {}

    interface View extends BaseView {}
}
