/*
 * Shows a paged list of the user's orders fetched with status "sendEd", and forwards the actions
 * on each order card to the presenter. Pull-to-refresh is off. Reaching the end raises pageNo and
 * asks for the next page, while entry, resume and a successful cancel or receipt confirmation
 * reset to page 1. Results arrive in getOrderSuccess, which clears the shared list only on page 1
 * and otherwise appends to it. The adapter holds that same list, so it is changed in place rather
 * than replaced.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.alrsend;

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

public class AlrSendFragment extends MVPBaseFragment<AlrSendContract.View, AlrSendPresenter> implements AlrSendContract.View {
    /**
     * Page to request next: set to 1 on entry, raised on load-more, and lowered again when a
     * load-more fails.
     */
    private int pageNo = 1;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.pull_refresh)
    SmartRefreshLayout refreshLayout;
    /**
     * The same instance is handed to the adapter, so getOrderSuccess fills it in place and then
     * notifies.
     */
    List<GetOrderBean> lists;
    MyAllOrderAdapter myAllOrderAdapter;

    @Override
    protected int onSetContentViewId() {
        return R.layout.item_order_alrsend;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) {
        // Only load-more is enabled; fresh loads come from onSetEntry instead.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The counter is raised before the request; showErrMsg steps it back if that page
                // fails.
                pageNo++;
                refreshData();
            }
        });
        lists = new ArrayList<>();
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        myAllOrderAdapter = new MyAllOrderAdapter(getActivity(), lists);
        rv.setAdapter(myAllOrderAdapter);
        rv.addItemDecoration(new SpacesItemDecoration(0, 20));
        View view = LayoutInflater.from(context).inflate(R.layout.item_orderlist_empty, null);
        myAllOrderAdapter.setEmptyView(view, MyHeaderFooterAdapter.ShowWhat.SHOW_NONE);
        // Each card action goes straight to the presenter, and its result returns in the matching
        // success callback below; the two payment callbacks do nothing here.
        myAllOrderAdapter.setOrderListener(new MyAllOrderAdapter.OrderListener() {
            @Override
            public void cancelOrderListener(String userId, String orderId) {
                presenterImpl.cancelOrder(userId, orderId);
            }

            @Override
            public void sureReceiveListener(String userId, String orderId) {
                presenterImpl.sureReceive(userId, orderId);
            }

            @Override
            public void remindSendListener(String userId, String orderId) {
                presenterImpl.remindSend(userId, orderId);
            }

            @Override
            public void extendReceiveListener(String userId, String orderId) {
                presenterImpl.extendReceive(userId, orderId);
            }

            @Override
            public void onOderPaySucess(int position) {

            }

            @Override
            public void onOderPayError(int position, String errorMsg) {

            }
        });
    }

    @Override
    protected void onSetEntry() {
        pageNo = 1;
        refreshData();
    }

    private void refreshData() {
        // The user id comes from the application's current user, and "sendEd" is the status filter
        // this tab requests.
        presenterImpl.getOrder(StartApp.getApplication().getUser_2().getUserID(), "sendEd", String.valueOf(pageNo));
    }

    @Override
    public void getOrderSuccess(GetOrderResponse getOrderResponse) {
        // The footer is ended before anything else, so it stops even when the reply holds no
        // orders.
        refreshLayout.finishLoadmore(true);
        // A page value above zero keeps load-more on; zero or less turns it off, so onLoadmore is
        // no longer triggered.
        if (getOrderResponse.getPage() > 0) {
            refreshLayout.setEnableLoadmore(true);
        } else {
            refreshLayout.setEnableLoadmore(false);
        }
        // Page 1 replaces the list and scrolls to the top; later pages append, so page 2's orders
        // follow page 1's.
        if (pageNo == 1) {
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
        // Reloads from page 1 so the list shows the order's new state; remind and extend below
        // only show a toast.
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
        // Each return to the fragment reloads page 1, after onSetUpView has built the list and
        // adapter.
        onSetEntry();
    }
}
