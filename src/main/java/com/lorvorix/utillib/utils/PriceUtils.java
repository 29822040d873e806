/*
 * Rounds a numeric string to a fixed number of decimals with DecimalFormat in HALF_UP mode, using
 * the default locale's number symbols.
 */
package com.lorvorix.utillib.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;

/**
 * 价格工具类
 */
public class PriceUtils {

    /**
     * 保留 num 位小数（四舍五入），例如 ("7", 2) 得 "7.00"；无法解析或为 null 时原样返回。
     */
    public static String decimalFormat(String result, int num) {
        // Builds the pattern: num 2 gives "0.00", and num 0 or less gives "0", which rounds to a
        // whole number, e.g. "7.5" to "8".
        StringBuilder sb = new StringBuilder("0");
        if (num > 0) {
            sb.append(".");
            for (int i = 0; i < num; i++) {
                sb.append("0");
            }
        }
        DecimalFormat df = new DecimalFormat(sb.toString());
        df.setRoundingMode(RoundingMode.HALF_UP);
        if (result == null) return null;
        try {
            // parse reads the leading number and ignores trailing text, so "7.125abc" with 2
            // decimals becomes "7.13".
            result = df.format(df.parse(result));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }
}
