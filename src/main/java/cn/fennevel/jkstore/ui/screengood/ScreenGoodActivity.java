/*
 * Shows a two-column grid of goods for the category or keyword described by the KeyDomain passed
 * in the intent. Above the grid sit sort tabs (default, sales count and a two-way price toggle),
 * an area dropdown, and a right-side drawer for price, service and region filters. Each user
 * action calls one presenter method. Results come back through sortGoodListSuccess and
 * screenGoodListSuccess, which refill the shared `lists` behind the adapter, and through
 * getScreenGoodSuccess, which rebuilds `areaList`. The selected region `regoinId` is shared by the
 * area dropdown, the drawer and every sort request, so one region choice carries into all later
 * loads.
 */
package cn.fennevel.jkstore.ui.screengood;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.CompreDomain;
import cn.fennevel.jkstore.network.domain.GoodListBean;
import cn.fennevel.jkstore.network.domain.KeyDomain;
import cn.fennevel.jkstore.network.response.ClassifyAreaDomain;
import cn.fennevel.jkstore.network.response.GetScreenGoodsResponse;
import cn.fennevel.jkstore.network.response.ScreenGoodResponse;
import cn.fennevel.jkstore.ui.goodstore.GoodDetailActivity;
import cn.fennevel.jkstore.ui.screengood.choosepop.ChoosePop;
import cn.fennevel.jkstore.ui.screengood.slidehepler.SlideHelper;

import com.lorvorix.utillib.utils.DisplayUtil;
import com.lorvorix.utillib.widget.EmptyBuilder;
import com.lorvorix.utillib.widget.baseAdapter.MyHeaderFooterAdapter;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;

/**
 * Mark:商品列表，排序和搜索、筛选界面
 */

public class ScreenGoodActivity extends MVPBaseActivity<ScreenGoodContract.View, ScreenGoodPresenter> implements ScreenGoodContract.View {


    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_sale_count)
    TextView tvSaleCount;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.rv_all_good)
    RecyclerView rvAllGood;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.slide_layout)
    DrawerLayout slidLayout;
    @BindView(R.id.slide)
    View slideView;

    private ChoosePop<CompreDomain> choosePop;
    private ArrayList<CompreDomain> areaList;
    private ArrayList<GoodListBean> lists;
    /**
     * Also holds 0, the starting value and the value after the default or sales tab is chosen;
     * from 0 the next price click goes to 1.
     */
    private int soreType;//价格排序方向，取值 1 或 -1
    /**
     * Running total of vertical scroll deltas since the last jump to the top; it decides whether
     * the back-to-top button is visible.
     */
    private int scrollY;//滑动的距离
    private ScreenGoodAdapter allGoodAdapter;
    private KeyDomain keyDomain;
    private String regoinId;
    private View emptyView;

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_classify_detail;
    }

    /**
     * Only the KeyDomain extra is set here, with no "CompreDomain" list, so setup will fetch the
     * area list from the server.
     */
    public static void start(Context context, KeyDomain keyDomain) {
        Intent intent = new Intent(context, ScreenGoodActivity.class);
        intent.putExtra("KeyDomain", keyDomain);
        context.startActivity(intent);
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
        // When a caller supplies a prebuilt area list, it is used directly and no area request is
        // sent.
        ArrayList<CompreDomain> compreDomain = (ArrayList<CompreDomain>) getIntent().getSerializableExtra("CompreDomain");
        keyDomain = getIntent().getParcelableExtra("KeyDomain");
        // keyDomain must be present: getParcelableExtra returns null when the extra is missing,
        // and this line would then throw.
        tvTitleText.setText(keyDomain.titleName);
        regoinId = keyDomain.regionId;
        areaList = new ArrayList<>();
        ArrayList<CompreDomain> listss = new ArrayList<>();
        if (compreDomain != null) {
            // Pre-checks the entry whose id equals the incoming region, so the popup opens with
            // that area selected.
            if (regoinId != null) {
                for (int i = 0; i < compreDomain.size(); i++) {
                    if (TextUtils.equals(compreDomain.get(i).getCompreId(), regoinId)) {
                        compreDomain.get(i).setChecked(true);
                    }
                }
            }
            areaList.addAll(compreDomain);
        } else {
            // With no prebuilt list, the areas come from the server; getScreenGoodSuccess later
            // fills areaList and checks the area that matches regoinId.
            presenterImpl.screenGoodsData(keyDomain.categoryTypeId, keyDomain.sonCatId, keyDomain.keywords);
        }
        //设置没有数据page
        EmptyBuilder emptyBuilder = new EmptyBuilder(context);
        emptyBuilder.setContent("暂无内容", null);
        emptyView = emptyBuilder.create();
        //筛选页面
        SlideHelper helper = new SlideHelper(slideView);
        lists = new ArrayList<>();
        allGoodAdapter = new ScreenGoodAdapter(context, lists);
        rvAllGood.setLayoutManager(new GridLayoutManager(context, 2));
        rvAllGood.setAdapter(allGoodAdapter);
        rvAllGood.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override

            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy is summed rather than read from the view. For example, with a list 1200 px
                // tall, scrolls of 700 and then 600 give 1300, and the top button appears.
                scrollY += dy;
                if (scrollY > recyclerView.getHeight()) {
                    ivTop.setVisibility(View.VISIBLE);
                } else {
                    ivTop.setVisibility(View.GONE);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        helper.setOnScreenCommitListener(new SlideHelper.OnScreenCommitListener() {
            @Override
            public void onScreenCommit(String serviceType, String maxPrice, String minPrice, String reginId) {
                slidLayout.closeDrawer(Gravity.RIGHT);
                // A region picked in the drawer clears the dropdown's checks and its red
                // highlight. The drawer region is used for this request only; it is not stored in
                // regoinId.
                if (reginId != null) {
                    for (int i = 0; i < areaList.size(); i++) {
                        areaList.get(i).setChecked(false);
                    }
                    tvArea.setTextColor(ContextCompat.getColor(context, R.color.cl_222222));
                } else {
                    // With no drawer region, the region already chosen from the dropdown still
                    // applies, and the request always asks for page "1".
                    reginId = regoinId;
                }
                presenterImpl.screenGoodList(keyDomain.categoryTypeId, keyDomain.typeId, keyDomain.sonCatId, keyDomain.keywords, maxPrice, minPrice, "1", reginId, serviceType);
            }

            @Override
            public void onScreenCancel() {
                slidLayout.closeDrawer(Gravity.RIGHT);
                // Cancelling resets the list by sending the same request and restyling as a tap on
                // the default tab.
                onClick(tvAll);
            }
        });
        allGoodAdapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes `lists` directly, so it stays valid only while the adapter
                // shows that same list.
                GoodDetailActivity.startActivity(context,lists.get(position).getGoodsId());
            }
        });
        choosePop = new ChoosePop<>(context);
        choosePop.setOnChooseListener(new ChoosePop.OnChooseListener() {
            @Override
            public void onChoose(int type, int position) {
                // Only type 0, the area list opened by tv_area, is handled; any other type is
                // ignored.
                switch (type) {
                    case 0:
                        CompreDomain compreDomain = areaList.get(position);
                        // The picked area becomes the region for every later sort or filter
                        // request.
                        regoinId = compreDomain.getCompreId();
                        clickTvArea(compreDomain.getCompreName());
                        presenterImpl.sortGoodList(keyDomain.categoryTypeId, keyDomain.keywords, "0", regoinId, "0",keyDomain.sonCatId,keyDomain.typeId);
                        break;
                }
            }
        });
    }

    @Override
    protected void onSetEntry() {
        // First load: sort with price "0" and a null sales value, filtered by the region from the
        // KeyDomain, which may be null.
        presenterImpl.sortGoodList(keyDomain.categoryTypeId, keyDomain.keywords, "0", regoinId, null, keyDomain.sonCatId, keyDomain.typeId);

    }


    /**
     * Besides the bound clicks, this method is also called directly when the drawer is cancelled,
     * with tvAll as the view.
     */
    @OnClick({R.id.iv_title_back, R.id.tv_area, R.id.tv_all, R.id.tv_sale_count, R.id.tv_price, R.id.tv_screen, R.id.iv_top})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finishActivity();
                break;
            case R.id.tv_area:
                showChoosePop(areaList, 0);
                break;
            // Default tab: tvAll is shown in red, the other tabs in normal colour, and the price
            // arrow goes neutral. The price direction resets to 0 and the request sends null for
            // both price and sales.
            case R.id.tv_all:
                Drawable drawa = ContextCompat.getDrawable(context, R.drawable.icon_sort_down_red);
                drawa.setBounds(0, 0, drawa.getIntrinsicWidth(), drawa.getIntrinsicHeight());
                Drawable drawb = ContextCompat.getDrawable(context, R.drawable.icon_sort_down);
                drawb.setBounds(0, 0, drawb.getIntrinsicWidth(), drawb.getIntrinsicHeight());
                tvAll.setCompoundDrawables(null, null, drawa, null);
                tvAll.setTextColor(ContextCompat.getColor(context, R.color.cl_d41520));
                tvSaleCount.setTextColor(ContextCompat.getColor(context, R.color.cl_222222));
                tvPrice.setTextColor(ContextCompat.getColor(context, R.color.cl_222222));
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_sort_non);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                tvPrice.setCompoundDrawables(null, null, drawable, null);
                soreType = 0;
                presenterImpl.sortGoodList(keyDomain.categoryTypeId, keyDomain.keywords, null, regoinId, null, keyDomain.sonCatId, keyDomain.typeId);
                break;
            // Sales tab: sends sales "1" with a null price and resets the price direction, so the
            // next price tap starts at 1 again.
            case R.id.tv_sale_count:
                drawb = ContextCompat.getDrawable(context, R.drawable.icon_sort_down);
                drawb.setBounds(0, 0, drawb.getIntrinsicWidth(), drawb.getIntrinsicHeight());
                tvAll.setCompoundDrawables(null, null, drawb, null);
                tvAll.setTextColor(ContextCompat.getColor(context, R.color.cl_222222));
                tvSaleCount.setTextColor(ContextCompat.getColor(context, R.color.cl_d41520));
                tvPrice.setTextColor(ContextCompat.getColor(context, R.color.cl_222222));
                drawable = ContextCompat.getDrawable(context, R.drawable.icon_sort_non);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                tvPrice.setCompoundDrawables(null, null, drawable, null);
                soreType = 0;
                presenterImpl.sortGoodList(keyDomain.categoryTypeId, keyDomain.keywords, null, regoinId, "1", keyDomain.sonCatId, keyDomain.typeId);
                break;
            case R.id.tv_price:
                drawb = ContextCompat.getDrawable(context, R.drawable.icon_sort_down);
                drawb.setBounds(0, 0, drawb.getIntrinsicWidth(), drawb.getIntrinsicHeight());
                tvAll.setCompoundDrawables(null, null, drawb, null);
                tvAll.setTextColor(ContextCompat.getColor(context, R.color.cl_222222));
                tvSaleCount.setTextColor(ContextCompat.getColor(context, R.color.cl_222222));
                tvPrice.setTextColor(ContextCompat.getColor(context, R.color.cl_d41520));
                // The direction cycles 0 → 1 → -1 → 1 …; 1 shows the down arrow and -1 the up
                // arrow. Three taps from the default tab therefore send "1", "-1" and then "1".
                if (soreType == -1) {
                    drawable = ContextCompat.getDrawable(context, R.drawable.icon_price_down);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    tvPrice.setCompoundDrawables(null, null, drawable, null);
                    soreType = 1;
                } else if (soreType == 1) {
                    drawable = ContextCompat.getDrawable(context, R.drawable.icon_price_up);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    tvPrice.setCompoundDrawables(null, null, drawable, null);
                    soreType = -1;
                } else {
                    drawable = ContextCompat.getDrawable(context, R.drawable.icon_price_down);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    tvPrice.setCompoundDrawables(null, null, drawable, null);
                    soreType = 1;
                }
                // The new direction is sent as text, with sales fixed at "0".
                presenterImpl.sortGoodList(keyDomain.categoryTypeId, keyDomain.keywords, String.valueOf(soreType), regoinId, "0", keyDomain.sonCatId, keyDomain.typeId);
                break;
            case R.id.tv_screen:
                slidLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.iv_top:
                ivTop.setVisibility(View.GONE);
                rvAllGood.scrollToPosition(0);
                // Resetting the total keeps the scroll listener's count in step with the jump to
                // position 0; otherwise the button would reappear too early or too late.
                scrollY = 0;
                break;
        }
    }


    /**
     * 弹出地区选择列表
     */
    private void showChoosePop(ArrayList<CompreDomain> compreDomains, int choiceType) {
        // choiceType comes back as the type argument in onChoose, and that is how the area case is
        // picked out there.
        choosePop.setData(compreDomains, choiceType);
        // The popup drops below the sort bar, offset 1 dp down.
        choosePop.showAsDropDown(llSort, 0, DisplayUtil.dip2px(context, 1.0F));
    }

    @Override
    public void sortGoodListSuccess(ScreenGoodResponse response) {
        // Each result replaces the whole list rather than appending to it. The empty view is
        // attached on every response, so an empty result shows "暂无内容".
        lists.clear();
        allGoodAdapter.setEmptyView(emptyView, MyHeaderFooterAdapter.ShowWhat.SHOW_ALL);
        lists.addAll(response.getGoodsAllInfo());
        allGoodAdapter.notifyDataSetChanged();
    }

    @Override
    public void screenGoodListSuccess(ScreenGoodResponse response) {
        // Same replacement as for sorting; the drawer-filter results share the one list and
        // adapter.
        lists.clear();
        allGoodAdapter.setEmptyView(emptyView, MyHeaderFooterAdapter.ShowWhat.SHOW_ALL);
        lists.addAll(response.getGoodsAllInfo());
        allGoodAdapter.notifyDataSetChanged();
    }

    @Override
    public void getScreenGoodSuccess(GetScreenGoodsResponse response) {
        // If the response has no region list, the current areaList and the area label stay as they
        // are.
        if (response.getRegion() != null) {
            areaList.clear();
            ArrayList<ClassifyAreaDomain> region = response.getRegion();
            for (int i = 0; i < region.size(); i++) {
                ClassifyAreaDomain domain = region.get(i);
                CompreDomain e = new CompreDomain(domain.getRegion_name(), domain.getRegion_id());
                if (TextUtils.equals(domain.getRegion_id(), regoinId)) {
                    // Because areaList was cleared and is filled in order, i is also this entry's
                    // index in areaList; the popup gets it as its preselected row.
                    choosePop.setBeforePosition(i);
                    e.setChecked(true);
                    clickTvArea(e.getCompreName());
                }
                areaList.add(e);
            }
        }
    }

    private void clickTvArea(String area) {
        // Marks the area tab as active by showing it in red with a red arrow and replacing its
        // text with the area name.
        Drawable drawa = ContextCompat.getDrawable(context, R.drawable.icon_sort_down_red);
        drawa.setBounds(0, 0, drawa.getIntrinsicWidth(), drawa.getIntrinsicHeight());
        Drawable drawb = ContextCompat.getDrawable(context, R.drawable.icon_sort_down);
        drawb.setBounds(0, 0, drawb.getIntrinsicWidth(), drawb.getIntrinsicHeight());
        tvArea.setCompoundDrawables(null, null, drawa, null);
        tvArea.setTextColor(ContextCompat.getColor(context, R.color.cl_d41520));
        tvArea.setText(area);
    }
}
