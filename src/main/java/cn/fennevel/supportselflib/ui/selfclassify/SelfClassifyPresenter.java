/*
 * Loads the self-run classify screen in two requests: getClassifyLabel fetches the label list, and
 * getClassifyContent fetches the content under one label. Each request is tagged with its own
 * sequence id and handed to OkHttpManagement, with this presenter as the listener. Both requests
 * show loading first, and whichever callback arrives dismisses it. onResultSuccess reads the
 * echoed sequence id to pick the View method and the response cast, and a failure only reports its
 * message.
 */
package cn.fennevel.supportselflib.ui.selfclassify;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.supportselflib.network.request.SpsfSelfClassifyContentRequest;
import cn.fennevel.supportselflib.network.request.SpsfSelfClassifyLabelRequest;
import cn.fennevel.supportselflib.network.response.SpsfGetClassifyContentResponse;
import cn.fennevel.supportselflib.network.response.SpsfGetClassifyLabelResponse;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

/**
 * 自营分类的 Presenter：左侧标签和选中标签下的分类，结果按 requestSequenceId 分发。
 */
public class SelfClassifyPresenter extends BasePresenterImpl<SelfClassifyContract.View> implements SelfClassifyContract.Presenter, IJsonResultListener {

    //分类标签
    private final int GET_LABEL = 100;
    //标签下的分类
    private final int GET_CONTENT = 200;

    @Override
    public void getClassifyLabel(String categoryType) {
        mView.showLoading();
        SpsfSelfClassifyLabelRequest request = new SpsfSelfClassifyLabelRequest();
        request.categroyType = categoryType;
        // The id comes back in onResultSuccess, where GET_LABEL selects getClassifyLabelSuccess,
        // so the id set here and its switch case must stay paired.
        request.setRequestSequenceId(GET_LABEL);
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }

    @Override
    public void getClassifyContent(String typeId, String category_type) {
        mView.showLoading();
        SpsfSelfClassifyContentRequest request = new SpsfSelfClassifyContentRequest();
        request.typeId = typeId;
        request.categroyType = category_type;
        // GET_CONTENT routes the reply to getClassifyContentSuccess and its cast to
        // SpsfGetClassifyContentResponse.
        request.setRequestSequenceId(GET_CONTENT);
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse response) {
        // mView can be null by the time the network answers; the result is then dropped without
        // touching the UI.
        if (mView == null) return;
        mView.dissmissLoading();
        mView.showErrMsg(response.getErrMsg());
    }

    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        if (mView == null) return;
        mView.dissmissLoading();
        // A sequence id matching neither constant only dismisses the loading and changes nothing
        // else.
        switch (response.getRequestSequenceId()) {
            case GET_LABEL:
                mView.getClassifyLabelSuccess((SpsfGetClassifyLabelResponse) response);
                break;
            case GET_CONTENT:
                mView.getClassifyContentSuccess((SpsfGetClassifyContentResponse) response);
                break;
        }
    }
}
