/*
 * Builds the order confirmation screen from the store groups passed in the Intent. It asks the
 * presenter for the default address and for freight. It merges each store's freight, total and
 * usable coupons into those beans, then lists them under an address header with a totals footer.
 * Every coupon change reruns calculateAllPrice, which updates the cuts and pay amounts on the
 * shared beans and the summary views. Submitting sends the list to the presenter, and success
 * opens the payment screen. The freight response must arrive first, because it enables the pay
 * button, sets up the footer and is read by showJKCouponUse.
 */
package cn.fennevel.jkstore.ui.submitorder;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.StartApp;
import cn.fennevel.jkstore.network.domain.AddressBean;
import cn.fennevel.jkstore.network.domain.CouponBean;
import cn.fennevel.jkstore.network.domain.FreightDomain;
import cn.fennevel.jkstore.network.domain.OrderProductBean;
import cn.fennevel.jkstore.network.domain.OrderSnDomain;
import cn.fennevel.jkstore.network.domain.ShopCarGoodBean;
import cn.fennevel.jkstore.network.domain.ShopCarStoreBean;
import cn.fennevel.jkstore.network.response.GetOrderFreightResponse;
import cn.fennevel.jkstore.network.response.SubmitOrderResponse;
import cn.fennevel.jkstore.ui.pay.choosepay.ChoosePayActivity;
import cn.fennevel.jkstore.ui.personalcenter.address.AddressActivity;
import cn.fennevel.jkstore.ui.submitorder.choosebill.ChooseBillFragment;
import cn.fennevel.jkstore.ui.submitorder.choosecoupon.ChooseCouponActivity;
import cn.fennevel.jkstore.util.PriceUtils;

import com.lorvorix.utillib.widget.MyAlertDialog;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/*************
 * 描    述：  提交订单Activity
 **************/

public class SubmitOrderActivity extends MVPBaseActivity<SubmitOrderContract.View, SubmitOrderPresenter> implements SubmitOrderContract.View {
    /**
     * Request codes that onActivityResult uses to tell the address picker, store coupon and
     * platform coupon results apart.
     */
    private static final int CHOOSE_ADDRESS = 100;
    private static final int CHOOSE_STORE_COUPON = 200;
    private static final int CHOOSE_JK_COUPON = 300;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_title_text_right)
    TextView tvTitleTextRight;
    @BindView(R.id.iv_title_setting)
    ImageView ivTitleSetting;
    @BindView(R.id.order_info)
    RecyclerView rvOrderInfo;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_to_pay)
    TextView tvToPay;
    @BindView(R.id.tv_notify)
    TextView tvNotify;
    /**
     * These footer views are found by hand in onSetUpView because they live in an inflated layout,
     * not the activity layout that ButterKnife binds.
     */
    private TextView tvAllStorePrice;
    private TextView tvAllFree;
    private TextView jkCouponText;
    private TextView tvJkCouponCutPrice;
    private TextView tvJkCouponCutPriceTitle;
    private ConstraintLayout clJkCoupon;
    @BindView(R.id.iv_price_prompt)
    ImageView ivPricePrompt;
    @BindView(R.id.tv_prompt_text)
    TextView tvPromptText;
    /**
     * Backing list of the adapter. getFreightsSuccess refills it from storeBeans, so both lists
     * hold the same bean objects and coupon or invoice changes made through one show in the other.
     */
    private ArrayList<ShopCarStoreBean> lists;
    private SubOrderAdapter orderAdapter;
    private View calculatorView;
    private ValueAnimator translateAn;
    /**
     * Last freight response. showJKCouponUse reads it, so that method only works after the first
     * getFreightsSuccess.
     */
    private GetOrderFreightResponse response;
    /**
     * Platform coupons the freight response lists as usable; they are handed to the coupon
     * chooser.
     */
    private ArrayList<CouponBean> canUseCoupons;
    RelativeLayout titleRel;
    ImageView ivMoreAddress;
    TextView tvAddressUser, tvAddressDefault, tvAddressPhone, tvAddressDetail, tvEmptyAddress;
    LinearLayout llAddress;
    private AddressBean addressBean;
    /**
     * Sum of each store's goods pay after its store coupon and 0.01 floor. calculateAllPrice then
     * subtracts the platform cut from it, and it is floored again for the whole order.
     */
    private double allOrderRealPrice;
    /**
     * Sum of goods prices before any coupon; a platform discount coupon is applied to this amount.
     */
    private double allOrderRealNoCutPrice;
    /**
     * True once the price prompt has slid into view; calculateAllPrice clears it when the total is
     * positive again, so the prompt can slide in once more.
     */
    private boolean isShowedPrompt;
    /**
     * Chosen platform coupon, or null when none is chosen; set from the CHOOSE_JK_COUPON result.
     */
    private CouponBean jkCoupon;
    /**
     * Store groups read from the Intent; freight data is merged into these and they are sent again
     * on every freight request.
     */
    private ArrayList<ShopCarStoreBean> storeBeans;
    /**
     * Platform coupon cut, reset to 0 and then rounded and capped on each calculateAllPrice run.
     */
    double jkCouponCutPrice;

    /************
     * 方法描述：原始启动方法
     *
     * @param context
     ************/
    public static void startActivity(Context context, ArrayList<ShopCarStoreBean> storeBeens) {

        // The list goes in as a Serializable extra under "storeBeans", the key onSetEntry reads.
        Intent intent = new Intent(context, SubmitOrderActivity.class);
        intent.putExtra("storeBeans", storeBeens);
        context.startActivity(intent);
    }

    /**
     * Same extra as startActivity, but the caller gets a result; RESULT_OK is set once an order
     * has reached the payment step.
     */
    public static void startActivityForResult(Activity activity, int requestCode, ArrayList<ShopCarStoreBean> storeBeens) {
        Intent intent = new Intent(activity, SubmitOrderActivity.class);
        intent.putExtra("storeBeans", storeBeens);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_sub_order;
    }

    @Override
    public void showErrMsg(String error) {
        super.showErrMsg(error);
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
        tvTitleText.setText("确认订单");
        lists = new ArrayList<>();
        orderAdapter = new SubOrderAdapter(context, lists);
        rvOrderInfo.setLayoutManager(new LinearLayoutManager(context));
        rvOrderInfo.setAdapter(orderAdapter);

        // Inflated with the RecyclerView as parent but not attached, so its layout params fit the
        // list; the adapter shows it as the header holding the address block.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_order_header, rvOrderInfo, false);
        orderAdapter.addHeaderView(view);
        // The footer is only inflated here and is added in getFreightsSuccess, so the totals
        // appear once freight is known.
        calculatorView = LayoutInflater.from(context).inflate(R.layout.item_layout_jk_coupon, rvOrderInfo, false);
        clJkCoupon = calculatorView.findViewById(R.id.cl_jk_coupon);
        jkCouponText = calculatorView.findViewById(R.id.tv_choose_coupon);
        tvAllStorePrice = calculatorView.findViewById(R.id.tv_all_store_price);
        tvAllFree = calculatorView.findViewById(R.id.tv_all_fee);
        tvJkCouponCutPrice = calculatorView.findViewById(R.id.tv_jk_coupon_price);
        tvJkCouponCutPriceTitle = calculatorView.findViewById(R.id.tv_jk_coupon_price_title);


        // The current choice and the candidate list go to the chooser, whose pick returns through
        // onActivityResult as CHOOSE_JK_COUPON.
        jkCouponText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("from", ChooseCouponActivity.FROM_JK);
                bundle.putSerializable("CouponBean", jkCoupon);
                bundle.putSerializable("canUseCoupons", canUseCoupons);
                ChooseCouponActivity.startActivityForResult(SubmitOrderActivity.this, CHOOSE_JK_COUPON, bundle);
            }
        });

        // A tap anywhere on the header opens the address list in choose mode.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddressActivity.class);
                intent.putExtra("isChooseAddress", true);
                startActivityForResult(intent, CHOOSE_ADDRESS);
            }
        });
        titleRel = view.findViewById(R.id.title_rel);

        tvAddressUser = view.findViewById(R.id.tv_address_user);
        tvAddressDefault = view.findViewById(R.id.tv_address_default);
        llAddress = view.findViewById(R.id.ll_address);
        tvAddressDetail = view.findViewById(R.id.tv_address_detail);
        tvAddressPhone = view.findViewById(R.id.tv_address_phone);
        tvEmptyAddress = view.findViewById(R.id.tv_empty_address);
        ivMoreAddress = view.findViewById(R.id.iv_more_address);
        orderAdapter.setOnItemViewClickListener(new MyListenerAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_choose_coupon:
                        Bundle bundle = new Bundle();
                        bundle.putInt("from", ChooseCouponActivity.FROM_STORE);
                        // The whole store bean is sent; the returned bean is matched back by store
                        // id in onActivityResult.
                        bundle.putSerializable("StoreBean", lists.get(position));
                        ChooseCouponActivity.startActivityForResult(SubmitOrderActivity.this, CHOOSE_STORE_COUPON, bundle);
                        break;
                    case R.id.sc_bill:
                        ShopCarStoreBean storeBean = lists.get(position);
                        // Toggle: unchecking drops the invoice data at once, while checking only
                        // happens after the dialog confirms a choice.
                        if (storeBean.getChecked()) {
                            storeBean.setOrderProductBean(null);
                            storeBean.setChecked(false);
                            SparseArray<Object> sparseArray = new SparseArray<>();
                            // Partial-update payload for the adapter; the store coupon result
                            // uses PAYLOAD_COUPON.
                            sparseArray.put(SubOrderAdapter.PAYLOAD_SCBILL_CHECK, lists);
                            orderAdapter.notifyItemChanged(position, sparseArray);
                        } else {

                            double cutPrice = 0;
                            // Splits the platform coupon's cut across stores by this store's share
                            // of the pay after store coupons, as the server does, then adds the
                            // store's own coupon cut. For example, a pay of 30 of 90 with a
                            // platform cut of 9 gives 3, plus a store cut of 5 gives 8. With
                            // allPrice 40, the invoice dialog gets 32.
                            double realPay = storeBean.getTotalPrice() - storeBean.getFreight();
                            cutPrice = (realPay / (allOrderRealPrice + jkCouponCutPrice)) * jkCouponCutPrice ;
                            cutPrice += storeBean.getCutPirce() ;
                            // allPrice is the store total from the freight response, freight
                            // included, so the dialog gets that total less both cuts.
                            double allPrice = storeBean.getAllPrice() - cutPrice;
                            ChooseBillFragment.create(position, allPrice).setOnBillChooseListener(new ChooseBillFragment.OnBillChooseListener() {
                                @Override
                                public void onBillChoose(int position, OrderProductBean orderProductBean) {
                                    // The bean is read again by the position the dialog hands back
                                    // instead of using the outer variable.
                                    ShopCarStoreBean storeBean = lists.get(position);
                                    storeBean.setOrderProductBean(orderProductBean);
                                    storeBean.setChecked(true);
                                    orderAdapter.notifyDataSetChanged();
                                }
                            }).show(getSupportFragmentManager(), "dialog");
                        }

                        break;
                }
            }
        });

    }

    @Override
    protected void onSetEntry() {
        // Both requests start together; only freight success enables the pay button.
        Intent intent = getIntent();
        storeBeans = (ArrayList<ShopCarStoreBean>) intent.getSerializableExtra("storeBeans");
        presenterImpl.getDefaultAddress(StartApp.getToken());
        presenterImpl.getFreights(StartApp.getToken(), storeBeans);
    }

    @OnClick({R.id.iv_title_back, R.id.iv_price_prompt, R.id.tv_to_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finishActivity();
                break;
            case R.id.iv_price_prompt:
                // Runs once until reset: the animator moves the prompt from its own height down to
                // 0 and pads the footer by the revealed part. With a height of 60, at the value 20
                // the text is shifted 20 and the padding is 40, so the footer is not hidden behind
                // the prompt.
                if (!isShowedPrompt) {
                    isShowedPrompt = true;
                    translateAn = ValueAnimator.ofFloat(tvPromptText.getHeight(), 0);
                    translateAn.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator valueAnimator) {
                            Float animatedValue = (Float) valueAnimator.getAnimatedValue();
                            tvPromptText.setTranslationY(animatedValue);
                            calculatorView.setPadding(0, 0, 0, (int) (tvPromptText.getHeight() - animatedValue));
                        }
                    });
                    translateAn.start();
                }
                break;
            case R.id.tv_to_pay:
                // An address is required before submitting; the header tap is the way to pick one.
                if (addressBean == null) {
                    showErrMsg("请选择收货人地址");
                    return;
                }
                // The store list carries each store's coupon and invoice data, and the platform
                // coupon goes alongside it.
                presenterImpl.subMitOrderInfo(StartApp.getToken(), jkCoupon, lists, addressBean.getAddressId());
                break;
        }
    }

    @Override
    public void getFreightsSuccess(GetOrderFreightResponse response) {
        this.response = response;
        // Re-enables the button that getFreightError greys out.
        tvToPay.setEnabled(true);
        tvToPay.setBackgroundResource(R.color.cl_d51422);
        if (!TextUtils.isEmpty(response.getNotifyMsg())) {
            tvNotify.setText(response.getNotifyMsg());
            tvNotify.setSelected(true);
            tvNotify.requestFocus();
            tvNotify.setVisibility(View.VISIBLE);
        } else {
            tvNotify.setVisibility(View.GONE);
        }

        List<FreightDomain> freightDomains = response.getBuyGoodsArr();
        // Store ids are compared as strings because the bean holds a number and the response holds
        // text. The first match wins, and a store with no matching entry keeps its earlier
        // freight, total and coupons.
        for (FreightDomain freightDomain : freightDomains) {
            for (ShopCarStoreBean storeBean : storeBeans) {
                if (TextUtils.equals(String.valueOf(storeBean.getStoreId()), freightDomain.getStoreId())) {
                    int canUseCouponCount = freightDomain.getSupplierUsableCouponCount();
                    storeBean.setSupplierUsableCouponCount(canUseCouponCount);
                    storeBean.setCanUseCoupons(freightDomain.getSupplierUsableCoupon());
                    storeBean.setFreight(freightDomain.getStoreFee());
                    storeBean.setAllPrice(freightDomain.getStoreTotalFee());
                    break;
                }
            }
        }
        orderAdapter.addFooterView(calculatorView);
        // Platform coupons are replaced on every freight response, so the chooser always gets the
        // latest set.
        canUseCoupons = response.getPlatformUsableCoupon();
        showJKCouponUse();
        // Rebuilt from storeBeans so the adapter shows the beans that now carry the freight data;
        // calculateAllPrice then fills in counts and prices.
        lists.clear();
        lists.addAll(storeBeans);
        orderAdapter.notifyDataSetChanged();
        calculateAllPrice();
    }

    /**
     * Shows one of three states: hidden when nothing is usable and none is chosen; "N张可用" when
     * none is chosen, for example "3张可用"; otherwise the cut from jkCouponCutPrice at 2 decimals.
     * For that last state, calculateAllPrice must run first, as it does in the CHOOSE_JK_COUPON
     * branch.
     */
    private void showJKCouponUse() {
        //不显示
        if (response.getPlatformUsableCouponCount() <= 0 && jkCoupon == null)
            clJkCoupon.setVisibility(View.GONE);
            //可用
        else if (response.getPlatformUsableCouponCount() > 0 && jkCoupon == null) {
            clJkCoupon.setVisibility(View.VISIBLE);
            jkCouponText.setText(response.getPlatformUsableCouponCount() + "张可用");
        } else {
            clJkCoupon.setVisibility(View.VISIBLE);
            String s = PriceUtils.decimalFormat(String.valueOf(jkCouponCutPrice), 2);
            jkCouponText.setText("优惠 " + s);
        }
    }

    //计算总钱数
    private void calculateAllPrice() {
        // Totals are reset on every call, so reruns after coupon changes do not add up twice.
        allOrderRealPrice = 0;
        jkCouponCutPrice = 0;
        allOrderRealNoCutPrice = 0;
        double allFree = 0;
        for (int i = 0; i < lists.size(); i++) {
            // The count of items per store is stored on the bean for the adapter to show.
            int allCount = 0;
            ArrayList<ShopCarGoodBean> storeGoodsArray = lists.get(i).getStoreGoodsArray();
            for (int j = 0; j < storeGoodsArray.size(); j++) {
                ShopCarGoodBean goodBean = storeGoodsArray.get(j);
                allCount += goodBean.getGoodsNumber();
            }
            ShopCarStoreBean storeBean = lists.get(i);
            storeBean.setAllCount(allCount);
            allFree += storeBean.getFreight();
            CouponBean couponBean = storeBean.getCouponBean();
            // The goods price is the store total less freight, and every store coupon works on
            // this amount.
            double realPrice = storeBean.getAllPrice() - storeBean.getFreight();
            storeBean.setRealPrice(realPrice);
            if (couponBean != null) {
                // Types "1" and "3" take a fixed amount off. Type "2" is a discount in tenths: a
                // discount of 8 cuts 20%, so goods of 50 give a cut of 10. Any other type leaves
                // the cut from the last run.
                switch (couponBean.getCouponType()) {
                    case "1":
                        storeBean.setCutPirce(couponBean.getMinusMoney());
                        break;
                    case "2":
                        double zhekouPrice = (1 - couponBean.getDiscount() / 10.0);
                        double v1 = realPrice * zhekouPrice;
                        storeBean.setCutPirce(v1);
                        break;
                    case "3":
                        storeBean.setCutPirce(couponBean.getMinusMoney());
                        break;
                }
                // Rounds the cut half up to cents before the cap is checked.
                BigDecimal b = new BigDecimal(storeBean.getCutPirce());
                storeBean.setCutPirce(b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                // The cap is text. A blank value means no cap, and an unparsable one is skipped,
                // leaving the cut uncapped.
                if (!TextUtils.isEmpty(couponBean.getMaxCutPrice()))
                    try {
                        double price = Double.parseDouble(couponBean.getMaxCutPrice());
                        if (storeBean.getCutPirce() > price) {
                            storeBean.setCutPirce(price);
                        }
                    } catch (NumberFormatException e) {

                    }
            } else {
                storeBean.setCutPirce(0);
            }
            // Each store pays at least 0.01: goods of 5 with a cut of 10 give 0.01, and the store
            // total becomes freight plus 0.01.
            double realPayPrice = storeBean.getRealPrice() - storeBean.getCutPirce();
            //最低支付0.01
            if (realPayPrice <= 0) {
                realPayPrice = 0.01;
            }
            storeBean.setTotalPrice(storeBean.getFreight() + realPayPrice);
            allOrderRealPrice += realPayPrice;
            allOrderRealNoCutPrice += storeBean.getRealPrice();
        }
        PriceUtils.setPriceText(tvAllStorePrice, String.valueOf(allOrderRealPrice));
        SpannableStringBuilder priceStringBuilder = PriceUtils.getOrderPriceStringBuilder(context, "+ ¥ ", String.valueOf(allFree));
        tvAllFree.setText(priceStringBuilder);

        double allOrderPrice = 0;
        if (jkCoupon != null) {
            // Same coupon types as for stores, but a discount applies to the goods sum before
            // store coupons: a discount of 9 on 200 gives a cut of 20.
            switch (jkCoupon.getCouponType()) {
                case "1":
                    jkCouponCutPrice = jkCoupon.getMinusMoney();
                    break;
                case "2":
                    double zhekouPrice = (1 - jkCoupon.getDiscount() / 10.0);
                    double v1 = allOrderRealNoCutPrice * zhekouPrice;
                    jkCouponCutPrice = v1;
                    break;
                case "3":
                    jkCouponCutPrice = jkCoupon.getMinusMoney();
                    break;
            }
            BigDecimal b = new BigDecimal(jkCouponCutPrice);
            jkCouponCutPrice = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            tvJkCouponCutPriceTitle.setVisibility(View.VISIBLE);
            tvJkCouponCutPrice.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(jkCoupon.getMaxCutPrice()))
                try {
                    double price = Double.parseDouble(jkCoupon.getMaxCutPrice());
                    if (jkCouponCutPrice > price) {
                        jkCouponCutPrice = price;
                    }
                } catch (NumberFormatException e) {

                }
            // The platform cut is taken from the sum that already has the store cuts, so the two
            // cuts add together.
            allOrderRealPrice -= jkCouponCutPrice;
            priceStringBuilder = PriceUtils.getOrderPriceStringBuilder(context, "- ¥ ", String.valueOf(jkCouponCutPrice));
            tvJkCouponCutPrice.setText(priceStringBuilder);
        } else {
            tvJkCouponCutPriceTitle.setVisibility(View.GONE);
            tvJkCouponCutPrice.setVisibility(View.GONE);
        }
        // The whole order pays at least 0.01 per store, so 3 stores give 0.03. The tip icon is
        // shown, and tapping it slides the prompt text in.
        if (allOrderRealPrice <= 0) {
            allOrderRealPrice = storeBeans.size() * 0.01;
            ivPricePrompt.setVisibility(View.VISIBLE);
            tvPromptText.setText("由于相关支付政策不允许出现0元，故您最低需要支付" + allOrderRealPrice + "元");
        } else {
            // Positive total: the prompt is pushed back down by its height, the footer padding is
            // cleared and the slide may run again.
            calculatorView.setPadding(0, 0, 0, 0);
            isShowedPrompt = false;
            tvPromptText.setTranslationY(tvPromptText.getHeight());
            ivPricePrompt.setVisibility(View.GONE);
        }
        // Final total is the goods pay plus all freight, rounded half up to cents; for example 80
        // plus 10 shows 90.00.
        allOrderPrice = allOrderRealPrice + allFree;
        BigDecimal b = new BigDecimal(allOrderPrice);
        allOrderPrice = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        PriceUtils.setPriceText(tvAllPrice, String.valueOf(allOrderPrice));
    }

    @Override
    public void getFreightError(String error) {
        // Shows the error in a dialog and greys out the pay button, so nothing can be submitted
        // without freight data.
        MyAlertDialog dialog = new MyAlertDialog(this).builder();
        dialog.setMessage(error, R.color.cl_222222);
        dialog.setPositiveButton("确定", R.color.cl_222222, new MyAlertDialog.PositiveListner() {

            @Override
            public void onPositiveClick() {
                dialog.dismiss();
            }
        });
        dialog.show();

        tvToPay.setEnabled(false);
        tvToPay.setBackgroundResource(R.color.cl_666666);

    }

    @Override
    public void getDefaultAddressSuccess(AddressBean addressBean) {
        this.addressBean = addressBean;
        if (addressBean == null) {
            llAddress.setVisibility(View.GONE);
            tvEmptyAddress.setVisibility(View.VISIBLE);
        } else {
            llAddress.setVisibility(View.VISIBLE);
            tvEmptyAddress.setVisibility(View.GONE);
            tvAddressUser.setText(addressBean.getUserName());
            // INVISIBLE keeps the tag's space, so the row layout does not shift for non-default
            // addresses.
            if (TextUtils.equals("0", addressBean.getIsDefault())) {
                tvAddressDefault.setVisibility(View.INVISIBLE);
            } else {
                tvAddressDefault.setVisibility(View.VISIBLE);
            }
            // Blank parts are skipped. The province is joined straight to the city, while the city
            // and district are each followed by a space.
            String address = new String();
            if (!TextUtils.isEmpty(addressBean.getProvince())) {
                address += addressBean.getProvince();
            }
            if (!TextUtils.isEmpty(addressBean.getCity())) {
                address += addressBean.getCity() + " ";
            }
            if (!TextUtils.isEmpty(addressBean.getDistrict())) {
                address += addressBean.getDistrict() + " ";
            }
            if (!TextUtils.isEmpty(addressBean.getDetailAddress())) {
                address += addressBean.getDetailAddress();
            }
            tvAddressDetail.setText(address);
            tvAddressPhone.setText(addressBean.getMobile());
        }
    }

    @Override
    public void subMitOrderInfoSuccess(SubmitOrderResponse response) {
        // Passes the parent order number and amount to the payment screen, which reports back
        // through the listener.
        OrderSnDomain orderSnDomain = new OrderSnDomain();
        orderSnDomain.setOrder_sn(response.getParent_order_sn());
        orderSnDomain.setTotalFee(response.getParent_order_amount());
        ChoosePayActivity.startActivity(context, orderSnDomain, new ChoosePayActivity.OnPayResultListener() {
            @Override
            public void onPaySuccess() {
                // Both outcomes set RESULT_OK because the order now exists, but only success
                // closes this screen.
                setResult(RESULT_OK);
                showErrMsg("支付成功");
                finishActivity();
            }

            @Override
            public void onPayError(String errorMsg) {
                setResult(RESULT_OK);
                showErrMsg("支付失败");
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case CHOOSE_ADDRESS:
                // A picked address is shown and freight is fetched again, which also reruns the
                // totals. A cancel or empty result reloads the default address instead. The return
                // skips super.
                if (RESULT_OK == resultCode && data != null) {
                    AddressBean addressBean = (AddressBean) data.getSerializableExtra("addressBean");
                    getDefaultAddressSuccess(addressBean);
                    presenterImpl.getFreights(StartApp.getToken(), storeBeans);
                    return;
                } else {
                    presenterImpl.getDefaultAddress(StartApp.getToken());
                }
                break;
            case CHOOSE_STORE_COUPON:
                if (RESULT_OK == resultCode && data != null) {
                    ShopCarStoreBean storeBean = (ShopCarStoreBean) data.getSerializableExtra("storeBean");
                    for (int i = 0; i < lists.size(); i++) {
                        ShopCarStoreBean bean = lists.get(i);
                        // Matched by store id; only the coupon is copied onto the bean in lists,
                        // so the rest of that bean's state stays as it is.
                        if (bean.getStoreId() == storeBean.getStoreId()) {
                            bean.setCouponBean(storeBean.getCouponBean());
                            SparseArray<Object> sparseArray = new SparseArray<>();
                            sparseArray.put(SubOrderAdapter.PAYLOAD_COUPON, bean);
                            // The totals are recomputed before the adapter is told, so the row
                            // shows the new cut and pay.
                            calculateAllPrice();
                            orderAdapter.notifyItemDataChange(i, sparseArray);
                            return;
                        }
                    }
                    return;
                }
                break;
            case CHOOSE_JK_COUPON:
                if (RESULT_OK == resultCode && data != null) {
                    // A missing extra yields null here, which clears the platform coupon. The
                    // totals are computed before the label so it shows the new cut.
                    jkCoupon = (CouponBean) data.getSerializableExtra("couponBean");
                    calculateAllPrice();
                    showJKCouponUse();

                }
                break;
        }
        // Reached only from the break paths; the branches that return skip it.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
