// Stand-in for BGAQRCode-Android <= 1.2.x (cn.bingoogolapple:bga-qrcode-zxing, not served here):
// called members only. A preview surface with a scan box over it. No camera is opened here:
// startCamera() reports onScanQRCodeOpenCameraError when the device has no camera, the flashlight
// calls do nothing. Camera frames are handed in through decodeFrame(Bitmap): while spotting, a frame
// that holds a code ends the spotting and calls onScanQRCodeSuccess with its text.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    private final View scanBox;
    private Delegate delegate;
    private boolean spotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CameraPreview preview = new CameraPreview(context);
        preview.getHolder().addCallback(preview);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        GradientDrawable border = new GradientDrawable();
        border.setStroke((int) (2 * getResources().getDisplayMetrics().density), Color.GREEN);
        scanBox = new View(context);
        scanBox.setBackground(border);
        scanBox.setVisibility(GONE);
        int side = (int) (220 * getResources().getDisplayMetrics().density);
        addView(scanBox, new LayoutParams(side, side, Gravity.CENTER));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        if (Camera.getNumberOfCameras() == 0 && delegate != null) {
            delegate.onScanQRCodeOpenCameraError();
        }
    }

    public void stopCamera() {
        stopSpot();
    }

    public void startSpot() {
        spotting = true;
    }

    public void startSpotAndShowRect() {
        startSpot();
        showScanRect();
    }

    public void stopSpot() {
        spotting = false;
    }

    public void showScanRect() {
        scanBox.setVisibility(VISIBLE);
    }

    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /** Decodes one camera frame while spotting; returns whether it held a code. */
    public boolean decodeFrame(Bitmap frame) {
        if (!spotting) {
            return false;
        }
        String result = processBitmapData(frame);
        if (result == null) {
            return false;
        }
        spotting = false;
        if (delegate != null) {
            delegate.onScanQRCodeSuccess(result);
        }
        return true;
    }

    /** The text of the code in the frame, or null. */
    protected abstract String processBitmapData(Bitmap frame);
}
