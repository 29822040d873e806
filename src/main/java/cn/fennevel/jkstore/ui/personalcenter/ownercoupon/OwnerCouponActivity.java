/*
 * Lists the user's coupons in grouped rows. onSetEntry asks the presenter for usable coupons; the
 * success callback puts them in the adapter, and a footer link, like the one in the empty view,
 * starts fetching expired coupons page by page. Expired pages after the first arrive through
 * SmartRefresh load-more. pageNo is shared by the load-more listener, both links,
 * getFailureCouponSuccess and showErrMsg. Tapping a row's action either claims the coupon, with
 * its position remembered until receiveCouponSuccess marks it claimed, or opens a shop screen.
 * Tapping the row opens CouponDetailActivity.
 */
package cn.fennevel.jkstore.ui.personalcenter.ownercoupon;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.StartApp;
import cn.fennevel.jkstore.network.domain.CouponBean;
import cn.fennevel.jkstore.network.response.GetCouponResponse;
import cn.fennevel.jkstore.ui.main.MainActivity;
import cn.fennevel.jkstore.ui.storedetail.StoreDetailActivity;

import com.lorvorix.utillib.widget.baseAdapter.MyGroupAdapter;
import com.lorvorix.utillib.widget.baseAdapter.MyHeaderFooterAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

public class OwnerCouponActivity extends MVPBaseActivity<OwnerCouponContract.View, OwnerCouponPresenter> implements OwnerCouponContract.View {
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_title_text_right)
    TextView tvTitleTextRight;
    @BindView(R.id.iv_title_setting)
    ImageView ivTitleSetting;
    @BindView(R.id.title_rel)
    RelativeLayout titleRel;
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private View footerView;
    /**
     * Group and child index of the coupon whose claim is in flight. They are set before
     * receiveCoupon and read back in receiveCouponSuccess, so only the most recently tapped claim
     * is tracked.
     */
    private int receivePosition;
    private int receiveGroupPosition;
    private TextView lookMore;
    private TextView noMore;
    private TextView tvEmptyNoMore;
    private TextView tvEmptyLookMore;

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_owner_coupon;
    }

    private OwnerCouponAdapter adapter;

    private View emptyView;
    /**
     * Page of expired coupons to request. The first link tap asks for page 1, and each load-more
     * raises it before asking.
     */
    private int pageNo = 1;

    @Override
    protected void onSetUpView(Bundle bundle) throws PackageManager.NameNotFoundException {
        tvTitleText.setText("我的优惠券");
        rvCoupon.setLayoutManager(new LinearLayoutManager(context));
        adapter = new OwnerCouponAdapter(context);
        rvCoupon.setAdapter(adapter);
        // Inflated against rvCoupon with attachToRoot false, so it gets the list's layout params
        // without being added to it.
        emptyView = LayoutInflater.from(context).inflate(R.layout.item_emtyp_coupon, rvCoupon, false);

        tvEmptyLookMore = emptyView.findViewById(R.id.tv_empty_look_more);
        tvEmptyNoMore = emptyView.findViewById(R.id.tv_empty_no_more);
        adapter.setEmptyView(emptyView, MyHeaderFooterAdapter.ShowWhat.SHOW_NONE);
        // The footer and the empty view each carry a no-more text and a look-more link. Both links
        // start the expired-coupon list, and both views are reworded once it loads.
        footerView = LayoutInflater.from(context).inflate(R.layout.item_footer_more_coupon, rvCoupon, false);
        lookMore = footerView.findViewById(R.id.tv_look_more);
        noMore = footerView.findViewById(R.id.tv_no_more);
        lookMore.setVisibility(View.VISIBLE);
        noMore.setText("没有更多有效券了");
        lookMore.setText(" | 查看已失效的优惠券");
        tvEmptyNoMore.setText("您没有可用优惠券");
        adapter.setOnChildClickListener(new MyGroupAdapter.OnChildClickListener() {
            @Override
            public void onChildClickListener(int groupPosition, int childPosition) {
                // getCouponBeans is an array of lists, indexed first by group and then by child.
                CouponBean couponBean = adapter.getCouponBeans()[groupPosition].get(childPosition);
                CouponDetailActivity.startActivity(context, couponBean);
            }
        });
        adapter.setOnItemViewDoClickListener(new OwnerCouponAdapter.OnItemViewDoClickListener() {
            @Override
            public void onItemViewDoClick(int doWhat, CouponBean couponBean, int groupPosition, int childPosition) {
                // Status 0 claims the coupon. Status 1 opens a place to spend it: MainActivity on
                // HOME_SHOP when isNotPlatform is true, otherwise the store for supplierId. Other
                // statuses do nothing.
                if (couponBean.getCouponStatus() == 0) {
                    receivePosition = childPosition;
                    receiveGroupPosition = groupPosition;
                    presenterImpl.receiveCoupon(StartApp.getToken(), couponBean.getCouId());
                } else if (couponBean.getCouponStatus() == 1) {
                    boolean isNotPlatform = couponBean.isNotPlatform();
                    if (isNotPlatform) {
                        MainActivity.startActivity(context, MainActivity.HOME_SHOP);
                    } else {
                        StoreDetailActivity.startActivity(context, couponBean.getSupplierId());
                    }
                }
            }
        });
        // Pull-to-refresh stays off for good. Load-more starts off and is switched on only by
        // getFailureCouponSuccess when more expired pages remain. Content is disabled while a page
        // loads.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setEnableLoadmore(false);
        smartRefresh.setDisableContentWhenLoading(true);
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // pageNo is raised before the request. showErrMsg lowers it again if the load
                // fails, so a retry asks for the same page.
                pageNo++;
                presenterImpl.getFailureCoupon(StartApp.getToken(), String.valueOf(pageNo));
            }
        });
        tvEmptyLookMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for the current pageNo, which is page 1 the first time; this link is hidden
                // once that page arrives.
                presenterImpl.getFailureCoupon(StartApp.getToken(), String.valueOf(pageNo));
            }
        });
        lookMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenterImpl.getFailureCoupon(StartApp.getToken(), String.valueOf(pageNo));
            }
        });
    }

    @Override
    protected void onSetEntry() {
        // Only the usable list is fetched on entry; expired coupons wait for a link tap.
        presenterImpl.getUseAbleCoupon(StartApp.getToken());
    }

    @OnClick({R.id.iv_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finishActivity();
                break;
            default:
                break;
        }
    }

    @Override
    public void showErrMsg(String msg) {
        // Ends the load-more spinner as failed, so it does not keep spinning after an error, and
        // steps a failed load-more's page back so the next one asks for the same page.
        if (smartRefresh.isLoading() && pageNo > 1) {
            pageNo--;
        }
        smartRefresh.finishLoadmore(false);
        super.showErrMsg(msg);
    }

    @Override
    public void getUseAbleCouponSuccess(GetCouponResponse getCouponResponse) {
        // The footer is added so its look-more link is offered beneath the usable coupons.
        adapter.notifyUseAbleDataChange(getCouponResponse.getData());
        adapter.addFooterView(footerView);
    }

    @Override
    public void getFailureCouponSuccess(GetCouponResponse getCouponResponse) {
        // Ends any pending load-more as successful before deciding whether another page exists.
        smartRefresh.finishLoadmore(true);
        // Take allPage 3. After page 1 or 2 the footer is removed and load-more is enabled, so
        // scrolling fetches the next page. At page 3 the footer returns with its final no-more
        // text and load-more is turned off.
        if (getCouponResponse.getAllPage() > pageNo) {
            adapter.removeFooterView(footerView);
            smartRefresh.setEnableLoadmore(true);
        } else {
            adapter.addFooterView(footerView);
            smartRefresh.setEnableLoadmore(false);
            smartRefresh.autoLoadmore();
        }
        // The list now includes expired coupons, so the empty and no-more texts switch to wording
        // for all coupons, and both look-more links are hidden.
        tvEmptyNoMore.setText("您没有优惠券");
        tvEmptyLookMore.setVisibility(View.GONE);
        noMore.setText("没有更多优惠券了");
        lookMore.setVisibility(View.GONE);
        // The page goes to the adapter last, after the footer and load-more state are settled.
        adapter.notifyFailureDataChange(getCouponResponse.getData());
    }

    @Override
    public void receiveCouponSuccess() {
        // Finds the row by the positions saved when the claim was sent. Setting status 1 turns its
        // action into the use button and puts the detail screen into claimed mode.
        CouponBean couponBean = adapter.getCouponBeans()[receiveGroupPosition].get(receivePosition);
        couponBean.setCouponStatus(1);
        couponBean.setGetTime(String.valueOf(System.currentTimeMillis() / 1000));   // a claimed row shows its dates from the claim
        // Only that one row is redrawn.
        adapter.notifyItemChange(receiveGroupPosition, receivePosition);
    }
}
