// Stand-in for NetEase NIM UIKit (shipped by NetEase as a source module, not served here): called
// members only. The UIKit's chat screen cannot be had, so startP2PSession only does what that
// screen does with the SDK when it opens: it tells the NIM SDK (stand-in) which session is shown.
package com.netease.nim.uikit.api;

import android.content.Context;
import android.util.Log;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public final class NimUIKit {
    private static final String TAG = "NimUIKit";

    private NimUIKit() {
    }

    /** Opens the one-to-one chat with the account: here, the session the SDK is told is shown. */
    public static void startP2PSession(Context context, String account) {
        NIMClient.getService(MsgService.class).setChattingAccount(account, SessionTypeEnum.P2P);
        Log.i(TAG, "startP2PSession(" + account + "): the NIM UIKit chat screen is not available in this build");
    }
}
