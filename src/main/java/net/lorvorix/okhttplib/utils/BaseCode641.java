package net.lorvorix.okhttplib.utils;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 加密模式下的编码工具: jmp 参数的 Base64 (标准字母表, 不换行), 公共参数里带盐的 md5。
 */
public class BaseCode641 {

    /** md5Salt 每一轮拼在后面的盐 */
    private static final String SALT = "lorvorix";

    private static final BaseCode641 instance = new BaseCode641();

    private BaseCode641() {
    }

    public static BaseCode641 getInstance() {
        return instance;
    }

    /**
     * @param data 要编码的字节, 如参数 map 的 JSON
     * @return 一行的 Base64 文本
     */
    public String Base64Encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * 带盐的 md5, 做 times 轮: 每轮 md5(上一轮的结果 + 盐), 结果为 32 位小写十六进制。
     */
    public String md5Salt(String str, int times) {
        String result = str;
        for (int i = 0; i < times; i++) {
            result = md5(result + SALT);
        }
        return result;
    }

    private String md5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
