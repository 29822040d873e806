/*
 * Fetches the home header and the goods sections as two separate requests tagged with sequence
 * ids, and joins them in whichever order they finish. Both requests report back to this presenter,
 * and onResultSuccess and onResultFailure dispatch on the id. Each successful raw result is kept
 * in a field, and the later of the two runs initData to attach the three header advert lists to
 * the goods sections and to name or drop sections. Header results are reshaped into an icons and
 * banner object for the view, and item results are arranged as hot, all, enter.
 */
package cn.fennevel.supportselflib.ui.selfhome;

import cn.fennevel.commonsrclib.mvp.BasePresenterImpl;
import cn.fennevel.supportselflib.network.domain.LinkImgUrl;
import cn.fennevel.supportselflib.network.domain.SpsfHomeAdvBean;
import cn.fennevel.supportselflib.network.domain.SpsfHomeBean;
import cn.fennevel.supportselflib.network.request.SpsfGetSelfHomeHeadRequest;
import cn.fennevel.supportselflib.network.request.SpsfGetSelfHotandEnterRequest;
import cn.fennevel.supportselflib.network.response.SpsfGetSelfHomeHeadResponse;
import cn.fennevel.supportselflib.network.response.SpsfGetSelfHomeItemResponse;
import cn.fennevel.supportselflib.network.response.SpsfSelfHomeHeadResonse;

import java.util.ArrayList;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

/**
 * 自营界面的Presenter层
 *
 */

public class SelfHomePresenter extends BasePresenterImpl<SelfHomeContract.View> implements SelfHomeContract.Presenter, IJsonResultListener{

    //自营首页头部接口
    private final int GET_HOME_HEAD = 100;
    //自营首页商品列表接口
    private final int GET_HOME_ITEM = 200;

    /**
     * Set on every header success; it is cleared only when an item result arrives after it.
     */
    private SpsfGetSelfHomeHeadResponse headResponse;
    /**
     * Set on every item success; it is cleared only when a header result arrives after it.
     */
    private SpsfGetSelfHomeItemResponse selfHomeItemResponse;

    @Override
    public void getSelfHomeHeadRequest() {
        SpsfGetSelfHomeHeadRequest headRequest = new SpsfGetSelfHomeHeadRequest();
        headRequest.setRequestSequenceId(GET_HOME_HEAD);
        RequestBuilder requestBuilder = new RequestBuilder(mView);
        requestBuilder.setRequest(headRequest);
        OkHttpManagement.getInstance().addRequest(requestBuilder, this);
    }

    @Override
    public void getSelfHomeItemRequest() {
        // The loading indicator belongs to the item request only; both its success and its failure
        // branch dismiss it.
        mView.showLoading();
        SpsfGetSelfHotandEnterRequest hotandEnterRequest = new SpsfGetSelfHotandEnterRequest();
        hotandEnterRequest.setRequestSequenceId(GET_HOME_ITEM);
        RequestBuilder requestBuilder1 = new RequestBuilder(mView);
        requestBuilder1.setRequest(hotandEnterRequest);
        OkHttpManagement.getInstance().addRequest(requestBuilder1, this);
    }

    @Override
    public void onResultFailure(JavaCommonResponse errResponse) {
        // With no attached view, results are dropped.
        if (mView == null) return;
        // A header failure only shows the message; an item failure also dismisses loading first.
        switch (errResponse.getRequestSequenceId()){
            case GET_HOME_HEAD:
                break;
            case GET_HOME_ITEM:
                mView.dissmissLoading();
                break;
        }
        mView.showErrMsg(errResponse.getErrMsg());
    }

    @Override
    public void onResultSuccess(JavaCommonResponse successResponse) {
        if (mView == null) return;
        switch (successResponse.getRequestSequenceId()){
            case GET_HOME_HEAD:
                headResponse = (SpsfGetSelfHomeHeadResponse)successResponse;
                SpsfSelfHomeHeadResonse headResonse = new SpsfSelfHomeHeadResonse();
                // The two nav lists are passed together to build the icon list that the fragment
                // indexes by position.
                headResonse.setIcons(headResponse.getSelfSupport().getNav1(),headResponse.getSelfSupport().getNav2());
                headResonse.setBanner(headResponse.getSelfSupport().getBanner());
                // The items came first, so the merge runs now and the item result is sent again
                // with adverts attached, before the header itself is delivered. Clearing the field
                // stops a later header from merging it again.
                if (selfHomeItemResponse != null){//列表已经加载好了，需要合并解析
                    initData();
                    mView.getSelfHomeItemResponse(selfHomeItemResponse);
                    selfHomeItemResponse = null;
                }
                mView.getSelfHomeHeadResponse(headResonse);
                break;
            case GET_HOME_ITEM:
                mView.dissmissLoading();
                // The fixed order hot, all, enter sets each section's index, which initData pairs
                // with the first, second and third advert lists.
                selfHomeItemResponse = (SpsfGetSelfHomeItemResponse)successResponse;
                //初始化商品数据
                ArrayList<SpsfHomeBean> spsfHomeBeans = new ArrayList<>();
                spsfHomeBeans.add(selfHomeItemResponse.getHot());
                spsfHomeBeans.add(selfHomeItemResponse.getAll());
                spsfHomeBeans.add(selfHomeItemResponse.getEnter());
                selfHomeItemResponse.setGoodsData(spsfHomeBeans);
                // The header came first, so the merge runs before the items are delivered and the
                // stored header is dropped.
                if (headResponse != null){//头部信息已经加载，需要合并解析
                    initData();
                    headResponse = null;
                }
                mView.getSelfHomeItemResponse(selfHomeItemResponse);
                break;
        }
    }

    private void initData() {
        ArrayList<SpsfHomeBean> list = selfHomeItemResponse.getGoodsData();
        ArrayList<ArrayList<LinkImgUrl>> advs = new ArrayList<>();
        // Index i of advs pairs with index i of the sections (hot with first, all with second,
        // enter with third), and the i < advs.size() guard stops after three.
        advs.add(headResponse.getSelfSupport().getFirst());
        advs.add(headResponse.getSelfSupport().getSecond());
        advs.add(headResponse.getSelfSupport().getThird());
        for (int i = 0; i < list.size(); i++) {
            if (i < advs.size()){
                SpsfHomeBean spsfHomeBean = list.get(i);
                SpsfHomeAdvBean advBean = new SpsfHomeAdvBean();
                advBean.setImgs(advs.get(i));
                spsfHomeBean.setAdvBean(advBean);
            }
        }
        // Walking backwards keeps indices still to be visited valid when a section is removed. A
        // section with null or empty goodsData is dropped: if "all" is empty, [hot, all, enter]
        // becomes [hot, enter].
        for(int i = list.size() - 1; i >= 0; i--){
            SpsfHomeBean spsfHomeBean = list.get(i);
            if (spsfHomeBean.getGoodsData() == null || spsfHomeBean.getGoodsData().isEmpty()){
                list.remove(spsfHomeBean);
            }
            // goodsType 1, 2 and 3 get fixed display names; any other type keeps the name it
            // already had.
            switch (spsfHomeBean.getGoodsType()) {
                case 1:
                    spsfHomeBean.setItemName("热门商品");
                    break;
                case 2:
                    spsfHomeBean.setItemName("进口商品");
                    break;
                case 3:
                    spsfHomeBean.setItemName("全国特产");
                    break;
            }
        }
    }
}
