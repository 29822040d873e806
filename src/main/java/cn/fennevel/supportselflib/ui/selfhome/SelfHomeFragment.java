/*
 * Shows a home screen as a two-column list of goods sections below a header that holds a banner
 * carousel, a five-column icon grid and scan, category and search entries. onSetUpView must run
 * first, because it creates the lists, the adapters and every click listener. onSetEntry then
 * clears the sections and asks the presenter for the header data and the goods data. The presenter
 * calls back getSelfHomeHeadResponse and getSelfHomeItemResponse, which refill the shared lists in
 * place and notify the adapters. The stored header response and the tab list built from its icons
 * are read by the click listeners, which route taps through the store router or start local
 * activities.
 */
package cn.fennevel.supportselflib.ui.selfhome;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.fennevel.commonsrclib.mvp.MVPBaseFragment;
import cn.fennevel.routerlib.router.JkStoreInterface;
import cn.fennevel.routerlib.router.RouterManager;
import cn.fennevel.routerlib.router.RouterNotFoundException;
import cn.fennevel.supportselflib.JkSelf;
import cn.fennevel.supportselflib.R;
import cn.fennevel.supportselflib.R2;
import cn.fennevel.supportselflib.network.domain.ActiveIcon;
import cn.fennevel.supportselflib.network.domain.LinkImgUrl;
import cn.fennevel.supportselflib.network.domain.SpsfHomeBean;
import cn.fennevel.supportselflib.network.domain.SpsfHomeItemBean;
import cn.fennevel.supportselflib.network.response.SpsfGetSelfHomeItemResponse;
import cn.fennevel.supportselflib.network.response.SpsfSelfHomeHeadResonse;
import cn.fennevel.supportselflib.ui.selfclassify.SelfClassifyActivity;
import cn.fennevel.supportselflib.ui.selfsecondpage.SelfSecondPageActivity;
import cn.fennevel.supportselflib.ui.selfsecondpage.SelfTempTabBean;
import cn.fennevel.supportselflib.ui.spsfsearch.SelfSearchActivity;
import cn.fennevel.supportselflib.ui.spsfsearch.spsfsearchresult.SpsfSearchResultActivity;
import cn.fennevel.supportselflib.ui.util.SelfDomainHelper;

import com.lorvorix.utillib.utils.DisplayUtil;
import com.lorvorix.utillib.widget.LoopImg;
import com.lorvorix.utillib.widget.baseAdapter.MyGroupAdapter;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class SelfHomeFragment extends MVPBaseFragment<SelfHomeContract.View, SelfHomePresenter> implements SelfHomeContract.View, View.OnClickListener {
    @BindView(R2.id.spsf_rv_home)
    RecyclerView spsfRvHome;
    @BindView(R2.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Goods sections that the adapter shows; the adapter holds this same instance, so it is
     * cleared and refilled in place, never replaced.
     */
    private ArrayList<SpsfHomeBean> list;
    private SelfHomeAdapter adapter;
    /**
     * Pairs of (image source, label), one per header icon; buttonAdapter holds this same list, and
     * index i here matches icon i of headResonse.
     */
    private ArrayList<Pair<Object, String>> data;
    private SelfHomeHeadButtonAdapter buttonAdapter;
    /**
     * Last header response; the banner and icon click listeners index into its lists by the tapped
     * position, so it must match what is on screen.
     */
    private SpsfSelfHomeHeadResonse headResonse;
    private LoopImg loopImg;
    /**
     * One tab per header icon (name plus labelName as type), handed to the second page; it is
     * created in onSetEntry and refilled when the header arrives.
     */
    ArrayList<SelfTempTabBean> selfTempTabBeans;

    @Override
    protected int onSetContentViewId() {
        return R.layout.spsf_fragment_home;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) {
        list = new ArrayList<>();
        adapter = new SelfHomeAdapter(context, list);
        // Two columns for the goods grid; the header view is added through the adapter, not the
        // layout manager.
        spsfRvHome.setLayoutManager(new GridLayoutManager(context, 2));
        spsfRvHome.setAdapter(adapter);
        // Refresh is disabled at setup, so the listener below only takes effect once refreshing is
        // turned on; when it fires it reloads everything through onSetEntry.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setEnableLoadmore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                SelfHomeFragment.this.onSetEntry();
            }
        });
        // Inflated against the RecyclerView for layout params but not attached (false), since the
        // adapter adds it as its header row.
        View headerView = LayoutInflater.from(context).inflate(R.layout.spsf_item_home_header, spsfRvHome, false);
        ImageView viewById = headerView.findViewById(R.id.spsf_iv_scan);
        viewById.setOnClickListener(this);
        headerView.findViewById(R.id.iv_classify).setOnClickListener(this);
        headerView.findViewById(R.id.rl_title).setOnClickListener(this);
        adapter.addHeaderView(headerView);

        // Until the header response arrives, the carousel shows a single local default drawable,
        // and banner taps do nothing because the stored banner list is null or empty.
        ArrayList<Object> urls = new ArrayList<>();
        urls.add(R.drawable.spsf_banner_default);
        loopImg = headerView.findViewById(R.id.spsf_loop_img);
        // Slides change every 3000 ms; failed loads show spsf_banner_default_fail.
        loopImg.setIntervalTime(3000);
        loopImg.setErrorHolderRes(R.drawable.spsf_banner_default_fail);
        loopImg.setRoundConcar(10);//设置圆角
        loopImg.setIndexBitmap(R.drawable.spsf_page_touch, R.drawable.spsf_page_default);
        loopImg.setIndexLayBottomMargin(DisplayUtil.dip2px(getContext(), 15f));
        loopImg.setIndexMargin(5, 5, 7);
        loopImg.setLoopUrls(urls);
        loopImg.setOnImageClickListener(new LoopImg.OnImageClickListener() {
            @Override
            public void onClick(int position) {
                // A banner tap navigates only when the stored banner has an entry with a non-empty
                // linkType: "1" opens a store, "2" opens a goods item, and "3" opens a web page if
                // the link is non-empty. Any other type, or a missing router, does nothing; a
                // router lookup failure only prints its stack trace.
                if (headResonse != null && headResonse.getBanner() != null) {
                    if (headResonse.getBanner().size() > 0) {
                        if (headResonse.getBanner().get(position).getLinkType() != null) {
                            if (!TextUtils.isEmpty(headResonse.getBanner().get(position).getLinkType())) {
                                JkStoreInterface router = null;
                                try {
                                    router = RouterManager.getRouter(RouterManager.SHOP_ROUTER, JkStoreInterface.class);
                                } catch (RouterNotFoundException e) {
                                    e.printStackTrace();
                                }
                                if (router != null) {
                                    switch (headResonse.getBanner().get(position).getLinkType()) {
                                        case "1":
                                            router.toStoreDetail(context, headResonse.getBanner().get(position).getLinkObject());
                                            break;
                                        case "2":
                                            router.toGoodDetail(context, headResonse.getBanner().get(position).getLinkObject());
                                            break;
                                        case "3":
                                            if (!TextUtils.isEmpty(headResonse.getBanner().get(position).getLinkObject())) {
                                                router.toWebPage(context, headResonse.getBanner().get(position).getLinkObject());
                                            }
                                            break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });

        RecyclerView rvButton = headerView.findViewById(R.id.spsf_home_rv_button);
        data = new ArrayList<>();
        buttonAdapter = new SelfHomeHeadButtonAdapter(context, data);
        buttonAdapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The icon is picked by adapter position, which lines up because data was built
                // from getIcons in the same order. Integer linkType 1, 2 or 3 maps to store, goods
                // or web, as in the banner. Any other type falls through to a labelName switch
                // that opens a local screen, and labels not listed there do nothing.
                ActiveIcon icon = headResonse.getIcons().get(position);
                JkStoreInterface router = null;
                try {
                    router = RouterManager.getRouter(RouterManager.SHOP_ROUTER, JkStoreInterface.class);
                } catch (RouterNotFoundException e) {
                    e.printStackTrace();
                }
                switch (icon.getLinkType()) {
                    case 1:
                        if (!TextUtils.isEmpty(icon.getLinkObject())) {
                            if (router != null) {
                                router.toStoreDetail(context, icon.getLinkObject());
                            }
                        }
                        break;
                    case 2:
                        if (!TextUtils.isEmpty(icon.getLinkObject())) {
                            if (router != null) {
                                router.toGoodDetail(context, icon.getLinkObject());
                            }
                        }
                        break;
                    case 3:
                        if (!TextUtils.isEmpty(icon.getLinkObject())) {
                            if (router != null) {
                                router.toWebPage(context, icon.getLinkObject());
                            }
                        }
                        break;
                    default:
                        String labelName = icon.getLabelName();
                        switch (labelName) {
                            case "labelName14":
                                SelfClassifyActivity.startActivty(context, "", "");
                                break;
                            case "labelName11":
                            case "labelName12":
                            case "labelName13":
                                SelfSecondPageActivity.startActivity(context, icon.getLabelName(), selfTempTabBeans);
                                break;
                            case "labelName15":
                                SelfSecondPageActivity.startActivity(context, icon.getLabelName(), selfTempTabBeans);
                                break;
                        }
                }
            }
        });
        // Five columns, which is why SelfHomeHeadButtonAdapter adds a top margin from position 5
        // on, the start of the second row.
        rvButton.setLayoutManager(new GridLayoutManager(context, 5));
        rvButton.setAdapter(buttonAdapter);
        adapter.setOnChildClickListener(new MyGroupAdapter.OnChildClickListener() {
            @Override
            public void onChildClickListener(int groupPosition, int childPosition) {
                // groupPosition selects the section and childPosition the goods item inside it;
                // the item's goodsId is the key for the detail page.
                ArrayList<SpsfHomeItemBean> itemBeans = list.get(groupPosition).getGoodsData();
                SpsfHomeItemBean spsfHomeItemBean = itemBeans.get(childPosition);
                JkStoreInterface storeRouter = JkSelf.getStoreRouter();
                if (storeRouter != null) {
                    storeRouter.toGoodDetail(context, spsfHomeItemBean.getGoodsId());
                }
            }
        });
        adapter.setOnItemDoWhatListener(new SelfHomeAdapter.OnItemDoWhatListener() {
            @Override
            public void onItemDoWhatListener(int doWhat, String obj) {
                JkStoreInterface storeRouter = JkSelf.getStoreRouter();
                // doWhat is one of the SelfHomeAdapter action constants; for the store and web
                // actions, obj is the id or link, and the call is skipped when no store router
                // exists.
                switch (doWhat) {
                    case TO_GOOD_DETAIL:
                        if (storeRouter != null) {
                            storeRouter.toGoodDetail(context, obj);
                        }
                        break;
                    case TO_STORE_DETAIL:
                        if (storeRouter != null) {
                            storeRouter.toStoreDetail(context, obj);
                        }
                        break;
                    case TO_SECOND_PAGE_HOT:
                        // obj 形如 "type,name"
                        String[] split = obj.split(",");
                        // Only the first two comma-separated parts are used: "a,b" gives type "a"
                        // and name "b", and any further parts are ignored.
                        String type = split[0];
                        String name = split[1];
                        SpsfSearchResultActivity.startActivityForHotId(context, type, name);
                        break;
                    case TO_SECOND_PAGE_ENTER:
                        // These two open the second page on fixed tabs, as if icon labelName13 or
                        // labelName12 had been tapped.
                        SelfSecondPageActivity.startActivity(context, "labelName13", selfTempTabBeans);
                        break;
                    case TO_SECOND_PAGE_ALL:
                        SelfSecondPageActivity.startActivity(context, "labelName12", selfTempTabBeans);
                        break;
                    case TO_WEB_PAGE:
                        if (storeRouter != null) {
                            storeRouter.toWebPage(context, obj);
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void onSetEntry() {
        // Clearing and notifying before the requests empties the grid at once, so old sections are
        // not shown while new data loads.
        list.clear();
        // This list must exist before the header response arrives, because getSelfHomeHeadResponse
        // clears and refills it.
        selfTempTabBeans = new ArrayList<>();
        adapter.notifyDataSetChanged();
        // Both requests are sent together; the presenter merges the two results in whichever order
        // they come back.
        presenterImpl.getSelfHomeHeadRequest();
        presenterImpl.getSelfHomeItemRequest();
    }

    @Override
    public void onClick(View v) {
        // Header taps are told apart by view id; scan goes through the store router and does
        // nothing if none is available.
        int id = v.getId();
        if (id == R.id.spsf_iv_scan) {
            if (JkSelf.getStoreRouter() != null) {
                JkSelf.getStoreRouter().toCapture(context);
            }
        } else if (id == R.id.rl_title) {
            SelfSearchActivity.startActivity(context);
        } else if (id == R.id.iv_classify) {
            //跳转一级分类界面（自营）
            SelfClassifyActivity.startActivty(context, "", "");
        }
    }

    @Override
    public void getSelfHomeHeadResponse(SpsfSelfHomeHeadResonse resonse) {
        //展示头部信息
        headResonse = resonse;
        //初始化轮播图
        ArrayList<Object> urls = new ArrayList<>();
        // Each banner image path passes through SelfDomainHelper.getAbstractUrl; a null or empty
        // banner falls back to the default drawable, so the carousel always gets at least one
        // entry.
        ArrayList<LinkImgUrl> banner = resonse.getBanner();
        if (banner != null) {
            if (!banner.isEmpty()) {
                for (int i = 0; i < banner.size(); i++) {
                    LinkImgUrl imgUrl = banner.get(i);
                    urls.add(SelfDomainHelper.getAbstractUrl(imgUrl.getImgUrl()));
                }
            } else {
                urls.add(R.drawable.spsf_banner_default);
            }
        } else {
            urls.add(R.drawable.spsf_banner_default);
        }
        loopImg.setLoopUrls(urls);
        // Rebuilds the icon pairs in the order of getIcons, keeping data index i aligned with the
        // icon that the click listener reads at position i.
        ArrayList<ActiveIcon> icons = resonse.getIcons();
        data.clear();
        for (int i = 0; i < icons.size(); i++) {
            ActiveIcon icon = icons.get(i);
            Pair<Object, String> objectStringPair = new Pair<Object, String>(SelfDomainHelper.getAbstractUrl(icon.getImageUrl()), icon.getName());
            data.add(objectStringPair);
        }
        //存储各个组名，二级界面以切换
        selfTempTabBeans.clear();
        // One tab bean per icon, in the same order, so the second page receives the full set of
        // icon names and labelNames.
        for (int i = 0; i < resonse.getIcons().size(); i++) {
            ActiveIcon activeIcon = resonse.getIcons().get(i);
            SelfTempTabBean tabBean = new SelfTempTabBean();
            tabBean.setTabName(activeIcon.getName());
            tabBean.setTabType(activeIcon.getLabelName());
            selfTempTabBeans.add(tabBean);
        }
        // A single notify after both lists are rebuilt redraws the icon grid.
        buttonAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErrMsg(String errMsg) {
        // Marks the refresh as failed before the base class shows the message; this runs for
        // failures of both the header and the item request.
        smartRefresh.finishRefresh(false);
        super.showErrMsg(errMsg);
    }

    @Override
    public void getSelfHomeItemResponse(SpsfGetSelfHomeItemResponse resonse) {
        // The goods list is replaced wholesale; if the header had already arrived, the presenter
        // has already attached adverts, named the sections and dropped empty ones.
        smartRefresh.finishRefresh(true);
        list.clear();
        list.addAll(resonse.getGoodsData());
        adapter.notifyDataSetChanged();
    }
}
