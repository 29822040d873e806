package cn.fennevel.jkstore.ui;

import cn.fennevel.jkstore.testing.UserTaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.time.Duration;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.StartApp;
import cn.fennevel.jkstore.greendao.DaoSession;
import cn.fennevel.jkstore.greendao.GreenDaoManager;
import cn.fennevel.jkstore.testing.ShopStandIn;
import cn.fennevel.jkstore.ui.goodstore.GoodDetailActivity;
import cn.fennevel.jkstore.ui.main.MainActivity;
import shopserver.ShopServer;

/** What the goods, store and cart tests share: opening screens as the app does, finding texts. */
final class GoodsScreens {

    private GoodsScreens() {
    }

    /** the activity that from started last, created and shown */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** a good's detail opened through its start method from the store's main screen, with its data loaded */
    static GoodDetailActivity openGood(String goodsId) throws InterruptedException {
        MainActivity main = StoreStartTest.launch();
        GoodDetailActivity.startActivity(main, goodsId);
        GoodDetailActivity detail = next(main, GoodDetailActivity.class);
        await(() -> field(detail, "detailResponse") != null && field(detail, "specResponse") != null
                && field(detail, "goodsCouponResponse") != null);
        return detail;
    }

    /** the spec pop opened from the detail and its values chosen, one per row */
    static void chooseSpec(GoodDetailActivity detail, String... values) throws InterruptedException {
        UserTaps.tap(detail.findViewById(R.id.tv_choose_spec));
        await(() -> shows(detail.findViewById(R.id.fl_spec), values[0]));
        for (String value : values) {
            UserTaps.tap(detail.findViewById(R.id.fl_spec), value);
        }
    }

    static Object field(Object target, String name) {
        try {
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static boolean shows(View root, String text) {
        return UserTaps.findContaining(root, text) != null;
    }

    static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /** the main looper runs for a frame's time: posted work, animations and the layout of changed views */
    static void frame() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }


    /**
     * waits (at most 10 s) for the shop stand-in's answers and what they show, as ShopStandIn.await
     * does, letting frames pass so that lists lay out what they were given
     */
    static void await(ShopStandIn.Condition done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            frame();
            if (done.met()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("not shown within 10 s");
    }

    /** ButterKnife's taps enabled again, in case an earlier test ended right after a tap */
    static void enableTaps() {
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void tap(Activity activity, String text) {
        UserTaps.tap(activity.getWindow().getDecorView(), text);
    }

    /**
     * starts as a guest: the stored user and the guest cart of an earlier test (the database outlives
     * a test here) are removed
     */
    static void logOut() {
        enableTaps();
        DaoSession session = GreenDaoManager.getInstance().getmDaoSession();
        session.getUserInfoDao().deleteAll();
        session.getLocalShopGoodBeanDao().deleteAll();
        session.getLocalShopCarStoreBeanDao().deleteAll();
        session.clear();
        StartApp.getApplication().resetUser();
    }

    /** the rows of a table of the shop stand-in that belong to the user */
    static int count(ShopServer server, String table, String userID, String field, String value) {
        synchronized (server.state()) {
            int n = 0;
            for (Object row : server.state().table(table)) {
                JSONObject obj = (JSONObject) row;
                if (userID.equals(obj.getString("userID")) && value.equals(obj.getString(field))) {
                    n++;
                }
            }
            return n;
        }
    }
}
