/*
 * Shows the current user's orders in the "waitSend" state as a paged list, with no pull-to-refresh
 * and only load-more at the bottom. Each load goes through refreshData to the presenter, which
 * answers with getOrderSuccess or showErrMsg. pageNo and lists are shared by these callbacks: page
 * 1 replaces the list and later pages append to it. Order actions raised by the adapter go to the
 * presenter. When a cancel or confirm-receipt succeeds, the list reloads from page 1.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.pendsend;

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

public class PendSendFragment extends MVPBaseFragment<PendSendContract.View, PendSendPresenter> implements PendSendContract.View {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.pull_refresh)
    SmartRefreshLayout refreshLayout;
    /**
     * The page the last request asked for. onSetEntry resets it to 1, load-more raises it, and
     * showErrMsg steps it back after a failed load-more.
     */
    private int pageNo = 1;
    List<GetOrderBean> lists;
    MyAllOrderAdapter myAllOrderAdapter;


    @Override
    protected int onSetContentViewId() {
        return R.layout.item_order_pendsend;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) {
        // Only the bottom load-more gesture is active. A full reload happens through onSetEntry
        // instead.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The counter is raised before the request, so the presenter receives the next
                // page number. For example, with page 1 shown, the request asks for "2".
                pageNo++;
                refreshData();
            }
        });
        lists = new ArrayList<>();
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        myAllOrderAdapter = new MyAllOrderAdapter(getActivity(), lists);
        rv.setAdapter(myAllOrderAdapter);
        rv.setFocusable(true);
        rv.addItemDecoration(new SpacesItemDecoration(0, 20));
        // The empty-list layout is inflated without a parent and handed to the adapter, which
        // decides when to show it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_orderlist_empty, null);
        myAllOrderAdapter.setEmptyView(view, MyHeaderFooterAdapter.ShowWhat.SHOW_NONE);
        myAllOrderAdapter.setOrderListener(new MyAllOrderAdapter.OrderListener() {
            @Override
            public void cancelOrderListener(String orderId, String showWhat) {
                // Each adapter action is passed straight to the matching presenter method. Its
                // result returns through one of the *Success callbacks below.
                presenterImpl.cancelOrder(orderId, showWhat);
            }

            @Override
            public void sureReceiveListener(String orderId, String showWhat) {
                presenterImpl.sureReceive(orderId, showWhat);
            }

            @Override
            public void remindSendListener(String orderId, String showWhat) {
                presenterImpl.remindSend(orderId, showWhat);
            }

            @Override
            public void extendReceiveListener(String orderId, String showWhat) {
                presenterImpl.extendReceive(orderId, showWhat);
            }

            @Override
            public void onOderPaySucess(int position) {

            }

            @Override
            public void onOderPayError(int position, String error) {

            }
        });

    }

    @Override
    protected void onSetEntry() {
        // Resetting to page 1 makes getOrderSuccess clear the list instead of appending to it.
        pageNo = 1;
        refreshData();
    }

    private void refreshData() {
        // The user id is read from the application object at call time, so each request uses
        // whoever is logged in now.
        presenterImpl.getOrder(StartApp.getApplication().getUser_2().getUserID(), "waitSend", String.valueOf(pageNo));
    }


    @Override
    public void getOrderSuccess(GetOrderResponse response) {
        // The pending load-more footer is ended before the new data is applied, whether or not
        // more pages follow.
        refreshLayout.finishLoadmore(true);
        // A page value above 0 in the response keeps load-more enabled. A value of 0 or less turns
        // the footer off until the next response enables it.
        if (response.getPage() > 0) {
            refreshLayout.setEnableLoadmore(true);
        } else {
            refreshLayout.setEnableLoadmore(false);
        }
        // On the first page, old rows are dropped and the list scrolls back to the top. This way a
        // reload after an action does not keep stale orders.
        if (pageNo == 1) {
            lists.clear();
            rv.scrollToPosition(0);
        }
        // Rows are added to the same list object the adapter holds, so notifyDataSetChanged is
        // enough to show them.
        lists.addAll(response.getOrderArray());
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
        // A cancelled order leaves this state, so the whole list is reloaded from page 1.
        onSetEntry();
        ToastUtil.showToast(context, "删除订单成功");
    }

    @Override
    public void sureReceiveSuccess() {
        onSetEntry();
        ToastUtil.showToast(context, "确认收货成功");
    }

    @Override
    public void remindSendSuccess() {
        // A reminder does not change the order's state, so the list is not reloaded here.
        // extendReceiveSuccess works the same way.
        ToastUtil.showToast(context, "提醒卖家发货成功");
    }

    @Override
    public void extendReceiveSuccess() {
        ToastUtil.showToast(context, "延长收货时间成功");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, it reloads from page 1 and discards any pages loaded
        // before.
        onSetEntry();
    }


}
