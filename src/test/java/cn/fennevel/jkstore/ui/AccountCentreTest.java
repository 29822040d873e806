package cn.fennevel.jkstore.ui;

import cn.fennevel.jkstore.testing.UserTaps;

import static cn.fennevel.jkstore.ui.AccountScreens.confirm;
import static cn.fennevel.jkstore.ui.AccountScreens.meTab;
import static cn.fennevel.jkstore.ui.AccountScreens.open;
import static cn.fennevel.jkstore.ui.AccountScreens.started;
import static cn.fennevel.jkstore.ui.AccountScreens.tap;
import static cn.fennevel.jkstore.ui.AccountScreens.toast;
import static cn.fennevel.jkstore.ui.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.service.UpdateService;
import cn.fennevel.jkstore.service.update.UpdateActivity;
import cn.fennevel.jkstore.testing.ShopStandIn;
import cn.fennevel.jkstore.ui.main.MainActivity;
import cn.fennevel.jkstore.ui.personalcenter.collection.CollectionActivity;
import cn.fennevel.jkstore.ui.personalcenter.logistics.LogisticsActivity;
import cn.fennevel.jkstore.ui.personalcenter.order.OrderActivity;
import cn.fennevel.jkstore.ui.personalcenter.security.SecurityActivity;
import cn.fennevel.jkstore.ui.personalcenter.setting.SettingActivity;
import cn.fennevel.jkstore.ui.personalcenter.setting.opinion.OpinionActivity;
import cn.fennevel.jkstore.ui.personalcenter.userinfo.UserinfoActivity;
import cn.fennevel.jkstore.ui.webload.WebLoadActivity;
import shopserver.ShopServer;

/** Jobs 37 (personal centre), 52 (settings) and 5 (update) against the shop stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountCentreTest {
    /**
     * Replaced in every test by startShopServer; add() and the assertions read and write its state
     * tables.
     */
    private ShopServer server;

    @Before
    public void startShopServer() throws Exception {
        server = ShopStandIn.start();
    }

    @After
    public void stopShopServer() {
        // ShopStandIn.stop drains the calls still running before stopping, so their answers reach
        // this test's screens and not the next test's.
        ShopStandIn.stop(server);
    }

    /**
     * Parses the JSON text with fastjson and appends it as one row of the named table. The write
     * takes the lock on the state object, which the other state reads in these tests also take, so
     * it does not interleave with them.
     */
    private void add(String table, String json) {
        synchronized (server.state()) {
            server.state().table(table).add(JSON.parseObject(json));
        }
    }

    /** job 37: the counters and latest parcels of the logged-in user; the rows open their screens */
    @Test
    public void personalCentreShowsTheUsersCounters() throws Exception {
        // The login comes first so the rows below, all for userID 1, belong to the logged-in user.
        // They are added before the launch, so the tab's first load already sees them.
        ShopStandIn.logIn("13800000001", "jk123456");
        add("collections", "{\"userID\":\"1\",\"goodsId\":\"1\"}");
        add("collections", "{\"userID\":\"1\",\"goodsId\":\"2\"}");
        // This row belongs to user 2, so it must not be counted: the counter below expects 2, not
        // 3.
        add("collections", "{\"userID\":\"2\",\"goodsId\":\"2\"}");
        add("footprints", "{\"userID\":\"1\",\"goodsId\":\"3\",\"time\":\"1700000000\"}");
        add("orders", "{\"userID\":\"1\",\"state\":\"waitPay\"}");
        // This is the only order with a logistics entry, so its invoice number is what the
        // latest-parcels list shows and what the row's tap passes on as "nu".
        add("orders", "{\"userID\":\"1\",\"state\":\"sendEd\",\"logistics\":[{\"shippingName\":\"shunfeng\",\"invoiceNo\":\"SF1001\"}]}");
        MainActivity main = StoreStartTest.launch();
        View me = meTab(main).getView();
        // The number and its label form one text, joined by a newline. Only this counter is
        // awaited; the checks that follow read the screen as it is at that moment.
        ShopStandIn.await(() -> StoreStartTest.shows(me, "2\n收藏"));
        assertTrue(StoreStartTest.shows(me, "1\n足迹"));
        // No followed-shop rows were seeded, so this counter reads 0.
        assertTrue(StoreStartTest.shows(me, "0\n关注店铺"));
        // The waitPay order gives the to-pay badge 1, and the sendEd order gives the to-receive
        // badge 1.
        assertEquals("1", ((TextView) me.findViewById(R.id.iv_pay_point)).getText().toString());
        assertEquals("1", ((TextView) me.findViewById(R.id.iv_receive_point)).getText().toString());
        // UserTaps.row scrolls the list until the invoice text shows, then climbs to the list's
        // direct child, so the tap lands on the whole row.
        UserTaps.tap(UserTaps.row(me.findViewById(R.id.rv_new_logistic), "快递单号：SF1001"));
        assertEquals("SF1001", started(LogisticsActivity.class).getStringExtra("nu"));

        // Each pair is a clickable view id and the activity class that tapping it must start;
        // started(screen) is called for each one after its tap.
        Object[][] rows = {{R.id.user_1, UserinfoActivity.class}, {R.id.user_2, SecurityActivity.class},
                {R.id.setting, SettingActivity.class}, {R.id.id_collection, CollectionActivity.class},
                {R.id.rl_order_all, OrderActivity.class}};
        for (Object[] row : rows) {
            tap(me, (Integer) row[0]);
            // The array holds plain Objects, so the class is cast back; the cast is unchecked.
            @SuppressWarnings("unchecked") Class<? extends Activity> screen = (Class<? extends Activity>) row[1];
            started(screen);
        }
    }

    /** the message of the latest dialog if it is an alert (a loading dialog may come after it), else null */
    private static String alertMessage() {
        // A dialog without the alert layout has no message view, so this yields null, and await
        // treats that as not answered yet.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(R.id.tv_alert_message);
        return message == null ? null : message.getText().toString();
    }

    /** job 52: version check, clear cache, about, feedback with its type */
    @Test
    public void settings() throws Exception {
        ShopStandIn.logIn("13800000001", "jk123456");
        MainActivity main = StoreStartTest.launch();
        tap(meTab(main).getView(), R.id.setting);
        SettingActivity setting = open(SettingActivity.class);

        tap(setting, R.id.rl_vision);
        // No version has been seeded yet, so the check answers with this alert. confirm()
        // dismisses it before the row is tapped again.
        ShopStandIn.await(() -> "没有新版本".equals(alertMessage()));
        confirm();
        add("appVersions", "{\"versionCode\":2,\"versionName\":\"1.1\",\"url\":\"" + server.domain()
                + "download/jkStore.apk\",\"explain\":\"修复问题\",\"isMust\":false}");
        tap(setting, R.id.rl_vision);
        assertEquals(server.domain() + "download/jkStore.apk", started(UpdateActivity.class).getStringExtra("url"));

        TextView cache = setting.findViewById(R.id.tv_settings_clean);
        // Waits until the placeholder text is replaced by a size, so the reading checked after
        // clearing is not a pending first reading.
        ShopStandIn.await(() -> !"正在获取...".equals(cache.getText().toString()));
        tap(setting, R.id.settings_clean);
        confirm();
        toast("清除缓存成功");
        // After a confirmed clear, the label shows zero megabytes with two decimals.
        assertEquals("0.00MB", cache.getText().toString());

        tap(setting, R.id.settings_about);
        // Only the end of the path is checked, so the assertion does not depend on the configured
        // web domain.
        assertTrue(started(WebLoadActivity.class).getStringExtra("url").endsWith("/about_us.php"));

        tap(setting, R.id.settings_opinion);
        OpinionActivity opinion = open(OpinionActivity.class);
        // feedLists is private, so it is read by reflection to tell when the feedback types have
        // loaded; three are expected from the seeded state.
        Field types = OpinionActivity.class.getDeclaredField("feedLists");
        types.setAccessible(true);
        ShopStandIn.await(() -> {
            try {
                return ((List<?>) types.get(opinion)).size() == 3;
            } catch (IllegalAccessException e) {
                // Condition.met cannot throw checked exceptions, so the access error is rethrown
                // unchecked.
                throw new AssertionError(e);
            }
        });
        tap(opinion, R.id.settings_type);
        // The type chooser is a PopupWindow, not a dialog; the application shadow returns the
        // latest popup shown.
        PopupWindow pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView typeList = pop.getContentView().findViewById(R.id.rv_opinion_type);
        UserTaps.tap(UserTaps.row(typeList, "购物问题"));
        assertEquals("购物问题", ((TextView) opinion.findViewById(R.id.tv_opinion_type)).getText().toString());
        type(opinion, R.id.tv_mobile, "13800000001");
        type(opinion, R.id.tv_feedback_content, "希望多上新品");
        tap(opinion, R.id.tv_title_text_right);
        toast("提交意见成功");
        JSONObject feedback;
        synchronized (server.state()) {
            // Reads the first feedback row of user 1 under the state lock. The chosen type is
            // expected to be stored as feedbackState 2.
            feedback = server.state().find("feedbacks", "userID", "1");
        }
        assertEquals("2", feedback.getString("feedbackState"));
        assertEquals("希望多上新品", feedback.getString("feedbackContent"));
    }

    /**
     * job 5: at the start the update service finds a newer version that must be installed; the
     * update screen downloads it from the stand-in and hands it to the installer
     */
    @Test
    public void mustUpdateDownloadsAndInstalls() throws Exception {
        // Version code 3 with isMust true makes the start-up check demand an install, which also
        // hides the cancel button asserted below.
        add("appVersions", "{\"versionCode\":3,\"versionName\":\"1.2\",\"url\":\"" + server.domain()
                + "download/jkStore.apk\",\"explain\":\"必须更新\",\"isMust\":true}");
        MainActivity main = StoreStartTest.launch();
        // Robolectric only records the service start, so the service is built and created by hand
        // from that intent.
        Intent service = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(UpdateService.class, service).create();
        UpdateActivity update = open(UpdateActivity.class);
        assertEquals("必须更新", ((TextView) update.findViewById(R.id.message)).getText().toString());
        assertEquals(View.GONE, update.findViewById(R.id.tv_cancel).getVisibility());

        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // With unknown-source installs disallowed, confirming must first send the user to the
        // system setting for them.
        Shadows.shadowOf(update.getPackageManager()).setCanRequestPackageInstalls(false);
        tap(update, R.id.tv_confirm);
        // installs from unknown sources are off: their settings open, the user turns them on and comes back
        Intent settings = Shadows.shadowOf(update).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        Shadows.shadowOf(update.getPackageManager()).setCanRequestPackageInstalls(true);
        // The result code is CANCELED. After it, installs are allowed, and the screen finishes and
        // starts the download service.
        Shadows.shadowOf(update).receiveResult(settings, android.app.Activity.RESULT_CANCELED, null);
        assertTrue(update.isFinishing());
        Intent download = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("download", download.getStringExtra("type"));
        // startCommand takes flags 0 and start id 2. The progress notification with id 100 must
        // have a maximum of 100.
        Robolectric.buildService(UpdateService.class, download).create().startCommand(0, 2);
        NotificationManager notifications = (NotificationManager) update.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification progress = Shadows.shadowOf(notifications).getNotification(100);
        assertEquals(100, progress.extras.getInt(Notification.EXTRA_PROGRESS_MAX));
        File apk = new File(Environment.getExternalStorageDirectory(), "jkDownLoad/jkStore.apk");
        Intent[] install = new Intent[1];
        // Consumes the started activities until one has ACTION_VIEW, the installer's intent; any
        // others are skipped. The one-element array lets the lambda hand the intent out.
        ShopStandIn.await(() -> {
            Intent next;
            while ((next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (Intent.ACTION_VIEW.equals(next.getAction())) {
                    install[0] = next;
                    return true;
                }
            }
            return false;
        });
        // The downloaded file must be 256 × 1024 = 262144 bytes.
        assertEquals(256 * 1024, apk.length());
        // The progress notification is removed once the download completes.
        assertNull(Shadows.shadowOf(notifications).getNotification(100));
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The APK is handed over through the app's fileProvider authority as a content URI, not a
        // file path.
        assertEquals("content://cn.fennevel.jkstore.fileProvider/jkDownLoad/jkStore.apk", install[0].getData().toString());
        // Even a must-install update leaves the main screen running.
        assertFalse(main.isFinishing());
    }
}
