/*
 * A bound service that answers token requests over a Messenger. A client sends what = 100 with a
 * replyTo Messenger and gets back a message with the same what, whose obj is a Bundle holding the
 * current token under "userToken".
 */
package cn.fennevel.jkstore.ui.webload;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import cn.fennevel.jkstore.StartApp;

/**
 * 网页页面（WebLoadActivity）绑定的服务，通过 Messenger 通信：收到 REFRESH_USER_INFO 时把当前登录用户的
 * token 放在 Bundle 的 "userToken" 里回给 replyTo（未登录时为空串），网页据此识别用户。
 */
public class WebLoadService extends Service {
    private static final String TAG = "WebLoadService";
    /**
     * Requests and replies both use this code, so the client can match a reply by its what.
     */
    private static final int REFRESH_USER_INFO = 100;

    /**
     * The no-argument Handler uses the looper of the thread that creates the service, so requests
     * are handled one at a time on that thread.
     */
    private final Messenger messenger = new Messenger(new Handler() {
        @Override
        public void handleMessage(Message msgFromClient) {
            switch (msgFromClient.what) {
                case REFRESH_USER_INFO:
                    Bundle bundle = new Bundle();
                    bundle.putString("userToken", StartApp.getToken());
                    Message reply = Message.obtain(null, REFRESH_USER_INFO);
                    // Bundle is Parcelable, which a Message's obj must be when the reply crosses
                    // processes.
                    reply.obj = bundle;
                    try {
                        // A request without replyTo gets no reply and raises no error.
                        if (msgFromClient.replyTo != null) {
                            msgFromClient.replyTo.send(reply);
                        }
                    } catch (RemoteException e) {
                        Log.w(TAG, "回复用户信息失败", e);
                    }
                    break;
                default:
                    // Any other code is passed on unhandled.
                    super.handleMessage(msgFromClient);
                    break;
            }
        }
    });

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }
}
