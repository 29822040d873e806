/*
 * Shows one store's detail screen. The store id arrives as an intent extra, the presenter loads
 * the store data once setup is done, and getStoreDetailSuccess fills the header and keeps that
 * response for later actions. Below the header, a five-page pager holds the store's sections, each
 * page paired with the same store id, and a matching row of tabs is highlighted by select when
 * tapped. Until the response has loaded, every tap except back is ignored; the follow button, the
 * share action and the seller chat all read from it. Follow and unfollow results update the stored
 * response and the follower count in place, and sharing first checks storage permissions through
 * annotated callbacks.
 */
package cn.fennevel.jkstore.ui.storedetail;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.imlib.DemoCache;
import cn.fennevel.imlib.NimLoginUtils;
import cn.fennevel.imlib.permission.MPermission;
import cn.fennevel.imlib.permission.annotation.OnMPermissionDenied;
import cn.fennevel.imlib.permission.annotation.OnMPermissionGranted;
import cn.fennevel.imlib.permission.annotation.OnMPermissionNeverAskAgain;
import cn.fennevel.jkstore.DomainHelper;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.StartApp;
import cn.fennevel.jkstore.network.response.StoreDataResponse;
import cn.fennevel.jkstore.ui.login.LoginActivity;
import cn.fennevel.jkstore.ui.search.SearchActivity;
import cn.fennevel.jkstore.ui.shopcar.ShopCarActivity;
import cn.fennevel.jkstore.ui.storedetail.allgood.AllGoodFragment;
import cn.fennevel.jkstore.ui.storedetail.goodcatdata.GoodCatDataActivity;
import cn.fennevel.jkstore.ui.storedetail.newgoods.NewGoodsFragment;
import cn.fennevel.jkstore.ui.storedetail.promotion.PromotionFragment;
import cn.fennevel.jkstore.ui.storedetail.storehome.StoreHomeFragment;
import cn.fennevel.jkstore.ui.storedetail.storeinfo.StoreInfoFragment;

import com.example.sharelib.ShareUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorvorix.utillib.utils.EaseCommonUtils;
import com.lorvorix.utillib.utils.ImageLoadUtil;
import com.lorvorix.utillib.utils.PermissionUtil;
import com.lorvorix.utillib.utils.QLog;
import com.lorvorix.utillib.utils.ToastUtil;
import com.lorvorix.utillib.widget.MyViewPager;
import com.netease.nim.uikit.api.NimUIKit;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view: presenter results come back through getStoreDetailSuccess,
 * addSupplierAttendSuccess and cancelSupplierAttend.
 */
public class StoreDetailActivity extends MVPBaseActivity<StoreDetailContract.View, StoreDetailPresenter> implements StoreDetailContract.View {
    @BindView(R.id.abl)
    AppBarLayout appBarLayout;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_shop_car)
    ImageView ivShopCar;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_title)
    LinearLayout layoutTitle;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    //店铺详情
    @BindView(R.id.iv_store_img)
    RoundedImageView ivStoreImg;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_type)
    TextView tvStoreType;
    @BindView(R.id.tv_store_address)
    TextView tvStoreAddress;
    @BindView(R.id.btn_concern)
    Button btnConcern;
    @BindView(R.id.ll_store_title)
    LinearLayout llStoreTitle;
    @BindView(R.id.ll_store_home)
    LinearLayout llStoreHome;
    @BindView(R.id.tv_store_home)
    TextView tvStoreHome;
    @BindView(R.id.view_store_home)
    View viewStoreHome;
    @BindView(R.id.tv_all_goods)
    TextView tvAllGoods;
    @BindView(R.id.view_all_goods)
    View viewAllGoods;
    @BindView(R.id.ll_all_goods)
    LinearLayout llAllGoods;
    @BindView(R.id.tv_promotion)
    TextView tvPromotion;
    @BindView(R.id.tv_promotion_num)
    TextView tvPromotionNumber;
    @BindView(R.id.view_promotion)
    View viewPromotion;
    @BindView(R.id.ll_promotion)
    LinearLayout llPromotion;
    @BindView(R.id.tv_store_new)
    TextView tvStoreNew;
    @BindView(R.id.view_store_new)
    View viewStoreNew;
    @BindView(R.id.tv_store_new_num)
    TextView tvStoreNewNumber;
    @BindView(R.id.ll_store_new)
    LinearLayout llStoreNew;
    @BindView(R.id.tv_store_dynamic)
    TextView tvStoreDynamic;
    @BindView(R.id.view_store_dynamic)
    View viewStoreDynamic;
    @BindView(R.id.iv_store_dynamic)
    ImageView ivStoreDynamic;
    @BindView(R.id.ll_store_dynamic)
    LinearLayout llStoreDynamic;
    @BindView(R.id.ll_indicator)
    LinearLayout llIndicator;
    @BindView(R.id.rv_store)
    MyViewPager rvStore;
    @BindView(R.id.tv_all_goods_num)
    TextView tvAllGoodsNumber;
    //关注
    @BindView(R.id.tv_concern_number)
    TextView tvConcernNumber;
    /**
     * Pager pages in tab order; index i here matches lineViews[i] and the setCurrentItem(i) calls
     * in onClick.
     */
    private List<Pair<Fragment, String>> fragments;
    private StoreHomePagerAdapter pagerAdapter;
    /**
     * Store id read from the intent; used for loading, following, sharing and the seller page, and
     * paired with every pager page.
     */
    private String storeId;
    /**
     * Loaded store data; null until getStoreDetailSuccess runs, which is why onClick returns early
     * for everything except back. The follow callbacks also change its flag and count.
     */
    private StoreDataResponse response;
    /**
     * Tab views by index 0 to 4; only entries 0 and 4 hold an icon, and only entries 1 to 3 hold a
     * count text.
     */
    private ViewHolder[] lineViews;
    @BindView(R.id.iv_store_home)
    ImageView ivStoreHome;

    /**
     * Storage permissions checked before sharing.
     */
    private final String[] BISIC_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Request code that links requestBasicPermission to the annotated granted and denied callbacks
     * below; the annotations read this constant, so changing it changes both sides.
     */
    private final int BASIC_PERMISSION_REQUEST_CODE = 110;

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_store_detail;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) {
        // May be null if the screen was started without the extra; startActivity below only
        // launches when the id is non-empty.
        storeId = getIntent().getStringExtra("storeId");
        // With a translucent status bar the content draws under it. The title row is therefore
        // padded by the status bar height, and the app bar grows by the same amount: a 24 px
        // status bar turns a 200 px app bar into 224 px.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        int height = EaseCommonUtils.getStatusBarHeight(getContext());
        layoutTitle.setPadding(0, height, 0, 0);
        ViewGroup.LayoutParams layoutParams = appBarLayout.getLayoutParams();
        layoutParams.height = layoutParams.height + height;
        appBarLayout.setLayoutParams(layoutParams);

        // Posted so it runs after layout, when layoutTitle has a measured height; read earlier,
        // getHeight would return 0. The store header then keeps at least the title's height while
        // collapsing.
        appBarLayout.post(new Runnable() {
            @Override
            public void run() {
                llStoreTitle.setMinimumHeight(layoutTitle.getHeight());
            }
        });
        // Page order here fixes the tab indices used by lineViews and onClick.
        fragments = new ArrayList<>();
        Fragment fragment1 = new StoreHomeFragment();
        Pair<Fragment, String> pair1 = new Pair<>(fragment1, storeId);
        fragments.add(pair1);

        Fragment fragment2 = new AllGoodFragment();
        Pair<Fragment, String> pair2 = new Pair<>(fragment2, storeId);
        fragments.add(pair2);

        Fragment fragment3 = new PromotionFragment();
        Pair<Fragment, String> pair3 = new Pair<>(fragment3, storeId);
        fragments.add(pair3);

        Fragment fragment4 = new NewGoodsFragment();
        Pair<Fragment, String> pair4 = new Pair<>(fragment4, storeId);
        fragments.add(pair4);

        Fragment fragment5 = new StoreInfoFragment();
        Pair<Fragment, String> pair5 = new Pair<>(fragment5, storeId);
        fragments.add(pair5);

        pagerAdapter = new StoreHomePagerAdapter(getSupportFragmentManager(), fragments);
        rvStore.setAdapter(pagerAdapter);
        rvStore.setNoScroll(true);
        // Same order as fragments: home, all goods, promotion, new goods, store info.
        lineViews = new ViewHolder[5];
        lineViews[0] = new ViewHolder(tvStoreHome, viewStoreHome, ivStoreHome, null);
        lineViews[1] = new ViewHolder(tvAllGoods, viewAllGoods, null, tvAllGoodsNumber);
        lineViews[2] = new ViewHolder(tvPromotion, viewPromotion, null, tvPromotionNumber);
        lineViews[3] = new ViewHolder(tvStoreNew, viewStoreNew, null, tvStoreNewNumber);
        lineViews[4] = new ViewHolder(tvStoreDynamic, viewStoreDynamic, ivStoreDynamic, null);

        initScrollListener();
    }

    private void initScrollListener() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                if (verticalOffset == -totalScrollRange) {
                    ivTitleBack.setImageResource(R.drawable.icon_back);
                    tvTitle.setTextColor(ContextCompat.getColor(context, R.color.cl_222222));
                    ivShopCar.setImageResource(R.drawable.icon_car_sign);
                    ivMore.setImageResource(R.drawable.icon_more_sign);
                    rlTitle.setBackgroundResource(R.drawable.shape_8_f0f0f0_non_non);
                    layoutTitle.setBackgroundResource(R.color.cl_ffffff);
                } else {
                    layoutTitle.setBackgroundDrawable(null);
                    ivTitleBack.setImageResource(R.drawable.icon_back_white);
                    tvTitle.setTextColor(ContextCompat.getColor(context, R.color.cl_ffffff));
                    ivShopCar.setImageResource(R.drawable.icon_car);
                    ivMore.setImageResource(R.drawable.icon_more_white);
                    rlTitle.setBackgroundResource(R.drawable.shape_8_03000000_1_ffffff);
                }
            }
        });
    }

    /**
     * A null or empty id is dropped silently, so no screen opens.
     */
    public static void startActivity(Context context, String storeId) {
        if (!TextUtils.isEmpty(storeId)) {
            Intent intent = new Intent(context, StoreDetailActivity.class);
            intent.putExtra("storeId", storeId);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onSetEntry() {
        // Runs after onSetUpView, so storeId is already read; the result arrives in
        // getStoreDetailSuccess.
        presenterImpl.getStoreDetail(StartApp.getToken(), storeId);
    }

    @OnClick({
            R.id.iv_title_back, R.id.rl_title, R.id.iv_search, R.id.tv_title,
            R.id.iv_shop_car, R.id.iv_more,
            R.id.btn_concern, R.id.ll_store_home, R.id.ll_all_goods, R.id.ll_promotion, R.id.ll_store_new, R.id.ll_store_dynamic,
            R.id.ll_good_cat, R.id.ll_call_saler
    })
    public void onClick(View view) {
        // Back is handled before the response check, so it works while loading and after a failed
        // load.
        switch (view.getId()) {
            case R.id.iv_title_back:
                finishActivity();
                break;
        }
        // Every other action needs the loaded store data.
        if (response == null) return;
        switch (view.getId()) {
            case R.id.rl_title:
            case R.id.iv_search:
            case R.id.tv_title:
                SearchActivity.startActivity(context);
                break;
            case R.id.iv_shop_car:
                Intent intent = new Intent(context, ShopCarActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_more:
                // If no storage permission is denied, sharing starts right away; otherwise the
                // permissions are requested, and onBasicPermissionSuccess or
                // onBasicPermissionFailed continues from there.
                List<String> requestPermissions = PermissionUtil.findDeniedPermissions((Activity) context, BISIC_PERMISSIONS);
                if (requestPermissions.isEmpty()) {
                    shareStore();
                } else {
                    requestBasicPermission(BASIC_PERMISSION_REQUEST_CODE, BISIC_PERMISSIONS);
                }
                break;
            case R.id.btn_concern:
                // Following needs a logged-in user. An isAttention of "0" means not followed, so
                // the tap adds a follow; any other value cancels it. The button and count change
                // only in the success callbacks.
                if (!StartApp.getApplication().isLogin()) {
                    LoginActivity.startActivity(context);
                } else {
                    if (TextUtils.equals("0", response.getIsAttention())) {
                        presenterImpl.addSupplierAttend(storeId, StartApp.getToken());
                    } else {
                        presenterImpl.cancelSupplierAttend(storeId, StartApp.getToken());
                    }
                }
                break;
            case R.id.ll_store_home:
                // Switches the page and then restyles the tabs; both use the same index.
                rvStore.setCurrentItem(0);
                select(0);
                break;
            case R.id.ll_all_goods:
                rvStore.setCurrentItem(1);
                select(1);
                break;
            case R.id.ll_promotion:
                rvStore.setCurrentItem(2);
                select(2);
                break;
            case R.id.ll_store_new:
                rvStore.setCurrentItem(3);
                select(3);
                break;
            case R.id.ll_store_dynamic:
                rvStore.setCurrentItem(4);
                select(4);
                break;
            case R.id.ll_good_cat:
                GoodCatDataActivity.startActivity(context, storeId);
                break;
            case R.id.ll_call_saler:
                if (!StartApp.getApplication().isLogin()) {
                    LoginActivity.startActivity(context);
                } else {
                    if (response != null) {
                        // An empty cached IM account means the chat service is not logged in. In
                        // that case it first logs in with the user's chat credentials and opens
                        // the session with the store's IM id only on success; on failure a toast
                        // is shown and no chat opens.
                        if (TextUtils.isEmpty(DemoCache.getAccount())) {
                            NimLoginUtils.login(context, StartApp.getApplication().getUser_2().getChatId(), StartApp.getApplication().getUser_2().getChatPwd(), new NimLoginUtils.OnImLoginListener() {
                                @Override
                                public void onIMLoginSuccess() {
                                    NimUIKit.startP2PSession(context, response.getIM());
                                }

                                @Override
                                public void onImLoginError(String ErrorMsg) {
                                    ToastUtil.showToast(context, "当前账号存在安全风险，请修改密码后重试");
                                }
                            });
                        } else {
                            NimUIKit.startP2PSession(context, response.getIM());
                        }
                    }
                }
                break;
        }
    }

    /**
     * Only reached after onClick passed its response check, either directly or through the
     * permission grant, so response is set here.
     */
    private void shareStore() {
        String path = "https://shop.example/mobile/supplier.php?suppId=" + storeId;
        UMWeb web = new UMWeb(path);
        UMImage thumb;
        // Falls back to the launcher icon when the store has no logo.
        if (!TextUtils.isEmpty(response.getShopLogo())) {
            thumb = new UMImage(context, DomainHelper.getAbstractUrl(response.getShopLogo()));
        } else {
            thumb = new UMImage(context, R.mipmap.ic_launcher);
        }
        thumb.compressStyle = UMImage.CompressStyle.SCALE;
        web.setThumb(thumb);
        web.setTitle(response.getShopName());
        // Uses the count kept in response, which the follow callbacks keep current.
        web.setDescription("已有" + response.getShopAttendance() + "关注");
        ShareUtils.share(this,null, "这里发现一个优质商铺，快来看看吧！！！", web);
    }

    /**
     * Highlights the tab at position in red with its underline shown, and resets the others to
     * dark grey with the underline hidden. Icon changes are guarded by index because only tabs 0
     * and 4 have an ImageView; count text is guarded by a null check because tabs 0 and 4 have
     * none.
     */
    private void select(int position) {
        for (int i = 0; i < lineViews.length; i++) {
            if (i == position) {
                lineViews[i].line.setVisibility(View.VISIBLE);
                if (i == 0) {
                    //店铺主页
                    lineViews[i].iv.setImageResource(R.drawable.icon_shop_sign);
                } else if (i == 4) {
                    //店铺动态
                    lineViews[i].iv.setImageResource(R.drawable.icon_shop_info_sign);
                }
                if (lineViews[i].tvText != null)
                    lineViews[i].tvText.setTextColor(ContextCompat.getColor(context, R.color.cl_d41520));
                lineViews[i].tvLab.setTextColor(ContextCompat.getColor(context, R.color.cl_d41520));
            } else {
                lineViews[i].line.setVisibility(View.INVISIBLE);
                if (i == 0) {
                    lineViews[i].iv.setImageResource(R.drawable.icon_shop);
                } else if (i == 4) {
                    lineViews[i].iv.setImageResource(R.drawable.icon_shop_info);
                }
                if (lineViews[i].tvText != null)
                    lineViews[i].tvText.setTextColor(ContextCompat.getColor(context, R.color.cl_222222));
                lineViews[i].tvLab.setTextColor(ContextCompat.getColor(context, R.color.cl_222222));
            }
        }
    }

    @Override
    public void getStoreDetailSuccess(StoreDataResponse response) {
        this.response = response;
        tvStoreType.setText(response.getSupType());
        String city = response.getCity();
        if (city != null) {
            // Strips the city suffix so 广州市 becomes 广州 for comparison with the province.
            city = city.replace("市", "").trim();
        }
        String province = response.getProvince();
        // With province 广东 and city 广州市 the label shows 广东•广州. When the province equals the
        // stripped city, or the city is null or empty, the province shows alone. When the stripped
        // city is 吉林, the 市 suffix is added back, e.g. 吉林•吉林市, before the province-equals-city
        // check can collapse it.
        if (!TextUtils.isEmpty(province)) {
            if (TextUtils.equals("吉林", city)) {
                tvStoreAddress.setText(province.trim() + "•" + city.trim() + "市");
            } else if (!TextUtils.isEmpty(city) && !TextUtils.equals(province, city)) {
                tvStoreAddress.setText(province.trim() + "•" + city.trim());
            } else {
                tvStoreAddress.setText(province.trim());
            }
            tvStoreAddress.setVisibility(View.VISIBLE);
        } else {
            // With no province the label is hidden, whatever the city.
            tvStoreAddress.setVisibility(View.GONE);
        }
        ImageLoadUtil.getDefaultConfig().setCacheType(2);
        ImageLoadUtil.loadImage(ivStoreImg,
                DomainHelper.getAbstractUrl(
                        response.getShopLogo()));
        tvStoreName.setText(response.getShopName());
        String attendance = response.getShopAttendance();
        // Adding 0 only formats the initial count and stores its parsed form back in response.
        setShopAttendanceText(attendance, 0);

        tvAllGoodsNumber.setText(response.getNumOfAllGoods());
        tvPromotionNumber.setText(response.getNumOfAct());
        tvStoreNewNumber.setText(response.getNumOfNewGoods());

        //初始化按钮状态
        initBtnConcern();
    }

    /**
     * Parses the count, adds add (+1 on follow, -1 on unfollow, 0 on load) and writes the result
     * back into response so later changes build on it. Counts above 10000 are shown in units of
     * 10000 with integer division, so 25999 shows 2万人, while exactly 10000 shows 10000人.
     */
    private void setShopAttendanceText(String attendance, int add) {
        try {
            long s = Long.parseLong(attendance);
            s = s + add;
            response.setShopAttendance("" + s);
            if (s > 10000) {
                s = s / 10000;
                attendance = s + "万人";
            } else {
                attendance = s + "人";
            }
        } catch (NumberFormatException e) {
            QLog.e(this.getClass().getSimpleName(), e.getLocalizedMessage(), e);
        }
        tvConcernNumber.setText(attendance);
    }

    @Override
    public void addSupplierAttendSuccess() {
        // The flag is set before initBtnConcern so the button reflects the new state.
        response.setIsAttention("1");
        showErrMsg("关注成功");
        setShopAttendanceText(response.getShopAttendance(), 1);
        initBtnConcern();
    }

    @Override
    public void cancelSupplierAttend() {
        // Mirror of the follow callback: flag back to "0", count down by one, button restyled.
        response.setIsAttention("0");
        showErrMsg("取消关注成功");
        setShopAttendanceText(response.getShopAttendance(), -1);
        initBtnConcern();
    }

    /**
     * Uses the unfollowed style for "0" and the followed style for any other value. setBounds is
     * required because setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws with
     * the drawable's existing bounds.
     */
    private void initBtnConcern() {
        if (TextUtils.equals("0", response.getIsAttention())) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_heart);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            btnConcern.setText("关注");
            btnConcern.setTextColor(ContextCompat.getColor(context, R.color.cl_ffffff));
            btnConcern.setBackgroundResource(R.drawable.shape_lt4_f71828_non_non);
            btnConcern.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_heart_sign);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            btnConcern.setText("已关注");
            btnConcern.setTextColor(ContextCompat.getColor(context, R.color.cl_d41520));
            btnConcern.setBackgroundResource(R.drawable.shape_lt4_ffffff_non_non);
            btnConcern.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * One tab's views; iv or tvText may be null, as set up in onSetUpView.
     */
    private class ViewHolder {
        private ImageView iv;
        private TextView tvLab;
        private TextView tvText;
        private View line;

        public ViewHolder(TextView tvLab, View line, ImageView iv, TextView tvText) {
            this.tvLab = tvLab;
            this.line = line;
            this.iv = iv;
            this.tvText = tvText;
        }
    }

    /**
     * MPermission reports the result to the methods annotated with the same request code.
     */
    private void requestBasicPermission(int request, String[] permiss) {
        MPermission.with(this)
                .setRequestCode(request)
                .permissions(permiss)
                .request();
    }

    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() {
        shareStore();
    }

    /**
     * A denial and a never-ask-again choice both end in the settings hint dialog.
     */
    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    @OnMPermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed() {
        showChackDailog();
    }

    /**
     * Holds the most recently shown hint dialog; the dialog's close button dismisses whatever this
     * field holds.
     */
    AlertDialog dialog = null;

    private void showChackDailog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("分享需要使用文件管理权限，请在设置中打开权限");
        builder.setPositiveButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                StoreDetailActivity.this.dialog.dismiss();
            }
        });
        dialog = builder.create();
        // Not cancelable, so only the close button dismisses it.
        dialog.setCancelable(false);
        dialog.show();
    }

}
