// Stand-in for the Easemob customer-service SDK (com.hyphenate kefu-sdk, not served): called members
// only, kept in memory in this process instead of on Easemob's server. Accounts are made with
// register (user name + password) and held here; login checks the password; messages and
// conversations are kept in memory (ChatManager); callbacks come at once on the caller's thread.
package com.hyphenate.chat;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.helpdesk.callback.Callback;

import java.util.HashMap;
import java.util.Map;

public class ChatClient {
    /** Easemob's codes (EMError) for the refusals this stand-in gives */
    public static final int INVALID_USER_NAME = 101;
    public static final int INVALID_PASSWORD = 102;
    public static final int USER_AUTHENTICATION_FAILED = 202;
    public static final int USER_ALREADY_EXIST = 203;
    public static final int USER_NOT_FOUND = 204;

    private static final ChatClient INSTANCE = new ChatClient();

    /** user name -> password */
    private final Map<String, String> accounts = new HashMap<>();
    private final ChatManager chatManager = new ChatManager(this);
    private String currentUser;
    private Options options;

    public static class Options {
        private String appkey;
        private String tenantId;

        public String getAppkey() {
            return appkey;
        }

        public void setAppkey(String appkey) {
            this.appkey = appkey;
        }

        public String getTenantId() {
            return tenantId;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }
    }

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    /** Keeps the options; false without an app key, as the SDK refuses to start without one. */
    public synchronized boolean init(Context context, Options options) {
        if (options == null || TextUtils.isEmpty(options.getAppkey())) {
            return false;
        }
        this.options = options;
        return true;
    }

    public void register(String userName, String password, Callback callback) {
        int code = 0;
        synchronized (this) {
            if (TextUtils.isEmpty(userName)) {
                code = INVALID_USER_NAME;
            } else if (TextUtils.isEmpty(password)) {
                code = INVALID_PASSWORD;
            } else if (accounts.containsKey(userName)) {
                code = USER_ALREADY_EXIST;
            } else {
                accounts.put(userName, password);
            }
        }
        answer(callback, code);
    }

    public void login(String userName, String password, Callback callback) {
        int code;
        synchronized (this) {
            String known = accounts.get(userName);
            code = known == null ? USER_NOT_FOUND : known.equals(password) ? 0 : USER_AUTHENTICATION_FAILED;
            if (code == 0) {
                currentUser = userName;
            }
        }
        answer(callback, code);
    }

    /** The token is Easemob's server's; this stand-in holds none, so every token is refused. */
    public void loginWithToken(String userName, String token, Callback callback) {
        int code;
        synchronized (this) {
            code = accounts.containsKey(userName) ? USER_AUTHENTICATION_FAILED : USER_NOT_FOUND;
        }
        answer(callback, code);
    }

    public void logout(boolean unbindToken, Callback callback) {
        synchronized (this) {
            currentUser = null;
        }
        answer(callback, 0);
    }

    public synchronized boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public synchronized String currentUserName() {
        return currentUser;
    }

    public ChatManager chatManager() {
        return chatManager;
    }

    private static void answer(Callback callback, int code) {
        if (callback == null) {
            return;
        }
        switch (code) {
            case 0:
                callback.onSuccess();
                break;
            case INVALID_USER_NAME:
                callback.onError(code, "invalid user name");
                break;
            case INVALID_PASSWORD:
                callback.onError(code, "invalid password");
                break;
            case USER_ALREADY_EXIST:
                callback.onError(code, "user already exist");
                break;
            case USER_NOT_FOUND:
                callback.onError(code, "user not found");
                break;
            default:
                callback.onError(code, "username or password is wrong");
                break;
        }
    }
}
