// Stand-in for the Flutter engine's messenger (the engine is not served). Channels register their
// handlers here by name; send() is what the engine does when the Dart side invokes a method on a
// channel: the call reaches the channel's handler and its reply goes back to the caller. With no
// handler the call is answered notImplemented, as the engine answers a channel nobody listens on.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

public class BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    public void send(String channel, MethodCall call, MethodChannel.Result reply) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.notImplemented();
        } else {
            handler.onMethodCall(call, reply);
        }
    }
}
