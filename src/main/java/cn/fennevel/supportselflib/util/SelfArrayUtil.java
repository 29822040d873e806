/*
 * Concatenates two String arrays into a new array, first then second; a null input throws
 * NullPointerException.
 */
package cn.fennevel.supportselflib.util;

/**
 * 说明 : 数组工具
 */
public class SelfArrayUtil {

    /**
     * 连接两个数组：first 在前，second 在后
     */
    public static String[] concat(String[] first, String[] second) {
        String[] result = new String[first.length + second.length];
        System.arraycopy(first, 0, result, 0, first.length);
        // second starts at index first.length: lengths 2 and 3 fill 0 to 1 and then 2 to 4.
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }
}
