package cn.fennevel.jkstore.testing;

import android.widget.EditText;

import net.lorvorix.okhttplib.config.OkHttpLib;
import net.lorvorix.okhttplib.okhttp.OKHttpUtilImpl;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.OkHttpClient;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.StartApp;
import cn.fennevel.jkstore.ui.login.LoginActivity;
import shopserver.Action;
import shopserver.Refusal;
import shopserver.ShopServer;

import static org.junit.Assert.fail;

/**
 * Tests' access to the shop server stand-in (stubs/shop-server): starts it on a free loopback port
 * with a fresh seeded state and points OkHttpLib at it; waits for answers posted to the main looper.
 */
public final class ShopStandIn {

    public interface Condition {
        boolean met();
    }

    private ShopStandIn() {
    }

    /** starts the server and makes it the PHP (and Java) domain of every request; stop() it after */
    public static ShopServer start() throws IOException {
        // ButterKnife's clicks stay off after a click until a runnable it posted turns them on again;
        // Robolectric drops what a test left posted, so an earlier test could have left them off
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ShopServer server = new ShopServer().start();
        OkHttpLib.init("jk", "android", "1", server.domain(), server.domain());
        return server;
    }

    /**
     * stops the server once the requests still under way have answered and their answers have run
     * (while this test's screens still exist; else they would reach the next test's)
     */
    public static void stop(ShopServer server) {
        drain();
        server.stop();
    }

    /** lets the requests still under way answer and their answers run (at most 5 s) */
    public static void drain() {
        OkHttpClient client = ReflectionHelpers.getStaticField(OKHttpUtilImpl.class, "mOkHttpClient");
        long end = System.currentTimeMillis() + 5000;
        do {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                break;
            }
        } while (client != null && client.dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end);
        ShadowLooper.idleMainLooper();
    }

    /** runs the main looper (where OKHttpUtilImpl posts its callbacks) until done, at most 10 s */
    public static void await(Condition done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (done.met()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("no answer from the shop server stand-in within 10 s");
    }

    /** the action's next answer (of mobileAPP/index) is a refusal with msg; the later ones are its own again */
    public static void refuseOnce(ShopServer server, String jkact, String msg) {
        Map<String, Action> actions = ReflectionHelpers.getField(server, "actions");
        Action own = actions.get(ShopServer.key("mobileAPP/index", jkact, null));
        AtomicBoolean refused = new AtomicBoolean();
        server.add("mobileAPP/index", jkact, null, (request, state) -> {
            if (refused.compareAndSet(false, true)) {
                throw new Refusal(msg);
            }
            return own.run(request, state);
        });
    }

    /**
     * logs in as a user does: the login screen, phone and password typed, the login button; returns
     * once the user is stored (StartApp.isLogin())
     */
    public static void logIn(String mobile, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        UserTaps.tap(login.findViewById(R.id.login));
        await(() -> StartApp.getApplication().isLogin());
    }
}
