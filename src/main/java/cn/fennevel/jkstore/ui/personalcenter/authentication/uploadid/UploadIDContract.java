/*
 * Empty view and presenter contracts; the photo screen makes no presenter calls of its own.
 */
package cn.fennevel.jkstore.ui.personalcenter.authentication.uploadid;

import cn.fennevel.commonsrclib.mvp.BasePresenter;
import cn.fennevel.commonsrclib.mvp.BaseView;

public class UploadIDContract {
    interface View extends BaseView {

    }
    interface Presenter extends BasePresenter<View> {

    }
}
