/*
 * Presenter for the subject tab, with no behavior beyond what it inherits.
 */
package cn.fennevel.jkstore.ui.subject;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;

public class SubjectPresenter extends BasePresenterImpl<SubjectContract.View> implements SubjectContract.Presenter {

}
