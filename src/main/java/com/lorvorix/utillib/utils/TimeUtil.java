/*
 * Formats dates with a new SimpleDateFormat in the default locale on each call, converting second
 * or millisecond timestamp strings to Date first.
 */
package com.lorvorix.utillib.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化。服务器给的时间戳是秒（字符串），格式化时补成毫秒。
 */
public class TimeUtil {

    public static String getTime(Date date, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    /**
     * 秒级时间戳转为日期字符串；为空或 "null" 时返回 ""。
     */
    public static String timeStamp2Date(String seconds, String format) {
        if (TextUtils.isEmpty(seconds) || "null".equals(seconds)) {
            return "";
        }
        // The blank check runs before trim, so whitespace-only input reaches parseLong and throws
        // NumberFormatException here; seconds become milliseconds by multiplying by 1000.
        return getTime(new Date(Long.parseLong(seconds.trim()) * 1000L), format);
    }

    /**
     * 同 timeStamp2Date，但不是数字时也返回 ""，不抛异常。
     */
    public static String timeStamp2DateEx(String seconds, String format) {
        try {
            return timeStamp2Date(seconds, format);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * 同 timeStamp2DateEx，另外接受毫秒时间戳（超过 10 位的数按毫秒处理）。
     */
    public static String timeStamp2DateEx2(String time, String format) {
        if (TextUtils.isEmpty(time) || "null".equals(time)) {
            return "";
        }
        try {
            long value = Long.parseLong(time.trim());
            // Length is measured on the trimmed text: 13 digits are taken as milliseconds, 10
            // digits as seconds, and a leading minus sign counts toward the length.
            return getTime(new Date(time.trim().length() > 10 ? value : value * 1000L), format);
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
