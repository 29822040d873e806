// Stand-in for BGAQRCode-Android <= 1.2.x (cn.bingoogolapple:bga-qrcode-zxing, not served here):
// called members only, built on com.google.zxing:core.
package cn.bingoogolapple.qrcode.zxing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/**
 * Reads a code's text with ZXing from a picture file, subsampled when large, or from a bitmap,
 * trying a hybrid binarizer and then a global-histogram one; it gives null when no code is found.
 */
public class QRCodeDecoder {
    private static final int MAX_SIDE = 800;

    private QRCodeDecoder() {
    }

    /** The text of the code in the picture file, or null (no code, or no picture). Slow. */
    public static String syncDecodeQRCode(String picturePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picturePath, options);
        int side = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = Math.max(1, side / MAX_SIDE);
        options.inJustDecodeBounds = false;
        return syncDecodeQRCode(BitmapFactory.decodeFile(picturePath, options));
    }

    /** The text of the code in the bitmap, or null. */
    static String syncDecodeQRCode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        MultiFormatReader reader = new MultiFormatReader();
        try {
            return reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints).getText();
        } catch (NotFoundException e) {
            try {
                return reader.decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), hints).getText();
            } catch (NotFoundException e2) {
                return null;
            }
        }
    }
}
