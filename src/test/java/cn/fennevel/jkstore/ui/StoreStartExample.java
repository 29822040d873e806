/*
 * Drives the app from SplashActivity into MainActivity under Robolectric while the server from
 * ShopStandIn.start runs. It prints the visible, non-empty texts of the fragment in R.id.content
 * twice: once right away and once after three seconds of main-looper time. It then prints the
 * fragment tagged "0" once that fragment shows "五常大米 5kg". The server is stopped in finally, so a
 * failed step still releases it.
 */
package cn.fennevel.jkstore.ui;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.testing.ShopStandIn;
import cn.fennevel.jkstore.ui.main.MainActivity;
import shopserver.ShopServer;

/**
 * Start (README): runs the store from its launcher under Robolectric against the shop server
 * stand-in and prints what the splash and then the home tab show. Run:
 * mvn -B test -Dtest=StoreStartExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StoreStartExample {

    /**
     * Depth-first walk that adds the text of each non-empty TextView in layout order. The isShown
     * check at the top returns before the children are visited, so a hidden view drops its whole
     * subtree.
     */
    private static void texts(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void print(String what, Fragment fragment) {
        List<String> shown = new ArrayList<>();
        texts(fragment.getView(), shown);
        System.out.println("[store] " + what + " (" + fragment.getClass().getSimpleName() + "): " + shown);
    }

    @Test
    public void run() throws Exception {
        ShopServer server = ShopStandIn.start();
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // The intent the splash asked to start is read back from its shadow and used to build
            // MainActivity, as the system would.
            MainActivity main = Robolectric.buildActivity(MainActivity.class,
                    Shadows.shadowOf(splash).getNextStartedActivity()).setup().get();
            print("over the tabs", main.getSupportFragmentManager().findFragmentById(R.id.content));
            Shadows.shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(3));
            print("after 2 s, over the tabs", main.getSupportFragmentManager().findFragmentById(R.id.content));
            Fragment home = main.getSupportFragmentManager().findFragmentByTag("0");
            // Polls until the home tab shows the product name, because the goods reach the view
            // after the server answers.
            ShopStandIn.await(() -> StoreStartTest.shows(home.getView(), "五常大米 5kg"));
            print("home tab", home);
        } finally {
            server.stop();
        }
    }
}
