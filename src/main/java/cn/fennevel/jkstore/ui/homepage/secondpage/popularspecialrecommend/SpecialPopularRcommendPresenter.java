/*
 * Sends the screen's two network requests and routes their results back to the view. Each call
 * shows loading, tags its request with a sequence id and registers this presenter as the one
 * listener. The callbacks dismiss loading and then either show the error message or use the id to
 * choose which view method gets the cast response.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.popularspecialrecommend;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.jkstore.network.request.GetClassifyFlashImgRequest;
import cn.fennevel.jkstore.network.request.GetSuppplierGoodRequest;
import cn.fennevel.jkstore.network.response.GetClassifyFlashImgResponse;
import cn.fennevel.jkstore.network.response.GetSupplierGoodResponse;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class SpecialPopularRcommendPresenter extends BasePresenterImpl<SpecialPopularRcommendContract.View> implements SpecialPopularRcommendContract.Presenter, IJsonResultListener {

  /**
   * Sequence ids 100 and 200 are the only way onResultSuccess tells the two requests apart,
   * because both share this listener, so they must stay distinct.
   */
  private final int GET_FLASH_IMG = 100;
  private final int GET_DATA = 200;

  public SpecialPopularRcommendPresenter() {
  }

  @Override
  public void getFlashImg(String type) {
    // mView is used here without a check, so this must run while a view is attached.
    mView.showLoading();

    GetClassifyFlashImgRequest request = new GetClassifyFlashImgRequest();
    request.flashData = type;
    request.setRequestSequenceId(GET_FLASH_IMG);
    RequestBuilder requestBuilder = new RequestBuilder(mView);
    requestBuilder.setRequest(request);
    OkHttpManagement.getInstance().addRequest(requestBuilder, this);
  }

  @Override
  public void getData(String type, String province, String mum, String des) {
    mView.showLoading();

    GetSuppplierGoodRequest request = new GetSuppplierGoodRequest();
    request.type = type;
    request.province = province;
    request.mum = mum;
    request.des = des;
    request.setRequestSequenceId(GET_DATA);
    RequestBuilder requestBuilder = new RequestBuilder(mView);
    requestBuilder.setRequest(request);
    OkHttpManagement.getInstance().addRequest(requestBuilder, this);
  }

  @Override
  public void onResultFailure(JavaCommonResponse response) {
    // Results can arrive after the view is detached; returning early drops them instead of calling
    // a missing view.
    if (mView == null) return;
    mView.dissmissLoading();
    mView.showErrMsg(response.getErrMsg());
  }

  @Override
  public void onResultSuccess(JavaCommonResponse response) {
    if (mView == null) return;
    mView.dissmissLoading();
    // For example, a response tagged 200 goes to getDataSuccess as a GetSupplierGoodResponse; a
    // response with any other id only dismisses loading.
    switch (response.getRequestSequenceId()){
      case GET_FLASH_IMG:
        mView.getFlashImgSuccess((GetClassifyFlashImgResponse) response);
        break;
      case GET_DATA:
        mView.getDataSuccess((GetSupplierGoodResponse)response);
        break;
    }
  }
}
