// Stand-in for the Easemob customer-service SDK (com.hyphenate kefu-sdk, not served): called members
// only, kept in memory in this process (no Easemob server). See ChatClient.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

/** The logged-in user's conversations, by the other account's name; sending adds to them. */
public class ChatManager {
    /** "user/peer" -> conversation: each user has their own conversations */
    private final Map<String, Conversation> conversations = new HashMap<>();
    private final ChatClient client;

    ChatManager(ChatClient client) {
        this.client = client;
    }

    /** The conversation of the logged-in user with that account (an empty one the first time). */
    public synchronized Conversation getConversation(String username) {
        return conversation(client.currentUserName(), username);
    }

    synchronized Conversation conversation(String user, String peer) {
        String key = user + "/" + peer;
        Conversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new Conversation();
            conversations.put(key, conversation);
        }
        return conversation;
    }

    /**
     * Sends the message from the logged-in user: it joins the conversation with its receiver, and
     * the receiver's conversation with the sender as a received message. Without a login nothing
     * is sent. The service account answers nothing by itself.
     */
    public void sendMessage(Message message) {
        String from = client.currentUserName();
        if (from == null) {
            return;
        }
        conversation(from, message.to()).add(message);
        conversation(message.to(), from).add(new Message(message.getType(), Message.Direct.RECEIVE, from,
                message.to(), message.body(), message.messageTime()));
    }
}
