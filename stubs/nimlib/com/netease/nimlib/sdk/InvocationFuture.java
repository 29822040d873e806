// Stand-in for the NetEase NIM SDK (com.netease.nimlib:basesdk; its services need NetEase's IM server
// and native libraries, neither of which can be had here): called members only, kept in memory by
// InMemoryNim.
package com.netease.nimlib.sdk;

/** A request under way; its result goes to the callback that is set on it. */
public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
