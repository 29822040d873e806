/*
 * Runs the home tab: a pull-to-refresh grid whose header holds a banner carousel and an activity
 * area, with product category blocks below. On setup it builds the adapter over a list it owns,
 * configures the banner with a placeholder image, and draws the activity header from the last
 * saved copy in the local database. onSetEntry, also triggered by pull-to-refresh, starts two
 * independent presenter calls. One refills the category list and banner; the other redraws the
 * activity header through the delegate and replaces the saved copy. Taps on banners, adverts and
 * "more" links all go through toLink, which routes by link type.
 */
package cn.fennevel.jkstore.ui.homepage;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseFragment;
import cn.fennevel.jkstore.DomainHelper;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.greendao.ActiveDomainDao;
import cn.fennevel.jkstore.greendao.GreenDaoManager;
import cn.fennevel.jkstore.network.domain.ActiveDomain;
import cn.fennevel.jkstore.network.domain.HomePageAdvBean;
import cn.fennevel.jkstore.network.domain.HomePageBean1;
import cn.fennevel.jkstore.network.domain.LinkImgUrl;
import cn.fennevel.jkstore.network.response.GetHomePageTwoResponse;
import cn.fennevel.jkstore.network.response.GetIsActiveResponse;
import cn.fennevel.jkstore.ui.goodstore.GoodDetailActivity;
import cn.fennevel.jkstore.ui.homepage.secondpage.todaydiscount.TodayDiscountActivity;
import cn.fennevel.jkstore.ui.search.SearchActivity;
import cn.fennevel.jkstore.ui.storedetail.StoreDetailActivity;
import cn.fennevel.jkstore.ui.webload.WebLoadActivity;
import cn.fennevel.jkstore.util.StatusBarUtil;

import com.alibaba.fastjson.JSON;
import com.lorvorix.utillib.utils.DisplayUtil;
import com.lorvorix.utillib.widget.LoopImg;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页(主界面第0个tab): 头部为轮播图(advArray)、图标格子和活动图(getHomePageHeadNew, 上次的结果存在
 * ActiveDomainDao 里, 打开时先显示), 下面是分类商品(HomePageTwo 的 classifyArray)。
 */
public class HomePageFragment extends MVPBaseFragment<HomePageContract.View, HomePagePresenter> implements HomePageContract.View {

    @BindView(R.id.rv_home)
    RecyclerView rvHome;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Shared with HomePageAdapter; it is cleared and refilled in place, never replaced, so the
     * adapter keeps seeing it.
     */
    private ArrayList<HomePageBean1> list;
    private HomePageAdapter adapter;
    private View header;
    private LoopImg loopImg;
    /**
     * Kept in the same order as the banner URLs, so banner index i maps to advList.get(i); it is
     * empty while the placeholder shows.
     */
    private List<HomePageAdvBean> advList = new ArrayList<>();
    /**
     * Draws the activity area in the header from an ActiveDomain; both the saved copy and fresh
     * data go through it.
     */
    private HompageDelegate delegate = new HomePageFragmentDelegateActive();

    @Override
    protected int onSetContentViewId() {
        return R.layout.fragment_home_page;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) {
        StatusBarUtil.StatusBarLightMode(getActivity());
        // On API 16 and above the root view is padded down by the status bar height so the content
        // starts below the status bar.
        if (Build.VERSION.SDK_INT >= 16) {
            getView().setPadding(0, ScreenUtil.getStatusBarHeight(getContext()), 0, 0);
        }
        list = new ArrayList<>();
        adapter = new HomePageAdapter(context, list);
        // Two spans per row; the adapter decides how many spans headers and blocks take.
        rvHome.setLayoutManager(new GridLayoutManager(context, 2));
        rvHome.setAdapter(adapter);
        adapter.setOnItemViewDoClickListener(new HomePageAdapter.OnItemViewDoClickListener() {
            @Override
            public void onItemViewClick(int fromT, int groupPosition, int childPosition) {
                HomePageBean1 bean = list.get(groupPosition);
                switch (fromT) {
                    case TO_SECOND:
                        // 今日有折的"更多"进今日有折, 其他分类的"更多"按分类顶部图的链接走
                        if (bean.getLayoutType() == 2) {
                            startActivity(new Intent(context, TodayDiscountActivity.class));
                        } else if (bean.getClassifyTopImg() != null) {
                            toLink(bean.getClassifyTopImg());
                        }
                        break;
                    case TO_DETAIL:
                        // childPosition indexes that block's goods list, so the tapped product's
                        // id opens its detail page.
                        GoodDetailActivity.startActivity(context, bean.getClassifyGoodArray().get(childPosition).getGoodsId());
                        break;
                    case CLICK_ADV:
                        toLink(bean.getClassifyAdv());
                        break;
                }
            }
        });

        // Inflated with attachToRoot false and the RecyclerView as parent, so its layout params
        // match before addHeaderView takes it.
        header = LayoutInflater.from(context).inflate(R.layout.item_home_header, rvHome, false);
        adapter.addHeaderView(header);
        loopImg = header.findViewById(R.id.loop_img);
        // The carousel advances every 3000 ms.
        loopImg.setIntervalTime(3000);
        loopImg.setErrorHolderRes(R.drawable.banner_default_fail);
        loopImg.setIndexBitmap(R.drawable.page_touch, R.drawable.page_default);
        loopImg.setIndexLayBottomMargin(DisplayUtil.dip2px(context, 10));
        loopImg.setIndexMargin(5, 5, 7);
        // A drawable resource id goes in as a placeholder so the banner shows an image before data
        // arrives; the list is typed Object to hold both ids and URL strings.
        ArrayList<Object> urls = new ArrayList<>();
        urls.add(R.drawable.banner_default);
        loopImg.setLoopUrls(urls);
        loopImg.setOnImageClickListener(new LoopImg.OnImageClickListener() {
            @Override
            public void onClick(int position) {
                // 默认图显示时 advList 为空
                if (position < advList.size()) {
                    toLink(advList.get(position));
                }
            }
        });

        // Only pull-down refresh is used; a refresh reruns the same two requests as first entry.
        smartRefresh.setEnableLoadmore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                onSetEntry();
            }
        });
        // Runs last in setup, after header is inflated, because the delegate draws into it.
        showCachedHeader();
    }

    @Override
    protected void onSetEntry() {
        // The two requests are independent; either success callback can arrive first.
        presenterImpl.getHomePageData();
        presenterImpl.getIsActive();
    }

    @OnClick(R.id.rl_title)
    public void onClick() {
        SearchActivity.startActivity(context);
    }

    /**
     * 双击首页tab时回到顶部
     */
    public void scrollToTop() {
        // Position 0 is the header, so this jumps to the banner.
        rvHome.scrollToPosition(0);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Reapplies the light status bar each time the tab is shown again, since setup sets it
            // only once.
            StatusBarUtil.StatusBarLightMode(getActivity());
        }
    }

    @Override
    public void getHomePageDataSuccess(GetHomePageTwoResponse response) {
        // The refresh spinner is stopped first so it ends even if the rebuild below throws.
        smartRefresh.finishRefresh(true);
        // The list is cleared and refilled in place because the adapter holds this exact instance;
        // a missing category array leaves it empty.
        list.clear();
        if (response.getClassifyArray() != null) {
            list.addAll(response.getClassifyArray());
        }
        adapter.notifyDataSetChanged();
        // advList and urls are built in one loop, so a banner's position indexes its advert; three
        // adverts give urls 0..2 matching advList 0..2.
        advList.clear();
        ArrayList<Object> urls = new ArrayList<>();
        if (response.getAdvArray() != null) {
            for (HomePageAdvBean adv : response.getAdvArray()) {
                advList.add(adv);
                urls.add(DomainHelper.getAbstractUrl(adv.getImgUrl()));
            }
        }
        // With no adverts the placeholder comes back; clicks are then ignored, because position 0
        // is not below advList.size() of 0.
        if (urls.isEmpty()) {
            urls.add(R.drawable.banner_default);
        }
        loopImg.setLoopUrls(urls);
    }

    @Override
    public void getIsActiveSuccess(GetIsActiveResponse response) {
        ActiveDomain domain = response.getActivityImage();
        // A missing activity object leaves the header as it is and keeps the saved copy.
        if (domain == null) {
            return;
        }
        // An empty list replaces null so the delegate and the JSON written below always get a
        // list.
        if (domain.getImageArray() == null) {
            domain.setImageArray(new ArrayList<>());
        }
        delegate.initLable(this, header, domain);
        // 存下来, 下次打开先显示
        if (TextUtils.isEmpty(domain.getId())) {
            // Gives the row an id of "1" when the server sent none, before it is stored.
            domain.setId("1");
        }
        // The lists are stored as JSON strings in their own columns; showCachedHeader parses them
        // back.
        domain.setImageArrayJson(JSON.toJSONString(domain.getImageArray()));
        domain.setActiveArrayJson(JSON.toJSONString(domain.getActivityArray()));
        ActiveDomainDao dao = GreenDaoManager.getInstance().getmDaoSession().getActiveDomainDao();
        // Deleting everything before the insert keeps at most one saved row, which
        // showCachedHeader reads as the first entry.
        dao.deleteAll();
        dao.insert(domain);
    }

    @Override
    public void showErrMsg(String errMsg) {
        // Marks the refresh as failed so the spinner stops, then lets the base class show the
        // message.
        smartRefresh.finishRefresh(false);
        super.showErrMsg(errMsg);
    }

    private void showCachedHeader() {
        List<ActiveDomain> cached = GreenDaoManager.getInstance().getmDaoSession().getActiveDomainDao().loadAll();
        // On first launch nothing is saved, so the header keeps its empty layout until
        // getIsActiveSuccess runs.
        if (cached.isEmpty()) {
            return;
        }
        ActiveDomain domain = cached.get(0);
        // Rebuilds both lists from their JSON columns, since only the JSON forms were stored.
        domain.setImageArray(domain.parseImageArray());
        domain.setActivityArray(domain.parseActivityArray());
        // A null image list after parsing skips drawing, so the delegate never gets it.
        if (domain.getImageArray() != null) {
            delegate.initLable(this, header, domain);
        }
    }

    /**
     * 链接类型 1店铺 2商品 3页面
     */
    private void toLink(LinkImgUrl link) {
        // A null link or an empty type or target does nothing, so a half-filled advert is not
        // clickable.
        if (link == null || TextUtils.isEmpty(link.getLinkType()) || TextUtils.isEmpty(link.getLinkObject())) {
            return;
        }
        // Matched as strings; any type other than "1", "2" or "3" falls through with no action.
        switch (link.getLinkType()) {
            case "1":
                StoreDetailActivity.startActivity(context, link.getLinkObject());
                break;
            case "2":
                GoodDetailActivity.startActivity(context, link.getLinkObject());
                break;
            case "3":
                WebLoadActivity.startActivity(context, link.getLinkObject());
                break;
        }
    }
}
