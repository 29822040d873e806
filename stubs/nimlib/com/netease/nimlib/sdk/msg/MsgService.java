// Stand-in for the NetEase NIM SDK (com.netease.nimlib:basesdk; its services need NetEase's IM server
// and native libraries, neither of which can be had here): called members only, kept in memory by
// InMemoryNim.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface MsgService {
    /** Sends the message from the logged-in account to its session (the other account). */
    InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend);

    /** The chat screen tells which session it shows (null account: none). */
    void setChattingAccount(String account, SessionTypeEnum sessionType);

    /** Unread messages of the logged-in account, over all its sessions. */
    int getTotalUnreadCount();
}
