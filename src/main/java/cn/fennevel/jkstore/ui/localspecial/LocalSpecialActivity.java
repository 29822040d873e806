/*
 * Shows a banner carousel and a paged two-column grid of goods for a region code taken from a
 * location fix or a region list. Setup reads the title and request type from the launching intent
 * and wires the carousel, grid, scroll-to-top button and load-more. Entry asks the presenter for
 * banner images and hot cities and requests location permissions. A location fix sets adCode and
 * loads goods, while updataAdress switches region and restarts at page 1. Presenter results arrive
 * through getFlashImgSuccess, getDataSuccess, getHotCitySuccess and showErrMsg, which all share
 * pageNo, adCode, the goods list and the scroll counter.
 */
package cn.fennevel.jkstore.ui.localspecial;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.imlib.permission.MPermission;
import cn.fennevel.imlib.permission.annotation.OnMPermissionDenied;
import cn.fennevel.imlib.permission.annotation.OnMPermissionGranted;
import cn.fennevel.imlib.permission.annotation.OnMPermissionNeverAskAgain;
import cn.fennevel.jkstore.DomainHelper;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.CategroyLink;
import cn.fennevel.jkstore.network.domain.HotCityBean;
import cn.fennevel.jkstore.network.domain.LocalSpecialGoodBean;
import cn.fennevel.jkstore.network.response.GetCategoryImgResponse;
import cn.fennevel.jkstore.network.response.GetHotCityResponse;
import cn.fennevel.jkstore.network.response.GetLocalSpecialResponse;
import cn.fennevel.jkstore.ui.goodstore.GoodDetailActivity;
import cn.fennevel.jkstore.ui.localspecial.locallist.LocalListFragment;
import cn.fennevel.jkstore.ui.storedetail.StoreDetailActivity;
import cn.fennevel.jkstore.ui.webload.WebLoadActivity;
import cn.fennevel.jkstore.util.addressutil.Province;
import cn.fennevel.locationlib.LocationHelper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.lorvorix.utillib.utils.DisplayUtil;
import com.lorvorix.utillib.utils.ToastUtil;
import com.lorvorix.utillib.widget.EmptyBuilder;
import com.lorvorix.utillib.widget.LoopImg;
import com.lorvorix.utillib.widget.baseAdapter.MyHeaderFooterAdapter;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class LocalSpecialActivity extends MVPBaseActivity<LocalSpecialContract.View, LocalSpecialPresenter> implements LocalSpecialContract.View,AMapLocationListener {
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.rv_classify_list)
    RecyclerView rvClassifyList;
    @BindView(R.id.loop_img)
    LoopImg loopImg;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.pull_refresh)
    SmartRefreshLayout refreshLayout;
    private LocationHelper locationHelper;
    private String adCode;
    private String titleName;
    /**
     * One-based page sent with each goods request; load-more increments it, showErrMsg rolls it
     * back and updataAdress resets it to 1.
     */
    private int pageNo = 1;
    /**
     * Sort value sent unchanged with every goods request.
     */
    private String des = "desc";
    private List<CategroyLink> imageLinkList;
    private ArrayList<LocalSpecialGoodBean> recommendList;
    private LocalSpecialAdapter adapter;
    private int requestType;
    /**
     * Last banner response, kept so a carousel tap can look up the link at the tapped position.
     */
    private GetCategoryImgResponse response;
    private ArrayList<HotCityBean> hotCityBeen;
    private ArrayList<Province> hotCityProvince;
    /**
     * Region list fragment, created lazily by whichever of showLocalList, getHotCitySuccess or
     * onLocationChanged runs first, then shared by all three.
     */
    LocalListFragment localListFragment;
    private Dialog mAlertDialog;

    Province province;
    View delview;

    /**
     * Fine and coarse location are requested together in onSetEntry under
     * BASIC_PERMISSION_REQUEST_CODE.
     */
    private final String[] BISIC_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };

    /**
     * MPermission calls this for request code 110 once the permissions are granted; the fix is
     * delivered to onLocationChanged because locationHelper was built with this activity as
     * listener.
     */
    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() {

        locationHelper.startLocation();
    }

    /**
     * The outcome comes back through onRequestPermissionsResult and is routed to the annotated
     * methods by request code.
     */
    private void requestBasicPermission(int requestCode,String[] permissions) {
        MPermission.with(this)
                .setRequestCode(requestCode)
                .permissions(permissions)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermission matches the request code against the annotations on this class to call the
        // granted or failed handler.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    private final int BASIC_PERMISSION_REQUEST_CODE = 110;
    /**
     * Both a denial and a never-ask-again answer lead to the same dialog.
     */
    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    @OnMPermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed() {
        showChackDailog();
    }


    /**
     * The open permission dialog, kept in a field so its button handlers can dismiss it and clear
     * it.
     */
    private Dialog dialog = null;
    /**
     * Builds a dialog that cannot be cancelled, so the user must pick manual selection (opens the
     * region list) or give up (only dismisses).
     */
    private void showChackDailog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        //通过AlertDialog.Builder这个类来实例化我们的一个AlertDialog的对象
        builder.setMessage("无法获取定位权限，请去设置中开启");
        //设置AlertDialog的提示内容
        builder.setPositiveButton("自己手动定位", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                showLocalList();
                dialog.dismiss();
                dialog = null;
            }
        });
        //添加确定按钮
        builder.setNegativeButton("算了", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The listener's own parameter is also named dialog, so the field has to be
                // reached through LocalSpecialActivity.this.
                LocalSpecialActivity.this.dialog.dismiss();
                LocalSpecialActivity.this.dialog = null;
            }
        });
        //添加一个取消按钮

        dialog = builder.create();
        //通过builder.creat()方法来实现我们的alertDialog对象
        dialog.setCancelable(false);
        //设置dialog不可取消
        dialog.show();
        //通知我们的alerDialog显示在页面上
    }

    @Override
    protected int onSetContentViewId() {

        return R.layout.activity_local_special;
    }


    /**
     * The extra keys used here must match the ones read back in onSetUpView.
     */
    public static void startActivity(Context context, int requestType, String titleName) {
        Intent intent = new Intent(context, LocalSpecialActivity.class);
        intent.putExtra("titleName", titleName);
        intent.putExtra("requestType", requestType);

        context.startActivity(intent);
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
        // A missing extra gives type 0, which onSetEntry sends to the banner request as the string
        // "0".
        requestType = getIntent().getIntExtra("requestType", 0);
        titleName = getIntent().getStringExtra("titleName");
        tvTitleText.setText(titleName);
        locationHelper = new LocationHelper(context, this);

        // Pull-down refresh is off; pages are only added through load-more.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request, and showErrMsg takes it back if the
                // request fails.
                pageNo ++;
                refreshData();
            }
        });


        // Banners rotate every 5000 ms.
        loopImg.setIntervalTime(5000);
        loopImg.setErrorHolderRes(R.drawable.banner_default_fail);

        loopImg.setRoundConcar(10);
        loopImg.setIndexBitmap(R.drawable.page_touch, R.drawable.page_default);
        loopImg.setIndexLayBottomMargin(DisplayUtil.dip2px(getContext(), 10));
        loopImg.setIndexMargin(5, 5, 7);

        loopImg.setOnImageClickListener(new LoopImg.OnImageClickListener() {
            @Override
            public void onClick(int position) {
                // The tapped position indexes the same CategoryUrl list that getFlashImgSuccess
                // turned into carousel URLs one by one. While response is null, for example on the
                // placeholder banner, taps do nothing. Link type "1" opens a store, "2" a good,
                // "3" a web page (only with a non-empty link object); any other type is ignored.
                if (response != null && response.getCategoryUrl() != null && response.getCategoryUrl().size() > 0) {
                    if (response.getCategoryUrl().get(position).getLinkType() != null && !TextUtils.isEmpty(response.getCategoryUrl().get(position).getLinkType())) {
                        switch (response.getCategoryUrl().get(position).getLinkType()) {
                            case "1":
                                StoreDetailActivity.startActivity(LocalSpecialActivity.this.context, response.getCategoryUrl().get(position).getLinkObject());
                                break;
                            case "2":
                                GoodDetailActivity.startActivity(LocalSpecialActivity.this.context, response.getCategoryUrl().get(position).getLinkObject());
                                break;
                            case "3":
                                if (!TextUtils.isEmpty(response.getCategoryUrl().get(position).getLinkObject())) {
                                    WebLoadActivity.startActivity(LocalSpecialActivity.this.context, response.getCategoryUrl().get(position).getLinkObject());
                                }

                                break;
                        }
                    }
                }

            }
        });
        rvClassifyList.setLayoutManager(new GridLayoutManager(context, 2));
        recommendList = new ArrayList<>();

        adapter = new LocalSpecialAdapter(context, recommendList);
        rvClassifyList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The clicked position is read straight from recommendList to get the goods id.
                GoodDetailActivity.startActivity(context,recommendList.get(position).getGoodsId());
            }
        });

        // Footer shown under the grid when getDataSuccess finds no further pages.
        delview = LayoutInflater.from(context).inflate(R.layout.item_del_second, null);

        EmptyBuilder builder = new EmptyBuilder(context);
        builder.setContent("火热招商中", null);
        adapter.setEmptyView(builder.create(), MyHeaderFooterAdapter.ShowWhat.SHOW_NONE);

        rvClassifyList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // scrollY sums every dy, so it tracks the distance from the top. For example, with
                // a list 1200 px tall the button appears after 1201 px of downward scrolling and
                // hides again once the total falls back to 1200 or less.
                scrollY = scrollY +dy;
                if(scrollY > recyclerView.getHeight()){
                    ivTop.setVisibility(View.VISIBLE);
                }else {
                    ivTop.setVisibility(View.GONE);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });




    }

    /**
     * Reset to 0 wherever the list is jumped back to position 0, so the counter matches the real
     * offset.
     */
    private int scrollY;
    @Override
    protected void onSetEntry() {
        // The banner and hot-city requests go out first. The placeholder banner stays until
        // getFlashImgSuccess replaces it with real URLs.
        presenterImpl.getFlashImg(String.valueOf(requestType));
        presenterImpl.getHotCity();
        requestBasicPermission(BASIC_PERMISSION_REQUEST_CODE,BISIC_PERMISSIONS);
        ArrayList<Object> url = new ArrayList<>();
        url.add(R.drawable.banner_default);
        loopImg.setLoopUrls(url);

    }

    /**
     * adCode is still null until a location fix or a region choice sets it.
     */
    private void refreshData(){
        presenterImpl.getData(adCode,String.valueOf(pageNo), des);
    }

    /**
     * Restarting at page 1 makes getDataSuccess clear the old region's goods instead of appending
     * to them.
     */
    public void updataAdress(String adCode){
        this.adCode = adCode;
        pageNo = 1;
        refreshData();
    }

    @OnClick({R.id.iv_title_back, R.id.ll_area,R.id.iv_top})
    public void onClickView(View view){
        switch (view.getId()){
            case R.id.iv_title_back:
                finishActivity();
                break;
            case R.id.ll_area:
                showLocalList();
                break;
            case  R.id.iv_top:
                // Clearing the counter before jumping keeps the scroll listener's threshold test
                // correct afterwards.
                scrollY = 0;
                ivTop.setVisibility(View.GONE);
                rvClassifyList.scrollToPosition(0);
                break;

        }
    }

    private void toSearchGoods(){

    }

    /**
     * Example: load-more raised pageNo from 2 to 3 and the request failed, so pageNo returns to 2
     * and the next load-more asks for page 3 again. The load-more spinner is ended as failed
     * first.
     */
    @Override
    public void showErrMsg(String error) {
        refreshLayout.finishLoadmore(false);
        // A failed load-more page is requested again on the next load-more.
        if (pageNo > 1) {
            pageNo--;
        }
        super.showErrMsg(error);
    }

    @Override
    public void getFlashImgSuccess(GetCategoryImgResponse response) {
        this.response = response;
        ArrayList<Object> urls = new ArrayList<>();
        imageLinkList = response.getCategoryUrl();
        if (imageLinkList != null) {
            for (CategroyLink link :
                    imageLinkList) {
                urls.add(DomainHelper.getAbstractUrl(link.getImage()));
            }
        }
        if (urls.size() > 0) {
            loopImg.setLoopUrls(urls);
        }
    }

    @Override
    public void getDataSuccess(GetLocalSpecialResponse response) {
        refreshLayout.finishLoadmore(true);
        if(pageNo == 1){
            recommendList.clear();
            rvClassifyList.scrollToPosition(0);
            scrollY = 0;
            ivTop.setVisibility(View.GONE);
        }
        if(response.getPage()>0){
            refreshLayout.setEnableLoadmore(true);
            adapter.removeFooterView(delview);
        }else {
            refreshLayout.setEnableLoadmore(false);
            adapter.addFooterView(delview);

        }
        recommendList.addAll(response.getGoodsArray());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getHotCitySuccess(GetHotCityResponse response) {
        hotCityBeen = response.getHotcity();
        hotCityProvince = new ArrayList<>();
        for (HotCityBean been :hotCityBeen) {
            Province prov = new Province();
            prov.setAdCode(been.getAdcode());
            prov.setRegion_name(been.getRegionName());
            hotCityProvince.add(prov);
        }
        if(localListFragment == null)
            localListFragment = LocalListFragment.create(LocalSpecialActivity.this, R.id.content);
        localListFragment.updateData(province,hotCityProvince);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if(aMapLocation != null)
        {
            if (aMapLocation.getErrorCode() == 0) {
                if(localListFragment == null)
                    localListFragment = LocalListFragment.create(LocalSpecialActivity.this, R.id.content);
                adCode = aMapLocation.getAdCode();
                refreshData();
                 province = new Province();
                province.setAdCode(aMapLocation.getAdCode());
                province.setRegion_name(aMapLocation.getAddress());
               localListFragment.updateData(province,null);
                mAlertDialog = new Dialog(context, R.style.AlertDialogStyle);
                View view = LayoutInflater.from(context).inflate(R.layout.layout_local_alert,null,true);
                mAlertDialog.setContentView(view);
                TextView textView_title = (TextView) view.findViewById(R.id.tv_alert_title);
                textView_title.setText("获取当前省份");
                TextView textView_message = (TextView) view.findViewById(R.id.tv_alert_message);
                textView_message.setText(aMapLocation.getProvince());
                TextView textView_sure = (TextView) view.findViewById(R.id.tv_positive);
                textView_sure.setText("使用");
                textView_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAlertDialog.dismiss();
                    }
                });
                LinearLayout ll_cancel = (LinearLayout) view.findViewById(R.id.ll_alert_negative);
                TextView textView_cancle = (TextView) view.findViewById(R.id.tv_negative);
                textView_cancle.setText("不使用");
                ll_cancel.setVisibility(View.VISIBLE);
                textView_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLocalList();
                        mAlertDialog.dismiss();
                    }
                });
                mAlertDialog.setCanceledOnTouchOutside(false);
                mAlertDialog.show();

            }else{
                // Failures are logged with both the error info and the code before the user is
                // told to retry.
                Log.e("LocalSpecial","error"+aMapLocation.getErrorInfo());
                Log.e("LocalSpecial","error"+aMapLocation.getErrorCode());
                ToastUtil.showToast(context,"定位失败，请重试");
            }
        }else {
            ToastUtil.showToast(context,"定位失败，请重试");
        }
    }

    /**
     * The fragment is created in R.id.content on first use, then shown.
     */
    private void showLocalList(){

        if(localListFragment == null) {
            localListFragment = LocalListFragment.create(this, R.id.content);
        }
        localListFragment.show(LocalSpecialActivity.this);
    }
}
