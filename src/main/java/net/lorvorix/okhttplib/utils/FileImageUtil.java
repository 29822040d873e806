/*
 * Shrinks a local image before upload. scal reads only the bounds first. Images whose long side is
 * within 1280 px and whose file is at most 200 KB, or whose bounds cannot be read, are returned
 * unchanged. Larger images are decoded at a power-of-two sample size, scaled exactly so the long
 * side is 1280 px, and written as a JPEG at quality 80 to a new temp file.
 */
package net.lorvorix.okhttplib.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 上传前压缩图片: 长边缩到 MAX_SIDE 以内, 存成 JPEG 临时文件。
 */
public class FileImageUtil {

    /**
     * Target for the long side in pixels after scaling.
     */
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;
    /** 小于这个大小且不超过 MAX_SIDE 的图片原样上传 */
    private static final long KEEP_SIZE = 200 * 1024;

    /**
     * @param uri 本地图片文件的 Uri (file://)
     * @return 要上传的文件: 压缩后的临时文件, 不用压缩或不能解码时为原文件; 文件不存在时为 null
     */
    public static File scal(Uri uri) {
        if (uri == null || uri.getPath() == null) {
            return null;
        }
        File src = new File(uri.getPath());
        if (!src.isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src.getPath(), options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        // A long side of 0 or less means the bounds decode did not recognise an image, so the
        // original file is uploaded.
        if (longSide <= 0 || (longSide <= MAX_SIDE && src.length() <= KEEP_SIZE)) {
            return src;
        }
        // 先按 2 的幂取样, 再精确缩放到 MAX_SIDE
        int sample = 1;
        // Doubles the sample while the halved result still reaches MAX_SIDE. For a 5000 px side:
        // 5000/2 = 2500 ≥ 1280 gives sample 2; 5000/4 = 1250 < 1280 stops, so decoding yields
        // about 2500 px.
        while (longSide / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(src.getPath(), options);
        if (bitmap == null) {
            return src;
        }
        // Continuing the example, a 2500 px side gives scale 1280/2500 = 0.512, so the result is
        // 1280 px long.
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side > MAX_SIDE) {
            float scale = (float) MAX_SIDE / side;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            bitmap.recycle();
            bitmap = scaled;
        }
        FileOutputStream out = null;
        try {
            // The temp file goes to the default temp directory and is left for the caller to
            // delete.
            File dst = File.createTempFile("upload_", ".jpg");
            out = new FileOutputStream(dst);
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            out.flush();
            return dst;
        } catch (IOException e) {
            e.printStackTrace();
            // On a write failure the original file is returned, so an upload can still go ahead.
            return src;
        } finally {
            // Recycling in finally frees the bitmap on both the success and failure paths, after
            // compress has already written the file.
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
