// Stand-in for the NetEase NIM SDK (com.netease.nimlib:basesdk; its services need NetEase's IM server
// and native libraries, neither of which can be had here): the services that NIMClient hands out,
// with NetEase's server kept in memory in this process.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Accounts and their tokens, the logged-in account, unread counts per account, the open chat and
 * the message observers. Accounts exist only once {@link #register}ed (the shop's server creates
 * each chat account it hands out, chatId with chatPwd as its token, and each store's); a login must
 * give a registered account with its token, and a message reaches only a registered account (else
 * the send fails, as the SDK reports it). Request callbacks come at once, on the caller's thread.
 */
public final class InMemoryNim implements AuthService, MsgService, MsgServiceObserve {
    public static final InMemoryNim INSTANCE = new InMemoryNim();

    /** NIM's code for a wrong account or token. */
    public static final int CODE_WRONG_LOGIN = 302;
    /** Sending without being logged in. */
    public static final int CODE_NOT_LOGGED_IN = 1000;
    /** NIM's code for an object that does not exist: here a message's receiving account. */
    public static final int CODE_NO_ACCOUNT = 404;

    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Integer> unread = new HashMap<>();
    private final List<Observer<List<IMMessage>>> observers = new CopyOnWriteArrayList<>();
    private String loginAccount;
    private String chattingAccount;

    private InMemoryNim() {
    }

    /** NetEase's server API "create account", as the shop's server calls it: account with its token */
    public synchronized void register(String account, String token) {
        tokens.put(account, token);
    }

    public synchronized String getLoginAccount() {
        return loginAccount;
    }

    @Override
    public InvocationFuture<LoginInfo> login(final LoginInfo info) {
        final boolean ok;
        synchronized (this) {
            String known = tokens.get(info.getAccount());
            ok = !TextUtils.isEmpty(info.getToken()) && info.getToken().equals(known);
            if (ok) {
                loginAccount = info.getAccount();
            }
        }
        return new InvocationFuture<LoginInfo>() {
            @Override
            public void setCallback(RequestCallback<LoginInfo> callback) {
                if (ok) {
                    callback.onSuccess(info);
                } else {
                    callback.onFailed(CODE_WRONG_LOGIN);
                }
            }
        };
    }

    @Override
    public synchronized void logout() {
        loginAccount = null;
        chattingAccount = null;
    }

    /** the chat screen that is open now: the other account of its P2P session (null: none) */
    public synchronized String getChattingAccount() {
        return chattingAccount;
    }

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend) {
        final String from = getLoginAccount();
        final int code;
        synchronized (this) {
            code = from == null ? CODE_NOT_LOGGED_IN : tokens.containsKey(msg.getSessionId()) ? 0 : CODE_NO_ACCOUNT;
        }
        if (code == 0) {
            deliver(from, msg.getSessionId(), msg.getContent());
        }
        return new InvocationFuture<Void>() {
            @Override
            public void setCallback(RequestCallback<Void> callback) {
                if (code == 0) {
                    callback.onSuccess(null);
                } else {
                    callback.onFailed(code);
                }
            }
        };
    }

    @Override
    public synchronized void setChattingAccount(String account, SessionTypeEnum sessionType) {
        chattingAccount = account;
    }

    @Override
    public synchronized int getTotalUnreadCount() {
        Integer count = loginAccount == null ? null : unread.get(loginAccount);
        return count == null ? 0 : count;
    }

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        if (register) {
            observers.add(observer);
        } else {
            observers.remove(observer);
        }
    }

    /**
     * What NetEase's server does when a client sends a P2P text message: the receiver's unread
     * count grows, and if the receiver is the account logged in here, the observers get the
     * message on the main thread. Also the way a test or example plays the other side of a chat.
     */
    public void deliver(String fromAccount, String toAccount, String text) {
        final List<IMMessage> messages = Collections.<IMMessage>singletonList(
                new Message(fromAccount, fromAccount, SessionTypeEnum.P2P, text));
        synchronized (this) {
            Integer count = unread.get(toAccount);
            unread.put(toAccount, count == null ? 1 : count + 1);
            if (!toAccount.equals(loginAccount)) {
                return;
            }
        }
        Runnable notify = new Runnable() {
            @Override
            public void run() {
                for (Observer<List<IMMessage>> observer : observers) {
                    observer.onEvent(messages);
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notify.run();
        } else {
            new Handler(Looper.getMainLooper()).post(notify);
        }
    }

    /** A text message; its session is the other account, seen from the side that holds it. */
    public static final class Message implements IMMessage {
        private final String fromAccount;
        private final String sessionId;
        private final SessionTypeEnum sessionType;
        private final String content;

        public Message(String fromAccount, String sessionId, SessionTypeEnum sessionType, String content) {
            this.fromAccount = fromAccount;
            this.sessionId = sessionId;
            this.sessionType = sessionType;
            this.content = content;
        }

        @Override
        public String getSessionId() {
            return sessionId;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return sessionType;
        }

        @Override
        public String getFromAccount() {
            return fromAccount;
        }

        @Override
        public String getContent() {
            return content;
        }
    }
}
