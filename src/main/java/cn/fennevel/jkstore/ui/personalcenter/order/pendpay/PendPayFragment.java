/*
 * Shows one user's orders in the "waitPay" state as a paged, load-more list and wires each row
 * action of MyAllOrderAdapter to the presenter. A page counter and a single list given to the
 * adapter track what is shown. Presenter callbacks replace the list on page 1 and append on later
 * pages. Cancel, confirm receipt, a successful payment and resuming all reload from page 1, while
 * the remind and extend actions only show a toast and leave the list as it is.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.pendpay;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import cn.fennevel.commonsrclib.mvp.MVPBaseFragment;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.StartApp;
import cn.fennevel.jkstore.network.domain.GetOrderBean;
import cn.fennevel.jkstore.network.response.GetOrderResponse;
import cn.fennevel.jkstore.ui.personalcenter.order.MyAllOrderAdapter;
import cn.fennevel.jkstore.ui.personalcenter.order.decoration.SpacesItemDecoration;

import com.lorvorix.utillib.utils.ToastUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyHeaderFooterAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class PendPayFragment extends MVPBaseFragment<PendPayContract.View, PendPayPresenter> implements PendPayContract.View {
    @BindView(R.id.pull_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    MyAllOrderAdapter myAllOrderAdapter;
    /**
     * lists is handed to the adapter once and then only cleared and refilled in place, with
     * notifyDataSetChanged after each change.
     */
    List<GetOrderBean> lists;
    /**
     * One-based page to request next: reset to 1 by onSetEntry, raised by load-more before the
     * request, and lowered again when a load-more fails.
     */
    private int pageNo = 1;//设置查看页数
    @Override
    protected int onSetContentViewId() {
        return R.layout.item_order_pendpay;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) {
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Because the counter is raised first, the reply finds pageNo above 1 and is
                // appended; for example, the second page adds below the first.
                pageNo++;
                refreshData();
            }
        });
        lists = new ArrayList<>();
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        myAllOrderAdapter = new MyAllOrderAdapter(getActivity(), lists);
        rv.setAdapter(myAllOrderAdapter);

        rv.addItemDecoration(new SpacesItemDecoration(0,20));

        View empty = LayoutInflater.from(context).inflate(R.layout.item_orderlist_empty, null);
        myAllOrderAdapter.setEmptyView(empty, MyHeaderFooterAdapter.ShowWhat.SHOW_NONE);
        myAllOrderAdapter.setOrderListener(new MyAllOrderAdapter.OrderListener() {
            @Override
            public void cancelOrderListener(String userID, String orderID) {
                presenterImpl.cancelOrder(userID,orderID);
            }
            @Override
            public void sureReceiveListener(String userID, String orderID) {
                presenterImpl.sureReceive(userID,orderID);
            }
            @Override
            public void remindSendListener(String userID, String orderID) {
                presenterImpl.remindSend(userID,orderID);
            }
            @Override
            public void extendReceiveListener(String userID, String orderID) {
                presenterImpl.extendReceive(userID,orderID);
            }

            @Override
            public void onOderPaySucess(int intExtra) {
                onSetEntry();
            }
            @Override
            public void onOderPayError(int intExtra, String error_msg) {
            }
        });
    }

    @Override
    protected void onSetEntry() {
        pageNo = 1;
        refreshData();
    }

    private void refreshData() {
        presenterImpl.getOrder(StartApp.getApplication().getUser_2().getUserID(), "waitPay", String.valueOf(pageNo));
    }

    @Override
    public void getOrderSuccess(GetOrderResponse getOrderResponse) {
        refreshLayout.finishLoadmore(true);
        // A page value above zero keeps load-more on; zero or below switches it off.
        if (getOrderResponse.getPage()>0) {
            refreshLayout.setEnableLoadmore(true);
        } else {
            refreshLayout.setEnableLoadmore(false);
        }
        // Page 1 swaps the whole list and scrolls to the top, so a reload after an action drops
        // every page loaded before it.
        if(pageNo==1){
            lists.clear();
            rv.scrollToPosition(0);
        }
        lists.addAll(getOrderResponse.getOrderArray());
        myAllOrderAdapter.notifyDataSetChanged();

    }

    @Override
    public void showErrMsg(String errMsg) {
        // A failed load-more ends the footer and steps its page back, so the next one asks for the
        // same page again.
        if (refreshLayout.isLoading() && pageNo > 1) {
            pageNo--;
        }
        refreshLayout.finishLoadmore(false);
        super.showErrMsg(errMsg);
    }

    @Override
    public void cancelOrderSuccess() {
        onSetEntry();

        ToastUtil.showToast(context, "删除订单成功");

    }

    @Override
    public void sureReceiveSuccess() {
        // Confirming receipt reloads from page 1 before the toast, as cancel does.
        onSetEntry();
        ToastUtil.showToast(context, "确认收货成功");
    }

    @Override
    public void remindSendSuccess() {
        // Unlike cancel and confirm, remind does not reload; the list stays as shown.
        ToastUtil.showToast(context, "提醒卖家发货成功");

    }

    @Override
    public void extendReceiveSuccess() {
        ToastUtil.showToast(context, "延长收货时间成功");

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, dropping any pages added by load-more.
        onSetEntry();
    }
}
