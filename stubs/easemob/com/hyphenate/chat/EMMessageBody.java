// Stand-in for the Easemob customer-service SDK (com.hyphenate kefu-sdk, not served): called members
// only, kept in memory in this process (no Easemob server). See ChatClient.
package com.hyphenate.chat;

/** The content of a message. */
public abstract class EMMessageBody {
}
