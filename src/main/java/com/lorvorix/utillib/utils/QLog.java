/*
 * Logs at error level, turning a null message into the text "null".
 */
package com.lorvorix.utillib.utils;

import android.util.Log;

/**
 * 日志输出。
 */
public class QLog {

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }
}
