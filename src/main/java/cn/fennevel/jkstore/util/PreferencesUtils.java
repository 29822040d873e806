/*
 * Stores booleans and ints in the private "jkstore" preferences file.
 */
package cn.fennevel.jkstore.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 说明 : SharedPreferences 读写工具，所有值存在同一个文件中。
 */
public class PreferencesUtils {

    public static final String PREFERENCE_NAME = "jkstore";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        // commit writes synchronously and returns whether the write succeeded. putInt works the
        // same way.
        return getPreferences(context).edit().putBoolean(key, value).commit();
    }

    /**
     * @return 保存的值，没有保存过时返回 false
     */
    public static boolean getBoolean(Context context, String key) {
        // A stored false can't be told apart from a missing key.
        return getPreferences(context).getBoolean(key, false);
    }

    public static boolean putInt(Context context, String key, int value) {
        return getPreferences(context).edit().putInt(key, value).commit();
    }

    /**
     * @return 保存的值，没有保存过时返回 -1
     */
    public static int getInt(Context context, String key) {
        // In the same way, a stored -1 looks exactly like a key that was never saved.
        return getPreferences(context).getInt(key, -1);
    }
}
