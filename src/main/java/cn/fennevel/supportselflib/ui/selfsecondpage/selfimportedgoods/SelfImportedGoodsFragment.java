/*
 * Shows a banner carousel, a four-column category grid and a two-column paged goods grid.
 * onSetEntry fires the three presenter requests and puts up a placeholder banner, and each success
 * callback fills its own list and adapter. pageNo and catId are shared by the load-more listener,
 * the category click, refreshData and showErrMsg, and they decide which page of which category is
 * asked for next. The lists and adapters built in onSetUpView must exist before any success
 * callback arrives, because the callbacks write straight into them.
 */
package cn.fennevel.supportselflib.ui.selfsecondpage.selfimportedgoods;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseFragment;
import cn.fennevel.supportselflib.JkSelf;
import cn.fennevel.supportselflib.R;
import cn.fennevel.supportselflib.network.domain.AbsClassifyBean;
import cn.fennevel.supportselflib.network.domain.SelfCategroyLink;
import cn.fennevel.supportselflib.network.domain.TempSpsfLocalItemBean;
import cn.fennevel.supportselflib.network.response.SpsfGetCategoryImgResponse;
import cn.fennevel.supportselflib.network.response.SpsfGetLocalSpecialResponse;
import cn.fennevel.supportselflib.network.response.SpsfGetSelfClassifyResponse;
import cn.fennevel.supportselflib.ui.selfclassify.SelfClassifyActivity;
import cn.fennevel.supportselflib.ui.selfsecondpage.SelfImportedClassifyAdapter;
import cn.fennevel.supportselflib.ui.util.SelfDomainHelper;

import com.lorvorix.utillib.utils.DisplayUtil;
import com.lorvorix.utillib.widget.EmptyBuilder;
import com.lorvorix.utillib.widget.LoopImg;
import com.lorvorix.utillib.widget.baseAdapter.MyHeaderFooterAdapter;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class SelfImportedGoodsFragment extends MVPBaseFragment<SelfImportedGoodsContract.View, SelfImportedGoodsPresenter> implements SelfImportedGoodsContract.View {

    /**
     * Passed both as the province code of the goods request and as the region id of the category
     * request.
     */
    private String adCode;
    /**
     * Backing list shared with the goods adapter. A page-1 result clears it and later pages append
     * to it.
     */
    private ArrayList<TempSpsfLocalItemBean> recommendList;
    private SelfImportedSpecialAdapter adapter;
    /**
     * 1-based page number, sent as the mum parameter of the goods request.
     */
    private int pageNo = 1;
    private String des = "desc";
    /**
     * Category of the goods request. It stays null until a category is tapped.
     */
    private String catId;
    /**
     * Footer view added when a goods response reports no further pages.
     */
    private View delview;
    private SelfImportedClassifyAdapter classifyAdapter;
    private ArrayList<AbsClassifyBean> contentBean;
    /**
     * Running sum of scroll deltas for the goods list. The top button and a page-1 load reset it to 0.
     */
    private int scrollY;

    private String requestType = "selfImported";
    /**
     * Last banner response, kept so a banner click at position n can open link n.
     */
    private SpsfGetCategoryImgResponse response;
    private List<SelfCategroyLink> imageLinkList;
    @BindView(R.id.pull_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_classify_list)
    RecyclerView rvClassifyList;
    @BindView(R.id.loop_img)
    LoopImg loopImg;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.spsf_rv_content)
    RecyclerView spsfRvContent;

    @Override
    protected int onSetContentViewId() {
        return R.layout.spsf_fg_import;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) {

        // Only load-more is used. Pull-down refresh is switched off.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request is sent. If the request fails, showErrMsg
                // steps it back.
                pageNo++;
                refreshData();
            }
        });
        // Banners rotate every 5000 ms.
        loopImg.setIntervalTime(5 * 1000);
        loopImg.setErrorHolderRes(R.drawable.spsf_banner_default_fail);
        loopImg.setRoundConcar(10);
        loopImg.setIndexBitmap(R.drawable.spsf_page_touch, R.drawable.spsf_page_default);//指示器图片
        loopImg.setIndexLayBottomMargin(DisplayUtil.dip2px(getContext(), 10));//设置指示器离下方距离
        loopImg.setIndexMargin(5, 5, 7);//指示器图片间距
        loopImg.setOnImageClickListener(new LoopImg.OnImageClickListener() {
            @Override
            public void onClick(int position) {
                // While only the placeholder is shown, response is null and clicks do nothing.
                if (response != null && response.getCategoryUrl() != null && response.getCategoryUrl().size() > 0) {
                    SelfCategroyLink selfCategroyLink = response.getCategoryUrl().get(position);
                    if (!TextUtils.isEmpty(selfCategroyLink.getLinkType()) && !TextUtils.isEmpty(selfCategroyLink.getLinkObject())) {
                        // A linkType of "1" opens a store, "2" a goods detail and "3" a web page,
                        // each using linkObject. Any other type, or a missing router, does
                        // nothing.
                        switch (selfCategroyLink.getLinkType()) {
                            case "1":
                                if (JkSelf.getStoreRouter() != null) {
                                    JkSelf.getStoreRouter().toStoreDetail(context, selfCategroyLink.getLinkObject());
                                }
                                break;
                            case "2":
                                if (JkSelf.getStoreRouter() != null) {
                                    JkSelf.getStoreRouter().toGoodDetail(context, selfCategroyLink.getLinkObject());
                                }
                                break;
                            case "3":
                                if (!TextUtils.isEmpty(selfCategroyLink.getLinkObject())) {
                                    if (JkSelf.getStoreRouter() != null) {
                                        JkSelf.getStoreRouter().toWebPage(context, selfCategroyLink.getLinkObject());
                                    }
                                }
                        }
                    }
                }
            }
        });
        // The goods list lives in rvClassifyList as a two-column grid. The categories go in
        // spsfRvContent.
        rvClassifyList.setLayoutManager(new GridLayoutManager(context, 2));
        recommendList = new ArrayList<>();
        adapter = new SelfImportedSpecialAdapter(context, recommendList);
        rvClassifyList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (JkSelf.getStoreRouter() != null) {
                    // Position indexes the same recommendList the adapter displays.
                    JkSelf.getStoreRouter().toGoodDetail(context, recommendList.get(position).getGoodsId());
                }
            }
        });
        delview = LayoutInflater.from(context).inflate(R.layout.spsf_item_del_second, null);
        EmptyBuilder empty = new EmptyBuilder(context);
        empty.setContent("火热招商中", null);
        // With no goods, a fixed empty message is shown instead of the grid.
        adapter.setEmptyView(empty.create(), MyHeaderFooterAdapter.ShowWhat.SHOW_NONE);

        rvClassifyList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // scrollY adds up every dy. With a list height of 1000, scrolling 1200 down shows
                // the top button, and scrolling 300 back up leaves 900 and hides it.
                scrollY += dy;
                if (scrollY > recyclerView.getHeight()) {
                    ivTop.setVisibility(View.VISIBLE);
                } else {
                    ivTop.setVisibility(View.GONE);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        contentBean = new ArrayList<>();
        classifyAdapter = new SelfImportedClassifyAdapter(context, contentBean);
        spsfRvContent.setLayoutManager(new GridLayoutManager(context, 4));
        spsfRvContent.setAdapter(classifyAdapter);
        classifyAdapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                // Picking a category restarts at page 1, so getDataSuccess clears the old goods
                // before adding the new ones.
                catId = contentBean.get(position).getCatId();
                pageNo = 1;
                refreshData();
            }
        });
        classifyAdapter.setOnAllViewClick(new SelfImportedClassifyAdapter.onAllViewClick() {
            @Override
            public void onAllViewClick() {
                // The "title" argument plus a suffix becomes the title of the category screen,
                // which is opened with type "2".
                Bundle arguments = getArguments();
                String title = arguments.getString("title");
                SelfClassifyActivity.startActivty(context, "2", title + "分类");
            }
        });
    }

    /**
     * Each goods request uses the current adCode, catId, pageNo and des, always with type
     * "selfImported".
     */
    private void refreshData() {
        presenterImpl.getData(adCode, catId, "selfImported", String.valueOf(pageNo), des);
    }

    @Override
    public void showErrMsg(String msg) {

        // Any failed request ends the load-more spinner as failed, not only a page request. A
        // failed load-more steps the page back so the next one asks for the same page.
        if (refreshLayout.isLoading() && pageNo > 1) {
            pageNo--;
        }
        refreshLayout.finishLoadmore(false);
        super.showErrMsg(msg);
    }

    @Override
    public void getFlashImgSuccess(SpsfGetCategoryImgResponse response) {

        // An empty or null link list leaves the banner as it is, so the placeholder stays.
        this.response = response;
        ArrayList<Object> urls = new ArrayList<>();
        imageLinkList = response.getCategoryUrl();
        if (imageLinkList != null && imageLinkList.size() > 0) {
            for (SelfCategroyLink url : imageLinkList) {
                urls.add(SelfDomainHelper.getAbstractUrl(url.getImgUrl()));
            }
            loopImg.setLoopUrls(urls);
        }
    }

    @Override
    public void getDataSuccess(SpsfGetLocalSpecialResponse response) {
        // The load-more spinner is ended as a success for page-1 loads too.
        refreshLayout.finishLoadmore(true);
        // A page-1 result replaces the list, scrolls it to the top and resets the top button and
        // scrollY.
        if (pageNo == 1) {
            recommendList.clear();
            rvClassifyList.scrollToPosition(0);
            ivTop.setVisibility(View.GONE);
            scrollY = 0;
        }
        // A page value above 0 means more pages remain. At 0, load-more is turned off and the end
        // footer is shown.
        if (response.getPage() > 0) {
            refreshLayout.setEnableLoadmore(true);
            adapter.removeFooterView(delview);
        } else {
            refreshLayout.setEnableLoadmore(false);
            adapter.addFooterView(delview);
        }
        // For example, with 10 items shown, a page-2 response of 10 items makes 20.
        recommendList.addAll(response.getGoodsArray());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getSelfClassifySuccess(SpsfGetSelfClassifyResponse response) {
        contentBean.clear();
        contentBean.addAll(response.getCatArr());
        classifyAdapter.notifyDataSetChanged();
        // When the response has no categories, the category grid is hidden.
        if (contentBean.size() == 0) {
            spsfRvContent.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onSetEntry() {
        // The three requests are independent, and each reply is routed by its sequence id, so they
        // can finish in any order.
        presenterImpl.getFlashImg(requestType);
        presenterImpl.getSelfClassify("selfImported", adCode);
        ArrayList<Object> url = new ArrayList<>();
        // A local drawable fills the carousel until getFlashImgSuccess supplies real image URLs.
        url.add(R.drawable.spsf_banner_default);
        loopImg.setLoopUrls(url);
        refreshData();
    }

    @OnClick(R.id.iv_top)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top:
                // Resets scrollY along with the scroll position, so the running sum again matches
                // the list's offset from the top.
                ivTop.setVisibility(View.GONE);
                rvClassifyList.scrollToPosition(0);
                scrollY = 0;
                break;
        }
    }
}
