/*
 * A screen that shows the user's orders as five tabs (all, to pay, to ship, shipped, to review),
 * each one a fragment in a ViewPager linked to a TabLayout. Callers open it through the static
 * startActivity with a flag string that picks the first tab. onSetUpView builds two parallel
 * lists, fragments and titles, in the same order, hands them to the pager adapter and maps the
 * flag to a page index. Activity results are passed on to the fragment of the page that is
 * currently shown.
 */
package cn.fennevel.jkstore.ui.personalcenter.order;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.commonsrclib.mvp.MVPBaseFragment;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.ui.personalcenter.order.alrsend.AlrSendFragment;
import cn.fennevel.jkstore.ui.personalcenter.order.orderall.OrderAllFragment;
import cn.fennevel.jkstore.ui.personalcenter.order.pendevaluate.PendEvaluateFragment;
import cn.fennevel.jkstore.ui.personalcenter.order.pendpay.PendPayFragment;
import cn.fennevel.jkstore.ui.personalcenter.order.pendsend.PendSendFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends MVPBaseActivity<OrderContract.View, OrderPresenter> implements OrderContract.View {
    /**
     * The switch in onSetUpView maps these flags to pages 0 to 4, in the same order the fragments
     * are added.
     */
    public static final String TYPE_ORDERALL = "allOrder";
    public static final String TYPE_PENDPAY = "waitPay";
    public static final String TYPE_PENDSEND = "waitSend";
    public static final String TYPE_ALRSEND = "sendEd";
    public static final String TYPE_PENDEVALUATE = "waitEvaluate";
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.vp_view)
    ViewPager mViewPager;

    private LayoutInflater mInflater;
    /**
     * Parallel to mFragmentList: the title at index i labels the fragment at index i.
     */
    private List<String> mTitleList = new ArrayList<>();//页卡标题集合
    private List<Fragment> mFragmentList = new ArrayList<>();

    /**
     * The flag goes into the "flag" extra, which onSetUpView reads back.
     */
    public static void startActivity(Context context, String flag) {
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }
    @Override
    protected void startActivity(Class<?> clz) {
        super.startActivity(clz);
    }

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_order;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) throws PackageManager.NameNotFoundException {
        // flag must be non-null, because switching on a null String throws NullPointerException.
        String flag = getIntent().getStringExtra("flag");
        tvTitleText.setText("我的订单");
        mInflater = LayoutInflater.from(this);
        // The order in which fragments are added fixes each page index, and the switch and
        // onActivityResult both depend on that order.
        mFragmentList.add(new OrderAllFragment());
        mFragmentList.add(new PendPayFragment());
        mFragmentList.add(new PendSendFragment());
        mFragmentList.add(new AlrSendFragment());
        mFragmentList.add(new PendEvaluateFragment());
        mTitleList.add("全部");
        mTitleList.add("待付款");
        mTitleList.add("待发货");
        mTitleList.add("已发货");
        mTitleList.add("待评价");
        // With five pages, an offscreen limit of 4 keeps every other page alive, so all five
        // fragments stay created while the user switches tabs.
        MyPagerAdapter mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mTitleList, mFragmentList);
        //给ViewPager设置适配器
        mViewPager.setAdapter(mAdapter);
        //缓存的条目个数
        mViewPager.setOffscreenPageLimit(4);
        //将TabLayout和ViewPager关联起来。
        mTabLayout.setupWithViewPager(mViewPager,true);
        //给Tabs设置适配器
        mTabLayout.setTabsFromPagerAdapter(mAdapter);

        // Passing false jumps to the page without scrolling. A flag that matches no case leaves
        // the pager on page 0.
        switch (flag) {
            case TYPE_ORDERALL:
                mViewPager.setCurrentItem(0, false);
                break;
            case TYPE_PENDPAY:
                mViewPager.setCurrentItem(1, false);
                break;
            case TYPE_PENDSEND:
                mViewPager.setCurrentItem(2, false);
                break;
            case TYPE_ALRSEND:
                mViewPager.setCurrentItem(3, false);
                break;
            case TYPE_PENDEVALUATE:
                mViewPager.setCurrentItem(4, false);
                break;
        }
    }

    /**
     * There is no extra setup after the view; the tabs load through their own fragments.
     */
    @Override
    protected void onSetEntry() {

    }

    /**
     * The title-bar back icon closes the screen.
     */
    @OnClick({R.id.iv_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                this.finish();
                break;
        }
    }

    /**
     * Only the fragment of the page on screen receives the result. The cast requires that fragment
     * to be an MVPBaseFragment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int currentItem = mViewPager.getCurrentItem();
        MVPBaseFragment fragment = (MVPBaseFragment) mFragmentList.get(currentItem);
        fragment.onActivityResult(requestCode, resultCode, data);
    }
}
