/*
 * Named type for the SDK observer of received message batches, taken by
 * NimLib.registerMsgObserver.
 */
package cn.fennevel.imlib.observer;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * 收到新消息的监听, 通过 NimLib.registerMsgObserver 注册
 */
public interface MsgObserver extends Observer<List<IMMessage>> {
    @Override
    void onEvent(List<IMMessage> messages);
}
