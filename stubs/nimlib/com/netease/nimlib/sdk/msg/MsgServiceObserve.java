// Stand-in for the NetEase NIM SDK (com.netease.nimlib:basesdk; its services need NetEase's IM server
// and native libraries, neither of which can be had here): called members only, kept in memory by
// InMemoryNim.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public interface MsgServiceObserve {
    /** register true adds, false removes an observer of the messages the logged-in account receives. */
    void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register);
}
