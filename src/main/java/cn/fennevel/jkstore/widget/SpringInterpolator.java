/*
 * Eases through an exponentially decaying sine around 1. Input 0 gives about 0.29 and input 1
 * about 0.999, and every value is logged.
 */
package cn.fennevel.jkstore.widget;

import android.util.Log;
import android.view.animation.Interpolator;

public class SpringInterpolator implements Interpolator {


    float factor=0.3f;

    @Override
    public float getInterpolation(float input) {

        float v = (float) (Math.pow(2, -10 * input) * Math.sin((input - factor / 4) * (3 * Math.PI) / factor) + 1);
        Log.d("springlog","v"+v);
        return v;
    }
}
