/*
 * Treats a phone number as valid only when its length is 11, without checking which characters it
 * holds.
 */
package cn.fennevel.jkstore.util;

/**
 * 特殊处理：校验手机号合法性
 */
public class PhoneNumberUtil {
    public static boolean checkCellphone(String cellphone) {
        if (cellphone.length() != 11) {
            return false;
        } else {
            return true;
        }
    }
}
