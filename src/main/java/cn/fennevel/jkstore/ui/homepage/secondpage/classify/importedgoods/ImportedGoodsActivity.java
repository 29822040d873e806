/*
 * Shows a two-column, paged list of imported goods for one request type, with a banner carousel, a
 * category picker laid over the page and an ascending/descending sort toggle. onSetUpView wires
 * the views and listeners, and onSetEntry asks the presenter for banner images, the category list
 * and page 1. The presenter answers through getFlashImgSuccess, getCategoryImportSuccess,
 * getDataSuccess or showErrMsg. The fields pageNo, importType and des are the query state that
 * refreshData sends. Changing the category or the sort resets pageNo to 1, so the next success
 * replaces the list instead of appending to it.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.classify.importedgoods;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.jkstore.DomainHelper;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.CategroyLink;
import cn.fennevel.jkstore.network.domain.GoodsClassBean;
import cn.fennevel.jkstore.network.domain.ImportPageBean;
import cn.fennevel.jkstore.network.response.CategoryImportResponse;
import cn.fennevel.jkstore.network.response.GetCategoryImgResponse;
import cn.fennevel.jkstore.network.response.GetImportPageResponse;
import cn.fennevel.jkstore.ui.goodstore.GoodDetailActivity;
import cn.fennevel.jkstore.ui.search.SearchActivity;
import cn.fennevel.jkstore.ui.storedetail.StoreDetailActivity;
import cn.fennevel.jkstore.ui.webload.WebLoadActivity;
import cn.fennevel.jkstore.util.ArrayUtil;
import cn.fennevel.jkstore.util.inter.CheckAble;
import cn.fennevel.jkstore.widget.MatterFrameLayout;
import cn.fennevel.jkstore.widget.MyLetterView;

import com.lorvorix.utillib.utils.DisplayUtil;
import com.lorvorix.utillib.widget.EmptyBuilder;
import com.lorvorix.utillib.widget.LoopImg;
import com.lorvorix.utillib.widget.baseAdapter.MyHeaderFooterAdapter;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;

public class ImportedGoodsActivity extends MVPBaseActivity<ImportedGoodsContract.View, ImportedGoodsPresenter> implements ImportedGoodsContract.View {
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.iv_title_setting)
    ImageView ivTitleSetting;
    @BindView(R.id.tv_title_text_right)
    TextView tvTitleTextRight;
    @BindView(R.id.title_rel)
    RelativeLayout titleRel;
    @BindView(R.id.loop_img)
    LoopImg loopImg;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.abl)
    AppBarLayout abl;
    @BindView(R.id.rv_classify_list)
    RecyclerView rvClassifyList;
    @BindView(R.id.pull_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_label)
    RecyclerView rvLabel;
    @BindView(R.id.mlv)
    MyLetterView mlv;
    @BindView(R.id.tv_indicator)
    TextView tvIndicator;
    @BindView(R.id.fm_matte)
    MatterFrameLayout fmMatte;
    @BindView(R.id.iv_area)
    ImageView ivArea;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.iv_sort)
    ImageView ivSort;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    private ImportedGoodsAdapter adapter;
    /**
     * Footer view added to the goods list when the server reports no further pages, and removed
     * again when it reports more.
     */
    View delview;
    /**
     * Running total of vertical scroll in rvClassifyList, summed from onScrolled deltas; it is
     * reset to 0 whenever the list is sent back to the top.
     */
    private int scrollY;

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_import_goods;
    }

    public static void startActivity(Context context, int requestType, String sortTypeString) {
        // Packs the title text and request type into the intent; onSetUpView reads them back, and
        // requestType falls back to 0 when it is absent.
        Intent intent = new Intent(context, ImportedGoodsActivity.class);
        intent.putExtra("titleName", sortTypeString);
        intent.putExtra("requestType", requestType);
        context.startActivity(intent);
    }

    private AreaLabelAdapter3 labelAdapter;

    private ArrayList<CheckAble> labelList;
    /**
     * After getCategoryImportSuccess this holds the same objects in the same order as labelList,
     * so a position from the label adapter indexes both lists.
     */
    private ArrayList<GoodsClassBean> imageclassArray;
    private String importName;
    private String titleName;
    private int requestType;

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
        requestType = getIntent().getIntExtra("requestType", 0);
        titleName = getIntent().getStringExtra("titleName");
        tvTitleText.setText(titleName);
        ivTitleSetting.setImageResource(R.drawable.icon_search_gray);
        // Prepends an up-arrow to the letter bar to match the '↑' initial of the 'all goods' entry
        // at index 0, so touching it scrolls the category list to the top.
        mlv.setLetters(ArrayUtil.concat(new String[]{"↑"}, mlv.getLetters()));
        mlv.setTextDialog(tvIndicator);
        // Pull-to-refresh is off and only load-more is used; load-more advances pageNo and
        // requests the next page with the current filter and sort.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageNo++;
                refreshData();
            }
        });

        // The banner auto-advances every 5000 ms and shows banner_default_fail for images that
        // fail to load.
        loopImg.setIntervalTime(5000);
        loopImg.setErrorHolderRes(R.drawable.banner_default_fail);
        loopImg.setRoundConcar(10);
        loopImg.setIndexBitmap(R.drawable.page_touch, R.drawable.page_default);
        loopImg.setIndexLayBottomMargin(DisplayUtil.dip2px(getContext(), 10));
        loopImg.setIndexMargin(5, 5, 7);
        rvClassifyList.setLayoutManager(new GridLayoutManager(context, 2));
        recommendList = new ArrayList<>();
        adapter = new ImportedGoodsAdapter(context, recommendList);
        rvClassifyList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // 商品详情
                GoodDetailActivity.startActivity(ImportedGoodsActivity.this.context, ImportedGoodsActivity.this.recommendList.get(position).getGoodsId());
            }
        });


        labelList = new ArrayList<>();

        labelAdapter = new AreaLabelAdapter3(context, labelList);
        rvLabel.setLayoutManager(new LinearLayoutManager(context));
        rvLabel.setAdapter(labelAdapter);
        labelAdapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            // Remembers the currently checked category, or -1 for none, across clicks.
            private int beforePosition = -1;

            @Override
            public void onItemClick(int position) {
                // The tapped item is checked first; in the repeat-tap branch it is unchecked
                // again, so a repeat tap deselects. For example, tapping position 3 with nothing
                // checked sets beforePosition to 3 and importType to that item's catId. Tapping 3
                // again returns beforePosition to -1 and importType to null, so the next request
                // has no category filter.
                labelList.get(position).setChecked(true);
                if (beforePosition == position) {
                    labelList.get(beforePosition).setChecked(false);
                    labelAdapter.notifyDataSetChanged();
                    beforePosition = -1;
                    importType = null;
                    importName = null;
                    tvArea.setText("选择分类");
                    tvArea.setTextColor(ContextCompat.getColor(context, R.color.cl_00b0f0));
                } else {
                    if (beforePosition != -1) {
                        labelList.get(beforePosition).setChecked(false);
                    }
                    beforePosition = position;
                    importType = ((GoodsClassBean) imageclassArray.get(position)).getCatId();
                    importName = ((GoodsClassBean) imageclassArray.get(position)).getName();
                    tvArea.setText(importName);
                    // The 'all goods' entry sends no category filter, and the label shows the
                    // default prompt instead of its name.
                    if (TextUtils.equals("全部商品", importName)) {
                        tvArea.setText("选择分类");
                        importType = null;
                    }
                    tvArea.setTextColor(ContextCompat.getColor(context, R.color.cl_00b0f0));
                }
                // Any selection change restarts paging at 1 so getDataSuccess replaces the list
                // rather than appending, and then the overlay closes.
                pageNo = 1;
                refreshData();
                labelAdapter.notifyDataSetChanged();
                fmMatte.hide();
            }
        });
        //"des":"desc"    asc升序  desc 倒序
        delview = LayoutInflater.from(context).inflate(R.layout.item_del_second, null);
        // Placeholder shown when the goods list has no items.
        EmptyBuilder builder = new EmptyBuilder(context);
        builder.setContent("火热招商中", null);
        adapter.setEmptyView(builder.create(), MyHeaderFooterAdapter.ShowWhat.SHOW_NONE);
        mlv.setOnTouchingLetterChangedListener(new MyLetterView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Scrolls the category list so the first entry whose initial equals the touched
                // letter sits at the top; a letter with no matching entry does nothing. The list
                // is sorted by initial, so the first match starts that letter's group.
                for (int i = 0; i < labelList.size(); i++) {
                    GoodsClassBean checkAble = (GoodsClassBean) labelList.get(i);
                    String initial = checkAble.getInitial();
                    if (TextUtils.equals(s, initial)) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) rvLabel.getLayoutManager();
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }
        });
        loopImg.setOnImageClickListener(new LoopImg.OnImageClickListener() {
            @Override
            public void onClick(int position) {
                // Acts only when a response with at least one link has arrived and the clicked
                // link has a non-empty type; otherwise the click is ignored. Positions match
                // getCategoryUrl because the banner images were built from that same list in
                // order.
                if (ImportedGoodsActivity.this.response != null && ImportedGoodsActivity.this.response.getCategoryUrl() != null && ImportedGoodsActivity.this.response.getCategoryUrl().size() > 0 && ((CategroyLink) ImportedGoodsActivity.this.response.getCategoryUrl().get(position)).getLinkType() != null && !TextUtils.isEmpty(((CategroyLink) ImportedGoodsActivity.this.response.getCategoryUrl().get(position)).getLinkType())) {
                    // Link type '1' opens a store, '2' opens a goods detail, and '3' opens a web
                    // page only when the target is non-empty; other types do nothing.
                    switch(((CategroyLink) ImportedGoodsActivity.this.response.getCategoryUrl().get(position)).getLinkType()) {
                        case "1":
                            StoreDetailActivity.startActivity(ImportedGoodsActivity.this.context, ((CategroyLink) ImportedGoodsActivity.this.response.getCategoryUrl().get(position)).getLinkObject());
                            break;
                        case "2":
                            GoodDetailActivity.startActivity(ImportedGoodsActivity.this.context, ((CategroyLink) ImportedGoodsActivity.this.response.getCategoryUrl().get(position)).getLinkObject());
                            break;
                        case "3":
                            if (!TextUtils.isEmpty(((CategroyLink) ImportedGoodsActivity.this.response.getCategoryUrl().get(position)).getLinkObject())) {
                                WebLoadActivity.startActivity(ImportedGoodsActivity.this.context, ((CategroyLink) ImportedGoodsActivity.this.response.getCategoryUrl().get(position)).getLinkObject());
                            }
                    }
                }
            }
        });
        rvClassifyList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Shows the back-to-top button once the accumulated scroll passes one list height;
                // for example, 1800 px scrolled in a 1500 px tall list shows it.
                scrollY = scrollY + dy;
                if (scrollY > recyclerView.getHeight()) {
                    ivTop.setVisibility(View.VISIBLE);
                } else {
                    ivTop.setVisibility(View.GONE);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * While the overlay is shown, Back only hides it and the event is consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b = true;
        if (keyCode == KeyEvent.KEYCODE_BACK && fmMatte.isShow()) {
            fmMatte.hide();
        } else {
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }

    @Override
    protected void onSetEntry() {
        presenterImpl.getFlashImg(String.valueOf(requestType));
        // A local placeholder banner is shown at once; getFlashImgSuccess replaces it only when
        // the server returns at least one image.
        ArrayList<Object> url = new ArrayList<Object>();

        url.add(R.drawable.banner_default);

        loopImg.setLoopUrls(url);

        // The category list and page 1 of goods are requested one after the other without waiting.
        // The first goods request carries no category filter and descending order.
        presenterImpl.getCategoryImport(String.valueOf(requestType));
        refreshData();
    }

    /**
     * 1-based page index; load-more increments it before requesting, and showErrMsg steps it back
     * on failure.
     */
    private int pageNo = 1;
    /**
     * Selected category id sent as the filter; null means no category filter.
     */
    private String importType;
    private List<CategroyLink> imageLinkList;
    private ArrayList<ImportPageBean> recommendList;
    private GetCategoryImgResponse response;
    /**
     * Sort direction sent with each request, either 'desc' or 'asc'; it starts as descending.
     */
    private String des = "desc";

    @Override
    public void showLoading() {
    }

    private void refreshData() {
        // Sends the current request type, category filter, page and sort to the presenter; results
        // come back in getDataSuccess or showErrMsg.
        presenterImpl.getData(String.valueOf(requestType), importType, String.valueOf(pageNo), des);
    }

    @OnClick({R.id.ll_area, R.id.ll_sort})
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.ll_sort:
                // Toggles the sort direction, swaps the arrow icon to match and reloads from page
                // 1; for example, 'desc' becomes 'asc' with the right-pointing icon.
                if (TextUtils.equals(des, "asc")) {
                    ivSort.setImageResource(R.drawable.icon_sort_left_blue);
                    des = "desc";
                } else {
                    ivSort.setImageResource(R.drawable.icon_sort_right_blue);
                    des = "asc";
                }
                pageNo = 1;
                refreshData();
                break;
            case R.id.ll_area:
                // The area row opens or closes the category overlay.
                fmMatte.showOrHide();
        }
    }

    /**
     * 获取首字母
     *
     * @param checkAble
     */
    private void getPinYinForLabel(GoodsClassBean checkAble) {
        String initials = checkAble.getInitial();
        // Fills only an initial that is still empty, so each bean is looked up once however often
        // the comparator calls this.
        if (TextUtils.isEmpty(initials)) {
            try {
                // The first reading of the name's first character gives the initial as its first
                // letter, upper-cased; for example, 'shi' gives 'S'. Any exception, including an
                // empty name or a character with no reading, stores '#' instead.
                String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(checkAble.getName().charAt(0));
                checkAble.setInitial((pinyin[0].toUpperCase().charAt(0)) + "");
            } catch (Exception e) {
                checkAble.setInitial("#");
            }
        }
    }

    @OnClick({R.id.iv_title_back, R.id.iv_title_setting, R.id.iv_top})
    public void onClickView(View view) {
        switch(view.getId()) {
            case R.id.iv_title_back:
                finishActivity();
                break;
            case R.id.iv_top:
                // Jumps the goods list to the top and clears the scroll total, so the button stays
                // hidden until the user scrolls a full list height again.
                ivTop.setVisibility(View.GONE);
                rvClassifyList.scrollToPosition(0);
                scrollY = 0;
                break;
            case R.id.iv_title_setting:
                SearchActivity.startActivity(context);
            default:
        }
    }

    @Override
    public void showErrMsg(String error) {
        // Ends the load-more animation as failed so the footer does not keep spinning, and steps
        // the page number back so the failed page is requested again.
        refreshLayout.finishLoadmore(false);
        if (pageNo > 1) {
            pageNo--;
        }
        super.showErrMsg(error);
    }

    @Override
    public void getFlashImgSuccess(GetCategoryImgResponse response) {
        // The whole response is kept so that banner clicks can look up each image's link by
        // position.
        this.response = response;
        ArrayList<Object> urls = new ArrayList<Object>();
        imageLinkList = response.getCategoryUrl();
        // An empty list leaves the placeholder banner from onSetEntry in place.
        if (imageLinkList.size() > 0) {
            for (CategroyLink categroyLink : imageLinkList) {
                urls.add(DomainHelper.getAbstractUrl(categroyLink.getImage()));
            }
            loopImg.setLoopUrls(urls);
        }
    }

    @Override
    public void getDataSuccess(GetImportPageResponse response) {
        // Stops the load-more footer animation as succeeded.
        refreshLayout.finishLoadmore(true);
        // Page 1 means a fresh query (first load, new category or new sort), so old items are
        // dropped and the scroll state and back-to-top button are reset.
        if (pageNo == 1) {
            recommendList.clear();
            scrollY = 0;
            ivTop.setVisibility(View.GONE);
            rvClassifyList.scrollToPosition(0);
        }
        // A positive page value enables load-more and removes the end footer. Zero or less
        // disables load-more and shows the end footer.
        if (response.getPage() > 0) {
            refreshLayout.setEnableLoadmore(true);
            adapter.removeFooterView(this.delview);
        } else {
            refreshLayout.setEnableLoadmore(false);
            adapter.addFooterView(this.delview);
        }

        recommendList.addAll(response.getSpecialtyGoodsArray());


        adapter.notifyDataSetChanged();
    }

    @Override
    public void getCategoryImportSuccess(CategoryImportResponse response) {
        imageclassArray = response.getCategoryImport();
        // Sorts categories by pinyin initial, computing each initial lazily inside the comparator.
        // '#' compares before 'A', so entries without a reading come first.
        Collections.sort(this.imageclassArray, new Comparator<GoodsClassBean>() {
            @Override
            public int compare(GoodsClassBean o1, GoodsClassBean o2) {
                getPinYinForLabel(o1);
                getPinYinForLabel(o2);
                return o1.getInitial().compareTo(o2.getInitial());
            }

        });
        // Inserts a synthetic entry at index 0 after sorting, with initial '↑' to match the extra
        // letter-bar symbol; only its initial and catName are set.
        GoodsClassBean goodsClassBean = new GoodsClassBean();
        goodsClassBean.setInitial("↑");
        goodsClassBean.setCatName("全部商品");
        imageclassArray.add(0, goodsClassBean);
        // labelList is refilled with the same objects in the same order; the label click handler
        // relies on this when it indexes imageclassArray by position.
        labelList.clear();
        labelList.addAll(imageclassArray);
        labelAdapter.notifyDataSetChanged();
    }
}
