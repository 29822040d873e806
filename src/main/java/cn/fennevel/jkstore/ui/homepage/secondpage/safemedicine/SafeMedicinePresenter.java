/*
 * Presenter for SafeMedicineActivity; it adds no behaviour to BasePresenterImpl because its
 * contract declares no methods.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.safemedicine;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;

public class SafeMedicinePresenter extends BasePresenterImpl<SafeMedicineContract.View> implements SafeMedicineContract.Presenter {

  public SafeMedicinePresenter() {
  }
}
