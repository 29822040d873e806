/*
 * Declares empty View and Presenter interfaces for SafeMedicineActivity, which needs nothing
 * beyond the base MVP types.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.safemedicine;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;

public class SafeMedicineContract {

  interface View extends BaseView {

  }

  interface Presenter extends BasePresenter<View> {

  }
}
