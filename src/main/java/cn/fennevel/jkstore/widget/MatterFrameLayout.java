/*
 * Overlay that fades itself in and out while sliding two of its children sideways. Children are
 * looked up after inflation, and the update listeners of both animators derive alpha and offsets
 * from the animated fraction. isAnim blocks any new animation while one is running, so calls made
 * during an animation are dropped rather than queued. isShow becomes true only when showing ends
 * and false as soon as hiding starts.
 */
package cn.fennevel.jkstore.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import cn.fennevel.jkstore.R;

public class MatterFrameLayout extends FrameLayout {
    private View label;
    /**
     * Starts false, and is true only between the end of showAnim and the start of hideAnim.
     */
    private boolean isShow;
    /**
     * Set when either animator starts and cleared when it ends; show and hide do nothing while it
     * is true.
     */
    private boolean isAnim;

    /**
     * A fraction of 0 means hidden with both children moved off their place, and 1 means shown at
     * rest; hideAnim runs the same range backwards.
     */
    private ValueAnimator showAnim = ValueAnimator.ofFloat(0, 1);
    private ValueAnimator hideAnim = ValueAnimator.ofFloat(1, 0);
    private View areaLabel;
    private View labelIndector;

    public boolean isShow() {
        return isShow;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // findViewById returns null if the inflated layout lacks these ids, which is why the
        // update listeners check each view before moving it.
        label = findViewById(R.id.mlv);
        labelIndector = findViewById(R.id.tv_indicator);
        areaLabel = findViewById(R.id.rv_label);
    }

    public MatterFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public MatterFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatterFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        showAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                MatterFrameLayout.this.setAlpha(value);
                // areaLabel enters from the left and label from the right. With widths of 200 and
                // a value of 0.25, areaLabel sits at -150 and label at +150; both reach 0 at value
                // 1.
                if (areaLabel != null)
                    areaLabel.setTranslationX(-(areaLabel.getMeasuredWidth()) * (1 - value));
                if (label != null)
                    label.setTranslationX(label.getMeasuredWidth() * (1 - value));
            }
        });
        // Same math as the show listener, so hiding retraces the same path from 1 down to 0.
        hideAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                MatterFrameLayout.this.setAlpha(value);
                if (areaLabel != null)
                    areaLabel.setTranslationX(-(areaLabel.getMeasuredWidth()) * (1 - value));
                if (label != null)
                    label.setTranslationX(label.getMeasuredWidth() * (1 - value));
            }

        });
        showAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isAnim = false;
                isShow = true;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                isAnim = true;
                // Made visible before the first frame, because the end of hideAnim leaves the
                // layout invisible.
                MatterFrameLayout.this.setVisibility(VISIBLE);
            }
        });
        hideAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isAnim = false;
                MatterFrameLayout.this.setVisibility(INVISIBLE);
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                isAnim = true;
                isShow = false;
                super.onAnimationStart(animation);
            }
        });

        // A tap on the layout itself starts hiding.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MatterFrameLayout.this.hide();
            }
        });
    }

    /**
     * Decides by isShow, which is still false while showAnim runs; any call made during an
     * animation is ignored by show or hide.
     */
    public void showOrHide() {
        if (isShow) {
            hide();
        } else {
            show();
        }
    }

    public void show() {
        if (!isAnim) {
            showAnim.start();
        }
    }

    public void hide() {
        if (!isAnim) {
            hideAnim.start();
        }
    }


}
