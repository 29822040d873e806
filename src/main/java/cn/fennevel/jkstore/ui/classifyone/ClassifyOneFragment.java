/*
 * Shows a two-pane classification list: a left column of labels (provinces in area mode,
 * categories in brand mode) and a right grid of items under a banner header. The mode and type
 * come from the arguments, and onSetEntry loads the labels. Area labels are parsed locally and
 * sorted by pinyin initial, while brand labels are requested from the presenter; in both cases the
 * first label is then selected. Selecting a label requests the grid items and banner images for
 * it, and the view callbacks replace the grid contents or the banner. Item and banner taps open
 * goods, store, web or filtered-goods screens.
 */
package cn.fennevel.jkstore.ui.classifyone;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.fennevel.commonsrclib.mvp.MVPBaseFragment;
import cn.fennevel.jkstore.DomainHelper;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.AbsClassifyBean;
import cn.fennevel.jkstore.network.domain.CateGoryBean;
import cn.fennevel.jkstore.network.domain.CategoryThreeBean;
import cn.fennevel.jkstore.network.domain.ClassifyCatDomain;
import cn.fennevel.jkstore.network.domain.CompreDomain;
import cn.fennevel.jkstore.network.domain.KeyDomain;
import cn.fennevel.jkstore.network.domain.LinkImgUrl;
import cn.fennevel.jkstore.network.response.GetCateImgResponse;
import cn.fennevel.jkstore.network.response.GetClassLabelResponse;
import cn.fennevel.jkstore.network.response.GetClassifyResponse;
import cn.fennevel.jkstore.network.response.GetClassifyThreeLabelResponse;
import cn.fennevel.jkstore.ui.goodstore.GoodDetailActivity;
import cn.fennevel.jkstore.ui.screengood.ScreenGoodActivity;
import cn.fennevel.jkstore.ui.storedetail.StoreDetailActivity;
import cn.fennevel.jkstore.ui.webload.WebLoadActivity;
import cn.fennevel.jkstore.util.addressutil.AddressParse;
import cn.fennevel.jkstore.util.addressutil.Province;
import cn.fennevel.jkstore.util.inter.CheckAble;
import cn.fennevel.jkstore.widget.MatterFrameLayout;
import cn.fennevel.jkstore.widget.MyLetterView;

import com.lorvorix.utillib.utils.DisplayUtil;
import com.lorvorix.utillib.widget.LoopImg;
import com.lorvorix.utillib.widget.baseAdapter.MyHeaderFooterAdapter;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;

public class ClassifyOneFragment extends MVPBaseFragment<ClassifyOneContract.View, ClassifyOnePresenter> implements ClassifyOneContract.View {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.rv_label)
    RecyclerView rvLabel;
    @BindView(R.id.mlv)
    MyLetterView mlv;
    @BindView(R.id.fm_matte)
    MatterFrameLayout fmMatte;
    @BindView(R.id.tv_indicator)
    TextView tvIndicator;
    @BindView(R.id.fm_content)
    FrameLayout frameLayout;
    /**
     * Raw type from the arguments. A null type becomes "-1" when brand labels are requested, and
     * the type is sent with every banner request.
     */
    private String type;

    /**
     * Grid items shared with contentAdapter; the success callbacks replace its contents wholesale.
     */
    private List<AbsClassifyBean> contentList;

    private ClassifyLabelAdapter labelAdapter;
    /**
     * Labels shared with labelAdapter. The letter bar, label clicks and item clicks cast its
     * entries, so it must hold Province objects in area mode and CateGoryBean objects in brand
     * mode.
     */
    private List<CheckAble> labelList;

    private ClassifyContentAdapter contentAdapter;

    /**
     * Either "area" or "brand". The scroll listener, label click and item click all switch on it,
     * and any other value makes them do nothing.
     */
    private String from;
    private TextView tvTitleName;
    private LoopImg loopImg;
    /**
     * Label selected last; item clicks read its region or type id, and it stays null until the
     * first label is selected.
     */
    private CheckAble currentCheckLabel;
    private View emptyView;

    @Override
    protected int onSetContentViewId() {
        return R.layout.fragment_classify_one;
    }

    /**
     * Mode and type go into the arguments bundle rather than fields so they survive the fragment
     * being recreated.
     */
    public static ClassifyOneFragment getInstance(String from, String type) {
        ClassifyOneFragment fragment = new ClassifyOneFragment();

        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onSetUpView(@Nullable Bundle savedInstanceState) {
        labelList = new ArrayList<>();
        labelAdapter = new ClassifyLabelAdapter(labelList);

        rvLabel.setLayoutManager(new LinearLayoutManager(context));
        rvLabel.setAdapter(labelAdapter);
        mlv.setTextDialog(tvIndicator);
        labelAdapter.setOnItemClickListener(onItemClickListener);

        // In area mode, starting to drag the label list shows the matte layer if it is hidden;
        // back then hides it again in onKeyDown. Brand mode ignores drags.
        rvLabel.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        switch (from) {
                            case "area":
                                if(!fmMatte.isShow()){
                                    fmMatte.show();
                                }
                                break;
                            case "brand":
                                break;
                        }
                        break;
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        contentList = new ArrayList<>();
        contentAdapter = new ClassifyContentAdapter(contentList);
        // Three columns of grid items under the header added in initHeader.
        rvContent.setLayoutManager(new GridLayoutManager(context, 3));
        rvContent.setAdapter(contentAdapter);

        initHeader();

        // Jumps the label list to the first label whose initial equals the touched letter; a
        // letter with no match does nothing. Only area mode has provinces with initials; in brand
        // mode a touch does nothing.
        mlv.setOnTouchingLetterChangedListener(new MyLetterView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {
                for (int i = 0; i < labelList.size(); i++) {
                    if (!(labelList.get(i) instanceof Province)) {
                        break;
                    }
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

    /**
     * Last banner response. The banner click handler reads each image's link type and target from
     * it by position, and it is null until the first banner arrives.
     */
    private GetCateImgResponse response;

    private void initHeader() {
        //初始化头部
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.item_classify_header, rvContent, false);

        tvTitleName = (TextView) header.findViewById(R.id.tv_title_name);
        loopImg = (LoopImg) header.findViewById(R.id.loop_img);
        ArrayList<Object> urls = new ArrayList<>();

        // A local placeholder banner shows until getCateImgSuccess supplies real URLs; taps on it
        // do nothing because response is still null.
        urls.add(R.drawable.banner_default);
        // Slides change every 5000 ms.
        loopImg.setIntervalTime(5000);
        loopImg.setErrorHolderRes(R.drawable.banner_default_fail);
        loopImg.setRoundConcar(10);
        loopImg.setIndexBitmap(R.drawable.page_touch, R.drawable.page_default);
        loopImg.setIndexLayBottomMargin(DisplayUtil.dip2px(getContext(), 15));
        loopImg.setIndexMargin(5, 5, 7);

        loopImg.setLoopUrls(urls);
        loopImg.setOnImageClickListener(new LoopImg.OnImageClickListener() {
            @Override
            public void onClick(int position) {
                // Acts only when a banner response with non-empty catImgs exists and the tapped
                // image has a link type. Type "1" opens a store, "2" a goods detail, "3" a web
                // page when the link is non-empty, and other types are ignored.
                if (response != null && response.getCatImgs() != null && response.getCatImgs().size() > 0 && response.getCatImgs().get(position).getLinkType() != null && !TextUtils.isEmpty(response.getCatImgs().get(position).getLinkType())) {
                    switch (response.getCatImgs().get(position).getLinkType()) {
                        case "1":
                            StoreDetailActivity.startActivity(context, response.getCatImgs().get(position).getLinkObject());
                            break;
                        case "2":
                            GoodDetailActivity.startActivity(context, response.getCatImgs().get(position).getLinkObject());
                            break;
                        case "3":
                            if (!TextUtils.isEmpty(response.getCatImgs().get(position).getLinkObject())) {
                                WebLoadActivity.startActivity(context, response.getCatImgs().get(position).getLinkObject());
                            }
                            break;
                    }
                }
            }
        });

        frameLayout.measure(0, 0);
        // The empty view is inflated once and handed to the adapter again after each content
        // response.
        emptyView = LayoutInflater.from(context).inflate(R.layout.item_classify_empty, frameLayout, false);
        contentAdapter.addHeaderView(header);

        contentAdapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Builds a filter key titled with the tapped item's name; both type ids are set to
                // the item's catId.
                AbsClassifyBean absClassifyBean = contentList.get(position);
                KeyDomain keyDomain = new KeyDomain();
                keyDomain.titleName = absClassifyBean.getName();

                switch (from) {
                    case "area":
                        ArrayList<CompreDomain> compreDomains = new ArrayList<>();
                        for (int i = 0; i < labelList.size(); i++) {
                            Province checkAble = (Province) labelList.get(i);
                            compreDomains.add(new CompreDomain(checkAble.getName(), checkAble.getRegion_id()));
                        }
                        // Area mode adds the selected province's region id; the prepended
                        // nationwide label carries region id "0".
                        keyDomain.regionId = ((Province) currentCheckLabel).getRegion_id();
                        keyDomain.typeId = absClassifyBean.getCatId();
                        keyDomain.sonCatId = absClassifyBean.getCatId();
                        ScreenGoodActivity.start(context, keyDomain);
                        break;
                    case "brand":
                        // When the selected category's typeId is "-2", the tapped item's catId
                        // opens a goods detail directly instead of a filtered list.
                        if (TextUtils.equals("-2", ((CateGoryBean) currentCheckLabel).getTypeId())) {
                            GoodDetailActivity.startActivity(context, absClassifyBean.getCatId());
                        } else {
                            keyDomain.typeId = absClassifyBean.getCatId();
                            keyDomain.sonCatId = absClassifyBean.getCatId();
                            ScreenGoodActivity.start(context, keyDomain);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Selection handler shared by label taps and getLabelSuccess. beforePosition remembers the
     * checked row, so only one label is checked at a time.
     */
    private MyListenerAdapter.OnItemClickListener onItemClickListener = new MyListenerAdapter.OnItemClickListener() {
        private int beforePosition = -1;

        @Override
        public void onItemClick(int position) {
            // Tapping the already selected label does nothing, so no duplicate requests are sent.
            // Example: selecting 0 first unchecks nothing because beforePosition is -1; tapping 3
            // next unchecks 0, checks 3 and requests data for label 3.
            if (beforePosition != position) {
                if (beforePosition != -1) {
                    labelList.get(beforePosition).setChecked(false);
                }

                currentCheckLabel = labelList.get(position);
                currentCheckLabel.setChecked(true);
                beforePosition = position;
                labelAdapter.notifyDataSetChanged();
                tvTitleName.setText(currentCheckLabel.getName());

                // Area mode requests categories and banners by region id; brand mode requests
                // category contents and banners by type id. The matching view callbacks fill the
                // grid and the banner.
                switch (from) {
                    case "area":
                        Province provioce = (Province) currentCheckLabel;
                        presenterImpl.getData(provioce.getRegion_id());
                        presenterImpl.getCateImg(type, provioce.getRegion_id(), null);
                        break;
                    case "brand":
                        CateGoryBean bean = (CateGoryBean) currentCheckLabel;
                        presenterImpl.getCategoryData(bean.getTypeId());

                        presenterImpl.getCateImg(type, null, bean.getTypeId());
                        break;
                }
            }
        }
    };

    @Override
    protected void onSetEntry() {
        Bundle bundle = getArguments();
        type = bundle.getString("type");
        from = bundle.getString("from");
        // Area labels are built locally and selected at once; brand labels arrive later through
        // getCategorySuccess.
        switch (from) {
            case "area":
                initAreaLabel();
                break;
            case "brand":
                getBrandLabel();
                break;
        }

    }

    private void getBrandLabel() {
        if (type == null) {
            presenterImpl.getCategoryLabel("-1");
        } else {
            presenterImpl.getCategoryLabel(type);
        }
    }

    private void initAreaLabel() {
        // Before comparing, the comparator fills in a missing initial on both provinces, so each
        // province gets its initial during the sort. Initials compare as strings, so "#" sorts
        // ahead of the letters.
        ArrayList<Province> provinces = AddressParse.parseProvince(context);

        Collections.sort(provinces, new Comparator<Province>() {
            @Override
            public int compare(Province o1, Province o2) {
                getPinYinforLabel(o1);
                getPinYinforLabel(o2);
                return o1.getInitial().compareTo(o2.getInitial());
            }
        });

        // A nationwide entry with initial "↑" and region id "0" is prepended after sorting, so it
        // stays first whatever its initial.
        Province province = new Province();
        province.setInitial("↑");
        province.setRegion_id("0");
        province.setRegion_name("全国");

        provinces.add(0, province);

        labelList.clear();
        labelList.addAll(provinces);
        labelAdapter.notifyDataSetChanged();

        getLabelSuccess();
    }

    /**
     * Selecting row 0 triggers the first data and banner requests; with no labels, nothing is
     * selected and no requests are sent.
     */
    private void getLabelSuccess() {
        //一个也没就不会回调啊
        if (labelList.size() > 0) {
            onItemClickListener.onItemClick(0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean doFinish;
        // Back first closes the matte layer and is consumed; only when the matte is hidden does
        // the key go to the base handling.
        if(keyCode == KeyEvent.KEYCODE_BACK && fmMatte.isShow()){
            fmMatte.hide();
            doFinish=true;
        }else {
            doFinish=super.onKeyDown(keyCode,event);
        }
        return doFinish;
    }

    /**
     * Sets the initial only when none exists, using the first character's first pinyin reading,
     * upper-cased. Example: a name whose first reading starts with "g" gets "G".
     */
    private void getPinYinforLabel(Province province) {
        if (TextUtils.isEmpty(province.getInitial())) {
            try {
                char c = province.getName().charAt(0);
                // This character has more than one reading, so its initial is fixed to C rather
                // than depending on the order of readings returned.
                if ('重' == c) {
                    province.setInitial(String.valueOf('C'));
                } else {
                    String[] strings = PinyinHelper.toHanyuPinyinStringArray(c);
                    char c1 = strings[0].toUpperCase().charAt(0);
                    province.setInitial(String.valueOf(c1));
                }
            } catch (Exception e) {
                province.setInitial("#");
            }
        }
    }

    @Override
    public void getDataSuccess(GetClassifyResponse response) {
        // Turns the grid white and attaches the empty view before swapping in the new items; the
        // header added in initHeader stays.
        rvContent.setBackgroundResource(R.color.cl_ffffff);
        contentAdapter.setEmptyView(emptyView, MyHeaderFooterAdapter.ShowWhat.SHOW_NONE);

        List<ClassifyCatDomain> catList = response.getCatList();
        contentList.clear();
        contentList.addAll(catList);
        contentAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCategorySuccess(GetClassLabelResponse response) {
        // Replaces the brand labels and selects the first one, which requests its contents and
        // banner.
        List<CateGoryBean> categoryArray = response.getCategoryArray();
        labelList.clear();
        labelList.addAll(categoryArray);
        labelAdapter.notifyDataSetChanged();

        getLabelSuccess();
    }

    @Override
    public void getCategoryDataSuccess(GetClassifyThreeLabelResponse response) {
        rvContent.setBackgroundResource(R.color.cl_ffffff);
        contentAdapter.setEmptyView(emptyView, MyHeaderFooterAdapter.ShowWhat.SHOW_NONE);

        // Same handling as getDataSuccess, but with third-level category items; brand-mode label
        // selection requests these.
        List<CategoryThreeBean> catList = response.getCategoryArray();
        contentList.clear();
        contentList.addAll(catList);
        contentAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCateImgSuccess(GetCateImgResponse response) {
        ArrayList<Object> urls = new ArrayList<>();
        ArrayList<String> catImg = response.getCatImg();
        ArrayList<LinkImgUrl> catImgs = response.getCatImgs();
        // catImgs, which carry link targets, take precedence; otherwise the plain catImg URLs are
        // shown. Every URL passes through DomainHelper.getAbstractUrl before display.
        if (catImgs != null) {
            for (int i = 0; i < catImgs.size(); i++) {
                urls.add(DomainHelper.getAbstractUrl(catImgs.get(i).getImgUrl()));
            }
        } else {
            for (int i = 0; i < catImg.size(); i++) {
                urls.add(DomainHelper.getAbstractUrl(catImg.get(i)));
            }
        }
        loopImg.setLoopUrls(urls);

        // Stored so later clicks map a banner position to the matching catImgs entry; when only
        // plain catImg URLs came back, catImgs is null and banner taps do nothing.
        this.response = response;
    }
}
