/*
 * Tests two flows against a ShopServer started before each test. One fills the merchant join form
 * reached from a home icon, saves its draft into the JoinFragmentBean table and checks that
 * reopening the form shows that draft again. The other reaches CaptureActivity from
 * SelfHomeActivity's scan button, feeds it generated QR pictures through a simulated album pick,
 * and checks which screen each scanned link opens. Screens are built through MeJobsTest.open,
 * which locks MeJobsTest.serving; startShopServer therefore sets that field before anything opens.
 */
package cn.fennevel.jkstore.ui;

import cn.fennevel.jkstore.testing.UserTaps;

import static cn.fennevel.jkstore.ui.MeJobsTest.await;
import static cn.fennevel.jkstore.ui.MeJobsTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.ui.AlbumActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.greendao.GreenDaoManager;
import cn.fennevel.jkstore.network.domain.JoinFragmentBean;
import cn.fennevel.jkstore.testing.ShopStandIn;
import cn.fennevel.jkstore.ui.capture.CaptureActivity;
import cn.fennevel.jkstore.ui.goodstore.GoodDetailActivity;
import cn.fennevel.jkstore.ui.homepage.secondpage.joinus.JoinActivity;
import cn.fennevel.jkstore.ui.homepage.secondpage.joinus.joinjk.JoinJkActivity;
import cn.fennevel.jkstore.ui.main.MainActivity;
import cn.fennevel.jkstore.ui.storedetail.StoreDetailActivity;
import cn.fennevel.jkstore.ui.webload.WebLoadActivity;
import cn.fennevel.supportselflib.JkSelf;
import cn.fennevel.supportselflib.ui.selfhome.SelfHomeActivity;
import shopserver.ShopServer;

/** Job 55 (merchant join, draft kept) and job 56 (QR scan from the self-run mall's scan button). */
@RunWith(RobolectricTestRunner.class)
public class JoinAndScanTest {
    private ShopServer server;

    @Before
    public void startShopServer() throws Exception {
        server = ShopStandIn.start();
        // open and claimed in MeJobsTest synchronize on this field's state. Left pointing at an
        // earlier test's server, they would lock that server and not hold back this one's answers.
        MeJobsTest.serving = server;
    }

    @After
    public void stopShopServer() {
        // Runs the tasks still posted on the main looper before the server stops, including
        // ButterKnife's posted re-enabling of taps that MeJobsTest's teardown describes.
        ShadowLooper.idleMainLooper();
        ShopStandIn.stop(server);
    }

    /** plays the album app: the picture chosen is handed back to the screen that opened it */
    static void albumPicks(Activity from, File picture) {
        // Takes the intent the screen started for AlbumActivity and answers it through the album's
        // static sResult callback with one AlbumFile holding the picture's path, then idles so the
        // screen handles the result.
        Intent album = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        Bundle extras = album.getExtras();
        AlbumFile file = new AlbumFile();
        file.setPath(picture.getPath());
        ArrayList<AlbumFile> files = new ArrayList<>();
        files.add(file);
        // Passes the request code back so the screen can tell which pick this answers; an intent
        // without extras gives 0.
        AlbumActivity.sResult.onAction(extras == null ? 0 : extras.getInt(Album.KEY_INPUT_REQUEST_CODE), files);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Writes a 300×300 PNG into the app's cache directory. A new TYPE_INT_RGB image starts with
     * every pixel 0, so a null qrText leaves a plain black picture that holds no code. Otherwise
     * the QR matrix is asked for at the same 300×300 size, and every pixel is set from it, black
     * for a set module and white for the rest.
     */
    static File picture(String name, String qrText) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        if (qrText != null) {
            BitMatrix matrix = new QRCodeWriter().encode(qrText, BarcodeFormat.QR_CODE, 300, 300);
            for (int x = 0; x < 300; x++) {
                for (int y = 0; y < 300; y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
        }
        ImageIO.write(image, "png", file);
        return file;
    }

    /**
     * Climbs from a view to the direct child of its RecyclerView, which is the item view the
     * list's click handling sits on. The view must lie inside a RecyclerView; otherwise the climb
     * goes past the root and the cast fails.
     */
    static View itemOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void job55_joinFromTheHomeIconTwoStepsAndTheDraftShownAgain() throws Exception {
        MainActivity main = StoreStartTest.launch();
        // Waits until a shown TextView has exactly this text, which happens once the home page's
        // icons have arrived.
        View icon = await(main, "招商加盟");
        UserTaps.tap(itemOf(icon));
        // open builds the started screen while the server's answers are held back, as they would
        // be on a device.
        Activity join = MeJobsTest.open(Shadows.shadowOf(main).getNextStartedActivity());
        assertEquals(JoinActivity.class, join.getClass());
        UserTaps.tap(join.findViewById(R.id.btn_join));
        Activity form = MeJobsTest.open(Shadows.shadowOf(join).getNextStartedActivity());
        assertEquals(JoinJkActivity.class, form.getClass());

        ((EditText) form.findViewById(R.id.et_company_name)).setText("周记食品有限公司");
        ((EditText) form.findViewById(R.id.et_credit_number)).setText("91530100MA6K000000");
        UserTaps.tap(form.findViewById(R.id.tv_choose_company_type));
        // The company type list is a PopupWindow rather than an activity, so it is taken as the
        // application's latest popup.
        PopupWindow pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        // Lets the popup's list lay out its rows before "超市" is searched for.
        ShadowLooper.idleMainLooper();
        View market = find(pop.getContentView(), "超市");
        UserTaps.tap(itemOf(market));
        assertEquals("超市", ((TextView) form.findViewById(R.id.tv_company_type)).getText().toString());

        RecyclerView creditPics = form.findViewById(R.id.rv_credit_pic);
        UserTaps.tap(creditPics.getChildAt(0));             // the add slot
        albumPicks(form, picture("licence.png", null));
        // Count 2: child 0 was the add slot, and one picture was added.
        assertEquals(2, creditPics.getAdapter().getItemCount());

        UserTaps.tap(form.findViewById(R.id.tv_next));       // step two, draft saved
        ShadowLooper.idleMainLooper();
        ((EditText) form.findViewById(R.id.et_store_name)).setText("周记旗舰店");
        form.onBackPressed();                                 // back to step one: step two saved too
        ShadowLooper.idleMainLooper();
        // Closes the form so that the next tap on btn_join starts a new form that must load the
        // draft from the database.
        form.finish();

        // The draft is stored under key "1"; the loaded bean must hold fields from both steps.
        JoinFragmentBean draft = GreenDaoManager.getInstance().getmDaoSession().getJoinFragmentBeanDao().load("1");
        assertEquals("周记食品有限公司", draft.getCompanyName());
        assertEquals("周记旗舰店", draft.getStoreName());

        UserTaps.tap(join.findViewById(R.id.btn_join));
        Activity again = MeJobsTest.open(Shadows.shadowOf(join).getNextStartedActivity());
        assertEquals("周记食品有限公司", ((EditText) again.findViewById(R.id.et_company_name)).getText().toString());
        assertEquals("91530100MA6K000000", ((EditText) again.findViewById(R.id.et_credit_number)).getText().toString());
        assertEquals("周记旗舰店", ((EditText) again.findViewById(R.id.et_store_name)).getText().toString());
    }

    /** the self-run mall's scan button through the store router: the scan screen, camera allowed */
    static Activity scanScreen() {
        Activity home = MeJobsTest.open(new Intent(RuntimeEnvironment.getApplication(), SelfHomeActivity.class));
        ShadowLooper.idleMainLooper();
        UserTaps.tap(home.findViewById(cn.fennevel.supportselflib.R.id.spsf_iv_scan));
        Intent scan = Shadows.shadowOf(home).getNextStartedActivity();
        assertNotNull(JkSelf.getStoreRouter());
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        return MeJobsTest.open(scan);
    }

    /**
     * Taps the photo button, picks the picture, and waits until the capture screen finishes after
     * decoding. It returns the class name of the screen it opened followed by that intent's
     * extras, so that callers can check both the target and the id carried along.
     */
    static String scanPicture(Activity capture, File picture) throws InterruptedException {
        UserTaps.tap(capture.findViewById(R.id.tv_photo));
        albumPicks(capture, picture);
        ShopStandIn.await(() -> capture.isFinishing());
        Intent opened = Shadows.shadowOf(capture).getNextStartedActivity();
        return opened.getComponent().getClassName() + " " + opened.getExtras();
    }

    @Test
    public void job56_scanOpensTheStoreTheGoodOrTheShopsPage() throws Exception {
        // Each scan uses a new scan screen, since the previous one finished. A supplier link with
        // suppId 300 must open StoreDetailActivity with 300 in its extras.
        String store = scanPicture(scanScreen(), picture("store.png", "https://shop.example/mobile/supplier.php?suppId=300"));
        assertTrue(store, store.startsWith(StoreDetailActivity.class.getName()) && store.contains("300"));

        // A goods link with id 302 must open GoodDetailActivity with 302 in its extras.
        String good = scanPicture(scanScreen(), picture("good.png", "https://shop.example/mobile/goods.php?id=302"));
        assertTrue(good, good.startsWith(GoodDetailActivity.class.getName()) && good.contains("302"));

        // Any other page must open WebLoadActivity with the link, which contains about_us.php, in
        // its extras.
        String page = scanPicture(scanScreen(), picture("page.png", "https://m.shop.example/mobile/about_us.php"));
        assertTrue(page, page.startsWith(WebLoadActivity.class.getName()) && page.contains("about_us.php"));
    }
}
