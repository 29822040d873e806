/*
 * Checks the path from the launcher into the store. launch() builds SplashActivity and asserts it
 * asked for MainActivity and is finishing. It then builds MainActivity from that same intent and
 * runs three seconds of main-looper time before the tests inspect the tab host. @Before and @After
 * give each test its own server. shows() is the shared visibility check, and StoreStartExample
 * uses it too.
 */
package cn.fennevel.jkstore.ui;

import cn.fennevel.jkstore.testing.UserTaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.testing.ShopStandIn;
import cn.fennevel.jkstore.ui.classifyone.ClassifyHomeFragment;
import cn.fennevel.jkstore.ui.homepage.HomePageFragment;
import cn.fennevel.jkstore.ui.login.LoginActivity;
import cn.fennevel.jkstore.ui.main.MainActivity;
import cn.fennevel.jkstore.widget.MyFragmentTabHost;
import shopserver.ShopServer;

/** The store's start: launcher -> splash -> the five tabs, the home tab filled from the shop server. */
@RunWith(RobolectricTestRunner.class)
public class StoreStartTest {
    /**
     * Set before each test and passed to ShopStandIn.stop after it, so no server outlives its
     * test.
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

    /** the launcher's way into the store: SplashActivity hands over to the main screen and closes */
    static MainActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // idleFor runs every main-looper task due within the window, so work posted with a
        // two-second delay has run by the time launch returns.
        Shadows.shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the splash's 2 s
        return main;
    }

    /**
     * Returns true at the first TextView whose characters equal the text and that is shown. A
     * matching but hidden TextView yields false for itself only, so the parent loop goes on to its
     * siblings. contentEquals compares characters, so styled text still matches.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void launcherOpensTheFiveTabsWithTheShopsGoodsOnTheHomeTab() throws Exception {
        MainActivity main = launch();
        MyFragmentTabHost tabs = main.findViewById(R.id.tab_layout);
        // Five tabs with the first one current; in these tests the tags "0" and "1" match the tab
        // indexes.
        assertEquals(5, tabs.getTabWidget().getTabCount());
        assertEquals(0, tabs.getCurrentTab());
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("0");
        assertTrue(home instanceof HomePageFragment);
        ShopStandIn.await(() -> shows(home.getView(), "五常大米 5kg"));
    }

    @Test
    public void tabsSwitchAndTheLastOneAsksForLoginFirst() throws Exception {
        MainActivity main = launch();
        MyFragmentTabHost tabs = main.findViewById(R.id.tab_layout);
        UserTaps.tap(tabs.getTabWidget().getChildTabViewAt(1));
        // Idling runs what the tap queued on the main looper, so the fragment transaction for tab
        // 1 is committed before the tag lookup.
        Shadows.shadowOf(main.getMainLooper()).idle();
        assertEquals(1, tabs.getCurrentTab());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("1") instanceof ClassifyHomeFragment);

        // Tapping the last tab without a login leaves the current tab at 1 and starts
        // LoginActivity instead.
        UserTaps.tap(tabs.getTabWidget().getChildTabViewAt(4));
        assertEquals(1, tabs.getCurrentTab());
        assertEquals(LoginActivity.class.getName(),
                Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
