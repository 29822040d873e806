/*
 * Produces six-character random strings from Math.random(): either a number from 100000 to 999999
 * or six lowercase letters. Each result is also printed to standard output.
 */
package cn.fennevel.jkstore.util;

public class RandomUtils {
    /**
     * 获得一个六位数的随机数(100000 ～ 999999)
     */
    public static String getRandom() {
        // Math.random() scaled to [1, 10) and multiplied by 100000 lies in [100000, 1000000), and
        // truncation gives 100000 to 999999.
        int x = (int) ((Math.random() * 9 + 1) * 100000);
        System.out.println("random-----------------" + x);
        return x + "";
    }

    /**
     * 生成固定长度的随机字符
     *
     */
    public static String getRandom2() {
        String get = "";
        for (int i = 0; i < 6; i++) {
            // Codes 97 to 122, the letters 'a' to 'z'.
            int intRand = (int) (Math.random() * 26 + 97);
            get = get + (char) intRand;
        }
        System.out.println(get);
        return get;
    }
}
