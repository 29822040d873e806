/*
 * Adds nothing to its base class; it fills the activity's presenter type parameter.
 */
package cn.fennevel.jkstore.ui.personalcenter.authentication.uploadid;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;

public class UploadIDPresenter extends BasePresenterImpl<UploadIDContract.View> implements UploadIDContract.Presenter {

}
