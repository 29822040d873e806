/*
 * Hosts one BasePop inside a FrameLayout overlay and animates it in and out. setBasePop links the
 * pop to this helper, takes its content view, adds that view to the frame and then calls the pop's
 * setUpView. show and dismiss animate contentView, so they need setBasePop to have run first.
 * isShow stops a second show. dismiss hides the frame and calls the OnDismissListener only when
 * the exit animation ends.
 */
package cn.fennevel.jkstore.ui.goodstore;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import cn.fennevel.commonsrclib.mvp.MVPBaseActivity;
import cn.fennevel.commonsrclib.mvp.MVPBaseFragment;
import cn.fennevel.jkstore.R;

public class PopHelper {

    private Context context;
    private FragmentManager fragmentManager;
    private BasePop basePop;
    private MVPBaseFragment fragment;
    private MVPBaseActivity activity;


    private View contentView;
    private FrameLayout flContent;
    /**
     * Becomes true in show() and turns false only when the exit animation ends, not when dismiss
     * is called.
     */
    private boolean isShow;

    /**
     * Both animations are loaded on first use and then reused for every later show or dismiss.
     */
    private Animation showAnim;
    private Animation disAnim;

    private OnDismissListener onDismissListener;

    public PopHelper(Context context, FrameLayout flContent, FragmentManager fragmentManager) {
        this.context = context;
        this.flContent = flContent;
        this.fragmentManager = fragmentManager;
    }

    public void setBasePop(BasePop basePop) {
        this.basePop = basePop;
        basePop.setPopHelper(this);
        // setPopHelper runs before init and setUpView, so getPopHelper already returns this helper
        // while they run.
        contentView = basePop.init(context, flContent, fragmentManager);
        flContent.addView(contentView);
        setUpView();
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public View getContentView() {
        return contentView;
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    private void setUpView() {
        // A click on the frame itself closes the pop.
        flContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        basePop.setUpView();
    }

    public boolean isShow() {
        return isShow;
    }

    public boolean show() {
        // Returns false and leaves the animation alone when the pop is already shown, so the
        // caller can tell whether this call opened it.
        if (isShow) {
            return false;
        } else {
            isShow = true;

            flContent.setVisibility(View.VISIBLE);
            if (showAnim == null) {
                showAnim = AnimationUtils.loadAnimation(context, R.anim.pop_enter_anim);
            }
            // Clears any animation still on the view before the enter animation starts.
            contentView.clearAnimation();
            contentView.startAnimation(showAnim);
            return true;
        }

    }

    public void dismiss() {
        // Calls made while the exit animation runs still pass this check, because isShow is
        // cleared only in onAnimationEnd.
        if (isShow) {
            if (disAnim == null) {
                disAnim = AnimationUtils.loadAnimation(context, R.anim.pop_exit_anim);
                // The listener is attached once, when the animation is first created, and serves
                // every later dismiss.
                disAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The frame stays visible while the exit animation plays and is hidden
                        // only here, at its end.
                        flContent.setVisibility(View.GONE);
                        if (onDismissListener != null) {
                            onDismissListener.onDismiss();
                        }

                        isShow = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
            // The pop is told about the dismissal before the exit animation starts; the
            // OnDismissListener hears of it only when the animation ends.
            basePop.onDismiss();
            contentView.startAnimation(disAnim);
        }
    }


    public interface OnDismissListener {
        void onDismiss();
    }
}
