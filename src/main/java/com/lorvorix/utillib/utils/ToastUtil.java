/*
 * Shows a short Toast either directly when already on the main thread or by posting to a handler
 * bound to the main looper.
 */
package com.lorvorix.utillib.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 短时提示。任何线程都可以调用，提示总在主线程显示；空内容不提示。
 */
public class ToastUtil {
    private static Handler handler;

    public static void showToast(Context context, final String msg) {
        if (context == null || TextUtils.isEmpty(msg)) return;
        // The application context is used so a toast waiting in the queue does not hold on to an
        // activity; the given context is used if that is null.
        final Context appContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
            return;
        }
        if (handler == null) {
            // Created lazily on the first call from a background thread and reused afterwards.
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
