/*
 * Shows a paged two-column grid of specialty goods under a banner, filtered by an optional
 * province and ordered ascending or descending. onSetUpView wires the views and adapters, then
 * onSetEntry loads the banner, builds the province list sorted by pinyin initial with a 全国 entry
 * on top, and fires the first request. Each filter or sort change resets pageNo to 1 and calls
 * refreshData, which sends requestType, provinceName, pageNo and des to the presenter; load-more
 * raises pageNo first. getDataSuccess replaces the grid on page 1 and appends otherwise, while
 * showErrMsg rolls pageNo back after a failed later page.
 */
package cn.fennevel.jkstore.ui.homepage.secondpage.specialgoodrecommend;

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

public class SpecialGoodRcommendActivity extends MVPBaseActivity<SpecialGoodRcommendContract.View, SpecialGoodRcommendPresenter> implements SpecialGoodRcommendContract.View {
    @BindView(R.id.pull_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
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
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.abl)
    AppBarLayout abl;
    @BindView(R.id.rv_classify_list)
    RecyclerView rvClassifyList;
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
    @BindView(R.id.iv_classify)
    ImageView ivClassify;
    @BindView(R.id.ll_classify)
    LinearLayout llClassify;
    @BindView(R.id.iv_sort)
    ImageView ivSort;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;

    /**
     * Shared with the grid adapter: cleared on page 1 and appended to for later pages in
     * getDataSuccess, then the adapter is notified.
     */
    private ArrayList<HomePageSpecialGoodBean> recommendList;
    private AreaLabelAdapter labelAdapter;
    /**
     * Filled from provinces in the same order, so a label position indexes both lists; the label
     * click handler relies on this.
     */
    private ArrayList<CheckAble> labelList;
    private ArrayList<Province> provinces;
    private List<ImageLink> imageLinkList;

    private SpecialGoodReocmmendAdapter adapter;
    /**
     * Page numbers start at 1; the counter is raised before a load-more and lowered again if that
     * page fails.
     */
    private int pageNo = 1;
    private String requestType;
    /**
     * Passed to ClassifyOneActivity when the classify tab is tapped.
     */
    private String type="2";
    /**
     * Sort direction sent with every goods request, switched between "desc" and "asc" by the sort
     * tab.
     */
    private String des="desc";
    /**
     * Province sent with goods requests; it is null when no label is selected or when the 全国 entry
     * is picked.
     */
    private String provinceName;

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_recommend_more;
    }

    /**
     * The "requestType" extra is read back in onSetEntry and used for both the banner request and
     * the goods requests.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SpecialGoodRcommendActivity.class);
        intent.putExtra("requestType", "2");
        context.startActivity(intent);
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
        tvTitleText.setText("特产单品");
        tvClassify.setText("特产分类");
        ivTitleSetting.setImageResource(R.drawable.icon_search_gray);
        // Adds "↑" to the front of the letter bar so it can jump to the 全国 entry, whose initial is
        // set to "↑" in onSetEntry.
        mlv.setLetters(ArrayUtil.concat(new String[]{"↑"}, mlv.getLetters()));
        mlv.setTextDialog(tvIndicator);
        // Only load-more is enabled; page 1 is reloaded through the filter and sort changes
        // instead of pull-to-refresh.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request goes out; showErrMsg lowers it again if
                // the request fails.
                pageNo++;
                refreshData();
            }
        });
        loopImg.setIntervalTime(5000);
        loopImg.setErrorHolderRes(R.drawable.banner_default_fail);
        loopImg.setRoundConcar(10);
        loopImg.setIndexBitmap(R.drawable.page_touch,R.drawable.page_default);
        loopImg.setIndexLayBottomMargin(DisplayUtil.dip2px(getContext(),10));
        loopImg.setIndexMargin(5,5,7);
        rvClassifyList.setLayoutManager(new GridLayoutManager(context,2));
        recommendList = new ArrayList<>();
        adapter = new SpecialGoodReocmmendAdapter(context, recommendList);
        rvClassifyList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                GoodDetailActivity.startActivity(context,recommendList.get(position).getGoodsId());
            }
        });
        labelList = new ArrayList<>();
        labelAdapter = new AreaLabelAdapter(context, labelList);
        rvLabel.setLayoutManager(new LinearLayoutManager(context));
        rvLabel.setAdapter(labelAdapter);
        labelAdapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            // Position of the selected province, or -1 for none; it lives in this listener, so it
            // persists between clicks.
            private int beforePosition = -1;
            @Override
            public void onItemClick(int position) {
                // The tapped item is marked checked first; if it was already the selection, the
                // branch below unchecks it again, so tapping the same province twice clears the
                // filter.
                labelList.get(position).setChecked(true);
                if (beforePosition == position){
                    labelList.get(beforePosition).setChecked(false);
                    labelAdapter.notifyDataSetChanged();
                    beforePosition = -1;
                    provinceName = null;
                    tvArea.setText("选择省份");
                    tvArea.setTextColor(ContextCompat.getColor(context,R.color.cl_00b0f0));
                }else {
                    // Unchecks the previous choice so at most one label stays checked.
                    if (beforePosition != -1){
                        labelList.get(beforePosition).setChecked(false);
                    }
                    beforePosition = position;
                    // Example: tapping position 0 gives 全国, so provinceName is set and then reset
                    // to null and the placeholder text is shown, while beforePosition becomes 0
                    // and the label stays checked.
                    provinceName = provinces.get(position).getName();
                    tvArea.setText(provinceName);
                    if (TextUtils.equals("全国",provinceName)){
                        tvArea.setText("选择省份");
                        provinceName=null;
                    }
                    tvArea.setTextColor(ContextCompat.getColor(context,R.color.cl_00b0f0));

                }
                // Each selection change restarts at page 1, so getDataSuccess replaces the grid
                // instead of appending.
                pageNo = 1;
                refreshData();
                labelAdapter.notifyDataSetChanged();
                fmMatte.hide();
            }
        });

        EmptyBuilder builder = new EmptyBuilder(context);
        builder.setContent("火热招商中",null);
        adapter.setEmptyView(builder.create(), MyHeaderFooterAdapter.ShowWhat.SHOW_ALL);

        mlv.setOnTouchingLetterChangedListener(new MyLetterView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Scrolls the label list to the first province whose initial equals the touched
                // letter; a letter with no match leaves the list where it is. The cast holds
                // because labelList is filled only from provinces.
                for (int i = 0; i < labelList.size(); i++) {
                    Province checkAble = (Province) labelList.get(i);
                    String initial = checkAble.getInitial();
                    if (TextUtils.equals(s,initial)){
                        ((LinearLayoutManager)rvLabel.getLayoutManager()).scrollToPositionWithOffset(i,0);
                        break;
                    }
                }
            }
        });
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the province panel is showing, Back closes it and consumes the key; otherwise the
        // default handling runs.
        boolean receiver;
        if (keyCode == KeyEvent.KEYCODE_BACK && fmMatte.isShow()) {
            fmMatte.hide();
            receiver = true;
        } else {
            receiver = super.onKeyDown(keyCode, event);
        }
        return receiver;
    }

    @Override
    protected void onSetEntry() {
        requestType = getIntent().getStringExtra("requestType");
        // The default drawable is shown as the banner until getFlashImgSuccess replaces the URLs.
        presenterImpl.getFlashImg(requestType);
        ArrayList<Object> url = new ArrayList<>();
        url.add(R.drawable.banner_default);
        loopImg.setLoopUrls(url);

        provinces = AddressParse.parseProvince(context);
        // The comparator fills in initials lazily through getPinYinForLabel, so the sort also sets
        // the initials that the letter bar lookup later compares against. Collections.sort is
        // stable, so provinces that share an initial keep their parsed order.
        Collections.sort(provinces, new Comparator<Province>() {
            @Override
            public int compare(Province o1, Province o2) {
                getPinYinForLabel(o1);
                getPinYinForLabel(o2);
                return o1.getInitial().compareTo(o2.getInitial());
            }
        });
        // Added after sorting so the 全国 entry stays at index 0, whatever its "↑" initial would
        // sort to.
        Province province = new Province();
        province.setInitial("↑");
        province.setRegion_name("全国");
        provinces.add(0,province);
        labelList.clear();
        labelList.addAll(provinces);
        labelAdapter.notifyDataSetChanged();

        // First goods request: page 1, no province and descending sort.
        refreshData();
    }

    @Override
    public void showLoading() {
        //ignore
    }

    private void refreshData() {
        // All goods requests go through here, so the current province, page and sort are always
        // sent together.
        presenterImpl.getData(requestType,provinceName,String.valueOf(pageNo),des);
    }

    @OnClick({R.id.ll_area, R.id.ll_classify, R.id.ll_sort})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_area:
                fmMatte.showOrHide();
                break;
            case R.id.ll_classify:
                ClassifyOneActivity.startActivity(context,type);
                break;
            case R.id.ll_sort:
                // Switches direction and icon together; starting from the default "desc", the
                // first tap sends "asc".
                if (TextUtils.equals(des,"asc")){
                    ivSort.setImageResource(R.drawable.icon_sort_left_blue);
                    des="desc";
                }else {
                    ivSort.setImageResource(R.drawable.icon_sort_right_blue);
                    des="asc";
                }
                pageNo = 1;
                refreshData();
                break;
            default:
                break;
        }
    }

    /**
     * Sets an uppercase first pinyin letter only when no initial is set yet, so the fixed "↑" and
     * earlier results are kept. Any exception, for example from a name whose first character has
     * no pinyin reading, gives "#" instead.
     */
    private void getPinYinForLabel(Province two) {
        if (TextUtils.isEmpty(two.getInitial())) {
            try {
                char c = PinyinHelper.toHanyuPinyinStringArray(two.getName().charAt(0))[0].toUpperCase().charAt(0);
                two.setInitial(String.valueOf(c));
            } catch (Exception e) {
                two.setInitial("#");
            }
        }
    }

    @OnClick({R.id.iv_title_back, R.id.iv_title_setting})
    public void onClickView(View view){
        switch (view.getId()){
            case R.id.iv_title_back:
                finishActivity();
                break;
            case R.id.iv_title_setting:
                SearchActivity.startActivity(context);
                break;
            default:
                break;
        }
    }

    @Override
    public void showErrMsg(String error) {
        // Ends the load-more spinner as failed before the page counter is adjusted.
        refreshLayout.finishLoadmore(false);
        // A failed later page is requested again on the next load-more.
        if (pageNo > 1) {
            pageNo--;
        }
        super.showErrMsg(error);
    }

    @Override
    public void getFlashImgSuccess(GetClassifyFlashImgResponse response) {
        ArrayList<Object> urls = new ArrayList<>();
        // Banner URLs are built from each link's goods image through DomainHelper, in the same
        // order as imageLinkList.
        imageLinkList = response.getImageSrc();
        for (ImageLink link : imageLinkList) {
            urls.add(DomainHelper.getAbstractUrl(link.getGoodsImage()));
        }
        loopImg.setLoopUrls(urls);
    }

    @Override
    public void getDataSuccess(GetSupplierGoodResponse response) {
        refreshLayout.finishLoadmore(true);
        // Load-more stays on only while the response reports a positive page value.
        if (response.getPage()>0){
            refreshLayout.setEnableLoadmore(true);
        }else {
            refreshLayout.setEnableLoadmore(false);
        }
        // Page 1 replaces the grid and scrolls back to the top; later pages append.
        if (pageNo==1){
            recommendList.clear();
            rvClassifyList.scrollToPosition(0);
        }
        recommendList.addAll(response.getSpecialtyGoodsArray());
        adapter.notifyDataSetChanged();
    }

}
