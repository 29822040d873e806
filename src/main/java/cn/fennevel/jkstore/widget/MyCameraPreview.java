/*
 * Camera preview that registers itself as a callback on its own surface holder when it is
 * constructed.
 */
package cn.fennevel.jkstore.widget;

import android.content.Context;

import cn.bingoogolapple.qrcode.core.CameraPreview;

public class MyCameraPreview extends CameraPreview {

    public MyCameraPreview(Context context) {
        super(context);
        getHolder().addCallback(this);
    }
}
