/*
 * Presenter for the collected-subject list; it takes all its behaviour from BasePresenterImpl and
 * adds none.
 */
package cn.fennevel.jkstore.ui.personalcenter.collection.subjectcoll;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;

public class SubjectCollPresenter extends BasePresenterImpl<SubjectCollContract.View> implements SubjectCollContract.Presenter{

}
