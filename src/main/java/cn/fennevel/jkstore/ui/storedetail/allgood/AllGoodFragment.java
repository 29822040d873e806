/*
 * Shows one store's goods in a list that switches between a two-column grid and a single column,
 * sorted by a tapped header and extended page by page with pull-up. The store id comes from the
 * fragment arguments. Each sort tap or pull-up calls the presenter with the current pageNo and
 * indexType, and the presenter answers through getAllGoodsSuccess or showErrMsg. The mode field,
 * set before each request, tells the result handler whether to replace the list or append to it.
 * Pull-down refresh is disabled, so page 1 is fetched only on setup and on sort changes.
 */
package cn.fennevel.jkstore.ui.storedetail.allgood;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseFragment;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.StoreGood;
import cn.fennevel.jkstore.network.response.StoreAllGoodResponse;
import cn.fennevel.jkstore.ui.goodstore.GoodDetailActivity;

import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;

import java.util.ArrayList;

public class AllGoodFragment extends MVPBaseFragment<AllGoodContract.View, AllGoodPresenter> implements AllGoodContract.View, PtrHandler2 {

    /**
     * Serves both as a request mode meaning the result replaces the list and, together with
     * LOAD_MORE, as the layout type given to the adapter: REFRESH for the grid, LOAD_MORE for the
     * single column.
     */
    private static final int REFRESH = 100;
    private static final int LOAD_MORE = 200;
    @BindView(R.id.rv_all_good)
    RecyclerView rvAllGood;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_sale_count)
    TextView tvSaleCount;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_change_layout)
    ImageView ivChangeLayout;
    @BindView(R.id.ptr_refresh)
    PtrClassicFrameLayout ptrRefresh;
    /**
     * Sort order sent as orderIdx: 0 for the all tab, 1 for sales count, and 2 and 3 for the two
     * price directions (up icon and down icon).
     */
    private int indexType = 0;
    /**
     * One-based page, reset to 1 on each sort change and raised before each load-more request.
     */
    private int pageNo = 1;
    /**
     * Starts as REFRESH so the first result fills an empty list; it stays LOAD_MORE after a
     * pull-up until a sort tap sets it back.
     */
    private int mode = REFRESH;
    private boolean isGridLayout = true;
    private ArrayList<StoreGood> lists;
    private AllGoodAdapter allGoodAdapter;

    private String storeId;

    @Override
    protected int onSetContentViewId() {
        return R.layout.fragment_store_detail_all_good;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) {
        ptrRefresh.setPtrHandler(this);
        // Only the pull-up footer is enabled at first; getAllGoodsSuccess later turns it on or off
        // for each response.
        ptrRefresh.setMode(PtrFrameLayout.Mode.LOAD_MORE);
        lists = new ArrayList<>();
        allGoodAdapter = new AllGoodAdapter(context, lists);
        allGoodAdapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                GoodDetailActivity.startActivity(context, lists.get(position).getGoodsId());
            }
        });
        rvAllGood.setLayoutManager(new GridLayoutManager(context, 2));
        rvAllGood.setAdapter(allGoodAdapter);
        Bundle arguments = getArguments();
        // Without arguments storeId stays null and nothing is requested here.
        if (arguments != null) {
            storeId = arguments.getString("storeId");
            // Fetches page 1 in the default order 0; mode is already REFRESH, so the result fills
            // the list.
            presenterImpl.getAllGoods(arguments.getString("storeId"), String.valueOf(pageNo), String.valueOf(indexType));
        }
    }

    @Override
    protected void onSetEntry() {

    }

    @OnClick({R.id.tv_all, R.id.tv_sale_count, R.id.tv_price, R.id.iv_change_layout})
    public void onClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                Drawable drawa = ContextCompat.getDrawable(context, R.drawable.icon_sort_down_red);
                drawa.setBounds(0, 0, drawa.getIntrinsicWidth(), drawa.getIntrinsicHeight());
                tvAll.setCompoundDrawables(null, null, drawa, null);
                // Each sort tap sets REFRESH so the coming result replaces the list rather than
                // being appended to it.
                mode = REFRESH;
                tvAll.setTextColor(ContextCompat.getColor(context, R.color.cl_d41520));
                tvSaleCount.setTextColor(ContextCompat.getColor(context, R.color.cl_222222));
                tvPrice.setTextColor(ContextCompat.getColor(context, R.color.cl_222222));
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_sort_non);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                tvPrice.setCompoundDrawables(null, null, drawable, null);
                // Tapping the already active tab sends no new request.
                if (indexType != 0) {
                    indexType = 0;
                    pageNo = 1;
                    presenterImpl.getAllGoods(storeId, String.valueOf(pageNo), String.valueOf(indexType));
                }
                break;
            case R.id.tv_sale_count:
                Drawable drawb = ContextCompat.getDrawable(context, R.drawable.icon_sort_down);
                drawb.setBounds(0, 0, drawb.getIntrinsicWidth(), drawb.getIntrinsicHeight());
                tvAll.setCompoundDrawables(null, null, drawb, null);
                mode = REFRESH;
                tvAll.setTextColor(ContextCompat.getColor(context, R.color.cl_222222));
                tvSaleCount.setTextColor(ContextCompat.getColor(context, R.color.cl_d41520));
                tvPrice.setTextColor(ContextCompat.getColor(context, R.color.cl_222222));
                Drawable drawable1 = ContextCompat.getDrawable(context, R.drawable.icon_sort_non);
                drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight());
                tvPrice.setCompoundDrawables(null, null, drawable1, null);
                if (indexType != 1) {
                    indexType = 1;
                    pageNo = 1;
                    presenterImpl.getAllGoods(storeId, String.valueOf(pageNo), String.valueOf(indexType));
                }
                break;
            case R.id.tv_price:
                Drawable drawb1 = ContextCompat.getDrawable(context, R.drawable.icon_sort_down);
                drawb1.setBounds(0, 0, drawb1.getIntrinsicWidth(), drawb1.getIntrinsicHeight());
                tvAll.setCompoundDrawables(null, null, drawb1, null);
                mode = REFRESH;
                tvAll.setTextColor(ContextCompat.getColor(context, R.color.cl_222222));
                tvSaleCount.setTextColor(ContextCompat.getColor(context, R.color.cl_222222));
                tvPrice.setTextColor(ContextCompat.getColor(context, R.color.cl_d41520));
                // Price toggles on each tap: from 0 or 1 it goes to 2 (up icon), from 2 to 3 (down
                // icon), and from 3 back to 2, so this branch always requests.
                if (indexType == 2) {
                    indexType = 3;
                    Drawable value = ContextCompat.getDrawable(context, R.drawable.icon_price_down);
                    value.setBounds(0, 0, value.getIntrinsicWidth(), value.getIntrinsicHeight());
                    tvPrice.setCompoundDrawables(null, null, value, null);
                } else {
                    indexType = 2;
                    Drawable value = ContextCompat.getDrawable(context, R.drawable.icon_price_up);
                    value.setBounds(0, 0, value.getIntrinsicWidth(), value.getIntrinsicHeight());
                    tvPrice.setCompoundDrawables(null, null, value, null);
                }
                pageNo = 1;
                presenterImpl.getAllGoods(storeId, String.valueOf(pageNo), String.valueOf(indexType));
                break;
            case R.id.iv_change_layout:
                // Changes the adapter's layout type and the layout manager together; the list
                // itself is untouched, so the same items appear in the new layout.
                if (isGridLayout) {
                    ivChangeLayout.setImageResource(R.drawable.icon_screen_sign);
                    allGoodAdapter.setLayoutType(LOAD_MORE);
                    rvAllGood.setLayoutManager(new LinearLayoutManager(context));
                    isGridLayout = false;
                } else {
                    allGoodAdapter.setLayoutType(REFRESH);
                    rvAllGood.setLayoutManager(new GridLayoutManager(context, 2));
                    ivChangeLayout.setImageResource(R.drawable.icon_screen);
                    isGridLayout = true;
                }
                break;
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Returning false keeps pull-down refresh from ever starting, which is why onRefreshBegin
        // can stay empty.
        return false;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {

    }

    @Override
    public void getAllGoodsSuccess(StoreAllGoodResponse response) {
        // When isNotHave is true the pull-up footer stays enabled; otherwise the mode becomes NONE
        // and no further pages can be pulled.
        if (response.isNotHave()) {
            ptrRefresh.setMode(PtrFrameLayout.Mode.LOAD_MORE);
        } else {
            ptrRefresh.setMode(PtrFrameLayout.Mode.NONE);
        }
        // Ends the loading indicator whichever request produced this result.
        ptrRefresh.refreshComplete();
        // A REFRESH result replaces the items, while a LOAD_MORE result is appended, e.g. page 2
        // arriving after page 1 leaves both pages in order.
        switch (mode) {
            case REFRESH:
                lists.clear();
                break;
            case LOAD_MORE:
                break;
        }
        lists.addAll(response.getGoodsArray());
        allGoodAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErrMsg(String errMsg) {
        // A failed load-more ends the indicator and steps its page back, so the next pull-up asks
        // for the same page again.
        if (mode == LOAD_MORE && pageNo > 1) {
            pageNo--;
        }
        ptrRefresh.refreshComplete();
        super.showErrMsg(errMsg);
    }

    @Override
    public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
        // Pull-up is allowed only when the library's default check finds the content cannot scroll
        // further down.
        return PtrDefaultHandler2.checkContentCanBePulledUp(frame, content, footer);
    }

    @Override
    public void onLoadMoreBegin(PtrFrameLayout frame) {
        // The page is raised before the request, e.g. 1 to 2, and showErrMsg steps it back if the
        // request fails.
        pageNo++;
        mode = LOAD_MORE;
        presenterImpl.getAllGoods(storeId, String.valueOf(pageNo), String.valueOf(indexType));
    }
}
