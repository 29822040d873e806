/*
 * Shows the user's refund and after-sale records in one non-paged list, with pull-down refresh.
 * onSetEntry requests the records by token. afterSaleAndRefundSuccess then replaces the whole list
 * and notifies the RefundAdapter that shares it. Load-more is turned off both by the pull mode and
 * by checkCanDoLoadMore. A refresh simply runs onSetEntry again.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.refund;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.StartApp;
import cn.fennevel.jkstore.network.domain.AfterSaleAndRefundBean;
import cn.fennevel.jkstore.network.response.AfterSaleAndRefundResponse;
import cn.fennevel.jkstore.ui.personalcenter.order.decoration.SpacesItemDecoration;

import com.lorvorix.utillib.widget.baseAdapter.MyHeaderFooterAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;

import java.util.ArrayList;
import java.util.List;

public class RefundActivity extends MVPBaseActivity<RefundContract.View, RefundPresenter> implements RefundContract.View, PtrHandler2 {
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swip_to_refresh)
    PtrClassicFrameLayout swipToRefresh;
    List<AfterSaleAndRefundBean> lists;
    RefundAdapter refundAdapter;

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_refund;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
        tvTitleText.setText("退款/售后");
        // The activity is its own pull handler. The REFRESH mode allows only the pull-down
        // gesture.
        swipToRefresh.setPtrHandler(this);
        swipToRefresh.setMode(PtrFrameLayout.Mode.REFRESH);
        // The last-update time shown in the header is tracked against this activity.
        swipToRefresh.setLastUpdateTimeRelateObject(this);
        lists = new ArrayList<>();
        refundAdapter = new RefundAdapter(this, lists);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(refundAdapter);
        rv.addItemDecoration(new SpacesItemDecoration(0, 20));
        // A custom message is set on the empty layout's text view before the adapter takes it, so
        // this screen shows its own empty text.
        View  view = LayoutInflater.from(context).inflate(R.layout.item_orderlist_empty, null);
        ((TextView)view.findViewById(R.id.id_text)).setText("您还没有退款退货记录");
        refundAdapter.setEmptyView(view, MyHeaderFooterAdapter.ShowWhat.SHOW_NONE);
    }

    @Override
    protected void onSetEntry() {
        // The request is keyed by the stored token, not by a user id.
        presenterImpl.afterSaleAndRefund(StartApp.getToken());
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    public void afterSaleAndRefundSuccess(AfterSaleAndRefundResponse response) {
        // Each response fully replaces the list, because the screen has no paging.
        lists.clear();
        lists.addAll(response.getBackOrderArray());
        refundAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
        // Always false, so the footer never starts a load-more. onLoadMoreBegin is left empty for
        // the same reason.
        return false;
    }

    @Override
    public void onLoadMoreBegin(PtrFrameLayout frame) {

    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Refresh is allowed only when the content is scrolled to its top.
        return PtrDefaultHandler2.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The pull indicator is closed at once, before the reload request is sent. The list then
        // updates when the response arrives.
        swipToRefresh.refreshComplete();
        onSetEntry();
    }
}
