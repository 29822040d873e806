/*
 * Shows a nationwide goods page made of a banner carousel, a four-column category grid and a paged
 * two-column goods grid, plus a city label that opens a city picker. onSetEntry fires the
 * presenter requests (banner, hot cities, categories, first goods page) and then asks for
 * permissions; each result returns through the matching View callback. The fields adCode, catId
 * and pageNo together define the goods query, and refreshData sends whatever they hold at that
 * moment. Device location and the hot-city list both feed one shared SelfLocalListFragment, and a
 * choice made there comes back through updataAdress, which resets paging and category and reloads.
 */
package cn.fennevel.supportselflib.ui.selfsecondpage.selfallspecial;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseFragment;
import cn.fennevel.locationlib.LocationHelper;
import cn.fennevel.supportselflib.JkSelf;
import cn.fennevel.supportselflib.R;
import cn.fennevel.supportselflib.R2;
import cn.fennevel.supportselflib.network.domain.AbsClassifyBean;
import cn.fennevel.supportselflib.network.domain.HotCityBean;
import cn.fennevel.supportselflib.network.domain.SelfCategroyLink;
import cn.fennevel.supportselflib.network.domain.TempSpsfLocalItemBean;
import cn.fennevel.supportselflib.network.response.SpsfGetCategoryImgResponse;
import cn.fennevel.supportselflib.network.response.SpsfGetHotCityResponse;
import cn.fennevel.supportselflib.network.response.SpsfGetLocalSpecialResponse;
import cn.fennevel.supportselflib.network.response.SpsfGetSelfClassifyResponse;
import cn.fennevel.supportselflib.ui.selfclassify.SelfClassifyActivity;
import cn.fennevel.supportselflib.ui.selfsecondpage.SelfImportedClassifyAdapter;
import cn.fennevel.supportselflib.ui.selfsecondpage.SelfRefreshData;
import cn.fennevel.supportselflib.ui.selfsecondpage.locallist.SelfLocalListFragment;
import cn.fennevel.supportselflib.ui.util.SelfDomainHelper;
import cn.fennevel.supportselflib.util.addressutil.Province;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.lorvorix.utillib.utils.DisplayUtil;
import com.lorvorix.utillib.utils.PermissionUtil;
import com.lorvorix.utillib.widget.EmptyBuilder;
import com.lorvorix.utillib.widget.LoopImg;
import com.lorvorix.utillib.widget.baseAdapter.MyHeaderFooterAdapter;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 全国特色
 */

public class SelfAllSpecialFragment extends MVPBaseFragment<SelfAllSpecialContract.View, SelfAllSpecialPresenter> implements SelfAllSpecialContract.View,AMapLocationListener, SelfRefreshData {
    @BindView(R2.id.pull_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.rv_classify_list)
    RecyclerView rvClassifyList;
    @BindView(R2.id.loop_img)
    LoopImg loopImg;
    @BindView(R2.id.iv_top)
    ImageView ivTop;
    @BindView(R2.id.spsf_rv_content)
    RecyclerView spsfRvContent;
    @BindView(R2.id.spsf_city)
    TextView spsfCity;
    @BindView(R2.id.spsf_switch_city)
    TextView spsfSwitchCity;
    /**
     * Banner links from the latest banner response, in the same order as the carousel images.
     */
    private List<SelfCategroyLink> imageLinkList;
    /**
     * One-based page of the goods query, sent as a string. Load-more raises it before requesting,
     * and getDataSuccess treats page 1 as a fresh list rather than an append.
     */
    private int pageNo = 1;
    /**
     * Passed unchanged with every goods request.
     */
    private String des = "desc";
    private ArrayList<TempSpsfLocalItemBean> recommendList;
    private SelfAllSpecialAdapter adapter;
    /**
     * Region code sent with goods and category requests; it stays null until updataAdress sets it.
     */
    private String adCode;
    /**
     * Running sum of vertical scroll deltas in pixels. The back-to-top button and a page 1 reload
     * reset it.
     */
    private int scrollY;
    /**
     * Category filter for the goods query: null until a category cell is tapped, and reset to null
     * when the region changes.
     */
    private String catId;
    /**
     * Kept so the banner click handler can map a carousel index back to its link.
     */
    private SpsfGetCategoryImgResponse response;
    private SelfLocalListFragment selfLocalListFragment;
    private ArrayList<AbsClassifyBean> contentBean;
    private SelfImportedClassifyAdapter classifyAdapter;
    private LocationHelper locationHelper;
    /**
     * Set only from a successful location fix, so it is null until one arrives.
     */
    private Province province;
    private ArrayList<HotCityBean> hotCityBeen;
    private ArrayList<Province> hotCityProvince;
    /**
     * Footer view added to the goods list when the response reports no further pages.
     */
    private View delview;
    /**
     * Kept so the dialog's button handlers can dismiss it and clear the reference.
     */
    private Dialog dialog = null;
    /**
     * Set after the permission prompt is refused; from then on requestPermissions shows the
     * manual-location dialog instead of prompting again.
     */
    private boolean isDenied;
    /**
     * Requested together; location starts only when PermissionUtil accepts the whole set of grant
     * results.
     */
    private String []permissions={Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.ACCESS_FINE_LOCATION};
    private static final int REQUEST_PERMISSION = 100;
    /**
     * Used only for the banner request.
     */
    private String requestType="selfCountry";


    @Override
    protected int onSetContentViewId() {
        return R.layout.spsf_fg_allspecial;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) {
        // The fragment is the location listener, so fixes arrive in onLocationChanged.
        locationHelper=new LocationHelper(context,this);
        setProvince("全国");
        // Pull-to-refresh is off; the list only grows through load-more, and a new query resets to
        // page 1 instead.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request; showErrMsg lowers it again if that load
                // fails.
                pageNo++;
                refreshData();
            }
        });
        loopImg.setIntervalTime(5000);
        loopImg.setErrorHolderRes(R.drawable.spsf_banner_default_fail);
        loopImg.setRoundConcar(10);
        loopImg.setIndexBitmap(R.drawable.spsf_page_touch,R.drawable.spsf_page_default);
        loopImg.setIndexLayBottomMargin(DisplayUtil.dip2px(getContext(),10.0F));
        loopImg.setIndexMargin(5,5,7);
        loopImg.setOnImageClickListener(new LoopImg.OnImageClickListener() {
            @Override
            public void onClick(int index) {
                // Clicks on the placeholder banner shown before any response, or on an empty link
                // list, do nothing.
                if (response == null || response.getCategoryUrl() == null || response.getCategoryUrl().size() <= 0)
                    return;
                SelfCategroyLink selfCategroyLink = response.getCategoryUrl().get(index);
                if (!TextUtils.isEmpty(selfCategroyLink.getLinkType()) && !TextUtils.isEmpty(selfCategroyLink.getLinkObject())) {
                    // Link type "1" opens a store, "2" a goods item and "3" a web page; any other
                    // type, or a missing router, leaves the click without effect.
                    switch (selfCategroyLink.getLinkType()) {
                        case "1"://店铺
                            if (JkSelf.getStoreRouter() != null) {
                                JkSelf.getStoreRouter().toStoreDetail(context, selfCategroyLink.getLinkObject());
                            }
                            break;
                        case "2"://商品
                            if (JkSelf.getStoreRouter() != null) {
                                JkSelf.getStoreRouter().toGoodDetail(context, selfCategroyLink.getLinkObject());
                            }
                            break;
                        case "3"://网页
                            if (!TextUtils.isEmpty(selfCategroyLink.getLinkObject()) && JkSelf.getStoreRouter() != null) {
                                JkSelf.getStoreRouter().toWebPage(context, selfCategroyLink.getLinkObject());
                            }
                            break;
                    }
                }
            }

        });


        rvClassifyList.setLayoutManager(new GridLayoutManager(context,2));
        recommendList=new ArrayList<>();
        adapter = new SelfAllSpecialAdapter(context,recommendList);
        rvClassifyList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (JkSelf.getStoreRouter() != null) {
                    // The clicked position indexes straight into recommendList, which is the list
                    // the adapter shows.
                    JkSelf.getStoreRouter().toGoodDetail(context,recommendList.get(position).getGoodsId());
                }
            }
        });
        delview = LayoutInflater.from(context).inflate(R.layout.spsf_item_del_second, null);
        EmptyBuilder emptyBuilder=new EmptyBuilder(context);
        emptyBuilder.setContent("火热招商中",null);
        adapter.setEmptyView(emptyBuilder.create(), MyHeaderFooterAdapter.ShowWhat.SHOW_NONE);
        rvClassifyList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Scroll deltas accumulate, and the back-to-top button shows once the total passes
                // one list height. Example: list height 800, scroll down 900 gives 900 and the
                // button shows; scroll up 200 gives 700 and it hides.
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
                // Picking a category resets to page 1 so the result replaces the list instead of
                // appending to it.
                catId = contentBean.get(position).getCatId();
                pageNo = 1;
                refreshData();
            }
        });
        classifyAdapter.setOnAllViewClick(new SelfImportedClassifyAdapter.onAllViewClick() {
            @Override
            public void onAllViewClick() {
                // The page title comes from the fragment's "title" argument; the classify screen
                // opens with type "1" and the title followed by "分类".
                String title = getArguments().getString("title");
                SelfClassifyActivity.startActivty(context, "1", title + "分类");
            }
        });
    }


    private void refreshData() {
        // Type is fixed to "selfCountry", and the current page number is sent as a string.
        presenterImpl.getData(adCode,catId,"selfCountry",String.valueOf(pageNo),des);
    }

    @Override
    public void showErrMsg(String errMsg) {
        // A failed load-more steps the page back so the next one asks for the same page.
        if (refreshLayout.isLoading() && pageNo > 1) {
            pageNo--;
        }
        // Ends the load-more indicator as failed whether or not a load was running.
        refreshLayout.finishLoadmore(false);
        super.showErrMsg(errMsg);
    }

    @Override
    public void getFlashImgSuccess(SpsfGetCategoryImgResponse response) {
        // Saved for the banner click handler.
        this.response = response;
        ArrayList<Object> urls = new ArrayList<>();
        imageLinkList = response.getCategoryUrl();
        // A null or empty link list leaves the placeholder banner from onSetEntry in place.
        if (imageLinkList != null && imageLinkList.size()>0){
            for (SelfCategroyLink sourceBean : imageLinkList) {
                urls.add(SelfDomainHelper.getAbstractUrl(sourceBean.getImgUrl()));
            }
            loopImg.setLoopUrls(urls);
        }
    }

    @Override
    public void getDataSuccess(SpsfGetLocalSpecialResponse response) {
        refreshLayout.finishLoadmore(true);
        // Page 1 means a new query, so the list is cleared, scrolled to the top and the scroll
        // counter and back-to-top button reset.
        if (pageNo==1){
            recommendList.clear();
            rvClassifyList.scrollToPosition(0);
            scrollY = 0;
            ivTop.setVisibility(View.GONE);
        }
        // A page value above zero is taken to mean more pages exist: load-more stays on and the
        // end footer is removed; otherwise load-more is disabled and the footer added.
        if (response.getPage()>0){
            refreshLayout.setEnableLoadmore(true);
            adapter.removeFooterView(delview);
        }else {
            refreshLayout.setEnableLoadmore(false);
            adapter.addFooterView(delview);
        }
        // Appends to the list, which was emptied above when this is page 1.
        recommendList.addAll(response.getGoodsArray());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onSetEntry() {
        // All requests run with adCode still null, so they use no region until one is chosen.
        presenterImpl.getFlashImg(requestType);
        presenterImpl.getHotCity();
        presenterImpl.getSelfClassify("selfCountry",adCode);
        ArrayList<Object> urls = new ArrayList<>();
        // A local placeholder drawable fills the carousel until getFlashImgSuccess replaces it.
        urls.add(R.drawable.spsf_banner_default);
        loopImg.setLoopUrls(urls);
        refreshData();
        // Permissions are asked after the data requests, and location starts only once they are
        // granted.
        requestPermissions();
    }

    /**
     * Handles the result of the permission request
     *
     * @param requestCode requestCode
     * @param permissions permissions
     * @param grantResults grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION:
                // Only REQUEST_PERMISSION is handled here; every code is still passed on to the
                // superclass.
                if (PermissionUtil.verifyPermissions(grantResults)) {
                    startWork();
                } else {
                    isDenied = true;
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * apply for permission
     */
    private void requestPermissions() {
        // If nothing is denied, location starts at once with no prompt.
        List<String> deniedPermissions = PermissionUtil.findDeniedPermissions(getActivity(), permissions);
        if (deniedPermissions.isEmpty()) {
            startWork();
        } else {
            // The first denial leads to the system prompt; once a prompt was refused the dialog
            // offering manual selection is shown instead.
            if (!isDenied) {
                requestPermissions(permissions, REQUEST_PERMISSION);
            } else {
                showChackDailog();
            }
        }
    }

    /**
     * Shows the dialog offering manual location when the permission is denied
     */
    private void showChackDailog() {
        AlertDialog.Builder builder=new AlertDialog.Builder(context);
        builder.setMessage("无法获取定位权限，请去设置中开启");
        // The positive button opens the city list so the user can choose a region by hand.
        builder.setPositiveButton("自己手动定位", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showLocalList();
                SelfAllSpecialFragment.this.dialog.dismiss();
                SelfAllSpecialFragment.this.dialog=null;
            }
        });
        builder.setNegativeButton("算了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SelfAllSpecialFragment.this.dialog.dismiss();
                SelfAllSpecialFragment.this.dialog=null;
            }
        });
        dialog = builder.create();
        // Not cancelable, so only the two buttons close it, and both clear the field.
        dialog.setCancelable(false);
        dialog.show();
    }
    private void startWork() {

        locationHelper.startLocation();
    }

    @Override
    public void getHotCitySuccess(SpsfGetHotCityResponse response) {
        // Hot cities are turned into Province items so the city list can show them next to the
        // located province.
        hotCityBeen = response.getHotcity();
        hotCityProvince=new ArrayList<>();
        for (HotCityBean hotCityBean:hotCityBeen){
            Province province=new Province();
            province.setAdCode(hotCityBean.getAdcode());
            province.setRegion_name(hotCityBean.getRegionName());
            hotCityProvince.add(province);
        }
        // Created lazily; the same instance is shared with showLocalList and onLocationChanged.
        if (selfLocalListFragment==null){
            selfLocalListFragment=SelfLocalListFragment.create((AppCompatActivity) getActivity(),android.R.id.content);
        }
        // The located province is still null here if no location fix has arrived yet.
        selfLocalListFragment.updateData(province,hotCityProvince);

    }

    @Override
    public void getSelfClassifySuccess(SpsfGetSelfClassifyResponse response) {
        // Replaces the category list; the grid is hidden when the list is empty.
        contentBean.clear();
        contentBean.addAll(response.getCatArr());
        classifyAdapter.notifyDataSetChanged();
        if (contentBean.size()==0){
            spsfRvContent.setVisibility(View.GONE);
        } else {
            spsfRvContent.setVisibility(View.VISIBLE);
        }
    }

    private void showLocalList(){
        if (selfLocalListFragment==null){
            selfLocalListFragment=SelfLocalListFragment.create((AppCompatActivity) getActivity(),android.R.id.content);
        }
        // Passes this fragment as the SelfRefreshData callback, so a chosen city arrives in
        // updataAdress.
        selfLocalListFragment.show((AppCompatActivity) getActivity(),this);
    }

    @OnClick({R2.id.spsf_switch_city,R2.id.iv_top})
    public void onClick(View view){
        int id = view.getId();
        // Back-to-top jumps the list to the start and resets the scroll counter to match.
        if (id == R.id.iv_top) {
            ivTop.setVisibility(View.GONE);
            rvClassifyList.scrollToPosition(0);
            scrollY = 0;
        } else if (id == R.id.spsf_switch_city) {
            showLocalList();
        }
    }

    /**
     * 设置省名称
     */
    private void setProvince(String province) {
        // A null or empty name falls back to "全国".
        if (!TextUtils.isEmpty(province)){
            spsfCity.setText(province);
        }else {
            spsfCity.setText("全国");
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if(aMapLocation!=null)
        if (aMapLocation.getErrorCode()==0) {
            if (selfLocalListFragment==null){
                selfLocalListFragment=SelfLocalListFragment.create((AppCompatActivity) getActivity(),android.R.id.content);
            }
            province = new Province();
            province.setAdCode(aMapLocation.getAdCode());
            province.setRegion_name(aMapLocation.getProvince());
            province.setCityCode(aMapLocation.getAddress());
            // hotCityProvince is still null here if the hot-city response has not arrived yet.
            selfLocalListFragment.updateData(province,hotCityProvince);
        }
    }

    @Override
    public void updataAdress(String adSite,String valueName){
        // A new region resets the page and category filter, relabels the city, reloads goods and
        // reloads categories for that region.
        adCode=adSite;
        pageNo=1;
        setProvince(valueName);
        catId=null;
        refreshData();
        presenterImpl.getSelfClassify("selfCountry",adSite);
    }
}
