/*
 * Drives the appraisal screens under Robolectric against a ShopServer that is started fresh and
 * logged in as one buyer before each test. Each test enters the appraisal centre through
 * MeJobsTest.fromMe and finds a good's row by its text. It taps that row to reach the publishing
 * or detail screen and fills the form with simulated taps. It then reads the server's "appraisals"
 * and "orders" tables to check what the screens sent. The server is also placed in MeJobsTest's
 * static serving field before any of that class's helpers run.
 */
package cn.fennevel.jkstore.ui;

import cn.fennevel.jkstore.testing.UserTaps;

import static cn.fennevel.jkstore.ui.MeJobsTest.await;
import static cn.fennevel.jkstore.ui.OrderListJobsTest.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.testing.ShopStandIn;
import cn.fennevel.jkstore.ui.personalcenter.appraise.AppraiseActivity;
import cn.fennevel.jkstore.ui.personalcenter.appraise.appraisedetail.AppraiseDetailActivity;
import cn.fennevel.jkstore.ui.personalcenter.appraise.publishappraise.PublishAppraiseActivity;
import shopserver.ShopServer;

/**
 * Job 43: the appraisal centre, writing an appraisal (stars, text, anonymity) and appending to
 * one; the rules: one appraisal per good of an order, an empty append caught by the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppraiseJobsTest {
    /**
     * Replaced before every test and stopped after it; the assertions read its state tables rather
     * than the screens.
     */
    private ShopServer server;

    @Before
    public void startShopServer() throws Exception {
        server = ShopStandIn.start();
        // MeJobsTest's helpers are static, so they reach this test's server through this field,
        // which must be set before the first of them runs.
        MeJobsTest.serving = server;
        ShopStandIn.logIn("13800000300", "jk300300");
    }

    @After
    public void stopShopServer() {
        // Runs what is still queued on the main looper before the server stops, so work posted by
        // the last screen does not run after the server is gone.
        ShadowLooper.idleMainLooper();
        ShopStandIn.stop(server);
    }

    /**
     * Returns the "appraisals" row whose recId matches, such as "304-0" for the good of order 304.
     */
    JSONObject appraisalOf(String recId) {
        return server.state().find("appraisals", "recId", recId);
    }

    /**
     * Waits for the text, then climbs from its view to the direct child of the RecyclerView, the
     * whole row, so the tap reaches the row's listener and not the bare text. The text must sit
     * inside a RecyclerView row, or the climb reaches a parent that is not a View and the cast
     * fails.
     */
    static Activity openItem(Activity centre, String goodName) throws InterruptedException {
        View name = await(centre, goodName);
        View item = name;
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        UserTaps.tap(item);
        return MeJobsTest.open(Shadows.shadowOf(centre).getNextStartedActivity());
    }

    @Test
    public void job43_writeAnAppraisalThenAppendToIt() throws Exception {
        Activity centre = MeJobsTest.fromMe(R.id.item_1);
        assertEquals(AppraiseActivity.class, centre.getClass());
        // Once this already appraised row shows, the list has loaded and the other row can be
        // looked for.
        await(centre, "火腿咸香, 炖汤很好");                         // order 305, appraised
        Activity publish = openItem(centre, "纯牛奶 250ml×12");      // order 304, to appraise
        assertEquals(PublishAppraiseActivity.class, publish.getClass());
        // Index 3 is the fourth star of the rating bar, which the server later holds as "4.0".
        UserTaps.tap(((ViewGroup) publish.findViewById(R.id.mrb_good)).getChildAt(3));   // 4 stars
        ((EditText) publish.findViewById(R.id.et_appraise_content)).setText("奶香浓, 日期新鲜");
        UserTaps.tap(publish.findViewById(R.id.tv_anonymity));
        ShadowLooper.idleMainLooper();                     // ButterKnife takes one tap per frame
        RecyclerView pictures = publish.findViewById(R.id.rv_pics);
        UserTaps.tap(pictures.getChildAt(0));                             // 添加图片
        java.io.File milk = JoinAndScanTest.picture("milk.png", null);
        JoinAndScanTest.albumPicks(publish, milk);
        // Picking from the album makes the screen start a crop for a result; its intent is kept so
        // the answer goes to that same request.
        Intent crop = Shadows.shadowOf(publish).getNextStartedActivityForResult().intent;
        java.util.ArrayList<String> cropped = new java.util.ArrayList<>();  // Durban hands back the cut picture
        cropped.add(milk.getPath());
        // Answers the crop with the picked file under the key the screen reads, as though cropping
        // had cut it.
        Shadows.shadowOf(publish).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("AlbumCrop.KEY_OUTPUT_IMAGE_LIST", cropped));
        assertEquals(2, pictures.getAdapter().getItemCount());             // the picture, 添加图片
        UserTaps.tap(publish.findViewById(R.id.tv_title_text_right));
        // The publish screen finishes after the tap, so the rows are read only once it is
        // finishing.
        ShopStandIn.await(publish::isFinishing);

        JSONObject written = appraisalOf("304-0");
        assertEquals("奶香浓, 日期新鲜", written.getString("note"));
        assertEquals("4.0", written.getString("stars"));
        assertEquals("匿名用户", written.getString("userName"));     // as the good's appraisals show it
        assertEquals("302", written.getString("goodsId"));
        // The picture is stored under the path the server gave on upload, not under the local file
        // name.
        assertEquals("[\"upload/images/800.jpg\"]", written.getJSONArray("images").toJSONString());
        // Appraising the good also stamps the order with a non-empty evaluateTime.
        assertTrue(!server.state().find("orders", "orderId", "304").getString("evaluateTime").isEmpty());

        // Entering the centre again loads the list anew, where the written text is now a row that
        // opens the detail screen.
        Activity again = MeJobsTest.fromMe(R.id.item_1);
        Activity detail = openItem(again, "奶香浓, 日期新鲜");
        assertEquals(AppraiseDetailActivity.class, detail.getClass());
        UserTaps.tap(detail.findViewById(R.id.ll_btn_add_appraise));
        PopupWindow pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ShadowLooper.idleMainLooper();                     // ButterKnife takes one tap per frame
        UserTaps.tap(pop.getContentView().findViewById(R.id.tv_commit));
        awaitToast("请输入评价");                                        // the empty text is caught
        ((EditText) pop.getContentView().findViewById(R.id.et_appraise_after)).setText("喝完一箱又买了");
        ShadowLooper.idleMainLooper();
        UserTaps.tap(pop.getContentView().findViewById(R.id.tv_commit));
        awaitToast("追加评论成功");
        // The append lands on the same appraisal row, and the order's append field turns to "1".
        assertEquals("喝完一箱又买了", appraisalOf("304-0").getString("addEvaluateContent"));
        assertEquals("1", server.state().find("orders", "orderId", "304").getString("append"));
    }

    /**
     * Empty text is refused with a toast. A second appraisal of the same good is refused too, so
     * only one row for "304-0" remains and the screen stays open.
     */
    @Test
    public void oneAppraisalPerGoodAndOneAppend() throws Exception {
        Activity centre = MeJobsTest.fromMe(R.id.item_1);
        Activity publish = openItem(centre, "纯牛奶 250ml×12");
        UserTaps.tap(publish.findViewById(R.id.tv_title_text_right));       // no text
        awaitToast("请填写评价内容");
        ((EditText) publish.findViewById(R.id.et_appraise_content)).setText("好喝");
        ShadowLooper.idleMainLooper();
        UserTaps.tap(publish.findViewById(R.id.tv_title_text_right));
        ShopStandIn.await(publish::isFinishing);

        // Rebuilds the publish screen from the same intent, so it targets the good that was just
        // appraised.
        Activity twice = MeJobsTest.open(publish.getIntent());           // the same good again
        ((EditText) twice.findViewById(R.id.et_appraise_content)).setText("再评一次");
        UserTaps.tap(twice.findViewById(R.id.tv_title_text_right));
        awaitToast("该商品已评价");
        // Counts rows by recId across the whole table, so a duplicate written by the refused try
        // would show as 2.
        assertEquals(1, server.state().table("appraisals").stream()
                .filter(a -> "304-0".equals(((JSONObject) a).getString("recId"))).count());
        assertTrue(!twice.isFinishing());
    }
}
