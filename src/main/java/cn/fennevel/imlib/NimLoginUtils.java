/*
 * Logs in to the IM service and reports the outcome through OnImLoginListener; the account is
 * recorded only on success.
 */
package cn.fennevel.imlib;

import android.content.Context;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * 云信登录: 账号和密码是登录时服务器给的 chatId/chatPwd; 成功后账号记入 DemoCache
 */
public class NimLoginUtils {

    /**
     * The SDK invokes the callback later, so listener must be non-null and still usable at that
     * time.
     */
    public static void login(Context context, String account, String token, final OnImLoginListener listener) {
        NIMClient.getService(AuthService.class).login(new LoginInfo(account, token))
                .setCallback(new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        DemoCache.setAccount(param.getAccount());
                        listener.onIMLoginSuccess();
                    }

                    @Override
                    public void onFailed(int code) {
                        // Code 302 maps to the wrong account-or-password text. Any other code, for
                        // example 500, becomes "登录失败: 500".
                        listener.onImLoginError(code == 302 ? "帐号或密码错误" : "登录失败: " + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        // Exceptions reach the listener only as their toString text.
                        listener.onImLoginError(exception.toString());
                    }
                });
    }

    public interface OnImLoginListener {
        void onIMLoginSuccess();

        void onImLoginError(String errorMsg);
    }
}
