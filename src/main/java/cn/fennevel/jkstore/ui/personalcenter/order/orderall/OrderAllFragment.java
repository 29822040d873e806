/*
 * Shows the user's orders as a paged list that grows by load-more at the bottom. Each load goes
 * through the presenter's getOrder with the current page, and the reply either replaces the list
 * (page 1) or appends to it. Order actions chosen in an item go to the presenter. Cancel,
 * confirm-receipt and payment success reload from page 1, while the other actions only show a
 * toast. pageNo is the shared state: load-more raises it first, onSetEntry resets it to 1, and a
 * failed load-more steps it back.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.orderall;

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

public class OrderAllFragment extends MVPBaseFragment<OrderAllContract.View, OrderAllPresenter> implements OrderAllContract.View {

    @BindView(R.id.pull_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    MyAllOrderAdapter myAllOrderAdapter;
    List<GetOrderBean> lists;
    private int pageNo = 1;

    @Override
    protected int onSetContentViewId() {
        return R.layout.item_order_all;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) {
        // Pull-down refresh is off, so reloading from page 1 happens only through onSetEntry.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request goes out, so the reply handler sees pageNo
                // above 1 and appends.
                pageNo++;
                refreshData();
            }
        });

        lists = new ArrayList<>();
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter holds this same list object, so the rows change only through the clear and
        // addAll in getOrderSuccess followed by a notify.
        myAllOrderAdapter = new MyAllOrderAdapter(getActivity(), lists);
        rv.setAdapter(myAllOrderAdapter);
        rv.addItemDecoration(new SpacesItemDecoration(0, 20));

        View view = LayoutInflater.from(context).inflate(R.layout.item_orderlist_empty, null);
        myAllOrderAdapter.setEmptyView(view, MyHeaderFooterAdapter.ShowWhat.SHOW_NONE);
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
            public void onOderPaySucess(int orderid) {
                onSetEntry();
            }

            @Override
            public void onOderPayError(int orderid, String errorMsg) {

            }
        });
    }

    @Override
    protected void onSetEntry() {
        pageNo = 1;
        refreshData();
    }

    private void refreshData() {
        // The user ID comes from the application's current user, the status is fixed to
        // "allOrder", and the page is sent as a decimal string.
        presenterImpl.getOrder(StartApp.getApplication().getUser_2().getUserID(),"allOrder", String.valueOf(pageNo));
    }

    @Override
    public void getOrderSuccess(GetOrderResponse getOrderAllResponse) {
        // Load-more stays on only while the reply's page value is positive; for example, a page
        // value of 0 turns further loading off.
        refreshLayout.finishLoadmore(true);
        if (getOrderAllResponse.getPage() > 0) {
            refreshLayout.setEnableLoadmore(true);
        } else {
            refreshLayout.setEnableLoadmore(false);
        }
        // Page 1 replaces the rows and jumps back to the top; any later page, for example pageNo
        // 3, is appended after the rows already shown.
        if (pageNo == 1) {
            lists.clear();
            rv.scrollToPosition(0);
        }
        lists.addAll(getOrderAllResponse.getOrderArray());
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
        // Cancel changes an order's state, so the list reloads from page 1 before the toast;
        // confirm-receipt below does the same.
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
        ToastUtil.showToast(context, "提醒卖家发货成功");
    }

    @Override
    public void extendReceiveSuccess() {
        ToastUtil.showToast(context, "延长收货时间成功");

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this screen reloads from page 1, so changes made elsewhere show up.
        onSetEntry();
    }
}
