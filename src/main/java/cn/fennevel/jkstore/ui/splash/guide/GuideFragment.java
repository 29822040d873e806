/*
 * Shows a three-page image pager with one indicator dot per page and a go button on the last page.
 * onSetUpView builds every page view and dot up front in setViewData. GuidePageAdapter serves
 * those prebuilt views, and GuidePageChangeListener highlights the dot of the selected page.
 * Pressing go fades the fragment out, then notifies the ToHomeShopListener, stores IsShowGuide as
 * false and the current AppVersionCode so the splash skips the guide until the version changes,
 * and removes the fragment.
 */
package cn.fennevel.jkstore.ui.splash.guide;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.fennevel.commonsrclib.mvp.MVPBaseFragment;
import cn.fennevel.jkstore.Config;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.util.PreferencesUtils;

import com.lorvorix.utillib.utils.DisplayUtil;

import java.util.ArrayList;

public class GuideFragment extends MVPBaseFragment<GuideContract.View,GuidePresenter> implements GuideContract.View {
    @BindView(R.id.new_vp)
    ViewPager viewPager;
    @BindView(R.id.new_ll)
    LinearLayout layout;
    private int[] imageResId;
    private ArrayList<View> pageViews;
    /**
     * Indicator dots, indexed the same way as pageViews and sized from imageResId in setViewData.
     */
    private ImageView[] imageViews;
    private ImageView newIv, goBtn;
    private ImageView pointIv;
    /**
     * Page count; it stays -1 until setViewData runs.
     */
    private int size = -1;
    private ToHomeShopListener toHomeShopListener;

    public void setToHomeShopListener(ToHomeShopListener toHomeShopListener) {
        this.toHomeShopListener = toHomeShopListener;
    }

    /**
     * Follows the same pattern as the splash: it replaces the container's fragment and commits
     * synchronously, allowing state loss.
     */
    public static void show(FragmentManager manager, int layoutId, ToHomeShopListener toHomeShopListener) {
        GuideFragment guideFragment = new GuideFragment();
        guideFragment.setToHomeShopListener(toHomeShopListener);
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(layoutId, guideFragment, "guideFragment");
        transaction.commitNowAllowingStateLoss();
    }

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) {
        initDatas();
    }

    @Override
    protected void onSetEntry() {

    }

    protected void initDatas() {
        pageViews = new ArrayList<View>();
        // Pages must exist before the adapter is set, because getCount reads pageViews.size().
        setViewData();
        viewPager.setAdapter(new GuidePageAdapter());
        viewPager.setOnPageChangeListener(new GuidePageChangeListener());
    }

    private void setViewData() {
        LayoutInflater layoutInflater = getLayoutInflater();
        // The number of drawables here sets the page count, the dot count and which page shows the
        // go button.
        imageResId = new int[]{R.drawable.guide01, R.drawable.guide02, R.drawable.guide03};
        size = imageResId.length;
        imageViews = new ImageView[size];
        for (int i = 0; i < size; i++) {
            // Each page is inflated without a parent; the pager attaches it later in
            // instantiateItem.
            View view = layoutInflater.inflate(R.layout.item_viewpager_item_layout, null);
            newIv = (ImageView) view.findViewById(R.id.im_pic);
            newIv.setImageResource(imageResId[i]);
            goBtn = (ImageView) view.findViewById(R.id.go_app_btn);
            // Every page gets this listener, but only the last page's button is made visible
            // below.
            goBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Animation outAnimation = AnimationUtils.loadAnimation(context, R.anim.fragment_luency_out);
                    outAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            goBtn.setClickable(false);
                        }

                        @Override
                        public void onAnimationEnd(final Animation animation) {
                            Handler handler = new Handler(Looper.getMainLooper());
                            // Posted so that the listener call, the preference writes and the
                            // removal all run after the animation callback returns.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (toHomeShopListener != null)
                                        toHomeShopListener.toHomeShop();
                                    // Storing the current version makes initShow find equal
                                    // versions on the next launch and hide the guide;
                                    // Integer.parseInt throws if the version string is not
                                    // numeric.
                                    PreferencesUtils.putBoolean(context, "IsShowGuide", false);
                                    PreferencesUtils.putInt(context, "AppVersionCode", Integer.parseInt(Config.getVersionCode(context)));
                                    // Unlike show(), this commit is asynchronous.
                                    getFragmentManager().beginTransaction().remove(GuideFragment.this).commitAllowingStateLoss();
                                }
                            });
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    getView().startAnimation(outAnimation);
                }
            });
            // Example: with three images, only i == 2 makes the button visible.
            if (i == (size - 1))
                goBtn.setVisibility(View.VISIBLE);
            pageViews.add(view);
            pointIv = new ImageView(context);
            // Each dot is an 8 dp square with 3 dp side margins and 5 dp top and bottom margins,
            // all converted to pixels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.dip2px(getContext(), 8), DisplayUtil.dip2px(getContext(), 8));
            params.setMargins(DisplayUtil.dip2px(getContext(), 3), DisplayUtil.dip2px(getContext(), 5), DisplayUtil.dip2px(getContext(), 3), DisplayUtil.dip2px(getContext(), 5));
            pointIv.setLayoutParams(params);
            imageViews[i] = pointIv;
            // The first dot starts highlighted because the pager opens on page 0.
            if (i == 0)
                imageViews[i].setBackgroundResource(R.drawable.page_touch);
            else
                imageViews[i].setBackgroundResource(R.drawable.page_default);
            layout.addView(imageViews[i]);
        }
    }

    /**
     * Serves the prebuilt views from pageViews instead of inflating a view for each position.
     */
    class GuidePageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // the key.
            return arg0 == arg1;
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        /**
         * Detaches the view but keeps it in pageViews, so the same instance is reattached when the
         * page comes back.
         */
        @Override
        public void destroyItem(View arg0, int arg1, Object arg2) {
            ((ViewPager) arg0).removeView(pageViews.get(arg1));
        }

        @Override
        public Object instantiateItem(View arg0, int arg1) {
            ((ViewPager) arg0).addView(pageViews.get(arg1));
            return pageViews.get(arg1);
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        /**
         * Returning null means the adapter saves no state.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View arg0) {
        }

        @Override
        public void finishUpdate(View arg0) {
        }

    }

    class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        /**
         * Highlights the dot of the selected page and resets every other dot to the default image.
         */
        @Override
        public void onPageSelected(int arg0) {
            for (int i = 0; i < imageViews.length; i++) {
                imageViews[arg0].setBackgroundResource(R.drawable.page_touch);
                if (arg0 != i)
                    imageViews[i].setBackgroundResource(R.drawable.page_default);
            }
        }
    }

    /**
     * Implemented by the caller to learn when the user leaves the guide.
     */
    public interface ToHomeShopListener {
        void toHomeShop();
    }
}
