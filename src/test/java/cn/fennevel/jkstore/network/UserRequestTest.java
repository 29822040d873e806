/*
 * Sends real requests through OkHttpManagement to the ShopStandIn server, which is started before
 * and stopped after each test. send clears both result fields, queues the request with a listener
 * that stores whichever callback fires, and blocks until one of them is set. Each test can
 * therefore read success or failure right after send. The cases are a login followed by a
 * user-info request using the returned token, a wrong password, and a stopped server.
 */
package cn.fennevel.jkstore.network;

import cn.fennevel.jkstore.network.request.GetUserInfoRequest;
import cn.fennevel.jkstore.network.request.LoginRequest;
import cn.fennevel.jkstore.network.response.GetUserInfoResponse;
import cn.fennevel.jkstore.network.response.LoginResponse;
import cn.fennevel.jkstore.testing.ShopStandIn;

import net.lorvorix.okhttplib.okhttp.IJsonResultListener;
import net.lorvorix.okhttplib.okhttp.OkHttpManagement;
import net.lorvorix.okhttplib.okhttp.RequestBuilder;
import net.lorvorix.okhttplib.request.JavaCommonRequest;
import net.lorvorix.okhttplib.response.JavaCommonResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Login and user info through OkHttpManagement against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserRequestTest {

    private ShopServer server;
    /**
     * Written by the listener and read by the test only after the wait in send returns.
     */
    private JavaCommonResponse success, failure;

    @Before
    public void setUp() throws Exception {
        server = ShopStandIn.start();
    }

    @After
    public void tearDown() {
        ShopStandIn.stop(server);
    }

    void send(JavaCommonRequest request) throws InterruptedException {
        // Cleared first so that a result left over from an earlier send cannot end the wait.
        success = failure = null;
        RequestBuilder builder = new RequestBuilder(this);
        builder.setRequest(request);
        OkHttpManagement.getInstance().addRequest(builder, new IJsonResultListener() {
            @Override
            public void onResultSuccess(JavaCommonResponse object) {
                success = object;
            }

            @Override
            public void onResultFailure(JavaCommonResponse response) {
                failure = response;
            }
        });
        ShopStandIn.await(() -> success != null || failure != null);
    }

    private LoginRequest login(String password) {
        LoginRequest request = new LoginRequest();
        request.username = "13800000001";
        request.password = password;
        // A distinct id, checked at the assertion below to come back on the response.
        request.setRequestSequenceId(200);
        return request;
    }

    @Test
    public void loginGivesTheUserAndATokenTheServerKnows() throws Exception {
        send(login("jk123456"));
        LoginResponse user = (LoginResponse) success;
        assertEquals(200, user.getRequestSequenceId());
        assertEquals("1", user.getUserID());
        assertEquals("小林", user.getUserName());
        assertEquals("jk13800000001", user.getChatId());
        assertTrue(user.getUserCertification());

        GetUserInfoRequest info = new GetUserInfoRequest();
        // The login token goes in the userId field of the user-info request.
        info.userId = user.getToken();
        send(info);
        // The second send replaced success, so this is the user-info response.
        assertEquals("13800000001", ((GetUserInfoResponse) success).getUserMobile());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        send(login("wrong"));
        assertNull(success);
        // The failure carries the server's own message for a wrong password.
        assertEquals("密码错误", failure.getErrMsg());
    }

    @Test
    public void unreachableServerIsANetworkError() throws Exception {
        // Stopping the server before sending makes the connection fail; tearDown stops it again
        // afterwards.
        ShopStandIn.stop(server);
        send(login("jk123456"));
        assertNull(success);
        // With no server to reach, the library reports its network-error code and message instead
        // of a server reply.
        assertEquals("M-000004", failure.getErrCode());
        assertEquals("网络异常", failure.getErrMsg());
    }
}
