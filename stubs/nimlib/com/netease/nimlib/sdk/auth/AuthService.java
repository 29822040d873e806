// Stand-in for the NetEase NIM SDK (com.netease.nimlib:basesdk; its services need NetEase's IM server
// and native libraries, neither of which can be had here): called members only, kept in memory by
// InMemoryNim.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;

public interface AuthService {
    /** Logs in; the callback gets the LoginInfo, or 302 for a wrong account or token. */
    InvocationFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
