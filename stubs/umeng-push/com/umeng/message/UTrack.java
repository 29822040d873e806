// Stand-in for UTrack of the Umeng push SDK (see PushAgent): called members only. The click and
// dismiss statistics it would send to the push server cannot be sent from here; they are logged
// through UmLog instead.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.common.UmLog;
import com.umeng.message.entity.UMessage;

public class UTrack {
    private static UTrack instance;

    private UTrack() {
    }

    public static synchronized UTrack getInstance(Context context) {
        if (instance == null) {
            instance = new UTrack();
        }
        return instance;
    }

    public void trackMsgClick(UMessage msg) {
        UmLog.i("UTrack", "click not reported (no push server): " + msg.title);
    }

    public void trackMsgDismissed(UMessage msg) {
        UmLog.i("UTrack", "dismiss not reported (no push server): " + msg.title);
    }

    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
