/*
 * Lets the user choose one coupon for an order and hands the choice back to the calling screen as
 * an activity result. The caller passes a bundle under the "bundle" extra with a "from" code and
 * either a list of usable coupons plus the current one, or a store bean that carries both.
 * onSetUpView reads that bundle into lists and beforeCoupon and builds the adapter with a footer
 * that opens OwnerCouponActivity. onSetEntry then checks the coupon whose couId matches the
 * earlier choice. A tapped item returns RESULT_OK with "couponBean" or "storeBean". The back icon
 * returns RESULT_CANCELED.
 */
package cn.fennevel.jkstore.ui.submitorder.choosecoupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.CouponBean;
import cn.fennevel.jkstore.network.domain.ShopCarStoreBean;
import cn.fennevel.jkstore.ui.personalcenter.ownercoupon.OwnerCouponActivity;

import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public class ChooseCouponActivity extends MVPBaseActivity<ChooseCouponContract.View,ChooseCouponPresenter> implements ChooseCouponContract.View {

    /**
     * Values for the bundle's "from" key; every switch here handles only these two, so any other
     * value leaves the list empty.
     */
    public static final int FROM_STORE = 100;
    public static final int FROM_JK = 200;

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.iv_title_setting)
    ImageView ivTitleSetting;
    @BindView(R.id.tv_title_text_right)
    TextView tvTitleTextRight;

    @BindView(R.id.title_rel)
    RelativeLayout titleRel;
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;

    /**
     * Remains -1 if the bundle has no "from" entry.
     */
    private int from = -1;

    private ArrayList<CouponBean> lists;
    private ChooseCouponAdapter couponAdapter;


    /**
     * Stays null when no coupon was chosen before or the source is unknown, which turns the
     * matching loop in onSetEntry into a no-op.
     */
    @Nullable
    private CouponBean beforeCoupon;//原来的优惠券

    /**
     * bundle中需带上from及对应来源的优惠券数据
     *
     * @param context
     * @param requestCode
     * @param bundle
     */
    public static void startActivityForResult(Activity context, int requestCode, Bundle bundle) {
        Intent intent = new Intent(context, ChooseCouponActivity.class);
        intent.putExtra("bundle", bundle);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_choose_coupon;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) {
        tvTitleText.setText("使用优惠券");
        lists = new ArrayList<>();

        Bundle bundle = getIntent().getBundleExtra("bundle");
        from = bundle.getInt("from", -1);
        switch (from) {
            case FROM_JK:
                CouponBean couponBean = (CouponBean) bundle.getSerializable("CouponBean");
                beforeCoupon = couponBean;
                // For FROM_JK the bundle must carry "canUseCoupons"; the unchecked cast relies on
                // the caller storing an ArrayList of CouponBean.
                ArrayList<CouponBean> canUseCoupons = (ArrayList<CouponBean>) bundle.getSerializable("canUseCoupons");
                lists.addAll(canUseCoupons);
                break;
            case FROM_STORE:
                ShopCarStoreBean carStoreBean = (ShopCarStoreBean) bundle.getSerializable("StoreBean");
                beforeCoupon = carStoreBean.getCouponBean();
                // The coupons are copied into a new list, so the adapter never holds the store
                // bean's list object itself.
                lists.addAll(carStoreBean.getCanUseCoupons());
                break;
        }

        couponAdapter = new ChooseCouponAdapter(context, lists);
        rvCoupon.setLayoutManager(new LinearLayoutManager(context));
        rvCoupon.setAdapter(couponAdapter);

        // Passing rvCoupon as the parent with attachToRoot false gives the footer the recycler's
        // layout params without adding it directly; the adapter then places it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_footer_more_coupon, rvCoupon, false);
        View lookMore = view.findViewById(R.id.tv_look_more);
        lookMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OwnerCouponActivity.class);
                startActivity(intent);
            }
        });
        couponAdapter.addFooterView(view);

        couponAdapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position is used directly as an index into lists.
                CouponBean couponBean = lists.get(position);
                Intent data = new Intent();
                switch (from) {
                    case FROM_JK:
                        data.putExtra("couponBean", couponBean);
                        break;
                    case FROM_STORE:
                        // Takes the store bean from the launching bundle, sets the tapped coupon
                        // on it, and returns the whole bean, so the caller receives the store
                        // together with its new choice.
                        ShopCarStoreBean carStoreBean = (ShopCarStoreBean) getIntent().getBundleExtra("bundle").getSerializable("StoreBean");
                        carStoreBean.setCouponBean(couponBean);
                        data.putExtra("storeBean", carStoreBean);
                        break;
                }
                setResult(Activity.RESULT_OK, data);
                finishActivity();
            }
        });
    }

    @Override
    protected void onSetEntry() {
        // beforeCoupon is tested on every pass, so a null previous coupon means no iteration. For
        // example, a previous couId "A" and coupons "A" and "B" check only "A".
        for (int i = 0; beforeCoupon != null && i < lists.size(); i++) {
            CouponBean couponBean = lists.get(i);
            // TextUtils.equals treats two null ids as equal, so a null couId on both sides also
            // counts as a match.
            if (TextUtils.equals(couponBean.getCouId(), beforeCoupon.getCouId())) {
                couponBean.setChecked(true);
            }
        }
        // Runs even when nothing was checked, so the list always redraws once after setup.
        couponAdapter.notifyDataSetChanged();
    }

    /**
     * Handles the back icon plus two further ids given as plain numbers.
     */
    @OnClick({R.id.iv_title_back, 2131820816, 2131820793})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                setResult(Activity.RESULT_CANCELED);
                finishActivity();
                break;
            case R.id.tv_not_use_coupon:
                Intent data = new Intent();
                // For FROM_JK the result intent carries no extra. For FROM_STORE it carries the
                // store bean with its coupon set to null.
                switch (from) {
                    case FROM_JK:
                        break;
                    case FROM_STORE:
                        ShopCarStoreBean carStoreBean = (ShopCarStoreBean) getIntent().getBundleExtra("bundle").getSerializable("StoreBean");
                        carStoreBean.setCouponBean(null);
                        data.putExtra("storeBean", carStoreBean);
                        break;
                }
                setResult(Activity.RESULT_OK, data);
                finishActivity();
                break;

        }
    }
}
