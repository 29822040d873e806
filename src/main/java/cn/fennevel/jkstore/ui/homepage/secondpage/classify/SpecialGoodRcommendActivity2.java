/*
 * Shows a paged two-column grid of specialty goods for one request type, with a banner carousel
 * above it, a sort toggle and a province filter panel with a letter index. The presenter is asked
 * for banner images once and for goods on every refreshData call, and its callbacks
 * getFlashImgSuccess, getDataSuccess and showErrMsg feed the results back. The fields pageNo, des
 * and provinceName are the shared query state. The sort toggle and the province picker reset
 * pageNo to 1 before reloading, while load-more increments it, and a page-1 result replaces the
 * list instead of appending to it. onSetEntry relies on the lists and adapters that onSetUpView
 * creates.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.classify;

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
import cn.fennevel.jkstore.network.domain.HomePageSpecialGoodBean;
import cn.fennevel.jkstore.network.response.GetCategoryImgResponse;
import cn.fennevel.jkstore.network.response.GetSecondPageResponse;
import cn.fennevel.jkstore.ui.classifyone.ClassifyOneActivity;
import cn.fennevel.jkstore.ui.goodstore.GoodDetailActivity;
import cn.fennevel.jkstore.ui.search.SearchActivity;
import cn.fennevel.jkstore.ui.storedetail.StoreDetailActivity;
import cn.fennevel.jkstore.ui.webload.WebLoadActivity;
import cn.fennevel.jkstore.util.ArrayUtil;
import cn.fennevel.jkstore.util.addressutil.AddressParse;
import cn.fennevel.jkstore.util.addressutil.Province;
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

public class SpecialGoodRcommendActivity2 extends MVPBaseActivity<SpecialGoodRcommendContract2.View, SpecialGoodRcommendPresenter2>
        implements SpecialGoodRcommendContract2.View {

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
    @BindView(R.id.loop_img)
    LoopImg loopImg;
    @BindView(R.id.iv_classify)
    ImageView ivClassify;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.ll_classify)
    LinearLayout llClassify;
    @BindView(R.id.iv_sort)
    ImageView ivSort;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.iv_area)
    ImageView ivArea;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.abl)
    AppBarLayout abl;
    @BindView(R.id.rv_classify_list)
    RecyclerView rvClassifyList;
    @BindView(R.id.pull_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fm_matte)
    MatterFrameLayout fmMatte;
    @BindView(R.id.rv_label)
    RecyclerView rvLabel;
    @BindView(R.id.tv_indicator)
    TextView tvIndicator;
    @BindView(R.id.mlv)
    MyLetterView mlv;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    /**
     * Backing list of the goods grid; it is cleared on page 1 and appended to for later pages.
     */
    private ArrayList<HomePageSpecialGoodBean> recommendList;
    private SpecialGoodReocmmendAdapter2 adapter;
    /**
     * Read from the intent extra, or 0 when the extra is missing, and sent as a string with both
     * presenter requests.
     */
    private int requestType;

    private GetCategoryImgResponse response;
    /**
     * 轮播图链接数据
     */
    private List<CategroyLink> imageLinkList;
    /**
     * One-based page of the goods query: load-more raises it, a sort or province change resets it
     * to 1, and showErrMsg steps it back when a load-more fails.
     */
    private int pageNo = 1;
    private String titleName;
    /**
     * Passed to ClassifyOneActivity; this class never reassigns it.
     */
    private String type = "2";
    /**
     * Sort order sent with each goods request; each tap on the sort bar switches it between desc
     * and asc.
     */
    private String des = "desc";
    /**
     * Holds the same Province objects as provinces, in the same order, so a label position is also
     * a valid index into provinces.
     */
    private ArrayList<CheckAble> labelList;
    private AreaLabelAdapter2 labelAdapter;
    /**
     * Province filter for the goods query; null means no province, which is also the value after
     * the 全国 entry is picked.
     */
    private String provinceName;
    private ArrayList<Province> provinces;
    /**
     * Running total of the goods grid's vertical scroll in pixels, used to decide whether the
     * back-to-top button shows.
     */
    private int scrollY;
    /**
     * Footer placed under the grid once a response reports no further pages.
     */
    View delview;

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_recommend_more;
    }

    /**
     * onSetUpView reads these two extras back under the same keys.
     */
    public static void startActivity(Context context, int requestType, String titleName) {
        Intent intent = new Intent(context, SpecialGoodRcommendActivity2.class);
        intent.putExtra("titleName", titleName);
        intent.putExtra("requestType", requestType);
        context.startActivity(intent);
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
        requestType = getIntent().getIntExtra("requestType", 0);
        titleName = getIntent().getStringExtra("titleName");
        tvTitleText.setText(titleName);
        tvClassify.setText("特产分类");
        ivTitleSetting.setImageResource(R.drawable.icon_search_gray);
        // Prepends an arrow to the index letters; the 全国 entry gets the same arrow as its initial,
        // so touching it scrolls the province list to the top.
        mlv.setLetters(ArrayUtil.concat(new String[]{"↑"}, mlv.getLetters()));
        mlv.setTextDialog(tvIndicator);
        // Pull-to-refresh is off, so only load-more at the bottom of the grid fetches more data.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Asks for the next page: getDataSuccess appends it, and showErrMsg undoes this
                // increment if the request fails.
                pageNo++;
                refreshData();
            }
        });

        loopImg.setIntervalTime(5000);
        loopImg.setErrorHolderRes(R.drawable.banner_default_fail);
        loopImg.setRoundConcar(10);
        loopImg.setIndexBitmap(R.drawable.page_touch, R.drawable.page_default);
        loopImg.setIndexLayBottomMargin(DisplayUtil.dip2px(getContext(), 10));
        loopImg.setIndexMargin(5, 5, 7);
        loopImg.setOnImageClickListener(new LoopImg.OnImageClickListener() {
            @Override
            public void onClick(int position) {
                // position indexes the same getCategoryUrl list that the banner URLs were built
                // from, so each slide maps to its own link entry; link types other than 1, 2 and 3
                // do nothing.
                if (response != null && response.getCategoryUrl() != null && response.getCategoryUrl().size() > 0) {
                    if (response.getCategoryUrl().get(position).getLinkType() != null &&
                            !TextUtils.isEmpty(response.getCategoryUrl().get(position).getLinkType())) {

                        switch (response.getCategoryUrl().get(position).getLinkType()) {
                            //商铺详情
                            case "1":
                                StoreDetailActivity.startActivity(context, response.getCategoryUrl().get(position).getLinkObject());

                                break;
                            //商品详情
                            case "2":

                                GoodDetailActivity.startActivity(context, response.getCategoryUrl().get(position).getLinkObject());

                                break;
                            //跳转网页
                            case "3":
                                if (!TextUtils.isEmpty(response.getCategoryUrl().get(position).getLinkObject())) {

                                    WebLoadActivity.startActivity(context, response.getCategoryUrl().get(position).getLinkObject());
                                }

                                break;
                        }
                    }
                }
            }
        });
        rvClassifyList.setLayoutManager(new GridLayoutManager(context, 2));
        recommendList = new ArrayList<>();
        adapter = new SpecialGoodReocmmendAdapter2(context, recommendList);
        rvClassifyList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                GoodDetailActivity.startActivity(context, recommendList.get(position).getGoodsId());
            }
        });
        labelList = new ArrayList<>();

        labelAdapter = new AreaLabelAdapter2(context, labelList);

        rvLabel.setLayoutManager(new LinearLayoutManager(context));
        rvLabel.setAdapter(labelAdapter);

        labelAdapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            // Position of the currently checked province, or -1 when none is checked; it lives
            // inside the listener instance.
            private int beforePosition = -1;

            @Override
            public void onItemClick(int position) {
                // The row is checked first and unchecked on a repeat tap, so tapping the checked
                // row turns it off: tapping 5 and then 5 again leaves nothing checked and clears
                // provinceName.
                labelList.get(position).setChecked(true);
                if (beforePosition == position) {

                    labelList.get(beforePosition).setChecked(false);

                    labelAdapter.notifyDataSetChanged();

                    beforePosition = -1;
                    provinceName = null;
                    tvArea.setText("选择省份");
                    tvArea.setTextColor(ContextCompat.getColor(context, R.color.cl_00b0f0));
                } else {
                    // Only one row stays checked, because the previous row is cleared before the
                    // new position is stored.
                    if (beforePosition != -1) {

                        labelList.get(beforePosition).setChecked(false);
                    }
                    beforePosition = position;


                    // Labels and provinces share indices, so position picks the matching Province.
                    provinceName = provinces.get(position).getName();
                    //重置显示为选择省份
                    tvArea.setText("选择省份");
                    // Picking the 全国 entry works as no filter and sends null as the province.
                    if (TextUtils.equals("全国", provinceName)) {
                        tvArea.setText("选择省份");
                        provinceName = null;
                    }
                    tvArea.setTextColor(ContextCompat.getColor(context, R.color.cl_00b0f0));

                }
                // Every pick, including a deselect, restarts from page 1 and closes the panel.
                pageNo = 1;
                refreshData();
                labelAdapter.notifyDataSetChanged();

                fmMatte.hide();
            }
        });

        delview = LayoutInflater.from(context).inflate(R.layout.item_del_second, null);
        EmptyBuilder builder = new EmptyBuilder(context);
        builder.setContent("火热招商中", null);
        adapter.setEmptyView(builder.create(), MyHeaderFooterAdapter.ShowWhat.SHOW_NONE);


        mlv.setOnTouchingLetterChangedListener(new MyLetterView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Scans for the first province whose initial equals the touched letter; the sort
                // in onSetEntry groups equal initials, so the list scrolls to the start of that
                // group. A letter with no match leaves the list where it is. The cast holds
                // because onSetEntry fills the list only with Province objects.
                for (int i = 0; i < labelList.size(); i++) {
                    Province dataInterface = (Province) labelList.get(i);
                    String tag = dataInterface.getInitial();
                    if (TextUtils.equals(s, tag)) {
                        LinearLayoutManager manager = (LinearLayoutManager) rvLabel.getLayoutManager();

                        manager.scrollToPositionWithOffset(i, 0);
                        break;
                    }


                }


            }
        });
        rvClassifyList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // For example, with a 1000px tall grid the button appears once the total downward
                // scroll passes 1000px, and it hides again after scrolling back below that.
                scrollY += dy;
                if (scrollY > recyclerView.getHeight()) {
                    ivTop.setVisibility(View.VISIBLE);
                } else {
                    ivTop.setVisibility(View.GONE);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open province panel first, before the screen itself is left.
        if (keyCode == KeyEvent.KEYCODE_BACK && fmMatte.isShow()) {
            fmMatte.hide();
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onSetEntry() {

        // The banner request goes out first, and the local default image shows until
        // getFlashImgSuccess supplies real URLs.
        presenterImpl.getFlashImg(String.valueOf(requestType));

        ArrayList<Object> urls = new ArrayList<>();
        urls.add(R.drawable.banner_default);
        loopImg.setLoopUrls(urls);


        provinces = AddressParse.parseProvince(context);
        // Initials are worked out inside the comparator, at most once per province, because
        // getPinYinForLabel skips any initial already set. Collections.sort is stable, so
        // provinces with the same initial keep their parsed order.
        Collections.sort(provinces, new Comparator<Province>() {
            @Override
            public int compare(Province o1, Province o2) {

                getPinYinForLabel(o1);
                getPinYinForLabel(o2);
                return o1.getInitial().compareTo(o2.getInitial());

            }
        });

        // Inserted after sorting so the 全国 entry stays at index 0, ahead of every letter group.
        Province two = new Province();
        two.setInitial("↑");
        two.setRegion_name("全国");
        provinces.add(0, two);


        labelList.clear();
        labelList.addAll(provinces);
        labelAdapter.notifyDataSetChanged();
        // The first goods load uses page 1, with provinceName still null.
        refreshData();

    }

    @Override
    public void showLoading() {

    }

    private void refreshData() {
        // The presenter receives every query parameter as a string, and provinceName may be null.
        presenterImpl.getData(String.valueOf(requestType), provinceName, String.valueOf(pageNo), des);

    }


    @OnClick({R.id.ll_sort, R.id.ll_area, R.id.ll_classify})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ll_sort:
                // des starts as desc, so the first tap switches it to asc and shows the
                // right-pointing icon.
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
                // Opens or closes the panel that holds the province list.
                fmMatte.showOrHide();
                break;
            case R.id.ll_classify:
                ClassifyOneActivity.startActivity(context, type);

                break;
        }
    }

    /**
     * Fills only an empty initial, using the upper-cased first letter of the first pinyin reading
     * of the name's first character; a first character read as bei3 gives B. Any failure, such as
     * an empty name or a character with no pinyin array, sets the initial to #.
     */
    private void getPinYinForLabel(Province two) {
        if(TextUtils.isEmpty(two.getInitial())){
            char letter = 0;
            try {
                letter = PinyinHelper.toHanyuPinyinStringArray(two.getName().charAt(0))[0].
                        toUpperCase().charAt(0);
                two.setInitial(String.valueOf(letter));
            } catch (Exception e) {
                two.setInitial("#");

            }
        }


    }


    @OnClick({R.id.iv_title_back, R.id.iv_top, R.id.iv_title_setting})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finishActivity();
                break;
            case R.id.iv_top:
                // Resetting the counter keeps it in step with the jump back to the top.
                scrollY = 0;
                ivTop.setVisibility(View.GONE);
                rvClassifyList.scrollToPosition(0);
                break;
            case R.id.iv_title_setting:
                SearchActivity.startActivity(context);

                break;
        }
    }


    @Override
    public void showErrMsg(String errMsg) {
        // Marks the pending load-more as failed so the footer stops its loading state, and steps
        // the page counter back so the next load-more asks for the same page again.
        if (refreshLayout.isLoading() && pageNo > 1) {
            pageNo--;
        }
        refreshLayout.finishLoadmore(false);
        super.showErrMsg(errMsg);
    }

    @Override
    public void getFlashImgSuccess(GetCategoryImgResponse response) {
        //获取图片链接数据
        this.response = response;
        ArrayList<Object> urls = new ArrayList<>();
        // response and imageLinkList hold the link list that the banner click handler reads.
        imageLinkList = response.getCategoryUrl();
        for (CategroyLink categroyLink : imageLinkList
                ) {
            urls.add(DomainHelper.getAbstractUrl(categroyLink.getImage()));
        }
        // An empty link list keeps the default banner set in onSetEntry.
        if (urls.size() > 0) {
            loopImg.setLoopUrls(urls);

        }
    }

    @Override
    public void getDataSuccess(GetSecondPageResponse response) {
        // Ends the load-more spinner as successful before the list is updated.
        refreshLayout.finishLoadmore(true);
        // Page 1 means a new query, whether the first load or a sort or province change, so old
        // items are dropped and the grid returns to the top.
        if (pageNo == 1) {
            recommendList.clear();
            scrollY = 0;
            ivTop.setVisibility(View.GONE);
            rvClassifyList.scrollToPosition(0);
        }
        // A positive page value keeps load-more on and removes the end footer; zero or less turns
        // load-more off and shows delview.
        if (response.getPage() > 0) {
            refreshLayout.setEnableLoadmore(true);
            adapter.removeFooterView(delview);

        } else {
            refreshLayout.setEnableLoadmore(false);
            adapter.addFooterView(delview);
        }
        // New items are appended, which after the page-1 clear above gives a fresh list.
        recommendList.addAll(response.getSpecialtyGoodsArray());
        adapter.notifyDataSetChanged();
    }
}
