/*
 * Lists specialty goods in a two-column grid under a rotating banner, with a province filter, a
 * sort-order toggle and paged load-more. onSetEntry reads the request type from the intent, asks
 * the presenter for banner images, loads the provinces and sorts them by pinyin initial, then
 * makes the first goods request. Every goods request goes through refreshData, which sends the
 * current requestType, provinceName, pageNo and des. The filter, sort and load-more handlers
 * change those fields before calling it. The presenter answers through getFlashImgSuccess,
 * getDataSuccess or showErrMsg, which replace or extend the goods list and keep pageNo in step.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.popularspecialrecommend;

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
import cn.fennevel.jkstore.network.domain.HomePageSpecialGoodBean;
import cn.fennevel.jkstore.network.domain.ImageLink;
import cn.fennevel.jkstore.network.response.GetClassifyFlashImgResponse;
import cn.fennevel.jkstore.network.response.GetSupplierGoodResponse;
import cn.fennevel.jkstore.ui.classifyone.ClassifyOneActivity;
import cn.fennevel.jkstore.ui.goodstore.GoodDetailActivity;
import cn.fennevel.jkstore.ui.search.SearchActivity;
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

public class SpecialPopularRcommendActivity extends
        MVPBaseActivity<SpecialPopularRcommendContract.View, SpecialPopularRcommendPresenter>
        implements SpecialPopularRcommendContract.View {

    @BindView(R.id.abl)
    AppBarLayout abl;
    @BindView(R.id.tv_indicator)
    TextView tvIndicator;
    @BindView(R.id.loop_img)
    LoopImg loopImg;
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
    @BindView(R.id.rv_classify_list)
    RecyclerView rvClassifyList;
    @BindView(R.id.pull_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mlv)
    MyLetterView mlv;
    @BindView(R.id.iv_area)
    ImageView ivArea;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.rv_label)
    RecyclerView rvLabel;
    @BindView(R.id.fm_matte)
    MatterFrameLayout fmMatte;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.iv_sort)
    ImageView ivSort;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.iv_classify)
    ImageView ivClassify;
    @BindView(R.id.ll_classify)
    LinearLayout llClassify;


    private AreaLabelAdapter labelAdapter;
    private ArrayList<CheckAble> labelList;
    /**
     * Sorted provinces with the "全国" entry at index 0; used to look up the name of a tapped label.
     */
    private ArrayList<Province> provinces;
    /**
     * Goods shown in the grid and shared with adapter; replaced for page 1 and appended to for
     * later pages.
     */
    private ArrayList<HomePageSpecialGoodBean> recommendList;
    private SpecialPopularReocmmendAdapter adapter;
    /**
     * Selected province for the request; null means no province filter, as after deselecting or
     * picking the "全国" entry.
     */
    private String provinceName;
    /**
     * 1-based page number; page 1 makes getDataSuccess replace the list, while higher pages
     * append.
     */
    private int pageNo = 1;
    /**
     * Passed only to ClassifyOneActivity and not part of the goods request.
     */
    private String type = "2";
    /**
     * Sort direction sent with each request, switched between "desc" and "asc" by the sort button.
     */
    private String des = "desc";
    private List<ImageLink> imageLinkList;
    /**
     * Read from the intent in onSetEntry; the startActivity helper below sets it to "2".
     */
    private String requestType;


    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_recommend_more;
    }

    /**
     * Sets requestType to "2" in the intent, which onSetEntry reads back.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SpecialPopularRcommendActivity.class);
        intent.putExtra("requestType", "2");
        context.startActivity(intent);
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {

        tvTitleText.setText("特产单品");
        tvClassify.setText("特产分类");
        ivTitleSetting.setImageResource(R.drawable.icon_search_gray);
        // The extra leading "↑" letter matches the initial given to the "全国" entry in onSetEntry,
        // so touching it scrolls the province list to the top.
        mlv.setLetters(ArrayUtil.concat(new String[]{"↑"}, mlv.getLetters()));
        mlv.setTextDialog(tvIndicator);
        // Pull-down refresh is off; this screen only pages forward through load-more.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // pageNo is raised before the request; showErrMsg lowers it again on failure, so a
                // retry asks for the same page.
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
        rvClassifyList.setLayoutManager(new GridLayoutManager(context, 2));
        recommendList = new ArrayList<>();
        adapter = new SpecialPopularReocmmendAdapter(context, recommendList);
        rvClassifyList.setAdapter(adapter);
        // A tap opens the goods detail for the tapped entry's goods id.
        adapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                GoodDetailActivity.startActivity(context, recommendList.get(position).getGoodsId());
            }
        });
        labelList = new ArrayList<>();
        labelAdapter = new AreaLabelAdapter(context, labelList);
        rvLabel.setLayoutManager(new LinearLayoutManager(context));
        rvLabel.setAdapter(labelAdapter);
        labelAdapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            // Index of the currently selected province, or -1 when none is selected; kept in the
            // listener so it lasts between clicks.
            private int beforePosition = -1;

            @Override
            public void onItemClick(int position) {
                // Checks the tapped row first; the same-row branch below unchecks it again, so a
                // second tap on a selected row deselects it. Example: with nothing selected,
                // tapping row 3 checks it, sets beforePosition to 3 and provinceName to row 3's
                // name; tapping row 3 again clears both; tapping row 5 instead unchecks 3 and
                // selects 5.
                labelList.get(position).setChecked(true);
                if (beforePosition == position) {
                    labelList.get(beforePosition).setChecked(false);
                    labelAdapter.notifyDataSetChanged();
                    beforePosition = -1;
                    provinceName = null;
                    tvArea.setText("选择省份");
                    tvArea.setTextColor(ContextCompat.getColor(context, R.color.cl_00b0f0));
                } else {
                    if (beforePosition != -1) {
                        labelList.get(beforePosition).setChecked(false);
                    }
                    beforePosition = position;
                    // provinces and labelList hold the same Province objects in the same order,
                    // since labelList is filled from provinces, so position picks the same entry
                    // in both.
                    provinceName = provinces.get(position).getName();
                    tvArea.setText(provinceName);
                    // Picking the "全国" entry keeps it checked but sends no province filter.
                    if (TextUtils.equals("全国", provinceName)) {
                        tvArea.setText("选择省份");
                        provinceName=null;
                    }
                    tvArea.setTextColor(ContextCompat.getColor(context, R.color.cl_00b0f0));
                }
                // Any filter change restarts at page 1, so getDataSuccess replaces the list
                // instead of appending to it.
                pageNo = 1;
                refreshData();
                labelAdapter.notifyDataSetChanged();
                // The overlay closes after every label tap, whether the tap selected or cleared a
                // province.
                fmMatte.hide();
            }
        });
        EmptyBuilder builder = new EmptyBuilder(context);
        builder.setContent("火热招商中", null);
        // Shown when the goods list is empty.
        adapter.setEmptyView(builder.create(), MyHeaderFooterAdapter.ShowWhat.SHOW_ALL);
        mlv.setOnTouchingLetterChangedListener(new MyLetterView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Linear scan for the first province whose initial equals the touched letter;
                // because the list is sorted by initial, that row starts the letter's group, and a
                // letter with no provinces scrolls nothing.
                for (int i = 0; i < labelList.size(); i++) {
                    Province province = (Province) labelList.get(i);
                    String sortId = province.getInitial();
                    if (TextUtils.equals(s, sortId)) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) rvLabel.getLayoutManager();
                        // Offset 0 puts the match at the top edge of the list rather than just
                        // bringing it into view.
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isOK = false;
        // While the overlay is shown, Back only hides it and is reported as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK && fmMatte.isShow()) {
            fmMatte.hide();
            isOK = true;
        } else {
            isOK = super.onKeyDown(keyCode, event);
        }
        return isOK;
    }

    @Override
    protected void onSetEntry() {
        // Must be set here before refreshData or the load-more handler runs, since both send it.
        requestType = getIntent().getStringExtra("requestType");
        presenterImpl.getFlashImg(requestType);
        // Placeholder banner shown until getFlashImgSuccess replaces the URLs.
        ArrayList<Object> url = new ArrayList();
        url.add(R.drawable.banner_default);
        loopImg.setLoopUrls(url);
        provinces = AddressParse.parseProvince(context);
        // Sorts by the one-letter initial only; initials are computed on demand inside the
        // comparator and stored on each Province. "#", used for failed conversions, sorts before
        // "A" because its character code is lower, and ties keep their parsed order because
        // Collections.sort is stable.
        Collections.sort(provinces, new Comparator<Province>() {
            @Override
            public int compare(Province o1, Province o2) {
                getPinYinForLabel(o1);
                getPinYinForLabel(o2);
                return o1.getInitial().compareTo(o2.getInitial());
            }
        });
        // Inserted after sorting, so it stays at index 0 whatever its "↑" initial would sort to.
        Province province = new Province();
        province.setInitial("↑");
        province.setRegion_name("全国");
        provinces.add(0, province);
        // labelList is refilled in place because labelAdapter holds this same list object.
        labelList.clear();
        labelList.addAll(provinces);
        labelAdapter.notifyDataSetChanged();
        // First goods request: page 1, no province filter, "desc" order.
        refreshData();
    }


    @Override
    public void showLoading() {

    }

    /**
     * Sends the current filter state; callers change pageNo, provinceName or des first.
     */
    private void refreshData() {
        presenterImpl.getData(requestType, provinceName, String.valueOf(pageNo), des);
    }

    @OnClick({R.id.ll_sort, R.id.ll_classify, R.id.ll_area})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_sort:
                // Starting from "desc", the first tap switches to "asc" with the right-pointing
                // icon, and the next tap switches back.
                if (TextUtils.equals(des, "asc")) {
                    ivSort.setImageResource(R.drawable.icon_sort_left_blue);
                    des = "desc";
                } else {
                    ivSort.setImageResource(R.drawable.icon_sort_right_blue);
                    des = "asc";
                }
                // A new order restarts paging from page 1.
                pageNo = 1;
                refreshData();
                break;
            case R.id.ll_area:
                fmMatte.showOrHide();
                break;
            case R.id.ll_classify:
                // Opens the classify screen with the fixed type field, "2".
                ClassifyOneActivity.startActivity(context, type);
                break;
        }
    }

    /**
     * Sets an uppercase initial from the first Hanyu Pinyin reading of the name's first character;
     * for example, a reading "guang3" gives "G". A province that already has an initial, such as
     * the "↑" entry, is left alone, so each name is converted at most once across the many
     * comparator calls.
     */
    private void getPinYinForLabel(Province two) {
        if (TextUtils.isEmpty(two.getInitial())) {
            try {
                // An empty name, or a character without a reading that makes this return null,
                // fails inside the try and lands in the catch.
                String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(two.getName().charAt(0));
                char c = pinyin[0].toUpperCase().charAt(0);
                two.setInitial(String.valueOf(c));
            } catch (Exception e) {
                //拼音转换失败时归入 "#"
                two.setInitial("#");
            }
        }
    }

    @OnClick({R.id.iv_title_back, R.id.iv_title_setting})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                finishActivity();
                break;
            case R.id.iv_title_setting:
                SearchActivity.startActivity(context);
                break;
        }
    }

    @Override
    public void showErrMsg(String message) {
        // Ends the load-more spinner as failed before the message is shown.
        refreshLayout.finishLoadmore(false);
        // Undoes the increment made by the load-more handler; a failed first page stays at 1.
        if (pageNo > 1) {
            pageNo--;
        }
        super.showErrMsg(message);
    }

    // =============================================================================================
    // 网络请求回调
    // =============================================================================================

    @Override
    public void getFlashImgSuccess(GetClassifyFlashImgResponse response) {
        ArrayList<Object> flashImage = new ArrayList<>();
        imageLinkList = response.getImageSrc();
        for (ImageLink imageLink : imageLinkList) {
            // Each banner image path is turned into a full URL by DomainHelper; the new list
            // replaces the placeholder set in onSetEntry.
            flashImage.add(DomainHelper.getAbstractUrl(imageLink.getGoodsImage()));
        }
        loopImg.setLoopUrls(flashImage);
    }

    @Override
    public void getDataSuccess(GetSupplierGoodResponse response) {
        refreshLayout.finishLoadmore(true);
        // A getPage() above 0 keeps load-more enabled, while 0 or less turns it off until a later
        // successful response turns it back on.
        if (response.getPage() > 0) {
            refreshLayout.setEnableLoadmore(true);
        } else {
            refreshLayout.setEnableLoadmore(false);
        }
        // Page 1 replaces the list and jumps to the top; later pages append below what is already
        // shown.
        if (pageNo == 1) {
            recommendList.clear();
            rvClassifyList.scrollToPosition(0);
        }
        recommendList.addAll(response.getSpecialtyGoodsArray());
        adapter.notifyDataSetChanged();
    }
}
