/*
 * Shows one goods item. It reads a goods id, asks the presenter for the detail, specification and
 * coupon data, and passes each success callback on to the hosted fragments and three pop-up
 * panels. The stored detail response gates the tab switch and every bottom-bar and title-bar
 * click: until it arrives they do nothing. Three PopHelper instances each host a panel
 * (specification, services, coupons) and share two lazily loaded animations that slide the main
 * content away when a panel opens and back when it closes. Add-to-cart and buy-now check activity
 * timing, purchase limits and stock before adding through the presenter or building a one-store
 * order list for the order screen.
 */
package cn.fennevel.jkstore.ui.goodstore;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.imlib.DemoCache;
import cn.fennevel.imlib.NimLib;
import cn.fennevel.imlib.NimLoginUtils;
import cn.fennevel.imlib.domain.ShopGoodBean;
import cn.fennevel.imlib.permission.MPermission;
import cn.fennevel.imlib.permission.annotation.OnMPermissionDenied;
import cn.fennevel.imlib.permission.annotation.OnMPermissionGranted;
import cn.fennevel.imlib.permission.annotation.OnMPermissionNeverAskAgain;
import cn.fennevel.jkstore.DomainHelper;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.StartApp;
import cn.fennevel.jkstore.network.domain.CouponBean;
import cn.fennevel.jkstore.network.domain.ImgBean;
import cn.fennevel.jkstore.network.domain.ShopCarGoodBean;
import cn.fennevel.jkstore.network.domain.ShopCarStoreBean;
import cn.fennevel.jkstore.network.response.CollectGoodResponse;
import cn.fennevel.jkstore.network.response.GetGoodDetailResponse;
import cn.fennevel.jkstore.network.response.GetGoodSpecResponse;
import cn.fennevel.jkstore.network.response.GetGoodsCouponResponse;
import cn.fennevel.jkstore.network.response.GoodAttrArrBean;
import cn.fennevel.jkstore.ui.goodstore.gooddetail.GoodDetailFragment;
import cn.fennevel.jkstore.ui.goodstore.goodinfo.GoodInfoFragment;
import cn.fennevel.jkstore.ui.login.LoginActivity;
import cn.fennevel.jkstore.ui.main.MainActivity;
import cn.fennevel.jkstore.ui.shopcar.ShopCarActivity;
import cn.fennevel.jkstore.ui.storedetail.StoreDetailActivity;
import cn.fennevel.jkstore.ui.submitorder.SubmitOrderActivity;
import cn.fennevel.jkstore.util.StatusBarUtil;

import com.example.sharelib.ShareUtils;
import com.lorvorix.utillib.utils.EaseCommonUtils;
import com.lorvorix.utillib.utils.PermissionUtil;
import com.lorvorix.utillib.utils.ToastUtil;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;

/**
 * Acts both as the activity and as the MVP view; presenterImpl and context come from the base
 * class, and the presenter reports back through the success methods below.
 */
public class GoodDetailActivity extends MVPBaseActivity<GoodStoreContract.View, GoodStorePresenter> implements GoodStoreContract.View {
    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.rg_title)
    RadioGroup rgTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_to_add_car)
    TextView tvAddtoCar;
    @BindView(R.id.tv_buy_it)
    TextView tvBuy;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.parent_layout)
    View parentLayout;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_shop_more)
    ImageView ivShopMore;
    @BindView(R.id.fl_spec)
    FrameLayout flSpec;
    @BindView(R.id.fl_service)
    FrameLayout flService;
    @BindView(R.id.fl_coupon)
    FrameLayout flCoupon;
    /**
     * Each helper binds one panel to one FrameLayout container (flService, flCoupon, flSpec);
     * show() returns whether the panel actually opened, and that decides whether the content
     * animation runs.
     */
    private PopHelper moreServiceHelper;
    private PopHelper popHelper;
    private PopHelper moreCouponHelper;
    private GoodSpecPop pop;
    private MoreServicePop moreServicePop;
    private MoreCouponPop moreCouponPop;

    private GoodDetailFragment goodDetailFragment;
    private GoodInfoFragment goodInfoFragment;
    /**
     * Records which fragment is visible, so the tab listener only runs a transaction when the
     * checked tab differs from what is shown.
     */
    private boolean isGoodDetailShow = true;
    private String goodId;
    /**
     * Stays null until getGoodDetailSuccess runs; the click handler and tab listener check it
     * before doing anything.
     */
    private GetGoodDetailResponse detailResponse;
    /**
     * The spec and coupon responses can arrive before or after the detail, so each success
     * callback passes on whatever the other fields hold at that moment, possibly null.
     */
    private GetGoodSpecResponse specResponse;
    GetGoodsCouponResponse goodsCouponResponse;
    private ChooseMorePop chooseMorePop;
    /**
     * Both animations are loaded on first use and then reused; setFillAfter keeps llContent in its
     * end position after the animation finishes.
     */
    private Animation contentShow;
    private Animation contentHide;
    /**
     * Starts true and is only ever set to false, in getGoodDetailSuccess, when the system time
     * lies outside the activity's rush window.
     */
    private boolean isActive = true;

    /**
     * TextUtils.isEmpty covers both null and empty, so the activity is only started when there is
     * a goods id to load.
     */
    public static void startActivity(Context context, String goodId) {
        if (!TextUtils.isEmpty(goodId)) {
            Intent intent = new Intent(context, GoodDetailActivity.class);
            intent.putExtra("goodId", goodId);
            context.startActivity(intent);
        }
    }

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_good_detail;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {

        // The translucent status bar lets the layout draw under the bar, so parentLayout is padded
        // by the bar height to push its content back below it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        StatusBarUtil.StatusBarLightMode(this);
        int statusBarHeight = EaseCommonUtils.getStatusBarHeight(getContext());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            parentLayout.setPadding(0, statusBarHeight, 0, 0);
        }

        // The detail fragment gets an empty Bundle so getGoodDetailSuccess can later put the
        // response into these same arguments; toNext hands the same Bundle object to the info
        // fragment.
        goodDetailFragment = new GoodDetailFragment();
        Bundle bundle = new Bundle();
        goodDetailFragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content, goodDetailFragment, "goodDetail");
        fragmentTransaction.commit();

        // The service and coupon helpers share the fragment manager with the spec helper created
        // below; the coupon panel's receive button claims the tapped coupon by its id.
        moreServiceHelper = new PopHelper(context, flService, getSupportFragmentManager());
        moreCouponHelper = new PopHelper(context, flCoupon, getSupportFragmentManager());
        moreServicePop = new MoreServicePop();
        moreCouponPop = new MoreCouponPop();
        moreCouponPop.setOnReceiveClickListener(new MoreCouponPop.OnReceiveClickListener() {
            @Override
            public void OnReceiveClick(CouponBean couponBean) {
                receiveCoupon(couponBean.getCouId());
            }
        });
        moreServiceHelper.setBasePop(moreServicePop);
        moreCouponHelper.setBasePop(moreCouponPop);
        // Each helper's dismissal plays the same content-out animation, so llContent returns to
        // place whichever panel closed.
        moreServiceHelper.setOnDismissListener(new PopHelper.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Loaded on the first dismissal from any of the three helpers, then shared by all
                // of them.
                if (contentShow == null) {
                    contentShow = AnimationUtils.loadAnimation(context, R.anim.anim_good_detail_content_out);
                    contentShow.setFillAfter(true);
                }
                // Clearing first stops a still-running open animation from clashing with the close
                // animation.
                llContent.clearAnimation();
                llContent.startAnimation(contentShow);
            }
        });
        moreCouponHelper.setOnDismissListener(new PopHelper.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (contentShow == null) {
                    contentShow = AnimationUtils.loadAnimation(context, R.anim.anim_good_detail_content_out);
                    contentShow.setFillAfter(true);
                }
                llContent.clearAnimation();
                llContent.startAnimation(contentShow);
            }
        });
        popHelper = new PopHelper(context, flSpec, getSupportFragmentManager());
        pop = new GoodSpecPop();
        popHelper.setBasePop(pop);
        popHelper.setOnDismissListener(new PopHelper.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (contentShow == null) {
                    contentShow = AnimationUtils.loadAnimation(context, R.anim.anim_good_detail_content_out);
                    contentShow.setFillAfter(true);
                }
                llContent.clearAnimation();
                llContent.startAnimation(contentShow);
            }
        });

        // The tab is checked before the listener is attached, so this initial check triggers no
        // fragment switch.
        rgTitle.check(R.id.tv_good_detail);
        rgTitle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Tab taps before the detail loads switch no fragment, although the radio button
                // itself still changes.
                if (detailResponse != null) {
                    switch (checkedId) {

                        case R.id.tv_good_detail:
                            if (!isGoodDetailShow) {
                                toFirst();
                            }
                            break;
                        case R.id.tv_good_info:
                            if (isGoodDetailShow) {
                                toNext();
                            }
                            break;
                    }
                }
            }
        });
    }

    /**
     * A guest is sent to the login screen and the coupon is not claimed; the user has to tap again
     * after logging in.
     */
    private void receiveCoupon(String finalCouponId) {
        if (StartApp.getApplication().isLogin()) {
            presenterImpl.receiveCoupon(StartApp.getApplication().getUser_2().getUserID(), finalCouponId);
        } else {
            LoginActivity.startActivity(context);
        }
    }

    /**
     * Fires three independent requests whose callbacks may arrive in any order; the coupon request
     * sends a null user id when there is no user.
     */
    @Override
    protected void onSetEntry() {
        goodId = getIntent().getStringExtra("goodId");
        presenterImpl.getGoodDetail(goodId);
        presenterImpl.getGoodSpec(goodId);
        presenterImpl.getGoodsCoupon(goodId,
                StartApp.getApplication().getUser_2() == null ? null : StartApp.getApplication().getUser_2().getUserID());
    }

    /**
     * Re-runs the whole entry: it re-reads the intent extra and fetches all three responses again.
     */
    public void refreshDate() {
        onSetEntry();
    }

    /**
     * On the first call the info fragment is created and added in the same transaction that hides
     * the detail fragment; later calls only swap visibility.
     */
    public void toNext() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (goodInfoFragment == null) {
            goodInfoFragment = new GoodInfoFragment();
            goodInfoFragment.setArguments(goodDetailFragment.getArguments());
            fragmentTransaction.add(R.id.content, goodInfoFragment, "goodInfo");
        }
        fragmentTransaction.setCustomAnimations(R.anim.fragment_slide_down_in, R.anim.fragment_slide_top_out);
        fragmentTransaction.hide(goodDetailFragment);
        fragmentTransaction.show(goodInfoFragment);
        fragmentTransaction.commit();
        rgTitle.check(R.id.tv_good_info);
        isGoodDetailShow = false;
    }

    /**
     * Hides goodInfoFragment, so it relies on toNext having created it; the tab listener only
     * reaches here after toNext has cleared isGoodDetailShow.
     */
    public void toFirst() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.fragment_slide_top_in, R.anim.fragment_slide_down_out);
        fragmentTransaction.show(goodDetailFragment);
        fragmentTransaction.hide(goodInfoFragment);
        fragmentTransaction.commit();
        isGoodDetailShow = true;
        rgTitle.check(R.id.tv_good_detail);
    }


    /**
     * Finishes the screen even before the detail has loaded, because this handler does not check
     * detailResponse.
     */
    @OnClick({R.id.iv_back})
    public void onViewClick() {
        finishActivity();
    }

    /**
     * Every branch sits behind the detailResponse check, so taps before the detail loads are
     * ignored.
     */
    @OnClick({R.id.iv_back, R.id.iv_shop_more, R.id.iv_shop_car, R.id.tv_to_call, R.id.tv_to_store, R.id.tv_collect, R.id.tv_to_add_car, R.id.tv_buy_it})
    public void onClick(View view) {
        if (detailResponse != null) {
            switch (view.getId()) {
                case R.id.iv_shop_more:
                    showMorePop();
                    break;
                case R.id.iv_shop_car:
                    Intent intent = new Intent(context, ShopCarActivity.class);
                    startActivity(intent);
                    break;
                // Chat needs an app login; the goods card sent into the chat takes the first
                // image's thumbnail, or an empty URL when there are no images.
                case R.id.tv_to_call:
                    if (StartApp.getApplication().isLogin()) {
                        final ShopGoodBean shopGoodBean = new ShopGoodBean();
                        shopGoodBean.setShopId(String.valueOf(detailResponse.getGoodsId()));
                        ArrayList<ImgBean> imgBeans = detailResponse.getGoodsImg();
                        shopGoodBean.setShopImageUrl(imgBeans.size() > 0 ? DomainHelper.getAbstractUrl(imgBeans.get(0).getThumb_url()) : "");
                        shopGoodBean.setShopPrice(detailResponse.getGoodsPrice());
                        shopGoodBean.setShopTitle(detailResponse.getGoodsName());
                        // An empty cached account means the chat service is not logged in yet, so
                        // this logs in with the user's chat credentials and opens the shop session
                        // only on success; on failure it shows a toast.
                        if (TextUtils.isEmpty(DemoCache.getAccount())) {
                            // log in to IM first, then open the chat with the shop
                            NimLoginUtils.login(context, StartApp.getApplication().getUser_2().getChatId(), StartApp.getApplication().getUser_2().getChatPwd(), new NimLoginUtils.OnImLoginListener() {
                                @Override
                                public void onIMLoginSuccess() {
                                    NimLib.startP2PSessionByShop(context, detailResponse.getSessionId(), shopGoodBean);
                                }

                                @Override
                                public void onImLoginError(String errorMsg) {
                                    ToastUtil.showToast(context, "当前账号存在安全风险，请修改密码后重试");
                                }
                            });

                        } else {
                            NimLib.startP2PSessionByShop(context, detailResponse.getSessionId(), shopGoodBean);
                        }
                    } else {
                        LoginActivity.startActivity(context);
                    }
                    break;
                case R.id.tv_to_store:
                    StoreDetailActivity.startActivity(context, detailResponse.getSupplierId());
                    break;
                // Both branches send the same collect request; the server's reply, handled in
                // collectSuccess, decides the new icon and state.
                case R.id.tv_collect:
                    if (StartApp.getApplication().isLogin()) {
                        if (TextUtils.equals("0", detailResponse.getCollect())) {
                            presenterImpl.collectGood(String.valueOf(detailResponse.getGoodsId()), StartApp.getApplication().getUser_2().getUserID());
                        } else {
                            presenterImpl.collectGood(String.valueOf(detailResponse.getGoodsId()), StartApp.getApplication().getUser_2().getUserID());
                        }
                    } else {
                        LoginActivity.startActivity(context);
                    }
                    break;
                // The checks run in order: activity outside its time window, already bought with a
                // limit of "1", activity stock reported and at or below zero, then overall stock.
                // Only after all of them does it add directly (when the spec panel holds a
                // complete selection) or open the spec panel.
                case R.id.tv_to_add_car:
                    if (detailResponse.getActive() != null) {
                        if (!isActive) {
                            showErrMsg("活动未开始");
                            return;
                        }
                        // For example, isBuy "1" with maxCount "1" refuses the add, while isBuy
                        // "1" with maxCount "2" lets it through.
                        if (TextUtils.equals("1", detailResponse.getActive().getIsBuy()) && TextUtils.equals("1", detailResponse.getActive().getMaxCount())) {
                            showErrMsg("您已购买此商品");
                            return;
                        }

                        // The activity stock check only applies when the response carries an
                        // activity stock string at all.
                        if (!TextUtils.isEmpty(detailResponse.getActive().getActiveStock()) && detailResponse.getActive().getActiveStockNumber() <= 0) {
                            showErrMsg("已售罄");
                            return;
                        }

                    }

                    if (detailResponse.getGoodNum() <= 0) {
                        showErrMsg("抱歉，商品已售空");
                    } else
                        if (pop.checkData()) {
                        // addShopCar repeats the stock and selection checks, so it can also be
                        // called on its own.
                        popHelper.dismiss();
                        addShopCar();
                    } else {
                        showSpec();
                    }
                    break;
                // Uses the same activity and stock checks as add-to-cart; login is only required
                // once the selection is complete, and a logged-in user goes straight to the order
                // screen with a one-item list.
                case R.id.tv_buy_it:
                    if (detailResponse.getActive() != null) {
                        if (!isActive) {
                            showErrMsg("活动未开始");
                            return;
                        }
                        if (TextUtils.equals("1", detailResponse.getActive().getIsBuy()) && TextUtils.equals("1", detailResponse.getActive().getMaxCount())) {
                            showErrMsg("您已购买此商品");
                            return;
                        }

                        if (!TextUtils.isEmpty(detailResponse.getActive().getActiveStock()) && detailResponse.getActive().getActiveStockNumber() <= 0) {
                            showErrMsg("已售罄");
                            return;
                        }

                    }
                    if (detailResponse.getGoodNum() <= 0) {
                        showErrMsg("抱歉，商品已售空");
                    } else  if (pop.checkData()) {
                        if (!StartApp.getApplication().isLogin()) {
                            LoginActivity.startActivity(context);
                        } else {
                            popHelper.dismiss();
                            SubmitOrderActivity.startActivity(context, initShopCarGood());
                        }
                    } else {
                        showSpec();
                    }
                    break;
            }
        }
    }

    /**
     * The menu pop-up is built once and reused. Home opens the main screen on its shop tab. Share
     * first checks the storage permissions: if none is denied it shares now, otherwise it requests
     * them and sharing continues in onBasicPermissionSuccess.
     */
    private void showMorePop() {
        if (chooseMorePop == null) {
            chooseMorePop = new ChooseMorePop(context);
            chooseMorePop.setMoreClickListener(new ChooseMorePop.OnMoreClickListener() {
                @Override
                public void onMoreClick(int type) {
                    switch (type) {
                        case HOME:
                            MainActivity.startActivity(context, MainActivity.HOME_SHOP);
                            break;
                        case SHARE:
                            if (PermissionUtil.findDeniedPermissions((Activity) context, BISIC_PERMISSIONS).isEmpty()) {
                                shareGood();
                            } else {
                                requestBasicPermission(BASIC_PERMISSION_REQUEST_CODE, BISIC_PERMISSIONS);
                            }

                            break;
                    }
                }
            });
        }
        chooseMorePop.showAsDropDown(ivShopMore, 0, 0);
    }

    /**
     * Builds a web share from the goods id, the first image's thumbnail (or the launcher icon when
     * there is none), the goods name as title and the price as description.
     */
    private void shareGood() {
        if (detailResponse != null) {
            String shareUrl = "https://store.example/mobile/goods.php?id=" + detailResponse.getGoodsId();
            UMWeb web = new UMWeb(shareUrl);
            UMImage thumb;
            if (!detailResponse.getGoodsImg().isEmpty() && !TextUtils.isEmpty(detailResponse.getGoodsImg().get(0).getThumb_url())) {
                thumb = new UMImage(context, DomainHelper.getAbstractUrl(detailResponse.getGoodsImg().get(0).getThumb_url()));
            } else {
                thumb = new UMImage(context, R.mipmap.ic_launcher);
            }
            // SCALE tells the share library to compress the thumbnail by scaling.
            thumb.compressStyle = UMImage.CompressStyle.SCALE;
            web.setThumb(thumb);
            web.setTitle(detailResponse.getGoodsName());
            web.setDescription(detailResponse.getGoodsPrice());
            ShareUtils.share(this, null, "这里发现一个优质商品，快来看看吧！！！", web);
        }
    }

    /**
     * Guests get a null token, so the presenter receives the cart request without a login token.
     */
    private void addShopCar() {
        if (detailResponse.getGoodNum() <= 0) {
            showErrMsg("抱歉，商品已售空");
            return;
        }
        if (pop.checkData()) {
            popHelper.dismiss();
            String token = StartApp.getApplication().isLogin() ? StartApp.getToken() : null;
            presenterImpl.addShopCar(token,
                    detailResponse,
                    pop.getCheckAttr(),
                    pop.getGoodCount(),
                    pop.getAllPrice(),
                    pop.getProductPrice(),
                    pop.getProductId(),
                    detailResponse.getSelfSupport());
        } else {
            showSpec();
        }

    }

    /**
     * Builds the list the order screen expects: one store holding one goods line made from the
     * current spec selection. For example, selected values "Red" and "XL" are joined into the
     * attribute text "Red;XL".
     */
    private ArrayList<ShopCarStoreBean> initShopCarGood() {
        ArrayList<ShopCarStoreBean> shopCarStoreBeans = new ArrayList<>();
        ShopCarStoreBean shopCarStoreBean = new ShopCarStoreBean();
        shopCarStoreBean.setStoreBrandName(detailResponse.getStoreName());
        // parseInt throws NumberFormatException if the supplier id is not a plain integer.
        shopCarStoreBean.setStoreId(Integer.parseInt(detailResponse.getSupplierId()));
        ArrayList<ShopCarGoodBean> goods = new ArrayList<>();
        ArrayList<GoodAttrArrBean> bean = pop.getCheckAttr();
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder stringBuilder1 = new StringBuilder();
        for (int i = 0; i < bean.size(); i++) {
            GoodAttrArrBean goodAttrArrBean = bean.get(i);
            stringBuilder.append(goodAttrArrBean.getAttr_value() + ";");
            stringBuilder1.append(goodAttrArrBean.getGoods_attr_id() + "|");
        }
        ShopCarGoodBean shopCarGoodBean1 = new ShopCarGoodBean();
        // With an empty selection there is no trailing separator to delete, so the size check
        // avoids deleteCharAt(-1); the attribute text then stays empty.
        if (bean.size() > 0) {
            // drop the trailing separators
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            stringBuilder1.deleteCharAt(stringBuilder1.length() - 1);
            shopCarGoodBean1.setGoodsAttr(stringBuilder.toString());
        }
        shopCarGoodBean1.setGoodsAttr(stringBuilder.toString());
        shopCarGoodBean1.setAllPrice(pop.getAllPrice());
        shopCarGoodBean1.setGoods_id(String.valueOf(detailResponse.getGoodsId()));
        shopCarGoodBean1.setGoods_name(detailResponse.getGoodsName());
        shopCarGoodBean1.setProductId(pop.getProductId());
        shopCarGoodBean1.setActive(detailResponse.getActive());
        shopCarGoodBean1.setProductPrice(pop.getProductPrice());
        shopCarGoodBean1.setGoodsNumber(pop.getGoodCount());
        shopCarGoodBean1.setSelfSupport(detailResponse.getSelfSupport());
        ArrayList<ImgBean> imgBeans = detailResponse.getGoodsImg();
        // Both the image and the thumbnail take the first image's full URL, or an empty string
        // when the goods has no images.
        shopCarGoodBean1.setGoods_img(imgBeans.size() > 0 ? imgBeans.get(0).getImg_url() : "");
        shopCarGoodBean1.setGoods_thumb(imgBeans.size() > 0 ? imgBeans.get(0).getImg_url() : "");
        // An old price that cannot be parsed leaves the market price unset instead of aborting the
        // order.
        try {
            shopCarGoodBean1.setMarket_price(Float.parseFloat(detailResponse.getGoodsOldPrice()));
        } catch (Exception e) {
        }
        shopCarGoodBean1.setShop_price((float)(pop.getProductPrice()));
        goods.add(shopCarGoodBean1);
        shopCarStoreBean.setStoreGoodsArray(goods);
        shopCarStoreBeans.add(shopCarStoreBean);
        return shopCarStoreBeans;
    }

    /**
     * If the spec has not loaded yet this only re-requests it, and the panel does not open;
     * getGetGoodSpecSuccess just feeds the data in, so the user has to tap again.
     */
    public void showSpec() {
        if (specResponse == null) {
            presenterImpl.getGoodSpec(goodId);
        } else {
            showSpecPop(specResponse);
        }
    }

    /**
     * The panel's data is already set through pop.setData; here the helper opens it, and the
     * content slides away only when show() reports the panel was opened.
     */
    private void showSpecPop(GetGoodSpecResponse response) {
        if (popHelper.show()) {
            if (contentHide == null) {
                contentHide = AnimationUtils.loadAnimation(context, R.anim.anim_good_detail_content_in);
                contentHide.setFillAfter(true);
            }
            llContent.clearAnimation();
            llContent.startAnimation(contentHide);
        }
    }

    public void showMoreServicePop() {
        if (moreServiceHelper.show()) {
            if (contentHide == null) {
                contentHide = AnimationUtils.loadAnimation(context, R.anim.anim_good_detail_content_in);
                contentHide.setFillAfter(true);
            }
            llContent.clearAnimation();
            llContent.startAnimation(contentHide);
        }
    }

    public void showMoreCouponPop() {
        if (moreCouponHelper.show()) {
            if (contentHide == null) {
                contentHide = AnimationUtils.loadAnimation(context, R.anim.anim_good_detail_content_in);
                contentHide.setFillAfter(true);
            }
            llContent.clearAnimation();
            llContent.startAnimation(contentHide);
        }
    }

    /**
     * The detail may still be null at this point; getGoodDetailSuccess later calls setData again
     * with both responses.
     */
    @Override
    public void getGetGoodSpecSuccess(GetGoodSpecResponse response) {
        specResponse = response;
        pop.setData(specResponse, detailResponse);
    }

    /**
     * The coupon response goes to the detail fragment's coupon row and to the coupon panel; the
     * panel is fed again when the detail arrives.
     */
    @Override
    public void getGoodsCouponSuccess(GetGoodsCouponResponse response) {
        goodsCouponResponse = response;
        goodDetailFragment.onRefreshCoupon(response);
        moreCouponPop.setData(response, detailResponse);
    }

    /**
     * Builds five sample coupons whose scope text ends in 200 through 204, one per loop pass with
     * i from 0 to 4.
     */
    private ArrayList<CouponBean> temp() {
        ArrayList<CouponBean> couponBeens = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            CouponBean couponBean = new CouponBean();
            couponBean.setGoodsScope("满50000减" + (i + 200));
            couponBeens.add(couponBean);
        }
        return couponBeens;
    }

    /**
     * A canLook value that is empty or "1" shows the goods; any other value shows an invalid-goods
     * dialog, and closing that dialog in any way finishes the activity.
     */
    @Override
    public void getGoodDetailSuccess(GetGoodDetailResponse response) {
        detailResponse = response;
        if (!(TextUtils.isEmpty(detailResponse.getCanLook()) || TextUtils.equals(detailResponse.getCanLook(), "1"))) {
            final Dialog dialog = new Dialog(context);
            View view = LayoutInflater.from(context).inflate(R.layout.layout_alert_dialog, null, true);
            dialog.setContentView(view);
            TextView tvMessage = (TextView) view.findViewById(R.id.tv_alert_message);
            tvMessage.setText("很抱歉，该商品已失效");
            tvMessage.setTextColor(ContextCompat.getColor(context, R.color.cl_222222));
            // Back can cancel the dialog but a touch outside cannot; either way the dismiss
            // listener runs.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            TextView tvPositive = (TextView) view.findViewById(R.id.tv_positive);
            tvPositive.setText("确定");
            tvPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finishActivity();
                }
            });
            dialog.show();

        } else {
            // The services panel receives the detail response as both of its arguments.
            moreServicePop.setData(detailResponse, detailResponse);
            moreCouponPop.setData(goodsCouponResponse, detailResponse);
            pop.setData(specResponse, detailResponse);
            // Normalises the collect state: only "0" means not collected, and any other value,
            // null included, is stored back as "1".
            if (TextUtils.equals("0", detailResponse.getCollect())) {
                Drawable nav_up = ContextCompat.getDrawable(context, R.drawable.icon_collection_big);
                nav_up.setBounds(0, 0, nav_up.getIntrinsicWidth(), nav_up.getIntrinsicHeight());
                tvCollect.setCompoundDrawables(null, nav_up, null, null);
                detailResponse.setCollect("0");
            } else {
                Drawable nav_up = ContextCompat.getDrawable(context, R.drawable.icon_collection_sign_big);
                nav_up.setBounds(0, 0, nav_up.getIntrinsicWidth(), nav_up.getIntrinsicHeight());
                tvCollect.setCompoundDrawables(null, nav_up, null, null);
                detailResponse.setCollect("1");
            }

            // Reuses the arguments Bundle set in onSetUpView, creating one only if it is missing.
            Bundle bundle = goodDetailFragment.getArguments();
            if (bundle == null) {
                bundle = new Bundle();
                goodDetailFragment.setArguments(bundle);
            }
            // the activity is only buyable between its rush start and end time
            if (response.getActive() != null) {
                String startTime = response.getActive().getRushStartTime();
                String endTime = response.getActive().getRushEndTime();
                String systemTime = response.getActive().getSystemTime();
                // Times are compared as parsed longs. For example, start 100, end 200 and system
                // 250 clears isActive, while a system time equal to either end stays active; any
                // parse failure leaves isActive unchanged.
                try {
                    long start = Long.parseLong(startTime);
                    long end = Long.parseLong(endTime);
                    long time = Long.parseLong(systemTime);
                    if (time < start) {
                        isActive = false;
                    }else if (time > end) {
                        isActive = false;
                    }
                }catch (Exception e){

                }
            }
            // The response has to be in the Bundle before onSetEntry, which is where the fragment
            // reads it.
            bundle.putParcelable("GetGoodDetailResponse", response);
            goodDetailFragment.onSetEntry();
        }
    }

    /**
     * The server's collect value is what counts: "1" shows the marked icon and stores "1",
     * anything else shows the plain icon and leaves the stored value at "0".
     */
    @Override
    public void collectSuccess(CollectGoodResponse response) {
        if (TextUtils.equals("1", response.getCollect())) {
            showErrMsg("收藏成功");
            Drawable nav_up = ContextCompat.getDrawable(context, R.drawable.icon_collection_sign_big);
            nav_up.setBounds(0, 0, nav_up.getIntrinsicWidth(), nav_up.getIntrinsicHeight());
            tvCollect.setCompoundDrawables(null, nav_up, null, null);
            detailResponse.setCollect("1");
        } else {
            showErrMsg("取消收藏成功");
            Drawable nav_up = ContextCompat.getDrawable(context, R.drawable.icon_collection_big);
            nav_up.setBounds(0, 0, nav_up.getIntrinsicWidth(), nav_up.getIntrinsicHeight());
            tvCollect.setCompoundDrawables(null, nav_up, null, null);
            detailResponse.setCollect("1");
            detailResponse.setCollect("0");
        }

    }

    /**
     * Back closes one open panel per press, checking spec, then services, then coupons, and only
     * leaves the screen when none is open.
     */
    @Override
    public void onBackPressed() {
        if (popHelper.isShow()) {
            popHelper.dismiss();
        } else if (moreServiceHelper.isShow()) {
            moreServiceHelper.dismiss();
        } else if (moreCouponHelper.isShow()) {
            moreCouponHelper.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void addShopCarSuccess() {
        showErrMsg("加入购物车成功");
    }

    /**
     * After a successful claim the coupon panel is told to refresh its list.
     */
    @Override
    public void receiveCouponSuccess() {
        ToastUtil.showToast(context, "领取优惠券成功");
        moreCouponPop.notfy();
    }

    /**
     * Storage read and write permissions must be granted before sharing.
     */
    private final String[] BISIC_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * A constant value, so it can be used in the permission annotations that route the result to
     * the two callbacks below.
     */
    private final int BASIC_PERMISSION_REQUEST_CODE = 110;

    private void requestBasicPermission(int code, String[] permissions) {
        MPermission.with(this)
                .setRequestCode(code)
                .permissions(permissions)
                .request();
    }

    /**
     * Runs once all requested permissions are granted and continues the share that was
     * interrupted.
     */
    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() {
        shareGood();

    }

    /**
     * Runs both on denial and on "never ask again", showing the same explanation dialog.
     */
    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    @OnMPermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed() {
        showChackDailog();
    }

    /**
     * Kept in a field so the dialog's own button listener can dismiss it; each call to
     * showChackDailog replaces it.
     */
    AlertDialog dialog = null;

    /**
     * The dialog cannot be cancelled with back, so only its close button dismisses it.
     */
    private void showChackDailog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("分享需要使用文件管理权限，请在设置中打开权限");

        builder.setPositiveButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialog.dismiss();
            }
        });
        dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }
}
