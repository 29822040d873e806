// Stand-in for the Easemob customer-service SDK (com.hyphenate kefu-sdk, not served): called members
// only, kept in memory in this process (no Easemob server). See ChatClient.
package com.hyphenate.chat;

/** The text of a text message. */
public class EMTextMessageBody extends EMMessageBody {
    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
