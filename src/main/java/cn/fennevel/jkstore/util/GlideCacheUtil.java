/*
 * Reports the size of Glide's photo disk cache as a readable string, and clears that cache, moving
 * the clear off the main thread when it is called there.
 */
package cn.fennevel.jkstore.util;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

/**
 * 说明 : Glide 磁盘缓存：计算大小（读磁盘，需在子线程调用）、清除（在主线程调用时放到子线程执行）。
 */
public class GlideCacheUtil {

    private static final GlideCacheUtil instance = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return instance;
    }

    /**
     * @return 缓存大小，如 "0.0Byte"、"12.35KB"、"1.5MB"
     */
    public String getCacheSize(Context context) {
        File dir = Glide.getPhotoCacheDir(context);
        // A missing cache directory counts as 0 bytes and prints as "0.0Byte".
        return formatSize(dir == null ? 0 : getFolderSize(dir));
    }

    public void clearImageDiskCache(final Context context) {
        // Glide's clearDiskCache refuses the main thread, so a main-thread call starts a new
        // thread. Calls from other threads block until the clear is done.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(context).clearDiskCache();
                }
            }).start();
        } else {
            Glide.get(context).clearDiskCache();
        }
    }

    private long getFolderSize(File file) {
        long size = 0;
        // listFiles returns null for an unreadable path, which then adds 0. Subdirectories are
        // summed recursively.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += f.isDirectory() ? getFolderSize(f) : f.length();
            }
        }
        return size;
    }

    private static String formatSize(double size) {
        double kb = size / 1024;
        if (kb < 1) {
            // Below 1024 bytes, the raw double is printed, so 500 gives "500.0Byte".
            return size + "Byte";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = kb;
        int unit = 0;
        // For example, 1572864 bytes is 1536 KB, which divides once to 1.5 and prints half-up with
        // two decimals as "1.50MB". TB is the last unit.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
