/*
 * Fetches home page data and the active status through the shared OkHttpManagement queue and
 * passes the results to the attached view. Each request carries its own sequence ID and both use
 * this presenter as listener, so onResultSuccess tells them apart by that ID and casts to the
 * matching response type.
 */
package cn.fennevel.jkstore.ui.homepage;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.request.GetHomePageTwoRequest;
import cn.fennevel.jkstore.network.request.GetIsActiveRequest;
import cn.fennevel.jkstore.network.response.GetHomePageTwoResponse;
import cn.fennevel.jkstore.network.response.GetIsActiveResponse;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class HomePagePresenter extends BasePresenterImpl<HomePageContract.View> implements HomePageContract.Presenter, IJsonResultListener {


    /**
     * These IDs only need to differ from each other; they are echoed back on the response and
     * select the branch in onResultSuccess.
     */
    private final int GET_HOME_PAGE_DATA = 100;
    private final int GET_IS_ACTIVE = 200;

    @Override
    public void getHomePageData() {
        GetHomePageTwoRequest request = new GetHomePageTwoRequest();
        request.setRequestSequenceId(GET_HOME_PAGE_DATA);
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }

    @Override
    public void getIsActive() {
        GetIsActiveRequest request = new GetIsActiveRequest();
        request.setRequestSequenceId(GET_IS_ACTIVE);
        RequestBuilder builder = new RequestBuilder(mView);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder, this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse response) {
        // Results can arrive after the view has been detached, so a null mView drops them.
        if (mView == null) return;
        mView.showErrMsg(response.getErrMsg());
    }



    @Override
    public void onResultSuccess(JavaCommonResponse response) {
        if (mView == null) return;
        switch (response.getRequestSequenceId()) {
            case GET_HOME_PAGE_DATA:
                mView.getHomePageDataSuccess((GetHomePageTwoResponse) response);
                break;
            case GET_IS_ACTIVE:
                mView.getIsActiveSuccess((GetIsActiveResponse) response);
                break;
            default:
                break;
        }
    }

}
