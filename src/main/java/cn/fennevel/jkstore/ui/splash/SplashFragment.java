/*
 * Shows the launch screen for two seconds, then either hands its container over to the guide pager
 * or fades itself out. show() places it in a container. onSetEntry refreshes the "IsShowGuide"
 * preference through initShow and then schedules SplashRunner on the main looper, which reads that
 * flag to choose a branch. Both branches end by calling the ToDissmissListener, either directly or
 * once the guide finishes. onDestroyView drops the pending runner.
 */
package cn.fennevel.jkstore.ui.splash;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import cn.fennevel.commonsrclib.mvp.MVPBaseFragment;
import cn.fennevel.jkstore.Config;
import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.ui.splash.guide.GuideFragment;
import cn.fennevel.jkstore.util.PreferencesUtils;

/**
 * 项目启动欢迎页页
 */

public class SplashFragment extends MVPBaseFragment<SplashContract.View, SplashPresenter> implements SplashContract.View {
    /**
     * Called when the splash should give way to the next screen; it may be null, so each call site
     * checks it first.
     */
    private ToDissmissListener toDissmissListener;
     /**
      * Main-looper handler used by both the delayed runner and the post-animation removal; it is
      * created in onSetEntry, so it is null before that.
      */
     Handler handler;
     SplashRunner splashHandler;


    public void setToDissmissListener(ToDissmissListener toDissmissListener) {
        this.toDissmissListener = toDissmissListener;
    }

    /**
     * Replaces whatever fragment occupies layoutId and commits synchronously, so the splash is
     * attached when this returns; allowing state loss lets it commit even after the host has saved
     * its state.
     */
    public static void show(FragmentManager manager, @IdRes int layoutId, ToDissmissListener toDissmissListener) {
        SplashFragment splashFragment = new SplashFragment();
        splashFragment.setToDissmissListener(toDissmissListener);
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(layoutId, splashFragment, "splashFragment");
        transaction.commitNowAllowingStateLoss();
    }

    @Override
    protected int onSetContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onSetUpView(Bundle savedInstanceState) {
    }

    @Override
    protected void onSetEntry() {
        // initShow must run before the runner is posted, because the runner picks its branch from
        // the flag written here.
        initShow(context);
        handler = new Handler(Looper.getMainLooper());
        splashHandler = new SplashRunner();
        // The 2000 ms delay is how long the splash stays on screen before SplashRunner runs.
        handler.postDelayed(splashHandler, 2000);
    }

    @Override
    public void onDestroyView() {
        // Removing every pending callback stops SplashRunner from running after the view is gone,
        // when getView() would return null.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    class SplashRunner implements Runnable {
        @Override
        public void run() {
            if (PreferencesUtils.getBoolean(context, "IsShowGuide")) {
                // The guide goes into the container that holds this fragment's view, so it
                // replaces the splash in place; the fragment's own view id is the fallback when
                // there is no parent.
                ViewParent parent = getView().getParent();
                View parentView;
                if (parent != null)
                    parentView = (View) parent;
                else
                    parentView = getView();
                // The splash listener is not called yet; it fires only after the guide's go button
                // finishes its exit animation.
                GuideFragment.show(getFragmentManager(), parentView.getId(), new GuideFragment.ToHomeShopListener() {
                    @Override
                    public void toHomeShop() {
                        if (toDissmissListener != null)
                            toDissmissListener.toDismiss();
                    }
                });
            } else {
                // Dismissal is announced before the fade starts, so the next screen can be set up
                // while the splash is still animating out.
                if (toDissmissListener != null)
                    toDissmissListener.toDismiss();
                Animation outAnimation = AnimationUtils.loadAnimation(context, R.anim.fragment_luency_out);
                outAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Posting defers the removal until after the animation callback has
                        // returned.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                FragmentManager manager = getFragmentManager();
                                FragmentTransaction transaction=manager.beginTransaction();
                                transaction.remove(SplashFragment.this);
                                transaction.commitNowAllowingStateLoss();
                            }
                        });
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
               getView().startAnimation(outAnimation);
            }
        }
    }

    // Show the guide on first launch or when the stored version code differs from the current one
    public static void initShow(Context context) {
        // Integer.parseInt throws NumberFormatException if the version string is not numeric.
        // Example: a stored 7 with current 7 writes false, while a stored 7 with current 8 writes
        // true.
        int currtVersionCode = Integer.parseInt(Config.getVersionCode(context));
        int oldVersionCode = PreferencesUtils.getInt(context, "AppVersionCode");
        // A stored value of -1 is treated as no recorded version, so the guide is shown.
        if (oldVersionCode != -1) {
            if (currtVersionCode == oldVersionCode) {
                PreferencesUtils.putBoolean(context, "IsShowGuide", false);
            } else {
                PreferencesUtils.putBoolean(context, "IsShowGuide", true);
            }
        } else {
            PreferencesUtils.putBoolean(context, "IsShowGuide", true);
        }
    }

    /**
     * Implemented by the host to learn when the splash is finished, whether or not the guide was
     * shown.
     */
    public interface ToDissmissListener {
        void toDismiss();
    }
}
