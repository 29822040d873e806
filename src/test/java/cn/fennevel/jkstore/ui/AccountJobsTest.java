package cn.fennevel.jkstore.ui;

import static cn.fennevel.jkstore.ui.AccountScreens.confirm;
import static cn.fennevel.jkstore.ui.AccountScreens.firstNumberPicker;
import static cn.fennevel.jkstore.ui.AccountScreens.meTab;
import static cn.fennevel.jkstore.ui.AccountScreens.open;
import static cn.fennevel.jkstore.ui.AccountScreens.pictureCode;
import static cn.fennevel.jkstore.ui.AccountScreens.smsCode;
import static cn.fennevel.jkstore.ui.AccountScreens.started;
import static cn.fennevel.jkstore.ui.AccountScreens.tap;
import static cn.fennevel.jkstore.ui.AccountScreens.toast;
import static cn.fennevel.jkstore.ui.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.InMemoryNim;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.StartApp;
import cn.fennevel.jkstore.greendao.GreenDaoManager;
import cn.fennevel.jkstore.network.domain.ImageFile;
import cn.fennevel.jkstore.network.domain.SearchHistoryBean;
import cn.fennevel.jkstore.network.domain.UserInfo;
import cn.fennevel.jkstore.testing.ShopStandIn;
import cn.fennevel.jkstore.testing.UserTaps;
import cn.fennevel.jkstore.ui.login.LoginActivity;
import cn.fennevel.jkstore.ui.login.forgetpwd.ForgetPwdActivity;
import cn.fennevel.jkstore.ui.login.modifypwd.ModifyPwdActivity;
import cn.fennevel.jkstore.ui.login.register.RegisterActivity;
import cn.fennevel.jkstore.ui.main.MainActivity;
import cn.fennevel.jkstore.ui.personalcenter.authentication.AuthenticationActivity;
import cn.fennevel.jkstore.ui.personalcenter.authentication.uploadid.UploadIDActivity;
import cn.fennevel.jkstore.ui.personalcenter.security.SecurityActivity;
import cn.fennevel.jkstore.ui.personalcenter.setting.SettingActivity;
import cn.fennevel.jkstore.ui.personalcenter.userinfo.UserinfoActivity;
import shopserver.ShopServer;

/** The account jobs (6-12, see ../shared/ref/jobs.md) as a user runs them, against the shop stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Replaced in every test by startShopServer; user() and the certification check read its
     * state.
     */
    private ShopServer server;

    @Before
    public void startShopServer() throws Exception {
        server = ShopStandIn.start();
    }

    @After
    public void stopShopServer() {
        ShopStandIn.stop(server);
    }

    /**
     * Returns a clone of the server's users row, taken under the state lock, so assertions read a
     * snapshot rather than the live row the server keeps.
     */
    private JSONObject user(String mobile) {
        synchronized (server.state()) {
            return (JSONObject) server.state().find("users", "userMobile", mobile).clone();
        }
    }

    /**
     * Loads the locally stored user with key "1", the id of the seeded user 13800000001. It is
     * expected to be null once logged out.
     */
    private static UserInfo storedUser() {
        return GreenDaoManager.getInstance().getmDaoSession().getUserInfoDao().load("1");
    }

    /** job 6: the "me" tab asks for login; phone and password log the user and the IM in */
    @Test
    public void logInFromTheMeTab() throws Exception {
        // No user is logged in, so the me tab leads to the login screen, which open() then
        // fetches.
        MainActivity main = StoreStartTest.launch();
        meTab(main);
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_login_mobile, "13800000001");
        type(login, R.id.et_login_password, "jk123456");
        tap(login, R.id.login);
        // The login screen finishes only once the login answer has been handled, so its finishing
        // is the signal awaited.
        ShopStandIn.await(login::isFinishing);

        assertTrue(StartApp.getApplication().isLogin());
        UserInfo stored = storedUser();
        assertEquals("1", stored.getUserID());
        assertEquals("小林", stored.getUserNick());
        assertFalse(stored.getUserToken().isEmpty());
        assertEquals("jk13800000001", stored.getChatId());
        assertEquals("jk13800000001", InMemoryNim.INSTANCE.getLoginAccount());
    }

    /** job 7: register with the SMS code, then logged in at once */
    @Test
    public void registerThenLoggedIn() throws Exception {
        // Registration is started for a result from the login screen's title button, so the intent
        // is taken from the results queue and replayed to build RegisterActivity.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.tv_title_text_right);
        Intent toRegister = Shadows.shadowOf(login).getNextStartedActivityForResult().intent;
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();
        type(register, R.id.et_register_mobile, "13800000009");
        // pictureCode reads the code the screen itself drew; smsCode reads the code the server
        // recorded for that mobile.
        type(register, R.id.ed_local_verification, pictureCode(register));
        tap(register, R.id.send_verification);
        toast("获取验证码成功,请在手机查看");
        type(register, R.id.ed_verification, smsCode(server, "13800000009"));
        type(register, R.id.et_password_one, "new123456");
        type(register, R.id.et_password_two, "new123456");
        tap(register, R.id.register);
        ShopStandIn.await(register::isFinishing);

        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(register).getResultCode());
        // Handing RESULT_OK back to the login screen makes it finish, with the new user already
        // logged in.
        Shadows.shadowOf(login).receiveResult(toRegister, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
        assertEquals("13800000009", StartApp.getApplication().getUser_2().getUserMobile());
        // The seeded users hold ids 1 and 2, so the new user is expected to get id 3.
        assertEquals("3", StartApp.getApplication().getUser_2().getUserID());
        assertEquals("new123456", user("13800000009").getString("password"));
    }

    /** job 8: forgot password: SMS code, new password; the new one logs in, the old one no longer */
    @Test
    public void forgottenPasswordIsReset() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.id_forgetpwd);
        ForgetPwdActivity forget = open(ForgetPwdActivity.class);
        type(forget, R.id.et_register_mobile, "13800000002");
        type(forget, R.id.ed_local_verification, pictureCode(forget));
        tap(forget, R.id.send_verification);
        toast("验证码发送成功");
        type(forget, R.id.ed_verification, smsCode(server, "13800000002"));
        tap(forget, R.id.to_next);
        // The first to_next checks the code and switches to the password step; the test waits
        // until that step's field exists.
        ShopStandIn.await(() -> forget.findViewById(R.id.et_password_one) != null);
        type(forget, R.id.et_password_one, "reset2024");
        type(forget, R.id.et_password_two, "reset2024");
        tap(forget, R.id.to_next);
        toast("密码重置成功，请重新登录");
        assertTrue(forget.isFinishing());

        type(login, R.id.et_login_mobile, "13800000002");
        // The old password must now be refused with the wrong-password toast. Then
        // ShopStandIn.logIn proves the new password works.
        type(login, R.id.et_login_password, "jk654321");
        tap(login, R.id.login);
        toast("密码错误");
        ShopStandIn.logIn("13800000002", "reset2024");
    }

    /** job 9: change the login password from "me" -> security; then logged out and back at the tabs */
    @Test
    public void changeLoginPasswordLogsOut() throws Exception {
        ShopStandIn.logIn("13800000002", "jk654321");
        MainActivity main = StoreStartTest.launch();
        tap(meTab(main).getView(), R.id.user_2);
        SecurityActivity security = open(SecurityActivity.class);
        // The mobile is shown masked: the first three digits, five stars, then the last three.
        assertEquals("138*****002", ((TextView) security.findViewById(R.id.tv_mobile)).getText().toString());
        tap(security, R.id.id_motify_password);
        ModifyPwdActivity modify = open(ModifyPwdActivity.class);
        type(modify, R.id.et_old_password, "jk654321");
        type(modify, R.id.ed_local_verification, pictureCode(modify));
        tap(modify, R.id.send_verification);
        toast("验证码获取成功");
        type(modify, R.id.ed_verification, smsCode(server, "13800000002"));
        tap(modify, R.id.to_next);
        ShopStandIn.await(() -> modify.findViewById(R.id.btn_submit) != null);
        type(modify, R.id.et_password_one, "changed99");
        type(modify, R.id.et_password_two, "changed99");
        // a failed change ends the loading, and the next tap changes it
        ShopStandIn.refuseOnce(server, "ChangPwd", "网络繁忙");
        tap(modify, R.id.btn_submit);
        toast("网络繁忙");
        ShopStandIn.await(() -> modify.getSupportFragmentManager().findFragmentByTag("APPLoadingDialog") == null);
        tap(modify, R.id.btn_submit);
        toast("密码修改成功");

        // A successful change logs the user out, removes the stored user, and starts the main
        // screen with toWhere 100.
        assertFalse(StartApp.getApplication().isLogin());
        assertNull(storedUser());
        assertEquals(100, started(MainActivity.class).getIntExtra("toWhere", 0));
        assertEquals("changed99", user("13800000002").getString("password"));
    }

    /** job 10: log out in the settings; user and search history gone, "me" asks for login again */
    @Test
    public void logOutFromTheSettings() throws Exception {
        ShopStandIn.logIn("13800000001", "jk123456");
        // Seeds a search-history row so that its removal on logout can be checked.
        GreenDaoManager.getInstance().getmDaoSession().getSearchHistoryBeanDao().insert(new SearchHistoryBean("大米", 0));
        MainActivity main = StoreStartTest.launch();
        tap(meTab(main).getView(), R.id.setting);
        SettingActivity setting = open(SettingActivity.class);
        tap(setting, R.id.tv_logout);
        confirm();

        assertFalse(StartApp.getApplication().isLogin());
        assertNull(storedUser());
        assertTrue(GreenDaoManager.getInstance().getmDaoSession().getSearchHistoryBeanDao().loadAll().isEmpty());
        // Replays the started main intent. The me tab yields null because no user is logged in,
        // and the login screen is started instead.
        MainActivity back = Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup().get();
        assertNull(meTab(back));
        started(LoginActivity.class);
    }

    private File picture(String name) throws Exception {
        File file = new File(StartApp.getApplication().getCacheDir(), name);
        try (InputStream in = ShopServer.class.getResourceAsStream("/placeholder.png");
             FileOutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        return file;
    }

    /**
     * job 11: avatar, nickname, sex and birthday; the change shows after reopening. Album's picker
     * can't open here (its activity needs com.yanzhenjie:fragment, which is not served), so the
     * cropped picture comes back to the screen's result path as Durban hands it.
     */
    @Test
    public void editProfile() throws Exception {
        ShopStandIn.logIn("13800000001", "jk123456");
        MainActivity main = StoreStartTest.launch();
        tap(meTab(main).getView(), R.id.user_1);
        Intent toProfile = started(UserinfoActivity.class);
        UserinfoActivity profile = Robolectric.buildActivity(UserinfoActivity.class, toProfile).setup().get();
        TextView name = profile.findViewById(R.id.id_user_name);
        ShopStandIn.await(() -> "小林".equals(name.getText().toString()));

        ArrayList<String> cropped = new ArrayList<>();
        cropped.add(picture("avatar.png").getAbsolutePath());
        // Request code 200 and this extra key are what the screen's result path reads as the
        // cropped picture list.
        Shadows.shadowOf(profile).callOnActivityResult(200, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("AlbumCrop.KEY_OUTPUT_IMAGE_LIST", cropped));
        type(profile, R.id.id_user_name, "林小林");
        tap(profile, R.id.tv_girl);
        tap(profile, R.id.tv_time_choose);
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker year = firstNumberPicker(picker.getWindow().getDecorView());
        // Moves the year wheel back 30. With current year Y, the birthday text must then start
        // with Y−30.
        year.setValue(year.getValue() - 30);
        UserTaps.tap(picker.getWindow().getDecorView(), "确认");
        String birthday = ((TextView) profile.findViewById(R.id.tv_time_choose)).getText().toString();
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 30), birthday.substring(0, 4));
        tap(profile, R.id.tv_title_text_right);
        confirm();
        toast("修改成功");

        JSONObject saved = user("13800000001");
        assertEquals("林小林", saved.getString("userName"));
        // Choosing the girl option is expected to be stored as userSex "0".
        assertEquals("0", saved.getString("userSex"));
        assertEquals(birthday, saved.getString("userBirthday"));
        assertEquals("upload/headimg/800.jpg", saved.getString("userIcon"));
        // Rebuilding from the same intent loads the profile again from the server, so the saved
        // change must show.
        UserinfoActivity again = Robolectric.buildActivity(UserinfoActivity.class, toProfile).setup().get();
        TextView nameAgain = again.findViewById(R.id.id_user_name);
        ShopStandIn.await(() -> "林小林".equals(nameAgain.getText().toString()));
        assertEquals(birthday, ((TextView) again.findViewById(R.id.tv_time_choose)).getText().toString());
    }

    /**
     * job 12: real-name certification with the two ID pictures. The ID pictures screen's picker
     * can't open (as above), so its result, the two pictures, is handed to the certification screen.
     */
    @Test
    public void realNameCertification() throws Exception {
        ShopStandIn.logIn("13800000002", "jk654321");
        // User 2 is seeded as not yet certified, which the awaited label confirms before the flow
        // starts.
        UserinfoActivity profile = Robolectric.buildActivity(UserinfoActivity.class).setup().get();
        TextView state = profile.findViewById(R.id.tv_usercertification);
        ShopStandIn.await(() -> "未认证".equals(state.getText().toString()));
        tap(profile, R.id.ll_shiming);
        Intent toCertification = Shadows.shadowOf(profile).getNextStartedActivityForResult().intent;
        AuthenticationActivity certification = Robolectric.buildActivity(AuthenticationActivity.class, toCertification).setup().get();
        type(certification, R.id.tv_user_name, "阿青");
        type(certification, R.id.tv_user_id, "11010519900307123X");
        tap(certification, R.id.id_upload);
        Intent toPictures = Shadows.shadowOf(certification).getNextStartedActivityForResult().intent;
        assertEquals(UploadIDActivity.class.getName(), toPictures.getComponent().getClassName());
        ImageFile front = new ImageFile();
        front.setImgPath(picture("front.png").getAbsolutePath());
        ImageFile back = new ImageFile();
        back.setImgPath(picture("back.png").getAbsolutePath());
        // Both ImageFile extras are handed over under the keys UploadIDActivity's result would
        // use.
        Shadows.shadowOf(certification).receiveResult(toPictures, Activity.RESULT_OK,
                new Intent().putExtra("userImage1", front).putExtra("userImage2", back));
        tap(certification, R.id.tv_title_text_right);
        toast("提交成功");
        assertTrue(certification.isFinishing());

        JSONObject filed;
        synchronized (server.state()) {
            filed = server.state().find("certifications", "userID", "2");
        }
        assertEquals("11010519900307123X", filed.getString("userIDNumber"));
        assertEquals("upload/cardimg/800.jpg", filed.getString("userImage1"));
        assertEquals("upload/cardimg/801.jpg", filed.getString("userImage2"));
        // Passing RESULT_OK back to the profile switches its label to the under-review state, with
        // no reload awaited.
        Shadows.shadowOf(profile).receiveResult(toCertification, Activity.RESULT_OK, null);
        assertEquals("审核中", state.getText().toString());
    }
}
