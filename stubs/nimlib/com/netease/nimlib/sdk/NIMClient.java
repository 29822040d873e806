// Stand-in for the NetEase NIM SDK (com.netease.nimlib:basesdk; its services need NetEase's IM server
// and native libraries, neither of which can be had here): called members only, kept in memory by
// InMemoryNim.
package com.netease.nimlib.sdk;

/** The entry to the SDK's services (AuthService, MsgService, MsgServiceObserve). */
public final class NIMClient {
    private NIMClient() {
    }

    /** The service of that interface; InMemoryNim implements all of them. */
    public static <T> T getService(Class<T> clazz) {
        if (!clazz.isInstance(InMemoryNim.INSTANCE)) {
            throw new IllegalArgumentException("no such service in the NIM stand-in: " + clazz.getName());
        }
        return clazz.cast(InMemoryNim.INSTANCE);
    }
}
