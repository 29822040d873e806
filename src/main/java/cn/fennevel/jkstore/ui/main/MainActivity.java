/*
 * Hosts the store's five bottom tabs and the start-up popups. onSetUpView shows the splash
 * fragment and builds one tab from each position of three parallel arrays. When the splash is
 * dismissed, the presenter is asked for the activity campaign and, at most once per process, for
 * new-guest coupons. The presenter reports back through the MainContract.View callbacks, which
 * create ActivitePop or NewGuestPop; claiming coupons goes back through the presenter and needs a
 * logged-in user. The static flags isShowSplashFragment and isShowNewGuest, shared by the splash
 * callback and onResume, decide when the coupon request is sent.
 */
package cn.fennevel.jkstore.ui.main;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.StartApp;
import cn.fennevel.jkstore.network.domain.CouponBean;
import cn.fennevel.jkstore.network.response.GetActiveResponse;
import cn.fennevel.jkstore.network.response.GetNewGuestResponse;
import cn.fennevel.jkstore.service.UpdateService;
import cn.fennevel.jkstore.ui.classifyone.ClassifyHomeFragment;
import cn.fennevel.jkstore.ui.homepage.HomePageFragment;
import cn.fennevel.jkstore.ui.login.LoginActivity;
import cn.fennevel.jkstore.ui.personalcenter.PersonalCenterFragment;
import cn.fennevel.jkstore.ui.shopcar.ShopCarFragment;
import cn.fennevel.jkstore.ui.splash.SplashFragment;
import cn.fennevel.jkstore.ui.subject.SubjectFragment;
import cn.fennevel.jkstore.widget.MyFragmentTabHost;
import cn.fennevel.jkstore.widget.SpringInterpolator;

import com.lorvorix.utillib.utils.ToastUtil;
import com.lorvorix.utillib.widget.LoadingDialog;

import java.util.ArrayList;

public class MainActivity extends MVPBaseActivity<MainContract.View, MainPresenter> implements MainContract.View {
    @BindView(R.id.stub)
    ViewStub viewStub;
    MyFragmentTabHost mTabHost;

    /**
     * Destination codes for the toWhere extra; onNewIntent maps them to tab indexes 0 to 4 in this
     * order.
     */
    public final static int HOME_SHOP = 100;
    public final static int CLASSIFY = 200;
    public final static int SUBJECT = 300;
    public final static int SHOP_CAR = 400;
    public final static int PERSONAL_CENTER = 500;

    /**
     * Static, so it outlives this instance. It is set once the splash has been dismissed, and
     * showNewGuest sends nothing before then.
     */
    public static boolean isShowSplashFragment = false;
    /**
     * Also static: once the new-guest request has been sent this stays true, so later onResume
     * calls in the same process do not ask again.
     */
    public static boolean isShowNewGuest = false;

    private final int FIRST_TABCODE = 0;

    /**
     * Titles, fragment classes and icons are parallel arrays indexed by tab position, so all three
     * must keep the same length and order.
     */
    private String mFragmentTags[] = {"首页", "分类", "专题", "购物车", "我的"};
    private Class fragmentArray[] = {HomePageFragment.class,
            ClassifyHomeFragment.class, SubjectFragment.class
            , ShopCarFragment.class, PersonalCenterFragment.class};
    private int drawableArray[] = {R.drawable.home_page_table_selector,
            R.drawable.home_classification_table_selector, R.drawable.home_specail_table_selector
            , R.drawable.home_car_table_selector, R.drawable.home_personal_table_selector};
    private PopupWindow popwindow;

    /**
     * Puts the destination code into the intent; onNewIntent reads it.
     */
    public static void startActivity(Context context,int toWhere){
        Intent intent = new Intent(context,MainActivity.class);
        intent.putExtra("toWhere",toWhere);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_main_view;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) {
        // The splash sits in R.id.content. Its dismissal first requests the campaign and then runs
        // the first new-guest check.
        SplashFragment.show(getSupportFragmentManager(), R.id.content, new SplashFragment.ToDissmissListener() {
            @Override
            public void toDismiss() {
                presenterImpl.getActive();
                isShowSplashFragment = true;
                showNewGuest();
            }
        });
        mTabHost = (MyFragmentTabHost) (viewStub.inflate().findViewById(R.id.tab_layout));
        //状态栏设为透明状态
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // Tab tags are the positions as strings ("0" to "4"), not the titles; the double-tap
        // handler finds the home fragment by the current tag.
        mTabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        mTabHost.getTabWidget().setDividerDrawable(null);
        for (int i = 0; i < fragmentArray.length; i++) {
            TabHost.TabSpec tab = createTab(mTabHost, String.valueOf(i), drawableArray[i], mFragmentTags[i]);
            mTabHost.addTab(tab, fragmentArray[i], null);
        }
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);


    }

    @Override
    protected void onResume() {
        super.onResume();
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        showNewGuest();
    }

    /**
     * Sends the new-guest request only after the splash is gone and only once; the user ID passed
     * is null when no user is stored.
     */
    public void showNewGuest(){
        if(!isShowNewGuest && isShowSplashFragment){
            presenterImpl.getNewGuest(StartApp.getApplication().getUser_2() == null ? null :StartApp.getApplication().getUser_2().getUserID());
            isShowNewGuest = true;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
    }

    /**
     * Builds a tab indicator from shop_tab_item with the given selector icon and title; the
     * returned spec is identified by tag.
     */
    protected TabHost.TabSpec createTab(TabHost tabHost, String tag, Integer drawId, String titleText) {
        View view = getLayoutInflater().inflate(R.layout.shop_tab_item,
                null, false);
        ImageView iv = (ImageView) view
                .findViewById(R.id.bottom_tabs_item_img);
        iv.setImageDrawable(ContextCompat.getDrawable(this, drawId));
        TextView tv = (TextView) view.findViewById(R.id.bottom_tabs_item_tv);
        tv.setText(titleText);
        return tabHost.newTabSpec(tag).setIndicator(view);
    }

    public void setBackExit(boolean backExit) {
        isBackExit = backExit;
    }

    private long exitTime;
    private boolean isBackExit;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is always consumed here. On any tab but the first it jumps to tab 0. On tab 0 the
        // first press shows a hint, and a second press within 2000 ms sends the task to the
        // background rather than finishing it. Example: presses at 10000 and 11500 ms give a hint
        // and then a move to back, whereas presses at 10000 and 13000 ms give two hints.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {

            int select = mTabHost.getCurrentTab();
            if (select == 0) {
                setBackExit(true);
            } else {
                setBackExit(false);

                mTabHost.setCurrentTab(0);
            }

            if (isBackExit) {
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    showErrMsg("再按一次退出程序");
                    exitTime = System.currentTimeMillis();
                } else {
                    moveTaskToBack(true);
                }
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }


    }

    @Override
    public void showErrMsg(String errMsg) {
        ToastUtil.showToast(this, errMsg);
    }

    /**
     * Switches to the subject tab at index 2 and plays the spring-interpolated scale animation on
     * its icon, as a tab tap does.
     */
    public void toSubjectFramgnet() {
        mTabHost.setCurrentTab(2);
        View button = mTabHost.getTabWidget().getChildTabViewAt(2);
        Animation scaleAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_tab_scale);
        SpringInterpolator yoyo = new SpringInterpolator();
        scaleAnimation.setInterpolator(yoyo);
        View v = button.findViewById(R.id.bottom_tabs_item_img);
        v.startAnimation(scaleAnimation);
    }

    /**
     * Same as toSubjectFramgnet, but for the home tab at index 0.
     */
    public void toHomePageFramgnet() {
        mTabHost.setCurrentTab(0);
        View button = mTabHost.getTabWidget().getChildTabViewAt(0);
        Animation scaleAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_tab_scale);
        SpringInterpolator yoyo = new SpringInterpolator();
        scaleAnimation.setInterpolator(yoyo);
        View v = button.findViewById(R.id.bottom_tabs_item_img);
        v.startAnimation(scaleAnimation);
    }

    /**
     * 设置需要登录的tab
     *
     * @param counts
     */
    public void setNeedLoginIndex(final int... counts) {
        // Replaces each tab's click handling, so a tap switches tabs only through this listener.
        for (int i = 0; i < mTabHost.getTabWidget().getChildCount(); i++) {
            final int finalI = i;
            mTabHost.getTabWidget().getChildTabViewAt(i).setOnClickListener(new View.OnClickListener() {
                // Each tab's listener keeps its own last-click time, starting at 0.
                private long clickTime;

                @Override
                public void onClick(View v) {
                    long currentTime = System.currentTimeMillis();
                    //如果2次按下时间间距少于200毫秒则判定为双击，
                    if (currentTime - clickTime < 200 && finalI == 0) {
                        String frgTag = mTabHost.getCurrentTabTag();
                        HomePageFragment fragment = (HomePageFragment) getSupportFragmentManager().findFragmentByTag(frgTag);
                        fragment.scrollToTop();
                    }

                    this.clickTime = currentTime;

                    Animation scaleAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_tab_scale);
                    SpringInterpolator yoyo = new SpringInterpolator();
                    scaleAnimation.setInterpolator(yoyo);
                    View view = v.findViewById(R.id.bottom_tabs_item_img);
                    view.startAnimation(scaleAnimation);
                    // A tab listed in counts opens LoginActivity instead of switching when no user
                    // is logged in; the scale animation has already played by then.
                    for (int j = 0; j < counts.length; j++) {
                        if (counts[j] == finalI)
                            if (!StartApp.getApplication().isLogin()) {
                                LoginActivity.startActivity(context);
                                return;
                            }
                    }
                    mTabHost.setCurrentTab(finalI);
                    mTabHost.getTabWidget().requestFocus(View.FOCUS_FORWARD);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Dismisses the popup if it is showing and restores full window opacity.
     */
    private void dissPopWindow() {
        if (popwindow != null && popwindow.isShowing()) {
            popwindow.dismiss();
            popwindow = null;
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 1f;
            getWindow().setAttributes(lp);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra defaults to HOME_SHOP, which selects tab 0; an unknown code leaves the
        // current tab unchanged. Only intents delivered to an already running instance are read
        // here.
        int toWhere = intent.getIntExtra("toWhere",HOME_SHOP);
        switch (toWhere){
            case HOME_SHOP:
                mTabHost.setCurrentTab(0);
                break;
            case CLASSIFY:
                mTabHost.setCurrentTab(1);
                break;
            case SUBJECT:
                mTabHost.setCurrentTab(2);
                break;
            case SHOP_CAR:
                mTabHost.setCurrentTab(3);
                break;
            case PERSONAL_CENTER:
                mTabHost.setCurrentTab(4);
                break;
        }
    }

    /**
     * Starts the update service and makes the personal-center tab (index 4) require login.
     * setNeedLoginIndex walks the tab widget's children, so the tabs must already exist.
     */
    @Override
    protected void onSetEntry() {
        //启动更新服务
        Intent updateIntent = new Intent(this, UpdateService.class);
        startService(updateIntent);

        setNeedLoginIndex(4);
    }

    /**
     * Login gate for switching tabs: logged-in users get the tab, and everyone else is sent to
     * LoginActivity.
     */
    private void isLogin(int index) {
        if (StartApp.getApplication().isLogin()) {
            mTabHost.setCurrentTab(index);
            mTabHost.getTabWidget().requestFocus(View.FOCUS_FORWARD);
        } else {
            Intent intent = new Intent();
            intent.setClass(context, LoginActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void dissmissLoading() {
        LoadingDialog.dismiss(getSupportFragmentManager());
    }

    /**
     * Creates a new ActivitePop for each response; the popup shows itself only after its image
     * downloads finish.
     */
    @Override
    public void getActiveSuccess(GetActiveResponse response) {
        ActivitePop activitePop = new ActivitePop(context);
        activitePop.setData(response,getWindow().getDecorView());
    }

    private NewGuestPop newGuestPop;
    @Override
    public void getNewGuestSuccess(GetNewGuestResponse response) {
        // An empty or missing coupon list means no popup.
        if(response.getCouponList() == null ||response.getCouponList().size() == 0) return;
        newGuestPop = new NewGuestPop(context);
        newGuestPop.setData(response,getWindow().getDecorView());
        // Joins the coupon IDs with commas for a single claim request; IDs 7, 8 and 9 give
        // "7,8,9".
        String CouponId = "";
        for (CouponBean couponBean : response.getCouponList()) {
            if(!TextUtils.isEmpty(CouponId)){
                CouponId = CouponId + "," + couponBean.getCouId();
            }else{
                CouponId = CouponId + couponBean.getCouId();
            }
        }
        String finalCouponId = CouponId;
        newGuestPop.setClick(new NewGuestPop.ReceiveClick() {
            @Override
            public void Receiveclick() {
                receiveGuest(finalCouponId);
            }
        });
    }

    /**
     * A claim needs a logged-in user; otherwise the login screen opens and the popup stays up.
     */
    private void receiveGuest(String finalCouponId) {
        if(StartApp.getApplication().isLogin()){
            presenterImpl.receiveGuest(StartApp.getApplication().getUser_2().getUserID(), finalCouponId);
        }else{
            LoginActivity.startActivity(context);
        }
    }



    /**
     * Feeds a locally built response with three blank coupons through getNewGuestSuccess, showing
     * the popup without a network call.
     */
    private void temp(){
        GetNewGuestResponse response = new GetNewGuestResponse();
        CouponBean bean1 = new CouponBean();
        CouponBean bean2 = new CouponBean();
        CouponBean bean3 = new CouponBean();
        ArrayList<CouponBean> couponBeens = new ArrayList<>();
        couponBeens.add(bean1);
        couponBeens.add(bean2);
        couponBeens.add(bean3);
        response.setCouponList(couponBeens);
        getNewGuestSuccess(response);
    }



    /**
     * Runs after a successful claim: shows a success toast and closes the coupon popup if it is
     * still showing.
     */
    @Override
    public void receiveGuestSuccess() {
        ToastUtil.showToast(context,"领取成功");
        if(newGuestPop != null && newGuestPop.isShowing()){
            newGuestPop.dismiss();
        }
    }
}
