/*
 * Shows a banner carousel, a two-column grid of goods loaded page by page, and a region label with
 * a switch button. On entry it asks the presenter for banner images and hot cities, then checks
 * permissions. Granted permissions start location, whose callback sets adCode, loads the list and
 * offers a dialog to keep the region or pick another. Results return through the contract View
 * methods: getDataSuccess replaces or appends items by pageNo, and getHotCitySuccess feeds the
 * region picker. refreshData reads the shared pageNo, adCode and catId state, and updataAdress
 * resets it when the picker returns a region.
 */
package cn.fennevel.supportselflib.ui.selfsecondpage.selflocalspecial;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseFragment;
import cn.fennevel.locationlib.LocationHelper;
import cn.fennevel.supportselflib.JkSelf;
import cn.fennevel.supportselflib.R;
import cn.fennevel.supportselflib.R2;
import cn.fennevel.supportselflib.network.domain.HotCityBean;
import cn.fennevel.supportselflib.network.domain.SelfCategroyLink;
import cn.fennevel.supportselflib.network.domain.TempSpsfLocalItemBean;
import cn.fennevel.supportselflib.network.response.SpsfGetCategoryImgResponse;
import cn.fennevel.supportselflib.network.response.SpsfGetHotCityResponse;
import cn.fennevel.supportselflib.network.response.SpsfGetLocalSpecialResponse;
import cn.fennevel.supportselflib.ui.selfsecondpage.SelfRefreshData;
import cn.fennevel.supportselflib.ui.selfsecondpage.locallist.SelfLocalListFragment;
import cn.fennevel.supportselflib.ui.util.SelfDomainHelper;
import cn.fennevel.supportselflib.util.addressutil.Province;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.lorvorix.utillib.utils.DisplayUtil;
import com.lorvorix.utillib.utils.PermissionUtil;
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

public class SelfLocalSpecialFragment extends MVPBaseFragment<SelfLocalSpecialContract.View, SelfLocalSpecialPresenter>
        implements SelfLocalSpecialContract.View,AMapLocationListener, SelfRefreshData {
    @BindView(R2.id.pull_refresh)
    SmartRefreshLayout refreshLayout;
    /**
     * Starts at 1. Load-more increments it, a failed load-more decrements it, and updataAdress
     * resets it to 1; getDataSuccess treats 1 as a fresh list.
     */
    private int pageNo = 1;
    @BindView(R2.id.rv_classify_list)
    RecyclerView rvClassifyList;
    private SelfLocalSpecialAdapter adapter;

    /**
     * Sent unchanged as the des argument of every list request.
     */
    private String des = "desc";
    /**
     * Used for both the banner request and every list request.
     */
    private String requestType = "selfProvince";
    /**
     * Backing list shared with the adapter; it is cleared and appended in place so the adapter
     * sees each change.
     */
    private ArrayList<TempSpsfLocalItemBean> recommendList;
    @BindView(R2.id.loop_img)
    LoopImg loopImg;
    private List<SelfCategroyLink> imageLinkList;
    /**
     * Null until a location fix or the picker sets it, so list loads before then send a null code.
     */
    private String adCode;
    /**
     * Only ever set to null here, by updataAdress.
     */
    private String catId;
    private ArrayList<HotCityBean> hotCityBeen;
    private ArrayList<Province> hotCityProvince;
    @BindView(R2.id.iv_top)
    ImageView ivTop;
    @BindView(R2.id.spsf_city)
    TextView spsfCity;
    @BindView(R2.id.spsf_switch_city)
    TextView spsfSwitchCity;
    /**
     * Checked together: if any one is denied, all three are requested again.
     */
    private String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Set after a refusal; from then on requestPermissions shows the manual-choice dialog instead
     * of the system prompt.
     */
    private boolean isDenied;
    private static final int REQUEST_PERMISSION = 100;

    private LocationHelper locationHelper;
    /**
     * Footer shown once the server reports no further page; inflated once so the same instance can
     * be added and removed.
     */
    private View delview;
    /**
     * Sum of dy since the last reset, compared with the list height to toggle the back-to-top
     * button.
     */
    private int scrollY;
    /**
     * Latest banner response; the banner click listener reads the link at the clicked position
     * from it.
     */
    private SpsfGetCategoryImgResponse response;

    @Override
    protected int onSetContentViewId() {
        return R.layout.spsf_fg_localspecial;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) {
        // This fragment is the listener, so fixes started by startWork arrive in
        // onLocationChanged.
        locationHelper = new LocationHelper(context, this);

        setProvince("全国");
        // Only load-more is used. Each load-more increments pageNo before the request, so from
        // page 1 it asks for page 2.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageNo++;
                refreshData();
            }
        });
        loopImg.setIntervalTime(5000);
        loopImg.setErrorHolderRes(R.drawable.spsf_banner_default_fail);
        loopImg.setRoundConcar(10);
        loopImg.setIndexBitmap(R.drawable.spsf_page_touch, R.drawable.spsf_page_default);
        loopImg.setIndexLayBottomMargin(DisplayUtil.dip2px(getContext(), 10));
        loopImg.setIndexMargin(5, 5, 7);
        loopImg.setOnImageClickListener(new LoopImg.OnImageClickListener() {
            @Override
            public void onClick(int position) {
                // Any missing response, list, link type or link object ends the click. Otherwise
                // type "1" opens a store, "2" a goods detail and "3" a web page, each only if a
                // store router is set; other types are ignored.
                if(response==null){
                    return;
                }
                if (response.getCategoryUrl() == null) {
                    return;
                }
                if (response.getCategoryUrl().size() <= 0) {
                    return;
                }
                SelfCategroyLink selfCategroyLink = response.getCategoryUrl().get(position);
                if (TextUtils.isEmpty(selfCategroyLink.getLinkType())) {
                    return;
                }
                if (TextUtils.isEmpty(selfCategroyLink.getLinkObject())) {
                    return;
                }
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
                        break;
                    default:
                        break;
                }
            }
        });

        rvClassifyList.setLayoutManager(new GridLayoutManager(context, 2));
        recommendList = new ArrayList<>();
        adapter = new SelfLocalSpecialAdapter(context, recommendList);
        rvClassifyList.setAdapter(adapter);
        // Opens the goods detail for the goodsId at the same index in recommendList.
        adapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (JkSelf.getStoreRouter() != null) {
                    JkSelf.getStoreRouter().toGoodDetail(context, recommendList.get(position).getGoodsId());
                }
            }
        });
        delview = LayoutInflater.from(context).inflate(R.layout.spsf_item_del_second, null);
        // Placeholder content the adapter shows while the list is empty.
        EmptyBuilder builder = new EmptyBuilder(context);
        builder.setContent("火热招商中", null);
        adapter.setEmptyView(builder.create(), MyHeaderFooterAdapter.ShowWhat.SHOW_NONE);
        rvClassifyList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Example with a list height of 800: scrolling down 500 then 400 gives 900 and
                // shows the button; scrolling back up 200 gives 700 and hides it.
                scrollY = scrollY + dy;
                if (scrollY > recyclerView.getHeight()) {
                    ivTop.setVisibility(View.VISIBLE);
                } else {
                    ivTop.setVisibility(View.GONE);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void refreshData() {
        // Every list load goes through here with the current adCode, catId, requestType, pageNo
        // and des.
        presenterImpl.getData(adCode, catId, requestType, String.valueOf(pageNo), des);
    }

    @Override
    public void showErrMsg(String msg) {
        // A failed load-more steps the page back so the next one asks for the same page.
        if (refreshLayout.isLoading() && pageNo > 1) {
            pageNo--;
        }
        // Ends the load-more spinner as failed. Example: a load-more moved pageNo to 3, the
        // failure restores 2, and the next load-more asks for 3 again.
        refreshLayout.finishLoadmore(false);
        super.showErrMsg(msg);
    }

    @Override
    public void getFlashImgSuccess(SpsfGetCategoryImgResponse responseResult) {
        response = responseResult;
        ArrayList<Object> url = new ArrayList<>();
        imageLinkList = responseResult.getCategoryUrl();
        // Images are replaced only for a non-empty list; otherwise the placeholder set in
        // onSetEntry stays.
        if (imageLinkList != null && imageLinkList.size() > 0) {
            for (SelfCategroyLink link : imageLinkList) {
                url.add(SelfDomainHelper.getAbstractUrl(link.getImgUrl()));
            }
            loopImg.setLoopUrls(url);
        }
    }

    @Override
    public void getHotCitySuccess(SpsfGetHotCityResponse responseResult) {
        // Each hot city becomes a Province with its adcode and name, handed to the picker with the
        // located province, which is null before any fix.
        hotCityBeen = responseResult.getHotcity();
        hotCityProvince = new ArrayList<>();
        for (HotCityBean hotCity : hotCityBeen) {
            Province prov = new Province();
            prov.setAdCode(hotCity.getAdcode());
            prov.setRegion_name(hotCity.getRegionName());
            hotCityProvince.add(prov);
        }
        // The picker is created lazily on whichever path needs it first, then reused.
        if (selfLocalListFragment == null) {
            selfLocalListFragment = SelfLocalListFragment.create((AppCompatActivity) getActivity(), android.R.id.content);
        }
        selfLocalListFragment.updateData(province, hotCityProvince);
    }

    @Override
    public void getDataSuccess(SpsfGetLocalSpecialResponse responseResult) {
        refreshLayout.finishLoadmore(true);
        // Page 1 means a new query: old items are dropped and the scroll tracking and back-to-top
        // button are reset.
        if (pageNo == 1) {
            recommendList.clear();
            rvClassifyList.scrollToPosition(0);
            scrollY = 0;
            ivTop.setVisibility(View.GONE);
        }
        // A positive page value keeps load-more on and removes the end footer; otherwise load-more
        // is turned off and the footer added.
        if (responseResult.getPage() > 0) {
            refreshLayout.setEnableLoadmore(true);
            adapter.removeFooterView(delview);
        } else {
            refreshLayout.setEnableLoadmore(false);
            adapter.addFooterView(delview);
        }
        recommendList.addAll(responseResult.getGoodsArray());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onSetEntry() {
        // Starts the banner and hot-city requests, shows a placeholder banner until images arrive,
        // then checks permissions. The list is not loaded here but by the location callback, a
        // permission refusal or a dialog choice.
        presenterImpl.getFlashImg(requestType);
        presenterImpl.getHotCity();
        ArrayList<Object> url = new ArrayList<>();
        url.add(R.drawable.spsf_banner_default);
        loopImg.setLoopUrls(url);
        requestPermissions();
    }

    private void requestPermissions() {
        // With everything granted, location starts. Otherwise the system prompt appears the first
        // time and the manual-choice dialog after a refusal.
        List<String> deniedPermissions = PermissionUtil.findDeniedPermissions(getActivity(), permissions);
        if (deniedPermissions.isEmpty()) {
            startWork();
        } else {
            if (!isDenied) {
                requestPermissions(permissions, REQUEST_PERMISSION);
            } else {
                showChackDailog();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Only this request code is handled. A refusal sets isDenied, so the next
            // requestPermissions call shows the manual-choice dialog, and loads the list without
            // a province.
            case REQUEST_PERMISSION:
                if (PermissionUtil.verifyPermissions(grantResults)) {
                    startWork();
                } else {
                    isDenied = true;
                    refreshData();
                }
                break;
        }
        // Passed on for every request code, including ones not handled above.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void startWork() {
        locationHelper.startLocation();
    }

    /**
     * Kept so the positive handler can dismiss it; the negative handler dismisses through its own
     * parameter and clears this field.
     */
    private Dialog dialog = null;

    private void showChackDailog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("无法获取定位权限，请去设置中开启");
        // Opens the picker without loading the list; the list loads when a region comes back
        // through updataAdress.
        builder.setPositiveButton("自己手动定位", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                showLocalList();
                dialog.dismiss();
                dialog = null;
            }
        });
        // Loads the list with the current adCode, which is still null if no fix or choice has
        // happened.
        builder.setNegativeButton("算了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SelfLocalSpecialFragment.this.dialog = null;
                refreshData();
            }
        });
        dialog = builder.create();
        // Not cancelable, so one of the two buttons has to be chosen.
        dialog.setCancelable(false);
        dialog.show();
    }

    private void showLocalList() {
        if (selfLocalListFragment == null) {
            selfLocalListFragment = SelfLocalListFragment.create((AppCompatActivity) getActivity(), android.R.id.content);
        }
        // Passes this fragment as the callback that receives the chosen region.
        selfLocalListFragment.show((AppCompatActivity) getActivity(), this);
    }

    /**
     * Set by the last successful fix; null until then.
     */
    private Province province;
    private SelfLocalListFragment selfLocalListFragment;
    private Dialog mAlertDialog;

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // An error code of 0 is a successful fix. Both failure branches still load the list
            // with the current adCode and show a retry toast.
            if (aMapLocation.getErrorCode() == 0) {
                if (selfLocalListFragment == null) {
                    selfLocalListFragment = SelfLocalListFragment.create((AppCompatActivity) getActivity(), android.R.id.content);
                }
                adCode = aMapLocation.getAdCode();
                // Loaded before the dialog appears, so the located region's goods show whichever
                // button is chosen; pageNo is not reset here.
                refreshData();
                setProvince(aMapLocation.getProvince());
                province = new Province();
                province.setAdCode(aMapLocation.getAdCode());
                province.setRegion_name(aMapLocation.getProvince());
                province.setCityCode(aMapLocation.getAddress());
                selfLocalListFragment.updateData(province, hotCityProvince);
                // Shows the located province. "Use" only dismisses, because the data is already
                // loading, while "don't use" opens the picker.
                mAlertDialog = new Dialog(context, R.style.AlertDialogStyle);
                View view = LayoutInflater.from(context).inflate(R.layout.spsf_layout_local_alert, null, true);
                mAlertDialog.setContentView(view);
                TextView title = (TextView) view.findViewById(R.id.tv_alert_title);
                title.setText("获取当前省份");
                TextView message = (TextView) view.findViewById(R.id.tv_alert_message);
                message.setText(aMapLocation.getProvince());

                TextView confirm = (TextView) view.findViewById(R.id.tv_positive);
                confirm.setText("使用");
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAlertDialog.dismiss();
                    }
                });

                LinearLayout llnegative = (LinearLayout) view.findViewById(R.id.ll_alert_negative);
                TextView cencal = (TextView) view.findViewById(R.id.tv_negative);
                cencal.setText("不使用");
                llnegative.setVisibility(View.VISIBLE);
                cencal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLocalList();
                        mAlertDialog.dismiss();
                    }
                });
                mAlertDialog.setCanceledOnTouchOutside(false);
                mAlertDialog.show();
            } else {
                refreshData();
                ToastUtil.showToast(context, "定位失败，请重试");
            }
        } else {
            refreshData();
            ToastUtil.showToast(context, "定位失败，请重试");
        }
    }

    private void setProvince(String province) {
        // Null or empty names fall back to the default nationwide label.
        if (!TextUtils.isEmpty(province)) {
            spsfCity.setText(province);
        } else {
            spsfCity.setText("全国");
        }
    }

    @OnClick({R2.id.spsf_switch_city, R2.id.iv_top})
    public void onClick(View view) {
        int id = view.getId();
        // Back-to-top jumps to the first item and resets scrollY so the button stays hidden until
        // the list scrolls a full height again.
        if (id == R.id.iv_top) {
            ivTop.setVisibility(View.GONE);
            rvClassifyList.scrollToPosition(0);
            scrollY = 0;
        } else if (id == R.id.spsf_switch_city) {
            showLocalList();
        }
    }

    @Override
    public void updataAdress(String code, String name) {
        // pageNo goes back to 1 so getDataSuccess clears the old region's items, and catId is
        // cleared before reloading.
        adCode = code;
        pageNo = 1;
        setProvince(name);
        catId = null;
        refreshData();
    }
}
