/*
 * Shows one user's orders in the "waitEvaluate" state as a paged list that grows by load-more
 * rather than pull-to-refresh. The fragment keeps a page counter and one list that it hands to the
 * adapter. Requests go to the presenter, whose success callback either replaces the list (page 1)
 * or appends to it. Resuming, a successful activity result and a successful cancel all restart
 * from page 1, and a failed load-more rolls the counter back.
 */
package cn.fennevel.jkstore.ui.personalcenter.order.pendevaluate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import cn.fennevel.commonsrclib.mvp.MVPBaseFragment;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.StartApp;
import cn.fennevel.jkstore.network.domain.GetOrderEvaluateBean;
import cn.fennevel.jkstore.network.response.GetOrderEvaluateResponse;
import cn.fennevel.jkstore.ui.personalcenter.order.decoration.SpacesItemDecoration;

import com.lorvorix.utillib.utils.ToastUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyHeaderFooterAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class PendEvaluateFragment extends MVPBaseFragment<PendEvaluateContract.View, PendEvaluatePresenter> implements PendEvaluateContract.View {
    @BindView(R.id.pull_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    PendEvaluateAdapter pendEvaluateAdapter;
    /**
     * lists is given to the adapter once and afterwards is only cleared and filled in place, with
     * notifyDataSetChanged after each change.
     */
    List<GetOrderEvaluateBean> lists;
    /**
     * One-based page to request next: onSetEntry resets it to 1, load-more raises it before
     * asking, and a failed load-more lowers it again.
     */
    private int pageNo = 1;//设置查看页数
    @Override
    protected int onSetContentViewId() {
        return R.layout.item_order_evaluate;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) {
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The counter is raised before the request, so getOrderSuccess sees pageNo above 1
                // and appends instead of replacing.
                pageNo++;
                refreshData();
            }
        });
        lists = new ArrayList<>();
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        pendEvaluateAdapter = new PendEvaluateAdapter(getActivity(), lists);
        rv.setAdapter(pendEvaluateAdapter);

        rv.addItemDecoration(new SpacesItemDecoration(0,20));

        View empty = LayoutInflater.from(context).inflate(R.layout.item_orderlist_empty, null);
        pendEvaluateAdapter.setEmptyView(empty, MyHeaderFooterAdapter.ShowWhat.SHOW_NONE);
        pendEvaluateAdapter.setOrderListener(new PendEvaluateAdapter.OrderListener() {
            @Override
            public void cancelOrderListener(String userId, String orderId) {
                presenterImpl.cancelOrder(userId, orderId);
            }
        });
    }

    @Override

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code counts: only the result code decides whether the list reloads from page
        // 1.
        if (resultCode == Activity.RESULT_OK) {
            onSetEntry();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSetEntry() {
        pageNo = 1;
        refreshData();
    }

    private void refreshData() {
        presenterImpl.getOrder(StartApp.getApplication().getUser_2().getUserID(),"waitEvaluate",String.valueOf(pageNo));
    }

    @Override
    public void getOrderSuccess(GetOrderEvaluateResponse getOrderResponse) {
        refreshLayout.finishLoadmore(true);
        // A page value above zero keeps load-more on; zero or below turns it off, so the footer
        // stops asking.
        if (getOrderResponse.getPage()>0) {
            refreshLayout.setEnableLoadmore(true);
        } else {
            refreshLayout.setEnableLoadmore(false);
        }
        // Page 1 replaces the whole list and scrolls to the top. For example, after load-more
        // reaches page 3, a cancel reloads page 1, which clears all three pages shown.
        if(pageNo==1){
            lists.clear();
            rv.scrollToPosition(0);
        }
        lists.addAll(getOrderResponse.getOrderArray());
        pendEvaluateAdapter.notifyDataSetChanged();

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
    public void onResume() {
        super.onResume();
        onSetEntry();
    }
}
