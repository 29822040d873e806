/*
 * Configures the push SDK through static methods and fields. initUPush registers the device and
 * passes custom messages through the Handler it creates on to the listener. It also builds
 * notifications and handles custom click actions. registPush and unRegistPush bind and unbind a
 * user alias. The listener is read when each message arrives, so it can be set before or after
 * initUPush. initUPush must run before messages come in, since the message handler posts to its
 * Handler.
 */
package com.umeng.message.lib;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.common.UmLog;
import com.umeng.message.entity.UMessage;

public class UPushConfig {

    //用于IM
    private static String ALIAS_COSTOMER = "alias_custormer";
    private static Handler handler;
    private static OnMessageHandlerListener onMessageHandlerListener;

    public static void initUPush(Context context) {
        // Handler() binds to the calling thread's Looper, so initUPush must run on a thread that
        // has one, normally the main thread; custom messages are then handled on that thread.
        handler = new Handler();
        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.setDebugMode(true);
        mPushAgent.setPushCheck(true);
        //注册推送并设置注册的回调处理
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                UmLog.i("token", "device token: " + deviceToken);

            }

            @Override
            public void onFailure(String s, String s1) {
                UmLog.i("token", "register failed: " + s + " " + s1);
            }
        });
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            /**
             * 自定义消息的回调方法
             */
            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                // Posting moves the listener call and click tracking onto the thread that handler
                // belongs to.
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        // Checked inside run, so a listener set after the message arrived but
                        // before the post runs still receives it; with none set, the message is
                        // only tracked.
                        if (onMessageHandlerListener != null) {
                            onMessageHandlerListener.onMessageHandler(msg.custom);
                        }
                        // 对自定义消息的处理方式，点击或者忽略
                        boolean isClickOrDismissed = true;
                        // With the flag fixed at true, every custom message is counted as clicked.
                        if (isClickOrDismissed) {
                            //自定义消息的点击统计
                            UTrack.getInstance(context).trackMsgClick(msg);
                        } else {
                            //自定义消息的忽略统计
                            UTrack.getInstance(context).trackMsgDismissed(msg);
                        }
                    }
                });

            }

            /**
             * 自定义通知栏样式的回调方法
             */
            @Override
            public Notification getNotification(Context context, UMessage msg) {
                // builder_id 1 selects the custom RemoteViews layout with title, text and both
                // icons; any other id falls back to the SDK's default notification.
                switch (msg.builder_id) {
                    case 1:
                        Notification.Builder builder = new Notification.Builder(context);
                        RemoteViews myNotificationView = new RemoteViews(context.getPackageName(),
                                R.layout.notification_view);
                        myNotificationView.setTextViewText(R.id.notification_title, msg.title);
                        myNotificationView.setTextViewText(R.id.notification_text, msg.text);
                        myNotificationView.setImageViewBitmap(R.id.notification_large_icon,
                                getLargeIcon(context, msg));
                        myNotificationView.setImageViewResource(R.id.notification_small_icon,
                                getSmallIconId(context, msg));
                        builder.setContent(myNotificationView)
                                .setSmallIcon(getSmallIconId(context, msg))
                                .setTicker(msg.ticker)
                                .setAutoCancel(true);

                        return builder.getNotification();
                    default:
                        //默认为0，若填写的builder_id并不存在，也使用默认。
                        return super.getNotification(context, msg);
                }
            }
        };
        mPushAgent.setMessageHandler(messageHandler);
        /**
         * 自定义行为的回调处理
         * */
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                // Custom click actions only show the message's custom payload as a long toast.
                Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
            }
        };
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
    }

    public static void setOnMessageHandlerListener(OnMessageHandlerListener onMessageHandlerListener) {
        UPushConfig.onMessageHandlerListener = onMessageHandlerListener;
    }

    //告诉umeng后台，用户登录的用户名
    public static void registPush(Context context, String id, String flag) {
        PushAgent mPushAgent = PushAgent.getInstance(context);
        // Binds the user id to this device under the given alias type so pushes can reach the
        // user; the result is only logged.
        mPushAgent.addAlias(id, flag,
                new UTrack.ICallBack() {
                    @Override
                    public void onMessage(final boolean b, final String s) {
                        Log.i("pushdev", "isRegist" + b);

                    }
                });

    }


    //退出
    public static void unRegistPush(Context context, String id, String flag) {
        PushAgent mPushAgent = PushAgent.getInstance(context);
        // Removes an alias added by registPush, given the same id and flag; the result is ignored.
        mPushAgent.removeAlias(id, flag, new UTrack.ICallBack() {
            @Override
            public void onMessage(final boolean b, final String s) {

            }
        });
    }

}
