// Stand-in for the Easemob customer-service SDK (com.hyphenate kefu-sdk, not served): called members
// only, kept in memory in this process (no Easemob server). See ChatClient.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

/** The messages exchanged with one account, oldest first, and how many of them are unread. */
public class Conversation {
    private final List<Message> messages = new ArrayList<>();
    private int unread;

    synchronized void add(Message message) {
        messages.add(message);
        if (message.direct() == Message.Direct.RECEIVE) {
            unread++;
        }
    }

    public synchronized List<Message> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized int getUnreadMsgCount() {
        return unread;
    }

    public synchronized void markAllMessagesAsRead() {
        unread = 0;
    }

    /**
     * Up to pageSize messages older than the one with startMsgId (the page just before it); an
     * unknown id gives an empty list.
     */
    public synchronized List<Message> loadMessages(String startMsgId, int pageSize) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).messageId().equals(startMsgId)) {
                return new ArrayList<>(messages.subList(Math.max(0, i - pageSize), i));
            }
        }
        return new ArrayList<>();
    }
}
