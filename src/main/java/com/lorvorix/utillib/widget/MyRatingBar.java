/*
 * Builds five star ImageViews in a row at construction; each star's click calls setRating with its
 * 1-based number, which redraws the stars and reports to the listener. The rating changes only
 * through clicks, since setRating is private.
 */
package com.lorvorix.utillib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 五颗星的评分条：点第 n 颗星评分为 n（1~5），默认 5 分（满分）。
 */
public class MyRatingBar extends LinearLayout {
    private static final int STAR_COUNT = 5;
    /**
     * Starts at 5 so every star shows lit before any click.
     */
    private float rating = STAR_COUNT;
    private OnRatingChangeListener onRatingChangeListener;

    public MyRatingBar(Context context) {
        this(context, null);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            // A per-star final copy captured by the listener, so the third star sets 3.
            final int count = i + 1;
            ImageView star = new ImageView(context);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setRating(count);
                }
            });
            addView(star, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        // Draws the initial full rating before any click.
        showStars();
    }

    public float getRating() {
        return rating;
    }

    private void setRating(float rating) {
        this.rating = rating;
        showStars();
        if (onRatingChangeListener != null) {
            // Fires on every click, including one that repeats the current rating, with 5 passed
            // as the total.
            onRatingChangeListener.onRatingChange(rating, STAR_COUNT);
        }
    }

    private void showStars() {
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < rating
                    ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    public interface OnRatingChangeListener {
        /**
         * @param ratingCount 当前评分
         * @param totalCount  总星数
         */
        void onRatingChange(float ratingCount, float totalCount);
    }
}
