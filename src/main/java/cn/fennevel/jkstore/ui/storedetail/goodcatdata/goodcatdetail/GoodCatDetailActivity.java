/*
 * Shows the goods of one store category as a pull-to-refresh grid or list, with sort tabs for the
 * default order, sales count and price. The launching intent supplies the store, the category and
 * the title. Every fetch goes through the presenter with a one-based page number and a sort index,
 * and the response comes back to getGoodCateDetailSuccess. The shared fields mode, pageNo and
 * indexType link the two ends: each request path sets mode before it calls, and the success
 * handler reads mode to either replace the list or append to it and advance pageNo. Errors only
 * stop the refresh animation and show the message.
 */
package cn.fennevel.jkstore.ui.storedetail.goodcatdata.goodcatdetail;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.CatGoodBean;
import cn.fennevel.jkstore.network.response.GetGoodCatResponse;
import cn.fennevel.jkstore.ui.goodstore.GoodDetailActivity;

import com.lorvorix.utillib.widget.EmptyBuilder;
import com.lorvorix.utillib.widget.baseAdapter.MyHeaderFooterAdapter;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;

import java.util.ArrayList;

public class GoodCatDetailActivity extends MVPBaseActivity<GoodCatDetailContract.View, GoodCatDetailPresenter>
        implements GoodCatDetailContract.View, PtrHandler2 {

    /**
     * Values for mode: REFRESH makes the next success replace the list, and LOAD_MORE makes it
     * append and advance pageNo. The layout toggle also passes these two values to the adapter's
     * setLayoutType.
     */
    private static final int REFRESH = 100;
    private static final int LOAD_MORE = 200;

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
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_sale_count)
    TextView tvSaleCount;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_change_layout)
    ImageView ivChangeLayout;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.rv_all_good)
    RecyclerView rvAllGood;
    @BindView(R.id.ptr_refresh)
    PtrClassicFrameLayout ptrRefresh;

    /**
     * Launches the screen with the three extras that onSetEntry reads back under the same keys; a
     * null catName later shows the default title.
     */
    public static void startActivity(Context context, String storeId, String catId, String catName){
        Intent intent = new Intent(context, GoodCatDetailActivity.class);
        intent.putExtra("storeId", storeId);
        intent.putExtra("catId", catId);
        intent.putExtra("catName", catName);
        context.startActivity(intent);
    }

    /**
     * The adapter is built on lists. The success handler changes lists and then calls
     * notifyDataSetChanged, and the item click reads lists at the clicked position.
     */
    private GoodCatDetailAdapter adapter;
    private ArrayList<CatGoodBean> lists;

    private String storeId;
    private String catId;

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_good_cat_detail;
    }
    /**
     * Sort index sent as orderIdx: 0 for the all tab, 1 for sales count, and 2 or 3 for the price
     * tab, which flips between them on each tap.
     */
    private int indexType = 0;
    /**
     * One-based page number. Every sort change and pull-down refresh resets it to 1, and a
     * successful load-more raises it when its page arrives.
     */
    private int pageNo = 1;
    /**
     * Each request path sets this just before it calls the presenter, and the success handler
     * reads it. It starts as REFRESH, so the first load replaces the empty list.
     */
    private int mode = REFRESH;
    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
        // BOTH enables pull-down refresh and pull-up load more, and this activity, as the
        // PtrHandler2, receives them in onRefreshBegin and onLoadMoreBegin.
        ptrRefresh.setPtrHandler(this);
        ptrRefresh.setMode(PtrFrameLayout.Mode.BOTH);
        lists = new ArrayList<>();
        adapter = new GoodCatDetailAdapter(context, lists);
        // Starts as a two-column grid, which matches isGridLayout's initial true; the toggle in
        // onClick swaps this manager.
        rvAllGood.setLayoutManager(new GridLayoutManager(context, 2));
        rvAllGood.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                GoodDetailActivity.startActivity(context, lists.get(position).getGoodsId());
            }
        });

        EmptyBuilder builder = new EmptyBuilder(context);
        builder.setContent("暂无内容", null);
        adapter.setEmptyView(builder.create(), MyHeaderFooterAdapter.ShowWhat.SHOW_ALL);
    }

    @Override
    protected void onSetEntry() {
        storeId = getIntent().getStringExtra("storeId");
        catId = getIntent().getStringExtra("catId");
        String catName = getIntent().getStringExtra("catName");
        // A missing catName falls back to a fixed default title.
        tvTitleText.setText(catName==null?"商品分类":catName);
        // The first request uses the initial values of pageNo and indexType, so it asks for page 1
        // in sort order 0.
        presenterImpl.getGoodCatDetail(storeId,catId,String.valueOf(pageNo),String.valueOf(indexType));
    }

    private boolean isGridLayout = true;
    /**
     * Handles the back button, the three sort tabs and the layout toggle. Each sort tab restyles
     * the tab row, sets mode to REFRESH, resets pageNo to 1 and requests page 1 with its sort
     * index, so the result replaces the list instead of being appended.
     */
    @OnClick({2131820797, 2131820816, 2131820807, 2131820808, 2131820809, 2131820830})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back: {
                finishActivity();
            }
            break;
            case R.id.tv_all: {
                Drawable drawa=ContextCompat.getDrawable(context,R.drawable.icon_sort_down_red);
                drawa.setBounds(0, 0, drawa.getIntrinsicWidth(), drawa.getIntrinsicHeight());
                tvAll.setCompoundDrawables(null,null,drawa,null);
                tvAll.setTextColor(ContextCompat.getColor(context,R.color.cl_d41520));
                tvSaleCount.setTextColor(ContextCompat.getColor(context,R.color.cl_222222));
                tvPrice.setTextColor(ContextCompat.getColor(context,R.color.cl_222222));
                Drawable drawable= ContextCompat.getDrawable(context, R.drawable.icon_sort_non);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                tvPrice.setCompoundDrawables(null,null,drawable,null);
                // A new sort starts from the first page, and REFRESH makes the success handler
                // drop the items loaded under the old sort.
                mode = REFRESH;
                indexType=0;
                pageNo = 1;
                presenterImpl.getGoodCatDetail(storeId,catId,String.valueOf(pageNo),String.valueOf(indexType));
            }
            break;
            case R.id.tv_sale_count: {
                Drawable drawb=ContextCompat.getDrawable(context,R.drawable.icon_sort_down);
                drawb.setBounds(0, 0, drawb.getIntrinsicWidth(), drawb.getIntrinsicHeight());
                // The all tab gets the plain down arrow and plain text color here; only the
                // selected tab gets the highlight color.
                tvAll.setCompoundDrawables(null,null,drawb,null);
                tvAll.setTextColor(ContextCompat.getColor(context,R.color.cl_222222));
                tvSaleCount.setTextColor(ContextCompat.getColor(context,R.color.cl_d41520));
                tvPrice.setTextColor(ContextCompat.getColor(context,R.color.cl_222222));
                Drawable drawable= ContextCompat.getDrawable(context, R.drawable.icon_sort_non);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                tvPrice.setCompoundDrawables(null,null,drawable,null);
                mode = REFRESH;
                indexType=1;
                pageNo = 1;
                presenterImpl.getGoodCatDetail(storeId,catId,String.valueOf(pageNo),String.valueOf(indexType));
            }
            break;
            case R.id.tv_price: {
                Drawable drawb=ContextCompat.getDrawable(context,R.drawable.icon_sort_down);
                drawb.setBounds(0, 0, drawb.getIntrinsicWidth(), drawb.getIntrinsicHeight());
                tvAll.setCompoundDrawables(null,null,drawb,null);
                tvAll.setTextColor(ContextCompat.getColor(context,R.color.cl_222222));
                tvSaleCount.setTextColor(ContextCompat.getColor(context,R.color.cl_222222));
                tvPrice.setTextColor(ContextCompat.getColor(context,R.color.cl_d41520));
                mode = REFRESH;
                // Flips the price direction: 2 becomes 3 with the down icon, and any other value
                // (0, 1 or 3) becomes 2 with the up icon. Example: from sales (1), one tap gives
                // 2, a second gives 3 and a third gives 2 again.
                if (indexType == 2){
                    indexType = 3;
                    Drawable drawable= ContextCompat.getDrawable(context, R.drawable.icon_price_down);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    tvPrice.setCompoundDrawables(null,null,drawable,null);
                }else {
                    indexType = 2;
                    Drawable drawable= ContextCompat.getDrawable(context, R.drawable.icon_price_up);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    tvPrice.setCompoundDrawables(null,null,drawable,null);
                }
                pageNo = 1;
                presenterImpl.getGoodCatDetail(storeId,catId,String.valueOf(pageNo),String.valueOf(indexType));
            }
            break;
            // Switches between a one-column list and a two-column grid, keeping the icon, the
            // adapter's layout type and the layout manager in step with isGridLayout; no data is
            // reloaded.
            case R.id.iv_change_layout:
                if (isGridLayout){
                    ivChangeLayout.setImageResource(R.drawable.icon_screen_sign);
                    adapter.setLayoutType(LOAD_MORE);
                    rvAllGood.setLayoutManager(new LinearLayoutManager(context));
                    isGridLayout = false;
                }else {
                    adapter.setLayoutType(REFRESH);
                    rvAllGood.setLayoutManager(new GridLayoutManager(context, 2));
                    ivChangeLayout.setImageResource(R.drawable.icon_screen);
                    isGridLayout = true;
                }
                break;
        }
    }

    @Override
    public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
        // A pull-up may start only when the library's default check finds that the content can be
        // pulled up.
        return PtrDefaultHandler2.checkContentCanBePulledUp(frame, content, footer);
    }

    @Override
    public void showErrMsg(String error) {
        // Stops the refresh or load-more indicator. pageNo and lists stay as they were, so a later
        // pull-up asks again for the same next page.
        ptrRefresh.refreshComplete();
        super.showErrMsg(error);
    }

    @Override
    public void onLoadMoreBegin(PtrFrameLayout frame) {
        // Asks for the next page; pageNo is raised only when it arrives. After page 1 has loaded,
        // a pull-up asks for page 2.
        mode = LOAD_MORE;
        presenterImpl.getGoodCatDetail(storeId,catId,String.valueOf(pageNo + 1),String.valueOf(indexType));
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler2.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // A pull-down restarts from page 1 with the current sort, and REFRESH makes the result
        // replace the list.
        pageNo = 1;
        mode = REFRESH;
        presenterImpl.getGoodCatDetail(storeId,catId,String.valueOf(pageNo),String.valueOf(indexType));
    }

    @Override
    public void getGoodCateDetailSuccess(GetGoodCatResponse response) {
        // Ends the indicator for both modes before the list is touched.
        ptrRefresh.refreshComplete();
        // Only REFRESH clears the list. For LOAD_MORE the new page is appended and pageNo
        // advances. Example: after page 1 is shown, a pull-up requests page 2; on success pageNo
        // becomes 2 and the list holds both pages.
        switch (mode){
            case REFRESH:
                lists.clear();
        }
        if (mode == LOAD_MORE) pageNo++;
        lists.addAll(response.getGoodsInCatArray());
        adapter.notifyDataSetChanged();
    }
}
