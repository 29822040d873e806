// Stand-in for the NetEase NIM SDK (com.netease.nimlib:basesdk; its services need NetEase's IM server
// and native libraries, neither of which can be had here): called members only, kept in memory by
// InMemoryNim.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/** The attachment of a custom message, sent as JSON. */
public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
