/*
 * Drives the login, register and forgot-password screens under Robolectric against a ShopServer
 * started before each test and stopped after it. It checks which inputs the screens reject on
 * their own and which ones the server refuses. Checks made by the screen toast during the tap, so
 * their toasts are read directly. Refusals from the server come later, so the test waits for their
 * toast through AccountScreens.toast. The last test stores a user in GreenDao whose token the
 * server does not know, then expects the app to clear that user and start the login screen.
 */
package cn.fennevel.jkstore.ui;

import static cn.fennevel.jkstore.ui.AccountScreens.meTab;
import static cn.fennevel.jkstore.ui.AccountScreens.pictureCode;
import static cn.fennevel.jkstore.ui.AccountScreens.smsCode;
import static cn.fennevel.jkstore.ui.AccountScreens.started;
import static cn.fennevel.jkstore.ui.AccountScreens.tap;
import static cn.fennevel.jkstore.ui.AccountScreens.toast;
import static cn.fennevel.jkstore.ui.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.netease.nimlib.sdk.InMemoryNim;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.StartApp;
import cn.fennevel.jkstore.greendao.GreenDaoManager;
import cn.fennevel.jkstore.network.domain.UserInfo;
import cn.fennevel.jkstore.testing.ShopStandIn;
import cn.fennevel.jkstore.ui.login.LoginActivity;
import cn.fennevel.jkstore.ui.login.forgetpwd.ForgetPwdActivity;
import cn.fennevel.jkstore.ui.login.register.RegisterActivity;
import cn.fennevel.jkstore.ui.main.MainActivity;
import shopserver.ShopServer;

/** The rules the account jobs rest on: the login gate's checks, SMS codes, passwords, token loss. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {
    /**
     * Holds the server for the current test; assertions read its state() tables while holding the
     * lock on state().
     */
    private ShopServer server;

    @Before
    public void startShopServer() throws Exception {
        // Starting in @Before gives every test the server's initial rows, not rows written by an
        // earlier test.
        server = ShopStandIn.start();
    }

    @After
    public void stopShopServer() {
        // @After runs even when the test fails, so the server is stopped on failures too.
        ShopStandIn.stop(server);
    }

    /** an empty field is caught on the screen; a wrong password or an unknown phone is refused */
    @Test
    public void loginGateRefusesEmptyFieldsAndWrongCredentials() throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist before
        // anything is typed or tapped.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.login);
        // The empty-account check toasts within the tap itself, so the latest toast is asserted
        // with no wait.
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_login_mobile, "13800000001");
        tap(login, R.id.login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_login_password, "jk000000");
        tap(login, R.id.login);
        // A wrong password is only known from the server's answer, which comes later, so this
        // waits for the toast instead of reading the latest one.
        toast("密码错误");
        // Only the phone changes and the password field keeps its value, so this refusal can only
        // come from the number being unregistered.
        type(login, R.id.et_login_mobile, "13700000000");
        tap(login, R.id.login);
        toast("该手机号未注册");
        // Neither refusal may mark the app as logged in or close the login screen.
        assertFalse(StartApp.getApplication().isLogin());
        assertFalse(login.isFinishing());
    }

    /** the IM accepts the chat account the shop issued only with its issued password */
    @Test
    public void imLoginChecksTheIssuedChatAccount() throws Exception {
        // The shop login comes first so that the chat account for this phone has been issued; the
        // IM login then uses that account with a wrong password.
        ShopStandIn.logIn("13800000001", "jk123456");
        // The one-element array lets the anonymous callback hand the failure code back; it stays 0
        // if onFailed is never called.
        int[] failed = {0};
        InMemoryNim.INSTANCE.login(new LoginInfo("jk13800000001", "chat-wrong")).setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
            }

            @Override
            public void onFailed(int code) {
                failed[0] = code;
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
        // failed[0] is read right after login returns, so this expects InMemoryNim to have called
        // onFailed before this line.
        assertEquals(InMemoryNim.CODE_WRONG_LOGIN, failed[0]);
    }

    /** a wrong SMS code is refused when registering and when resetting a forgotten password */
    @Test
    public void wrongSmsCodeIsRefused() throws Exception {
        // The phone is not among the server's users, so a registration that went through would
        // show up as a new row.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_register_mobile, "13800000008");
        // pictureCode waits until the picture is drawn and returns the code CodeUtil1 holds, so
        // the local check passes and the SMS request is sent.
        type(register, R.id.ed_local_verification, pictureCode(register));
        tap(register, R.id.send_verification);
        toast("获取验证码成功,请在手机查看");
        // Reads the code the server stored for this phone, so the code typed next is sure to
        // differ from it.
        String code = smsCode(server, "13800000008");
        // Types whichever of two fixed codes is not the sent one: if the server sent 123456,
        // 654321 is typed, otherwise 123456.
        type(register, R.id.ed_verification, code.equals("123456") ? "654321" : "123456");
        type(register, R.id.et_password_one, "new123456");
        type(register, R.id.et_password_two, "new123456");
        tap(register, R.id.register);
        toast("验证码错误");
        // The lookup holds the monitor of state(), the same lock smsCode takes before it reads the
        // server's tables.
        synchronized (server.state()) {
            // No user row for the phone shows that the refused code created no account.
            assertNull(server.state().find("users", "userMobile", "13800000008"));
        }

        ShadowToast.reset(); // the same refusal follows: wait for its own toast, not the register's
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(forget, R.id.et_register_mobile, "13800000001");
        // The phone is registered; no SMS was requested for it, and 000000 is typed as the code
        // the server must refuse.
        type(forget, R.id.ed_verification, "000000");
        tap(forget, R.id.to_next);
        toast("验证码错误");
        // The code field is still present, so the screen stayed on the code step after the
        // refusal.
        assertNotNull(forget.findViewById(R.id.ed_verification));
        // Only the phone changes here, so the second refusal shows that unknown numbers are
        // checked on this screen too.
        type(forget, R.id.et_register_mobile, "13700000000");
        tap(forget, R.id.to_next);
        toast("该手机号未注册");
    }

    /** a stored token that the server no longer knows: the answer 199 clears the user and opens login */
    @Test
    public void lostTokenClearsTheUserAndOpensLogin() throws Exception {
        // A locally saved user whose token the server has never issued.
        UserInfo stale = new UserInfo();
        stale.setUserID("1");
        stale.setUserNick("小林");
        stale.setUserToken("token-of-an-old-session");
        GreenDaoManager.getInstance().getmDaoSession().getUserInfoDao().insertOrReplace(stale);
        // The insert comes before resetUser, so anything the application reloads about the user
        // includes this row.
        StartApp.getApplication().resetUser();
        MainActivity main = StoreStartTest.launch();
        // Opening the me tab makes the app use the stored token; the docstring's answer 199 is
        // what leads to the login screen.
        assertNotNull(meTab(main));
        Intent login = started(LoginActivity.class);
        // The mask tests only the NEW_TASK bit, so the check holds whatever other flags the login
        // intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertFalse(StartApp.getApplication().isLogin());
        // load returning null shows the stale row was deleted from the local database, not only
        // dropped from memory.
        assertNull(GreenDaoManager.getInstance().getmDaoSession().getUserInfoDao().load("1"));
    }
}
