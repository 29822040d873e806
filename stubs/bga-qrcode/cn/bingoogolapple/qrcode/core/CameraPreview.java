// Stand-in for BGAQRCode-Android <= 1.2.x (cn.bingoogolapple:bga-qrcode-zxing, not served here):
// called members only. The surface a camera preview would be shown on. This stand-in opens no
// camera (there is none here), so the surface callbacks have nothing to start or stop.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    public CameraPreview(Context context) {
        super(context);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
