// Stand-in for UmLog of the Umeng push SDK (missing from the served push AARs; see PushAgent):
// logs through android.util.Log while debug mode is on (PushAgent.setDebugMode).
package com.umeng.message.common;

import android.util.Log;

public class UmLog {
    private static boolean enabled;

    public static void setEnabled(boolean enabled) {
        UmLog.enabled = enabled;
    }

    public static void i(String tag, String msg) {
        if (enabled) {
            Log.i(tag, msg);
        }
    }
}
