// Stand-in for the Easemob customer-service SDK (com.hyphenate kefu-sdk, not served): called members
// only, kept in memory in this process (no Easemob server). See ChatClient.
package com.hyphenate.helpdesk.model;

import com.hyphenate.chat.Message;

/** The kind of a customer-service message that carries an extension (robot menus, articles...). */
public final class MessageHelper {
    private MessageHelper() {
    }

    public enum ExtMsgType {
        RobotMenuMsg, TransferGuideMenuMsg, ArticlesMsg, ToCustomServiceMsg, BigExpressionMsg, CustomEmojiMsg
    }

    /** The message's extension kind: null, a plain message, as this stand-in sends no extensions. */
    public static ExtMsgType getMessageExtType(Message message) {
        return null;
    }
}
