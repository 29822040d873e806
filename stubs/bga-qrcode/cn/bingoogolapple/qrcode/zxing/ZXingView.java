// Stand-in for BGAQRCode-Android <= 1.2.x (cn.bingoogolapple:bga-qrcode-zxing, not served here):
// called members only. The QRCodeView that decodes frames with ZXing (com.google.zxing:core).
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZXingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected String processBitmapData(Bitmap frame) {
        return QRCodeDecoder.syncDecodeQRCode(frame);
    }
}
