/*
 * Builds styled price strings. decimalFormat rounds a numeric string half-up to a fixed number of
 * decimals. The builders add a prefix, split the result at the last '.', and give the integer part
 * and the fraction separate TextAppearanceSpan styles. setMainText and setPriceText show a "¥
 * "-prefixed price with the money styles, and getOrderPriceStringBuilder does the same with the
 * order styles. formatCouponPrice drops trailing zeros and adds a suffix that gets its own style.
 */
package cn.fennevel.jkstore.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.widget.TextView;

import cn.fennevel.jkstore.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;

/**
 * 备注：价格工具类
 */
public class PriceUtils {

    /**
     * 保留几位小数
     */
    public static String decimalFormat(String result, int num) {
        // The pattern is "0" for num 0 or less, and otherwise "0." followed by num zeros, so num 2
        // gives "0.00".
        StringBuilder sb = new StringBuilder("0");
        if (num > 0) {
            sb.append(".");
            for (int i = 0; i < num; i++) {
                sb.append("0");
            }
        }
        DecimalFormat df = new DecimalFormat(sb.toString());
        df.setRoundingMode(RoundingMode.HALF_UP);
        // Parsing and formatting with the same pattern turns "12.345" into "12.35" and "7" into
        // "7.00". If parsing throws, the input string is returned as given.
        try {
            result = df.format(df.parse(result));
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 设置主价格 大字号
     */
    public static void setMainText(TextView tv, String result) {
        SpannableStringBuilder sp = getPriceStringBuilder(tv.getContext(), "¥ ", result);
        tv.setText(sp);
    }


    /**
     * 设置价格样式
     */
    public static void setPriceText(TextView textView, String result) {
        // Produces the same text and styles as setMainText.
        SpannableStringBuilder sp = getPriceStringBuilder(textView.getContext(), "¥ ", result);
        textView.setText(sp);
    }

    /**
     * 创建价格的SpannableStringBuilder
     */
    @NonNull
    public static SpannableStringBuilder getPriceStringBuilder(Context context, String s, String s1) {
        // Example: prefix "¥ " and "9.5" give "¥ 9.50", with the last '.' at index 3. The prefix
        // and "9" get the big style and ".50" gets the small one.
        String result = s + decimalFormat(s1, 2);
        int i = result.lastIndexOf('.');
        SpannableStringBuilder sp = new SpannableStringBuilder(result);
        sp.setSpan(new TextAppearanceSpan(context, R.style.money_style_big), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // When there is no '.', for example an amount that failed to parse, everything after the
        // prefix gets the big style.
        if (i > 0) {
            sp.setSpan(new TextAppearanceSpan(context, R.style.money_style_big), s.length(), i, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new TextAppearanceSpan(context, R.style.money_style_small), i, result.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            sp.setSpan(new TextAppearanceSpan(context, R.style.money_style_big), s.length(), result.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }

    /**
     * 创建价格的SpannableStringBuilder
     */
    @NonNull
    public static SpannableStringBuilder getOrderPriceStringBuilder(Context context, String s, String s1) {
        // Same split as getPriceStringBuilder, using the order_money styles instead.
        String result = s + decimalFormat(s1, 2);
        int i = result.lastIndexOf('.');
        SpannableStringBuilder sp = new SpannableStringBuilder(result);
        sp.setSpan(new TextAppearanceSpan(context, R.style.order_money_style_big), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (i > 0) {
            sp.setSpan(new TextAppearanceSpan(context, R.style.order_money_style_big), s.length(), i, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new TextAppearanceSpan(context, R.style.order_money_style_small), i, result.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            sp.setSpan(new TextAppearanceSpan(context, R.style.order_money_style_big), s.length(), result.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }


    /**
     * 格式化优惠劵面额
     * @param s 前缀
     * @param s1 面额
     * @param s2 后缀
     */
    public static SpannableStringBuilder formatCouponPrice(Context context, String s, String s1, String s2) {
        String result = s1;
        // "0.##" keeps at most two decimals and drops trailing zeros, so "10.00" becomes "10" and
        // "9.50" becomes "9.5".
        DecimalFormat df = new DecimalFormat("0.##");
        df.setRoundingMode(RoundingMode.HALF_UP);
        try {
            result = df.format(df.parse(s1));
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        result = s + result;
        int i = result.lastIndexOf('.');
        // Marks where the suffix will begin, taken before the suffix is appended.
        int startIndexSecond = result.length();
        result += s2;
        SpannableStringBuilder sp = new SpannableStringBuilder(result);
        sp.setSpan(new TextAppearanceSpan(context, R.style.coupon_style_small), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Both branches give the number the big style and the prefix and suffix the small one.
        // Example: "¥", "10.50" and " off" give "¥10.5 off" with i 3 and startIndexSecond 5, so
        // "10" and ".5" are big.
        if (i > 0) {
            sp.setSpan(new TextAppearanceSpan(context, R.style.coupon_style_big), s.length(), i, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new TextAppearanceSpan(context, R.style.coupon_style_big), i, startIndexSecond, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new TextAppearanceSpan(context, R.style.coupon_style_small), startIndexSecond, result.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            sp.setSpan(new TextAppearanceSpan(context, R.style.coupon_style_big), s.length(), startIndexSecond, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new TextAppearanceSpan(context, R.style.coupon_style_small), startIndexSecond, result.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }
}
