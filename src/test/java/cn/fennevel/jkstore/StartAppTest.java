/*
 * Robolectric tests of what StartApp sets up when the app starts. They check that the shop and
 * self routers both open their activities, that requests and JkSelf use the R.string.shop_domain
 * setting, and that the stored user decides login state. A further test checks that a token the
 * server rejects logs the user out. storeUser writes a UserInfo through GreenDao and calls
 * resetUser, so StartApp reports the row just written. The token-loss test runs against the
 * ShopStandIn server and stops it in finally.
 */
package cn.fennevel.jkstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.fennevel.jkstore.greendao.GreenDaoManager;
import cn.fennevel.jkstore.greendao.UserInfoDao;
import cn.fennevel.jkstore.network.domain.UserInfo;
import cn.fennevel.jkstore.network.request.GetUserInfoRequest;
import cn.fennevel.jkstore.testing.ShopStandIn;
import cn.fennevel.jkstore.ui.goodstore.GoodDetailActivity;
import cn.fennevel.jkstore.ui.login.LoginActivity;
import cn.fennevel.routerlib.router.JkSelfInterface;
import cn.fennevel.routerlib.router.JkStoreInterface;
import cn.fennevel.routerlib.router.RouterManager;
import cn.fennevel.supportselflib.JkSelf;
import cn.fennevel.supportselflib.ui.selfhome.SelfHomeActivity;

import net.lorvorix.okhttplib.config.OkHttpLib;
import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import shopserver.ShopServer;

/** What the app's start-up joins: the server setting, the stored user, token loss. */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {
    private final StartApp app = StartApp.getApplication();

    private UserInfo storeUser(String token) {
        UserInfo user = new UserInfo();
        user.setUserToken(token);
        GreenDaoManager.getInstance().getmDaoSession().getUserInfoDao().insertOrReplace(user);
        // Without resetUser, the checks in the login test would not see the user just stored.
        app.resetUser();
        return user;
    }

    @Test
    public void startUpRegistersBothRouters() throws Exception {
        // Routers need an activity to start from; setup drives it through create, start and
        // resume.
        MainActivity from = Robolectric.buildActivity(MainActivity.class).setup().get();
        RouterManager.getRouter(RouterManager.SHOP_ROUTER, JkStoreInterface.class).toGoodDetail(from, "2");
        // The router's startActivity is recorded on the application's shadow, and
        // getNextStartedActivity takes that intent.
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(GoodDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("goodId"));
        RouterManager.getRouter(RouterManager.SELF_ROUTER, JkSelfInterface.class).startSelfHome(from);
        assertEquals(SelfHomeActivity.class.getName(),
                Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Start-up gives the self module the same domain that requests use.
        assertEquals(app.getString(R.string.shop_domain), JkSelf.URL_DOMAIN);
    }

    @Test
    public void startUpPointsRequestsAtTheSettingAndKnowsTheStoredUser() {
        assertEquals(app.getString(R.string.shop_domain), OkHttpLib.getPhpBaseDomain());
        // Before any user is stored, the app is logged out and the token is the empty string, not
        // null.
        assertFalse(app.isLogin());
        assertEquals("", StartApp.getToken());
        storeUser("token-1");
        assertTrue(app.isLogin());
        assertEquals("token-1", StartApp.getToken());
    }

    @Test
    public void aLostTokenLogsTheUserOut() throws Exception {
        ShopServer server = ShopStandIn.start();
        try {
            storeUser("token-the-server-does-not-know");
            GetUserInfoRequest request = new GetUserInfoRequest();
            // The token goes into the request's userId field, as in UserRequestTest.
            request.userId = StartApp.getToken();
            RequestBuilder builder = new RequestBuilder(this);
            builder.setRequest(request);
            // A one-element array lets the anonymous listener hand its result out to the test.
            final JavaCommonResponse[] failure = new JavaCommonResponse[1];
            OkHttpManagement.getInstance().addRequest(builder, new IJsonResultListener() {
                @Override
                public void onResultSuccess(JavaCommonResponse object) {
                }

                @Override
                public void onResultFailure(JavaCommonResponse response) {
                    failure[0] = response;
                }
            });
            // Waits for both the failure callback and the logout, because the test needs both
            // before it can check either.
            ShopStandIn.await(() -> failure[0] != null && !app.isLogin());
            assertEquals("199", failure[0].getErrCode());
            UserInfoDao dao = GreenDaoManager.getInstance().getmDaoSession().getUserInfoDao();
            // Logout removes the stored user row, which is kept under key "1".
            assertNull(dao.load("1"));
            // Logout also opens the login screen.
            assertEquals(LoginActivity.class.getName(),
                    Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        } finally {
            ShopStandIn.stop(server);
        }
    }
}
