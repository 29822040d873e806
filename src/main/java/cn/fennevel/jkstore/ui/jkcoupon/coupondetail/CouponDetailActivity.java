/*
 * Shows a paged list of coupon records for the current user, with pull-to-refresh and load-more.
 * onSetUpView hands the adapter a list that is afterwards only cleared and appended to. The
 * refresh and load-more listeners set pageNo and mode before calling onSetEntry, which asks the
 * presenter for that page. The presenter answers through getCouponListSuccess or showErrMsg. Both
 * read mode to decide which indicator to close and whether to replace or append rows, so mode must
 * be set before each request.
 */
package cn.fennevel.jkstore.ui.jkcoupon.coupondetail;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.StartApp;
import cn.fennevel.jkstore.network.domain.JkCouponBean;
import cn.fennevel.jkstore.network.response.GetCouponListResponse;

import com.lorvorix.utillib.widget.EmptyBuilder;
import com.lorvorix.utillib.widget.baseAdapter.MyHeaderFooterAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 *
 * @method:特惠券明细
 */

public class CouponDetailActivity extends MVPBaseActivity<CouponDetailContract.View,CouponDetailPresenter> implements CouponDetailContract.View {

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
    @BindView(R.id.swip_to_refresh)
    SmartRefreshLayout swipToRefresh;

    /**
     * Given list once in onSetUpView; rows change only by mutating that same list and then calling
     * notifyDataSetChanged.
     */
    private CouponListAdapter adapter;
    private ArrayList<JkCouponBean> list;
    /**
     * Page number sent to the presenter as a string. It is reset to 1 on refresh and incremented
     * on load-more. A failed load-more rolls it back, so a failed fetch of page 3 leaves it at 2
     * and the next load-more asks for page 3 again.
     */
    private int pageNo = 1;
    /**
     * Kind of request last started; it starts as REFRESH so a response arriving before any gesture
     * replaces the empty list.
     */
    private int mode = REFRESH;
    private final static int REFRESH = 100;
    private final static int LOAD_MORE = 200;


    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_coupon_detail;
    }

    /**
     * Starts the screen with no extras; the user id comes from the application object when the
     * request is built.
     */
    public static void startActivity(Context context){
        Intent intent = new Intent(context, CouponDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
        tvTitleText.setText("特惠券明细");
        list = new ArrayList<>();
        adapter = new CouponListAdapter(context, list);
        EmptyBuilder builder = new EmptyBuilder(context);
        builder.setEmptyImg(R.drawable.icon_ticket_logo_empty,null);
        builder.setContent("亲，暂无记录哦",null);
        // Image-and-message view the adapter can show when the list has no rows.
        adapter.setEmptyView(builder.create(), MyHeaderFooterAdapter.ShowWhat.SHOW_NONE);
        rvCoupon.setAdapter(adapter);
        rvCoupon.setLayoutManager(new LinearLayoutManager(context));
        swipToRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restart from page 1 and mark the request as a refresh so the reply replaces the
                // current rows instead of appending.
                pageNo = 1;
                mode = REFRESH;
                onSetEntry();
            }
        });
        swipToRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advance before requesting; showErrMsg steps pageNo back if this request fails.
                pageNo++;
                mode = LOAD_MORE;
                onSetEntry();
            }
        });
    }


    @Override
    protected void onSetEntry() {
        // Requests page pageNo for the logged-in user; the outcome comes back through
        // getCouponListSuccess or showErrMsg.
        presenterImpl.getCouponList(StartApp.getApplication().getUser_2().getUserID(),String.valueOf(pageNo));
    }

    @OnClick(R.id.iv_title_back)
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
    public void showErrMsg(String error) {
        super.showErrMsg(error);
        // Closes whichever indicator the failed request opened, reporting failure to the refresh
        // layout.
        switch (mode){
            case REFRESH:
                swipToRefresh.finishRefresh(false);
                break;
            case LOAD_MORE:
                pageNo--;
                swipToRefresh.finishLoadmore(false);
                break;
            default:break;
        }
    }

    @Override
    public void getCouponListSuccess(GetCouponListResponse response) {
        ArrayList<JkCouponBean> vouchersArray = response.getVouchersArray();
        // Load-more stays enabled only while the response reports a page value above zero; at zero
        // or below the load-more gesture is switched off.
        if (response.getPage()>0){
            swipToRefresh.setEnableLoadmore(true);
        }else {
            swipToRefresh.setEnableLoadmore(false);
        }
        // Refresh replaces every row and load-more appends. For example, after two pages of 10
        // rows, a refresh leaves only the 10 rows of page 1.
        switch (mode){
            case REFRESH :
                swipToRefresh.finishRefresh(true);
                list.clear();
                list.addAll(vouchersArray);
                break;
            case LOAD_MORE:
                swipToRefresh.finishLoadmore(true);
                list.addAll(vouchersArray);
                break;
            default:break;
        }
        adapter.notifyDataSetChanged();
    }

}
