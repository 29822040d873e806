/*
 * Builds a styled price string: the price is reformatted to two decimals, prefixed with
 * product_icon and followed by product_name_icon. The prefix and suffix get the small text
 * appearance and the number gets the big one. The span boundaries are positions recorded before
 * the suffix is appended.
 */
package cn.fennevel.supportselflib.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;

import cn.fennevel.supportselflib.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;

public class SelfPriceUtil {
    public static SpannableStringBuilder formatSpsfHomePrice(Context mContext, String product_icon, String price, String product_name_icon) {
        String formatStr = "0.00";
        DecimalFormat formatter = new DecimalFormat(formatStr.toString());
        // HALF_UP gives "12.345" → "12.35". If parsing fails, the string is kept as passed in;
        // a null price becomes an empty string.
        formatter.setRoundingMode(RoundingMode.HALF_UP);
        try {
            price = formatter.format(formatter.parse(price));
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
            price = "";
        }

        // Example: icon "$" and price "12.5" give "$12.50", so decimalIndex is 3 and decimalLenth
        // is 6.
        price = product_icon + price;
        int decimalIndex = price.lastIndexOf('.');
        // Where the number ends; everything appended after this belongs to the suffix span.
        int decimalLenth = price.length();
        price = price + product_name_icon;


        SpannableStringBuilder builder = new SpannableStringBuilder(price);

        builder.setSpan(new TextAppearanceSpan(mContext, R.style.spsf_home_style_small), 0, product_icon.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//构建第一个样式
        // With no '.', as with an unparsed string such as "abc", all of the number gets one big
        // span.
        if (decimalIndex > 0) {
            builder.setSpan(new TextAppearanceSpan(mContext, R.style.spsf_home_style_big), product_icon.length(), decimalIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//构建第二个样式
            builder.setSpan(new TextAppearanceSpan(mContext, R.style.spsf_home_style_big), decimalIndex, decimalLenth, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//构建第三个样式
            builder.setSpan(new TextAppearanceSpan(mContext, R.style.spsf_home_style_small), decimalLenth, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//构建第四个样式
        } else {
            builder.setSpan(new TextAppearanceSpan(mContext, R.style.spsf_home_style_big), product_icon.length(), decimalLenth, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//构建第三个样式
            builder.setSpan(new TextAppearanceSpan(mContext, R.style.spsf_home_style_small), decimalLenth, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//构建第四个样式
        }

        return builder;
    }
}
