/*
 * Renders the goods detail response passed in the fragment arguments: an image pager, the name
 * with badge markup, prices, origin, services, one review, recommended and hot-selling lists,
 * coupon chips and a countdown before an activity starts. onSetUpView builds the adapters over
 * lists owned by this fragment. onSetEntry stores the response in res and refills those lists, and
 * the tab listener and click handler do nothing until res is set. Coupons arrive separately
 * through onRefreshCoupon. Spec, coupon and service popups, the refresh when a countdown ends and
 * the move to the next page on pull-up are all delegated to the hosting activity, cast to
 * GoodDetailActivity.
 */
package cn.fennevel.jkstore.ui.goodstore.gooddetail;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseFragment;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.ActiveBean;
import cn.fennevel.jkstore.network.domain.CouponBean;
import cn.fennevel.jkstore.network.domain.GoodAppraiseBean;
import cn.fennevel.jkstore.network.domain.GoodRecommenBean;
import cn.fennevel.jkstore.network.domain.ImageFile;
import cn.fennevel.jkstore.network.domain.ImgBean;
import cn.fennevel.jkstore.network.response.GetGoodDetailResponse;
import cn.fennevel.jkstore.network.response.GetGoodsCouponResponse;
import cn.fennevel.jkstore.ui.goodstore.GoodDetailActivity;
import cn.fennevel.jkstore.ui.goodstore.gooddetail.moreappraise.AppraiseAdapter;
import cn.fennevel.jkstore.ui.goodstore.gooddetail.moreappraise.MoreAppraiseActivity;
import cn.fennevel.jkstore.ui.imgdetail.ImageDetailFragment;
import cn.fennevel.jkstore.util.htmlParse.HtmlParse;

import com.lorvorix.utillib.utils.DisplayUtil;
import com.lorvorix.utillib.widget.MyViewPager;
import com.lorvorix.utillib.widget.ShapeView;
import com.lorvorix.utillib.widget.WidgetUtil;
import com.lorvorix.utillib.widget.baseAdapter.MyListenerAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Acts as its own PtrHandler2, so the pull layout asks this class whether a pull-down or pull-up
 * may start and what to do when it begins.
 */
public class GoodDetailFragment extends MVPBaseFragment<GoodDetailContract.View, GoodDetailPresenter>
        implements GoodDetailContract.View, PtrHandler2 {
    @BindView(R.id.swip_to_refresh)
    PtrClassicFrameLayout swipToRefresh;
    @BindView(R.id.vp_good_img)
    MyViewPager vpGoodImg;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    @BindView(R.id.tv_good_market_price)
    TextView tvGoodMarketPrice;
    @BindView(R.id.rv_service)
    RecyclerView rvService;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.iv_service_more)
    ImageView ivServiceMore;
    @BindView(R.id.tv_appraise)
    TextView tvAppraise;
    @BindView(R.id.rv_user_appraise)
    RecyclerView rvUserAppraise;
    @BindView(R.id.tab_other)
    TabLayout tabOtherSee;
    @BindView(R.id.rv_other_see)
    RecyclerView rvOtherSee;
    @BindView(R.id.ll_active)
    LinearLayout llActive;
    @BindView(R.id.rl_user_apprise)
    RelativeLayout rlUserApprise;
    @BindView(R.id.rl_coupon_layout)
    RelativeLayout rlCouponLayout;
    @BindView(R.id.tv_good_origin)
    TextView tvGoodOrigin;
    @BindView(R.id.tv_active_time)
    TextView tvActiveTime;
    @BindView(R.id.iv_active)
    ImageView ivActive;
    @BindView(R.id.tv_apprise)
    TextView tvApprise;
    @BindView(R.id.tv_coupon_title)
    TextView tvCouponTitle;
    @BindView(R.id.tv_coupon_title2)
    TextView tvCouponTitle2;
    @BindView(R.id.ll_platform_coupon)
    LinearLayout llPlatformCoupon;
    @BindView(R.id.ll_store_coupon)
    LinearLayout llStoreCoupon;
    @BindView(R.id.shap_coupon)
    ShapeView shapCoupon;

    private GoodServiceAdapter serviceAdapter;
    private AppraiseAdapter appraiseAdapter;
    /**
     * Backing list handed to appraiseAdapter as the same instance, so it is cleared, refilled and
     * followed by notifyDataSetChanged rather than replaced.
     */
    private ArrayList<GoodAppraiseBean> goodAppraiseBeens;
    private OtherSeeAdapter otherSeeAdapter;
    /**
     * Shared with otherSeeAdapter by reference; both tabs swap their content into this single
     * list.
     */
    private ArrayList<GoodRecommenBean> otherSees;
    /**
     * Shared by the image pager and the full-screen viewer opened on tap, so both always see the
     * same pictures.
     */
    private ArrayList<ImageFile> goodPics;
    private ImagePagerAdapter imagePagerAdapter;
    /**
     * Null until onSetEntry reads the arguments; the tab listener and onClick check it and ignore
     * input while it is null.
     */
    private GetGoodDetailResponse res;
    /**
     * At most one countdown runs at a time: each init method cancels the previous timer before
     * replacing it, and onDestroy cancels the last one.
     */
    private CountDownTimer activeTimer;

    @Override
    protected int onSetContentViewId() {
        return R.layout.fragment_good_detail;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) {
        // Only load-more is enabled, with a custom footer; pulling up past the end hands control
        // to onLoadMoreBegin.
        swipToRefresh.setFooterView(new ToNextFooterView(getActivity()));
        swipToRefresh.setPtrHandler(this);
        swipToRefresh.setMode(PtrFrameLayout.Mode.LOAD_MORE);
        swipToRefresh.setLastUpdateTimeRelateObject(this);
        swipToRefresh.setLastUpdateTimeFooterRelateObject(this);
        // Tab 0 shows the recommended list and tab 1 the hot-selling list, matching the positions
        // switched on in onTabSelected.
        tabOtherSee.addTab(tabOtherSee.newTab().setText("大家都在看"));
        tabOtherSee.addTab(tabOtherSee.newTab().setText("24小时热销"));
        WidgetUtil.setIndicator(getActivity(), tabOtherSee, 20, 20);
        tabOtherSee.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs tapped before the response is loaded are ignored, because both lists come
                // from res.
                if (res != null) {
                    switch (tab.getPosition()) {
                        case 0: {
                            // Clears the shared list and refills it from the response, then
                            // scrolls back to the first item so the new list does not open
                            // mid-way.
                            otherSees.clear();
                            otherSees.addAll(res.getGoodsRecommendArray());
                            otherSeeAdapter.notifyDataSetChanged();
                            rvOtherSee.scrollToPosition(0);
                            break;
                        }
                        case 1: {
                            otherSees.clear();
                            otherSees.addAll(res.getGoodsHotSellArray());
                            rvOtherSee.scrollToPosition(0);
                            otherSeeAdapter.notifyDataSetChanged();

                            break;
                        }
                    }
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        serviceAdapter = new GoodServiceAdapter(context);
        serviceAdapter.setMaxCount(3);
        rvService.setLayoutManager(new LinearLayoutManager(context));
        rvService.setAdapter(serviceAdapter);

        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setOrientation(LinearLayoutManager.HORIZONTAL);

        // The adapter keeps this list instance, and onSetEntry fills it later.
        goodAppraiseBeens = new ArrayList<>();
        appraiseAdapter = new AppraiseAdapter(context, goodAppraiseBeens);
        appraiseAdapter.setMaxCount(1);
        rvUserAppraise.setLayoutManager(new LinearLayoutManager(context));
        rvUserAppraise.setAdapter(appraiseAdapter);

        otherSees = new ArrayList<>();
        otherSeeAdapter = new OtherSeeAdapter(getActivity(), otherSees);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvOtherSee.setLayoutManager(linearLayoutManager);
        rvOtherSee.setAdapter(otherSeeAdapter);

        goodPics = new ArrayList<>();
        imagePagerAdapter = new ImagePagerAdapter(goodPics);

        vpGoodImg.setAdapter(imagePagerAdapter);
        // Opens the image viewer over all goods pictures, starting at the page currently shown.
        imagePagerAdapter.setOnImageClickListener(new ImagePagerAdapter.OnImageClickListener() {
            @Override
            public void onImageClick() {
                ImageDetailFragment.show(getChildFragmentManager(), goodPics, vpGoodImg.getCurrentItem());
            }
        });

        otherSeeAdapter.setOnItemClickListener(new MyListenerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Reads the goods id from the adapter's list, which is the same otherSees list, so
                // the id matches whichever tab is active.
                GoodDetailActivity.startActivity(context, otherSeeAdapter.getLists().get(position).getGoods_id());
            }
        });


    }

    /**
     * Every action needs the loaded response, so clicks before onSetEntry are dropped. The popup
     * actions cast getActivity() to GoodDetailActivity and so require that host.
     */
    @OnClick({2131821102, 2131821118, 2131820777, 2131821112, 2131821111, 2131821115, 2131821104})
    public void onClick(View v) {
        if (res != null) {
            switch (v.getId()) {
                // Three different views lead to the same full review list for this goods id.
                case R.id.tv_more_appraise:
                case R.id.ll_more_appraise:
                case R.id.tv_appraise:
                    MoreAppraiseActivity.startActivity(context, String.valueOf(res.getGoodsId()));
                    break;
                case R.id.tv_choose_spec: {
                    GoodDetailActivity activity = (GoodDetailActivity) getActivity();
                    activity.showSpec();
                    break;
                }
                case R.id.rl_coupon_layout: {
                    GoodDetailActivity activity = (GoodDetailActivity) getActivity();
                    activity.showMoreCouponPop();
                    break;
                }
                case R.id.iv_service_more: {
                    GoodDetailActivity activity = (GoodDetailActivity) getActivity();
                    activity.showMoreServicePop();
                    break;
                }
            }
        }

    }

    @Override
    public void onSetEntry() {
        // Fills every view from the parcelable response stored under "GetGoodDetailResponse". If
        // the arguments or the response are missing, nothing is shown.
        Bundle arguments = getArguments();
        if (arguments != null) {
            res = arguments.getParcelable("GetGoodDetailResponse");
            if (res != null) {
                String cityName = res.getCityName();
                if (cityName != null) {
                    // Strips the city suffix character so the city can be compared with the
                    // province name.
                    cityName = cityName.replace("市", "").trim();
                }
                String provinceName = res.getProvinceName();
                if (!TextUtils.isEmpty(provinceName)) {
                    // When the stripped city is "吉林", the suffix is put back and both names are
                    // shown. Without this, a city whose stripped name equals its province would
                    // fall to the province-only branch.
                    if (TextUtils.equals("吉林", cityName)) {
                        tvGoodOrigin.setText(provinceName.trim() + "•" + cityName.trim() + "市");
                    } else if (!TextUtils.isEmpty(cityName) && !TextUtils.equals(provinceName, cityName)) {
                        tvGoodOrigin.setText(provinceName.trim() + "•" + cityName.trim());
                    } else {
                        tvGoodOrigin.setText(provinceName.trim());
                    }

                    tvGoodOrigin.setVisibility(View.VISIBLE);
                } else {
                    tvGoodOrigin.setVisibility(View.GONE);
                }
                ArrayList<ImgBean> goodsImg = res.getGoodsImg();
                // Rebuilds the pager list from the response image URLs, so a second call does not
                // append duplicates.
                goodPics.clear();
                for (int i = 0; i < goodsImg.size(); i++) {
                    ImageFile imageFile = new ImageFile();
                    imageFile.setImgUrl(goodsImg.get(i).getImg_url());
                    goodPics.add(imageFile);
                }
                imagePagerAdapter.notifyDataSetChanged();

                tvGoodName.setText(res.getGoodsName());

                // Shows the base price first. It is overwritten below with the activity price when
                // the activity has one.
                tvGoodPrice.setText("¥" + res.getGoodsPrice());
                // The strike-through flag is set unconditionally. Text is only set when an old
                // price exists and differs from the current price.
                tvGoodMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                if (!TextUtils.equals(res.getGoodsPrice(), res.getGoodsOldPrice())
                        && !TextUtils.isEmpty(res.getGoodsOldPrice())) {
                    tvGoodMarketPrice.setText("¥" + res.getGoodsOldPrice());
                }


                serviceAdapter.updateData(res.getServices());

                // Badge tags are built in front of the name as markup for HtmlParse. Each insert
                // goes at index 0, so the activity badge added later ends up before the
                // self-support badge, which ends up before the name.
                StringBuilder allText = new StringBuilder(res.getGoodsName());
                // Self-support is signalled by the string "1"; any other value, including null,
                // adds no tag.
                if (TextUtils.equals(res.getSelfSupport(), "1")) {
                    String textDraw = "<textDraw text=\"自营\" imgType=\"local\"  drawRes=\"2130838093 \"textSize=\"" + DisplayUtil.sp2px(getContext(), 10f) + " \"padding=\"" + DisplayUtil.dip2px(getContext(), 3f) + " \"color=\"" + ContextCompat.getColor(getContext(), R.color.cl_d51422) + " \"></textDraw> ";
                    allText.insert(0, textDraw);
                }
                ActiveBean active = res.getActive();
                if (active != null) {
                    String endTime = active.getEndTime();
                    String activeType = active.getActiveType();
                    String startTime = active.getStartTime();
                    String systemTime = active.getSystemTime();
                    String rushStartTime = active.getRushStartTime();
                    String rushEndTime = active.getRushEndTime();
                    // An empty activity price keeps the base price shown above.
                    if (!TextUtils.isEmpty(active.getActivePrice())) {
                        tvGoodPrice.setText("¥" + active.getActivePrice());
                    }
                    if (activeType != null) {
                        // Each type prepends its own badge tag. Types 1, 2 and 4 and any unknown
                        // type also show the activity banner with a matching image, type 4 also
                        // changes the banner background, and type 3 only adds the badge.
                        switch (activeType) {
                            case "1": {
                                ivActive.setImageResource(R.drawable.active_type1);
                                llActive.setVisibility(View.VISIBLE);
                                String drawable = "<draw imgType=\"local\"  drawRes=\"2130837685 \"></draw> ";
                                allText.insert(0, drawable);
                                break;
                            }
                            case "2": {
                                ivActive.setImageResource(R.drawable.active_type2);
                                llActive.setVisibility(View.VISIBLE);
                                String drawable = "<draw imgType=\"local\"  drawRes=\"2130837686 \"></draw> ";
                                allText.insert(0, drawable);
                                break;
                            }
                            case "3": {
                                String drawable = "<draw imgType=\"local\"  drawRes=\"2130837687 \"></draw> ";
                                allText.insert(0, drawable);
                                break;
                            }
                            case "4": {
                                ivActive.setImageResource(R.drawable.active_type4);
                                llActive.setVisibility(View.VISIBLE);
                                llActive.setBackgroundResource(R.drawable.pic_bottom_title);
                                String drawable = "<draw imgType=\"local\"  drawRes=\"2130837688 \"></draw> ";
                                allText.insert(0, drawable);
                                break;
                            }
                            default: {
                                ivActive.setImageResource(R.drawable.active_default);
                                llActive.setVisibility(View.VISIBLE);
                                String drawable = "<draw imgType=\"local\"  drawRes=\"2130837606 \"></draw> ";
                                allText.insert(0, drawable);
                                break;
                            }

                        }
                        // The normal activity window is tried first. If it does not start a
                        // countdown, the rush window times are used instead, and any exception
                        // from that path is swallowed.
                        if (!initActiveTime(endTime, startTime, systemTime)) {
                            try {
                                initRushActiveTime(rushEndTime, rushStartTime, systemTime);
                            } catch (Exception e) {
                            }
                        }
                    }
                }
                // Rendering the markup into tvGoodName replaces the plain name set earlier with
                // the badged version.
                HtmlParse.from(context)
                        .load(allText.toString())
                        .into(tvGoodName);

                int goodsEvaluationNumber = res.getGoodsEvaluationNumber();
                String number = String.valueOf(goodsEvaluationNumber);
                // Counts above 999 are capped as "999+", for example 1500 shows "999+" while 42
                // shows "42", and the same string feeds both labels.
                if (goodsEvaluationNumber > 999) {
                    number = "999+";
                }
                tvAppraise.setText(number+ "\n用户评价");
                tvApprise.setText("用户评价(" + number + ")");
                // The single review carried by the response is shown only when the count is
                // positive. Otherwise the list and the view are left as they were.
                if (goodsEvaluationNumber > 0) {
                    goodAppraiseBeens.clear();
                    goodAppraiseBeens.add(res.getGoodEvaluationArray());
                    appraiseAdapter.notifyDataSetChanged();
                    rvUserAppraise.setVisibility(View.VISIBLE);
                }
                appraiseAdapter.setOnAppraiseImgClickListener(new AppraiseAdapter.OnAppraiseImgClickListener() {
                    @Override
                    public void onAppraiseImgClick(int groupPosition, int position) {
                        // Converts the clicked review's image URLs into ImageFile items and opens
                        // the viewer at the tapped image index.
                        GoodAppraiseBean goodAppraiseBean = goodAppraiseBeens.get(groupPosition);
                        ArrayList<ImageFile> imageFiles = new ArrayList<>();
                        for (int i = 0; i < goodAppraiseBean.getEvaluationImage().size(); i++) {
                            String imageUrl = goodAppraiseBean.getEvaluationImage().get(i);
                            imageFiles.add(new ImageFile(imageUrl, null));
                        }
                        ImageDetailFragment.show(getChildFragmentManager(), imageFiles, position);
                    }
                });

                // Fills the shared list with the recommended goods, matching the default first
                // tab.
                ArrayList<GoodRecommenBean> goodsRecommendArray = res.getGoodsRecommendArray();
                otherSees.clear();
                otherSees.addAll(goodsRecommendArray);
                otherSeeAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Hides both the coupon row and the shape view only when both the platform and the supplier
     * lists are null or empty. Otherwise each list gets its own row with its own chip background.
     */
    public void onRefreshCoupon(GetGoodsCouponResponse response) {
        if (response != null) {
            if ((response.getCouponListJK() == null || response.getCouponListJK().isEmpty())
                    && (response.getCouponListSupplier() == null || response.getCouponListSupplier().isEmpty())) {
                rlCouponLayout.setVisibility(View.GONE);
                shapCoupon.setVisibility(View.GONE);
            } else {
                rlCouponLayout.setVisibility(View.VISIBLE);
                shapCoupon.setVisibility(View.VISIBLE);
                showCoupons(llPlatformCoupon, tvCouponTitle, response.getCouponListJK(), R.drawable.coupon_jk_bg);
                showCoupons(llStoreCoupon, tvCouponTitle2, response.getCouponListSupplier(), R.drawable.coupon_shop_bg);
            }
        }
    }

    /**
     * Adds coupon chips to parent until the next one would not fit on the row. Widths start from
     * the title's measured width and add each chip's measured width plus its left margin. Example:
     * parent 600, title 100 and chips of 150 plus a 10 margin give running totals of 260, 420 and
     * 580, which are added, then 740, which stops the loop, so three chips are shown. A parent not
     * yet laid out reports width 0 and shows no chips.
     */
    private void showCoupons(ViewGroup parent, View title, ArrayList<CouponBean> lists, int drawable) {
        if (lists == null || lists.size() == 0) {
            parent.setVisibility(View.GONE);
        } else {
            int widthadd = parent.getWidth();
            int titleMeasuredWidth = title.getMeasuredWidth();
            int tempwidth = titleMeasuredWidth;
            for (CouponBean couponBean : lists) {
                // Inflated against parent without attaching it, so the chip gets margin layout
                // params from parent that can be read below.
                View view = LayoutInflater.from(context).inflate(R.layout.item_goods_coupon, parent, false);
                view.setBackgroundResource(drawable);
                TextView textView = (TextView) view;
                // Type "1" shows a threshold and an amount off, "3" an amount, and "2" a discount.
                // Any other type keeps the layout's default text.
                switch (couponBean.getCouponType()) {
                    case "1":

                        textView.setText("满" + couponBean.getFullMoney() + "减" + moneyFormat(Double.valueOf(couponBean.getMinusMoney())));
                        break;
                    case "3":
                        textView.setText(moneyFormat(Double.valueOf(couponBean.getMinusMoney())) + "元");
                        break;
                    case "2":
                        textView.setText(moneyFormat(Double.valueOf(couponBean.getDiscount())) + "折");
                        break;
                }
                // Measuring with 0 and 0 means an unspecified size, so the chip reports its
                // natural text width.
                textView.measure(0, 0);
                int measuredWidth = textView.getMeasuredWidth();
                int leftMargin = ((ViewGroup.MarginLayoutParams) textView.getLayoutParams()).leftMargin;
                int width = measuredWidth + leftMargin;
                tempwidth += width;
                if (tempwidth < widthadd) {
                    parent.addView(textView);
                } else {
                    break;
                }
            }
        }

    }

    /**
     * Trims a number to at most two decimals with half-even rounding. For example 5.0 becomes "5",
     * 8.5 stays "8.5" and 7.125 becomes "7.12". If parsing fails, the unformatted String.valueOf
     * text is returned.
     */
    private String moneyFormat(Double money) {
        String text = String.valueOf(money);
        DecimalFormat formatter = new DecimalFormat("0.##");
        formatter.setRoundingMode(RoundingMode.HALF_EVEN);
        try {
            text = formatter.format(formatter.parse(text));
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return text;
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further ticks and onFinish, which would otherwise touch views and the
        // activity after destruction.
        if (activeTimer != null) {
            activeTimer.cancel();
            activeTimer = null;
        }
        super.onDestroy();
    }

    /**
     * Starts a countdown to the rush start for any future start time, with no two-day limit. A
     * start time in the past or an unparseable value leaves the label hidden.
     */
    private void initRushActiveTime(String endTime, String startTime, String systemTime) {
        tvActiveTime.setVisibility(View.GONE);
        try {
            // Timestamps arrive as seconds in strings, and appending "000" turns them into
            // milliseconds, for example "120" becomes 120000.
            long start = Long.parseLong(startTime + "000");
            long end = Long.parseLong(endTime + "000");
            long current = Long.parseLong(systemTime + "000");
            if (current < start) {
                long time = start - current;
                if (activeTimer != null) {
                    activeTimer.cancel();
                }
                activeTimer = new CountDownTimer(time, 1000) {
                    Date date = new Date();
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // From one day upward, the whole day count is prefixed as a quoted
                        // literal. For example 90061000 ms is 1 day plus 3661000 ms and shows
                        // "01:01:01:01".
                        if (millisUntilFinished >= 1000 * 60 * 60 * 24) {
                            sdf.applyPattern("'" + String.format(Locale.getDefault(), "%02d", millisUntilFinished / (1000 * 60 * 60 * 24)) + "':HH:mm:ss");
                        } else {
                            sdf.applyPattern("HH:mm:ss");
                        }
                        // Formatting the remaining milliseconds as a GMT date makes HH:mm:ss read
                        // as hours, minutes and seconds within the day; a local zone would shift
                        // the hours.
                        sdf.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                        date.setTime(millisUntilFinished);
                        String format = sdf.format(date);
                        tvActiveTime.setText("即将开始：" + format);
                    }

                    @Override
                    public void onFinish() {
                        // When the countdown reaches zero, the host activity is asked to reload.
                        GoodDetailActivity activity = (GoodDetailActivity) getActivity();
                        activity.refreshDate();
                    }
                };
                activeTimer.start();
                tvActiveTime.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Returns true only when it has started a countdown, which needs a start time in the future
     * and no more than two days away. It returns false for a past start, a start further ahead or
     * any parse failure, so the caller can fall back to the rush window.
     */
    private boolean initActiveTime(String endTime, String startTime, String systemTime) {
        tvActiveTime.setVisibility(View.GONE);
        try {
            long start = Long.parseLong(startTime + "000");
            long end = Long.parseLong(endTime + "000");
            long current = Long.parseLong(systemTime + "000");
            // Two days in milliseconds, 172800000, which still fits in an int.
            int beforeTime = 1000 * 60 * 60 * 24 * 2;
            if (current < start) {
                long time = start - current;
                // Starts more than two days ahead show no countdown from this window.
                if (time > beforeTime) {
                    return false;
                } else {
                    if (activeTimer != null) {
                        activeTimer.cancel();
                    }
                    activeTimer = new CountDownTimer(time, 1000) {
                        Date date = new Date();
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");

                        @Override
                        public void onTick(long millisUntilFinished) {
                            if (millisUntilFinished >= 1000 * 60 * 60 * 24) {
                                sdf.applyPattern("'" + String.format(Locale.getDefault(), "%02d", millisUntilFinished / (1000 * 60 * 60 * 24)) + "':HH:mm:ss");
                            } else {
                                sdf.applyPattern("HH:mm:ss");
                            }
                            // the remaining duration must not be shifted by the local time zone
                            sdf.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                            date.setTime(millisUntilFinished);
                            String format = sdf.format(date);
                            tvActiveTime.setText("即将开始：" + format);
                        }

                        @Override
                        public void onFinish() {
                            GoodDetailActivity activity = (GoodDetailActivity) getActivity();
                            activity.refreshDate();
                        }
                    };
                    activeTimer.start();
                    tvActiveTime.setVisibility(View.VISIBLE);
                    return true;
                }
            }
        } catch (Exception e) {

        }
        // Reached when the start is already past or when parsing threw.
        return false;

    }


    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return false;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {

    }

    @Override
    public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
        // Pull-up starts only when the content is scrolled to its bottom.
        return PtrDefaultHandler2.checkContentCanBePulledUp(frame, content, footer);
    }

    @Override
    public void onLoadMoreBegin(PtrFrameLayout frame) {
        // The pull is completed at once and does not load data here; instead the host activity is
        // asked to move to its next page.
        swipToRefresh.refreshComplete();
        GoodDetailActivity activity = (GoodDetailActivity) getActivity();
        activity.toNext();
    }

}
