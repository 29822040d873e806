/*
 * Scales ViewPager pages by their offset from the centre, shifted by a fixed excursion set at
 * construction. A centred page is full size, shrinking linearly to 0.8 at one page away and
 * staying at 0.8 beyond that.
 */
package cn.fennevel.jkstore.ui.homepage;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;
import android.view.View;

public class ThreeDPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.80f;
    private static final float MIN_angle = 30f;

    private  float excursion=0f;

    public ThreeDPageTransformer() {
    }


    /**
     * excursion is added to every position. With excursion 1, a page at position -1 is drawn at
     * full size.
     */
    public ThreeDPageTransformer(float excursion) {
        this.excursion = excursion;
    }

    @Override
    @SuppressLint("NewApi")
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        position+=excursion;
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);

        } else if (position <= 0) { // [-1,0]
            // Example: position -0.5 gives 0.8 + 0.2 × 0.5 = 0.9. The branch for (0,1] uses the
            // same formula, so scaling is symmetric about the centre.
            float scaleFactor = MIN_SCALE
                    + (1 - MIN_SCALE) * (1 - Math.abs(position));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

        } else if (position <= 1) { // (0,1]

            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);

        }
    }
}
