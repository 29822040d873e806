/*
 * Shows a banner carousel and a two-column, paged list of suppliers of one category, with a sort
 * toggle and a province filter panel. The intent's type extra sets the titles and is mapped to a
 * different request type sent to the presenter. onSetUpView wires views and listeners, then
 * onSetEntry loads the banner, builds the sorted province list and makes the first data request.
 * Sort direction, chosen province and page number are shared fields that every refreshData call
 * sends, and each change to sort or province resets the page to 1. Results come back through
 * getFlashImgSuccess, getDataSuccess and showErrMsg.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.specialrcommend;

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
import cn.fennevel.jkstore.network.domain.ImageLink;
import cn.fennevel.jkstore.network.domain.SupplierBean;
import cn.fennevel.jkstore.network.response.GetClassifyFlashImgResponse;
import cn.fennevel.jkstore.network.response.GetSupplierResponse;
import cn.fennevel.jkstore.ui.classifyone.ClassifyOneActivity;
import cn.fennevel.jkstore.ui.search.SearchActivity;
import cn.fennevel.jkstore.ui.storedetail.StoreDetailActivity;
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

/**
 * The MVP base class supplies the presenterImpl and context fields used throughout.
 */
public class SpecialRcommendActivity extends MVPBaseActivity<SpecialRcommendContract.View, SpecialRcommendPresenter> implements SpecialRcommendContract.View {


    @BindView(R.id.iv_title_back)//返回
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.iv_title_setting)
    ImageView ivTitleSetting;
    @BindView(R.id.tv_title_text_right)
    TextView tvTitleTextRight;
    @BindView(R.id.abl)
    AppBarLayout abl;
    @BindView(R.id.title_rel)
    RelativeLayout titleRel;
    @BindView(R.id.loop_img)
    LoopImg loopImg;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.iv_classify)
    ImageView ivClassify;
    @BindView(R.id.ll_classify)
    LinearLayout llClassify;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.iv_sort)
    ImageView ivSort;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.iv_area)
    ImageView ivArea;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.rv_classify_list)
    RecyclerView rvClassifyList;
    @BindView(R.id.pull_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_indicator)
    TextView tvIndicator;
    @BindView(R.id.mlv)
    MyLetterView mlv;
    @BindView(R.id.rv_label)
    RecyclerView rvLabel;
    /**
     * Overlay panel holding the province list; whether it is shown also changes how the back key
     * is handled.
     */
    @BindView(R.id.fm_matte)
    MatterFrameLayout fmMatte;


    private List<ImageLink> imageLinkList;//轮播图集合
    private ArrayList<SupplierBean> recommendList;//商家集合
    private SpecialReocmmendAdapter adapter;//商家适配器
    private AreaLabelAdapter labelAdapter;//地区适配器
    private ArrayList<CheckAble> labelList;//地区集合

    /**
     * Kept in the same order as labelList, so a clicked label position indexes this list directly.
     */
    private ArrayList<Province> provinces;
    /**
     * Request type sent to the server, mapped from type in onSetEntry; it stays null if type is
     * not 0, 1 or 2.
     */
    private String requestType;
    /**
     * Null means no province filter, which is also what the first, nationwide entry sends.
     */
    private String provinceName;//选择的地区
    private int pageNo = 1;//页数
    /**
     * The default is overwritten from the intent in onSetUpView and again in onSetEntry.
     */
    private String type = "2";//标明是哪一个类型
    private String des = "desc";//升序or降序

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_recommend_more;
    }

    /**
     * 启动此activity
     *
     * @param context 传入context对象
     * @param str     标明是哪一个类型
     */
    public static void startActivity(Context context, String str) {
        Intent intent = new Intent(context, SpecialRcommendActivity.class);
        intent.putExtra("type", str);
        context.startActivity(intent);
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
        // The caller must pass a type extra, since switching on a null string throws
        // NullPointerException; any value other than 0, 1 or 2 keeps the layout's default titles.
        type = getIntent().getStringExtra("type");
        switch (type) {
            case "0":
                tvTitleText.setText("各省特产");
                tvClassify.setText("特产分类");
                break;
            case "1":
                tvTitleText.setText("热门超市");
                tvClassify.setText("超市分类");
                break;
            case "2":
                tvTitleText.setText("热门商场");
                tvClassify.setText("商场分类");
                break;
        }

        //标题
        ivTitleSetting.setImageResource(R.drawable.icon_search_gray);

        // Prepends an arrow entry to the index bar; it matches the initial given to the nationwide
        // entry in onSetEntry, so touching it scrolls the province list to the top.
        mlv.setLetters(ArrayUtil.concat(new String[]{"↑"}, (mlv.getLetters())));
        mlv.setTextDialog(tvIndicator);

        // Only load-more is enabled; each pull increments pageNo before requesting, and showErrMsg
        // steps it back if that request fails.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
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
        adapter = new SpecialReocmmendAdapter(context, recommendList);
        rvClassifyList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                StoreDetailActivity.startActivity(context, recommendList.get(position).getBrandId());
            }
        });

        labelList = new ArrayList<>();
        labelAdapter = new AreaLabelAdapter(context, labelList);
        rvLabel.setLayoutManager(new LinearLayoutManager(context));
        rvLabel.setAdapter(labelAdapter);
        //地区点击事件
        labelAdapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            // Position of the currently checked label, or -1 when none; it lives in this listener
            // instance so it persists across clicks.
            private int beforePosition = -1;

            @Override
            public void onItemClick(int position) {
                // Checking first and then unchecking in the same-position branch turns a second
                // click on the checked label into a deselect: clicking 3 with nothing checked
                // checks 3 and filters by that province, and clicking 3 again unchecks it and
                // clears the filter.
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

                    // Clicking position 0, the nationwide entry, sets its name and then resets the
                    // text to the placeholder and clears provinceName, so no filter is sent while
                    // that row stays checked.
                    provinceName = provinces.get(position).getName();
                    tvArea.setText(provinceName);
                    if (TextUtils.equals("全国", provinceName)) {
                        tvArea.setText("选择省份");
                        provinceName = null;
                    }
                    tvArea.setTextColor(ContextCompat.getColor(context, R.color.cl_00b0f0));
                }

                // Any selection change restarts from page 1, and getDataSuccess clears the old
                // list when page 1 arrives.
                pageNo = 1;
                refreshData();
                labelAdapter.notifyDataSetChanged();
                fmMatte.hide();
            }
        });
        //设置空布局
        EmptyBuilder builder = new EmptyBuilder(context);
        builder.setContent("火热招商中", null);
        adapter.setEmptyView(builder.create(), MyHeaderFooterAdapter.ShowWhat.SHOW_ALL);
        // Scrolls the province list so the first label whose initial equals the touched letter is
        // at the top; a letter with no match does nothing.
        mlv.setOnTouchingLetterChangedListener(new MyLetterView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {
                for (int i = 0; i < labelList.size(); i++) {
                    // The cast holds because labelList is filled only from provinces.
                    Province checkAble = (Province) labelList.get(i);
                    String initial = checkAble.getInitial();
                    if (TextUtils.equals(letter, initial)) {
                        ((LinearLayoutManager) rvLabel.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean needDefaultAction = false;
        // While the province panel is shown, back only closes it and returns true to consume the
        // key.
        if (keyCode == KeyEvent.KEYCODE_BACK && fmMatte.isShow()) {
            fmMatte.hide();
            needDefaultAction = true;
        } else {
            needDefaultAction = super.onKeyDown(keyCode, event);
        }
        return needDefaultAction;
    }

    @Override
    protected void onSetEntry() {
        // Maps the intent type to the server's request type: 0 becomes 2, 1 stays 1, and 2 becomes
        // 0.
        type = getIntent().getStringExtra("type");
        switch (type) {
            case "0":
                requestType = "2";
                break;
            case "1":
                requestType = "1";
                break;
            case "2":
                requestType = "0";
                break;
        }
        presenterImpl.getFlashImg(requestType);
        // Shows a local default image in the banner; getFlashImgSuccess later replaces these urls.
        ArrayList<Object> urls = new ArrayList<>();
        urls.add(R.drawable.banner_default);
        loopImg.setLoopUrls(urls);


        provinces = AddressParse.parseProvince(context);
        // The comparator fills in missing initials through getPinYinForLabel before comparing, so
        // the provinces it compares get an initial as a side effect.
        Collections.sort(provinces, new Comparator<Province>() {
            @Override
            public int compare(Province o1, Province o2) {
                getPinYinForLabel(o1);
                getPinYinForLabel(o2);
                return o1.getInitial().compareTo(o2.getInitial());
            }
        });
        // The nationwide entry is added after sorting so it stays first, carrying the arrow
        // initial that the index bar uses.
        Province province = new Province();
        province.setInitial("↑");
        province.setRegion_name("全国");
        provinces.add(0, province);
        labelList.clear();
        labelList.addAll(provinces);
        labelAdapter.notifyDataSetChanged();
        // First supplier request, with page 1, descending sort and no province filter.
        refreshData();
    }

    /**
     * Empty override, so presenter calls to showLoading display nothing on this screen.
     */
    @Override
    public void showLoading() {

    }

    private void refreshData() {
        // Every list request carries the current request type, province filter, page number as a
        // string, and sort direction.
        presenterImpl.getData(requestType, provinceName, String.valueOf(pageNo), des);
    }

    @OnClick({R.id.ll_sort, R.id.ll_area, R.id.ll_classify})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_sort:
                // Toggles between asc and desc starting from desc, so the first click asks for
                // ascending, and the list restarts from page 1.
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
                fmMatte.showOrHide();
                break;
            case R.id.ll_classify:
                // Passes the intent type, not the mapped requestType.
                ClassifyOneActivity.startActivity(context, type);
                break;
        }
    }

    /**
     * 获取地区首字符
     *
     * @param two
     */
    private void getPinYinForLabel(Province two) {
        if (TextUtils.isEmpty(two.getInitial())) {
            try {
                // Takes the first pinyin reading of the name's first character and keeps its
                // uppercase first letter; a character PinyinHelper cannot read returns null, and
                // that exception, like any other here, sets # as the initial.
                char c = PinyinHelper.toHanyuPinyinStringArray(two.getName().charAt(0))[0].toUpperCase().charAt(0);
                two.setInitial(String.valueOf(c));
            } catch (Exception e) {
                two.setInitial("#");
            }
        }
    }

    @OnClick({R.id.iv_title_back, R.id.iv_title_setting})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finishActivity();
                break;
            case R.id.iv_title_setting:
                SearchActivity.startActivity(context);
                break;
        }
    }

    @Override
    public void showErrMsg(String errMsg) {
        // A failed request ends the load-more animation as unsuccessful, and a failed load-more
        // steps the page number back so the next try asks for the same page.
        if (refreshLayout.isLoading() && pageNo > 1) {
            pageNo--;
        }
        refreshLayout.finishLoadmore(false);
        super.showErrMsg(errMsg);
    }

    @Override
    public void getFlashImgSuccess(GetClassifyFlashImgResponse response) {
        ArrayList<Object> urls = new ArrayList<>();
        imageLinkList = response.getImageSrc();

        for (ImageLink link : imageLinkList) {
            // Each image path goes through DomainHelper.getAbstractUrl before it reaches the
            // banner.
            urls.add(DomainHelper.getAbstractUrl(link.getGoodsImage()));
        }
        loopImg.setLoopUrls(urls);
    }

    @Override
    public void getDataSuccess(GetSupplierResponse response) {
        refreshLayout.finishLoadmore(true);
        // Load-more stays enabled only while the response's page value is positive.
        if (response.getPage() > 0) {
            refreshLayout.setEnableLoadmore(true);
        } else {
            refreshLayout.setEnableLoadmore(false);
        }
        // Page 1 replaces the list and scrolls to the top; later pages append to it.
        if (pageNo == 1) {
            recommendList.clear();
            rvClassifyList.scrollToPosition(0);
        }
        recommendList.addAll(response.getSup());
        adapter.notifyDataSetChanged();
    }
}
