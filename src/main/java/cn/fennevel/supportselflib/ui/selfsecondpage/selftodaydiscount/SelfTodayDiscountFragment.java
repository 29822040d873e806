/*
 * Shows today's discount goods in a two-column grid with load-more paging. onSetEntry resets to
 * page 1 and asks the presenter for it, and each load-more raises pageNo before asking.
 * getDataSuccess replaces the list for page 1 and appends for later pages. showErrMsg steps pageNo
 * back, so the failed page is asked for again. goodsList is shared by reference with the adapter
 * and the click handler, so it is changed in place and then notifyDataSetChanged is called.
 */
package cn.fennevel.supportselflib.ui.selfsecondpage.selftodaydiscount;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import cn.fennevel.commonsrclib.mvp.MVPBaseFragment;
import cn.fennevel.supportselflib.JkSelf;
import cn.fennevel.supportselflib.R;
import cn.fennevel.supportselflib.R2;
import cn.fennevel.supportselflib.network.domain.TempSpsfLocalItemBean;
import cn.fennevel.supportselflib.network.response.SpsfGetImportPageResponse;
import cn.fennevel.supportselflib.ui.selfsecondpage.SelfSecondPageActivity;
import cn.fennevel.supportselflib.ui.selfsecondpage.selfimportedgoods.SelfImportedSpecialAdapter;

import com.lorvorix.utillib.widget.EmptyBuilder;
import com.lorvorix.utillib.widget.baseAdapter.MyHeaderFooterAdapter;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;

/**
 * 今日特惠：两列的特惠商品，上拉加载下一页，点商品进商品详情。
 */
public class SelfTodayDiscountFragment extends MVPBaseFragment<SelfTodayDiscountContract.View, SelfTodayDiscountPresenter> implements SelfTodayDiscountContract.View {
    @BindView(R2.id.pull_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.rv_classify_list)
    RecyclerView rvClassifyList;

    /**
     * 从 1 开始；第 1 页替换列表，之后的页追加
     */
    private int pageNo = 1;
    private ArrayList<TempSpsfLocalItemBean> goodsList;
    private SelfImportedSpecialAdapter adapter;
    private View delview;

    @Override
    protected int onSetContentViewId() {
        return R.layout.spsf_fg_today_discount;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) {
        // Pull-to-refresh is off; only load-more is used, and each response turns it on or off.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: if page 3 fails, showErrMsg puts pageNo back to 2, so the next pull
                // asks for 3 again.
                pageNo++;
                refreshData();
            }
        });
        goodsList = new ArrayList<>();
        // The adapter keeps this list, so it is only cleared and filled, never reassigned.
        adapter = new SelfImportedSpecialAdapter(context, goodsList);
        rvClassifyList.setLayoutManager(new GridLayoutManager(context, 2));
        rvClassifyList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (JkSelf.getStoreRouter() != null) {
                    // position indexes goodsList directly, the same list the adapter shows.
                    JkSelf.getStoreRouter().toGoodDetail(context, goodsList.get(position).getGoodsId());
                }
            }
        });
        // Inflated once without a parent and reused as the end-of-list footer that getDataSuccess
        // adds or removes.
        delview = LayoutInflater.from(context).inflate(R.layout.spsf_item_del_second, null);
        EmptyBuilder empty = new EmptyBuilder(context);
        empty.setContent("暂无特惠商品", null);
        adapter.setEmptyView(empty.create(), MyHeaderFooterAdapter.ShowWhat.SHOW_NONE);
    }

    @Override
    protected void onSetEntry() {
        // Every entry starts over at page 1, so the next success clears the old goods.
        pageNo = 1;
        refreshData();
    }

    private void refreshData() {
        // The type selects the today-discount list, the page number is sent as text, and the sort
        // order is fixed to desc.
        presenterImpl.getData(SelfSecondPageActivity.TYPE_TODAY_DISCOUNT, String.valueOf(pageNo), "desc");
    }

    @Override
    public void showErrMsg(String errMsg) {
        // finishLoadmore(false) ends the loading indicator as failed.
        refreshLayout.finishLoadmore(false);
        // Page 1 is never lowered, so a failed first load retries page 1.
        if (pageNo > 1) {
            pageNo--;
        }
        super.showErrMsg(errMsg);
    }

    @Override
    public void getDataSuccess(SpsfGetImportPageResponse response) {
        refreshLayout.finishLoadmore(true);
        // Cleared only for page 1, so later pages append to what is shown.
        if (pageNo == 1) {
            goodsList.clear();
        }
        // page 大于 0 表示还有下一页；否则关掉加载更多并显示到底的尾部
        if (response.getPage() > 0) {
            refreshLayout.setEnableLoadmore(true);
            adapter.removeFooterView(delview);
        } else {
            refreshLayout.setEnableLoadmore(false);
            adapter.addFooterView(delview);
        }
        // A null goods array still counts as a successful page; the list just isn't extended.
        if (response.getSpecialtyGoodsArray() != null) {
            goodsList.addAll(response.getSpecialtyGoodsArray());
        }
        adapter.notifyDataSetChanged();
    }
}
