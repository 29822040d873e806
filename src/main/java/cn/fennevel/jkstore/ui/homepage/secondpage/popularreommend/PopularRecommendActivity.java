/*
 * Hosts the popular recommendation screen: a banner of adverts above two tabbed pages, wrapped in
 * a pull-to-refresh frame. The first load in onSetEntry and each pull both go through the
 * presenter's getPopularData. On success the response is stored, its adverts fill the banner, and
 * it is put into every page's arguments, but only the visible page is told to reload. A pull may
 * start only when the app bar is fully expanded and the visible page reports it can pull, and both
 * the success and error paths end the refresh animation.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.popularreommend;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.jkstore.DomainHelper;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.PopularAdvBean;
import cn.fennevel.jkstore.network.response.GetPopularRecommendDataResponse;
import cn.fennevel.jkstore.ui.goodstore.GoodDetailActivity;
import cn.fennevel.jkstore.ui.homepage.secondpage.popularreommend.alldaysale.AllDaySaleFragment;
import cn.fennevel.jkstore.ui.homepage.secondpage.popularreommend.havegoodstore.HaveGoodStoreFragment;
import cn.fennevel.jkstore.ui.storedetail.StoreDetailActivity;
import cn.fennevel.jkstore.ui.webload.WebLoadActivity;
import cn.fennevel.jkstore.widget.CheckRefresh;

import com.lorvorix.utillib.widget.LoopImg;
import com.lorvorix.utillib.widget.MyViewPager;
import com.lorvorix.utillib.widget.WidgetUtil;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 功    能：人气推荐的v
 */
public class PopularRecommendActivity extends MVPBaseActivity<PopularRecomContract.View, PopularRecomPresenter>
        implements PopularRecomContract.View, PtrHandler {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.loop_img)
    LoopImg loopImg;
    @BindView(R.id.tl_indicator)
    TabLayout tlIndicator;
    @BindView(R.id.rv_page)
    MyViewPager rvPage;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.ptr)
    PtrClassicFrameLayout ptr;
    /**
     * Pages in tab order; index i must match pageTitle entry i and ViewPager item i, because
     * checkCanDoRefresh and the success loop look fragments up by the current item.
     */
    private List<Pair<Fragment, String>> fragments;
    private PopularRecommendPagerAdapter pagerAdapter;
    /**
     * Last successful reply; banner clicks read adverts from it, so it stays null until the first
     * load succeeds and clicks do nothing before then.
     */
    private GetPopularRecommendDataResponse response;
    //AppBarLayout是否完全展开
    private boolean canScroll = false;

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_popular_recommend;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {

        ArrayList<Object> urls = new ArrayList<>();
        urls.add(R.drawable.banner_default);
        loopImg.setErrorHolderRes(R.drawable.banner_default_fail);
        loopImg.setBackgroundResource(R.color.cl_ffffff);
        ptr.setMode(PtrFrameLayout.Mode.REFRESH);
        ptr.setPtrHandler(this);
        //标题
        tvTitleText.setText("人气推荐");
        //有间好店的fragment
        fragments = new ArrayList<>();
        Fragment haveGoodStore = new HaveGoodStoreFragment();
        Pair<Fragment, String> pairHaveGoodStore = new Pair<>(haveGoodStore, "1");
        fragments.add(pairHaveGoodStore);
        //24小时热销的fragment
        Fragment allDaySale = new AllDaySaleFragment();
        Pair<Fragment, String> pairAllDaySale = new Pair<>(allDaySale, "1");
        fragments.add(pairAllDaySale);
        //viewpager的适配器
        List<String> pageTitle = new ArrayList<>();
        pageTitle.add("有间好店");
        pageTitle.add("24小时热销");
        pagerAdapter = new PopularRecommendPagerAdapter(getSupportFragmentManager(), fragments, pageTitle);
        rvPage.setAdapter(pagerAdapter);
        rvPage.setNoScroll(true);
        rvPage.setSelectScroll(false);
        //设置viewPager和标题联动
        tlIndicator.setupWithViewPager(rvPage);
        WidgetUtil.setIndicator(context, tlIndicator, 40, 40);
        /**设置AppBarLayout的偏移监听
         * 只有完全展开时才允许下拉刷新
         * **/
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the app bar is fully expanded; any collapse, e.g. an offset
                // of -120, blocks refresh so a downward drag opens the bar first.
                if (verticalOffset == 0) {
                    canScroll = true;
                } else {
                    canScroll = false;
                }
            }
        });


        //banner的某个广告点击事件
        loopImg.setOnImageClickListener(new LoopImg.OnImageClickListener() {
            @Override
            public void onClick(int position) {
                // Position is used as an index into the advert list; banner urls are added in
                // advert order, so banner item i maps to advert i.
                if (response != null && response.getAdvertArray() != null && response.getAdvertArray().size() > 0) {
                    if (response.getAdvertArray().get(position).getLinkType() != null) {
                        if (!TextUtils.isEmpty(response.getAdvertArray().get(position).getLinkType())) {
                            // The link type picks the target: "1" opens a store detail, "2" a
                            // goods detail, and "3" a web page only when the link object is
                            // non-empty; any other value does nothing.
                            switch (response.getAdvertArray().get(position).getLinkType()) {
                                case "1":
                                    StoreDetailActivity.startActivity(context, response.getAdvertArray().get(position).getLinkObject());
                                    break;
                                case "2":
                                    GoodDetailActivity.startActivity(context, response.getAdvertArray().get(position).getLinkObject());
                                    break;
                                case "3":
                                    if (!TextUtils.isEmpty(response.getAdvertArray().get(position).getLinkObject())) {
                                        WebLoadActivity.startActivity(context, response.getAdvertArray().get(position).getLinkObject());
                                    }
                                    break;
                            }
                        }
                    }
                }

            }
        });

    }

    @Override
    protected void onSetEntry() {

        presenterImpl.getPopularData();
    }


    @OnClick({2131820797, 2131820864})
    public void onClick(View view) {
        // Only the back view's id is handled; any other clicked id does nothing.
        switch (view.getId()) {
            case R.id.iv_title_back:
                finishActivity();
                break;
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // The fragment on the current page must implement CheckRefresh, or the cast throws
        // ClassCastException. Both checks must pass, so an expanded app bar over a list scrolled
        // down still gives false.
        int currentItem = rvPage.getCurrentItem();
        Pair<Fragment, String> fragmentStringPair = fragments.get(currentItem);
        CheckRefresh first = (CheckRefresh) fragmentStringPair.first;
        return canScroll && first.canPull(200);
    }

    @Override
    public void showErrMsg(String error) {
        // The failure path reaches the view through showErrMsg, so ending the refresh here stops
        // the pull header spinning after an error.
        ptr.refreshComplete();
        super.showErrMsg(error);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        presenterImpl.getPopularData();
    }

    /**
     * 功    能：人气推荐数据获取成功
     */
    @Override
    public void getPopularDataSuccess(GetPopularRecommendDataResponse response) {
        ptr.refreshComplete();
        this.response = response;
        ArrayList<PopularAdvBean> advertArray = response.getAdvertArray();
        // With no adverts the banner keeps its earlier images, while the pages below are still
        // updated.
        if (advertArray != null) {
            //准备banner图的数据
            ArrayList<Object> urls = new ArrayList<>();
            for (int i = 0; i < response.getAdvertArray().size(); i++) {
                PopularAdvBean homePageAdvBean = response.getAdvertArray().get(i);
                urls.add(DomainHelper.getAbstractUrl(homePageAdvBean.getGoodsImage()));
            }
            //给banner图设置数据
            loopImg.setLoopUrls(urls);
        }
        //设置数据到每一个fragment
        for (int i = 0; i < fragments.size(); i++) {
            Bundle bundle = new Bundle();
            // Each page gets a new bundle holding the whole response under this key, and
            // AllDaySaleFragment reads it back by the same key.
            bundle.putSerializable("GetPopularRecommendDataResponse", response);
            Pair<Fragment, String> fragmentStringPair = fragments.get(i);
            Fragment first = fragmentStringPair.first;
            first.setArguments(bundle);
            // Only the visible page reloads now and must implement RefreshDataListener; the other
            // pages just hold the bundle until their onSetEntry reads it.
            if (i == rvPage.getCurrentItem()) {
                RefreshDataListener first1 = (RefreshDataListener) first;
                first1.onRefresh();
            }
        }


    }

}
