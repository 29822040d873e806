/*
 * Callback receiving the custom payload string of a push message.
 */
package com.umeng.message.lib;

public interface OnMessageHandlerListener {
    void onMessageHandler(String message);
}
