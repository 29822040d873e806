/*
 * Shows ongoing progress notifications keyed by an int id. createProgressNotification posts the
 * notification, caches its builder and stores the NotificationManager in a static field.
 * updateNotification rebuilds the cached builder with a new percentage, and ignores ids that were
 * never created. cancelNotification drops the builder and removes the notification.
 */
package cn.fennevel.jkstore.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.SparseArray;

/**
 * 说明 : 下载进度通知。先 createProgressNotification，再按同一个 id 更新进度（0~100），结束时取消。
 */
public class NotificationUtil {

    private static final String CHANNEL_ID = "jk_update";

    private static NotificationManager manager;
    /**
     * Each cached builder keeps its title, text and icon, so an update changes only the progress.
     * Creating again with the same id replaces the cached builder.
     */
    private static final SparseArray<NotificationCompat.Builder> builders = new SparseArray<>();

    public static void createProgressNotification(Context context, String title, String content, int icon, int id) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8.0 a notification needs a channel. The channel's visible name is the
            // title passed in, and low importance means no sound.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(content)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setProgress(100, 0, false);
        builders.put(id, builder);
        manager.notify(id, builder.build());
    }

    /**
     * @param progress 百分比，可带小数，如 45.67
     */
    public static void updateNotification(int id, float progress) {
        NotificationCompat.Builder builder = builders.get(id);
        if (builder == null) {
            return;
        }
        // The bar takes the truncated whole number while the subtext keeps the fraction. For
        // example, 45.67 gives a bar at 45 and "45.67%", and the int overload's 45 shows "45.0%".
        builder.setProgress(100, (int) progress, false).setSubText(progress + "%");
        manager.notify(id, builder.build());
    }

    public static void updateNotification(int id, int progress) {
        updateNotification(id, (float) progress);
    }

    public static void cancelNotification(int id) {
        builders.remove(id);
        if (manager != null) {
            manager.cancel(id);
        }
    }
}
