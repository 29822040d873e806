// Stand-in for PushAgent of the Umeng push SDK. The served push AARs (4.2.0, 6.0.1) lack
// setDebugMode, removeAlias and common.UmLog, which the app calls, and the Umeng push server cannot
// be reached from here. Called members only: it keeps what the app sets (debug logging, push check,
// message and click handlers); register, addAlias and removeAlias answer through their callbacks, on
// the main thread, that no push server is reachable.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.common.UmLog;

public class PushAgent {
    /** code passed to IUmengRegisterCallback.onFailure when the push server cannot be reached */
    public static final String NO_SERVER = "-1";
    private static final String NO_SERVER_MSG = "push server unreachable";
    private static PushAgent instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean pushCheck;
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /** turns UmLog output on or off */
    public void setDebugMode(boolean debugMode) {
        UmLog.setEnabled(debugMode);
    }

    public void setPushCheck(boolean pushCheck) {
        this.pushCheck = pushCheck;
    }

    public void register(final IUmengRegisterCallback callback) {
        UmLog.i("PushAgent", "register (push check " + pushCheck + "): " + NO_SERVER_MSG);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(NO_SERVER, NO_SERVER_MSG);
            }
        });
    }

    public void setMessageHandler(UmengMessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler notificationClickHandler) {
        this.notificationClickHandler = notificationClickHandler;
    }

    public void addAlias(String alias, String aliasType, UTrack.ICallBack callBack) {
        answerNoServer("addAlias " + aliasType + ":" + alias, callBack);
    }

    public void removeAlias(String alias, String aliasType, UTrack.ICallBack callBack) {
        answerNoServer("removeAlias " + aliasType + ":" + alias, callBack);
    }

    private void answerNoServer(String what, final UTrack.ICallBack callBack) {
        UmLog.i("PushAgent", what + ": " + NO_SERVER_MSG);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onMessage(false, NO_SERVER_MSG);
            }
        });
    }
}
