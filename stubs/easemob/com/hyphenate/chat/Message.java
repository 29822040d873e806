// Stand-in for the Easemob customer-service SDK (com.hyphenate kefu-sdk, not served): called members
// only, kept in memory in this process (no Easemob server). See ChatClient.
package com.hyphenate.chat;

import java.util.UUID;

/** One chat message: its type, direction, id, time and body. */
public class Message {
    public enum Type {
        TXT, IMAGE, VOICE, VIDEO, FILE
    }

    public enum Direct {
        SEND, RECEIVE
    }

    private final String msgId = UUID.randomUUID().toString();
    private final long msgTime;
    private final Type type;
    private final Direct direct;
    private final String from;
    private final String to;
    private final EMMessageBody body;

    Message(Type type, Direct direct, String from, String to, EMMessageBody body, long msgTime) {
        this.type = type;
        this.direct = direct;
        this.from = from;
        this.to = to;
        this.body = body;
        this.msgTime = msgTime;
    }

    /** A text message from the logged-in user to the account (the service IM number). */
    public static Message createTxtSendMessage(String content, String toChatUsername) {
        return new Message(Type.TXT, Direct.SEND, ChatClient.getInstance().currentUserName(), toChatUsername,
                new EMTextMessageBody(content), System.currentTimeMillis());
    }

    public Type getType() {
        return type;
    }

    public Direct direct() {
        return direct;
    }

    public String messageId() {
        return msgId;
    }

    public long messageTime() {
        return msgTime;
    }

    public String from() {
        return from;
    }

    public String to() {
        return to;
    }

    public EMMessageBody body() {
        return body;
    }
}
