// Stand-in for NetEase NIM UIKit (shipped by NetEase as a source module, not served here): called
// members only. The UIKit's chat screen cannot be had, so startP2PSession opens nothing: it only
// logs the account the chat would have been opened with.
package com.netease.nim.uikit.api;

import android.content.Context;
import android.util.Log;

public final class NimUIKit {
    private static final String TAG = "NimUIKit";

    private NimUIKit() {
    }

    /** Would open the one-to-one chat with the account; here it only logs it. */
    public static void startP2PSession(Context context, String account) {
        Log.i(TAG, "startP2PSession(" + account + "): the NIM UIKit chat screen is not available in this build");
    }
}
