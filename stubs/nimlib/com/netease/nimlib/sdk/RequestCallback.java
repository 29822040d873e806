// Stand-in for the NetEase NIM SDK (com.netease.nimlib:basesdk; its services need NetEase's IM server
// and native libraries, neither of which can be had here): called members only, kept in memory by
// InMemoryNim.
package com.netease.nimlib.sdk;

/** The result of a request: success with its value, a failure code, or an exception. */
public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
