package cn.fennevel.jkstore.ui;

import static cn.fennevel.jkstore.ui.GoodsScreens.await;
import static cn.fennevel.jkstore.ui.GoodsScreens.count;
import static cn.fennevel.jkstore.ui.GoodsScreens.openGood;
import static cn.fennevel.jkstore.ui.GoodsScreens.shows;
import static cn.fennevel.jkstore.testing.UserTaps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.greendao.GreenDaoManager;
import cn.fennevel.jkstore.network.domain.LocalShopGoodBean;
import cn.fennevel.jkstore.testing.ShopStandIn;
import cn.fennevel.jkstore.testing.UserTaps;
import cn.fennevel.jkstore.ui.goodstore.GoodDetailActivity;
import cn.fennevel.jkstore.ui.main.MainActivity;
import cn.fennevel.jkstore.widget.MyFragmentTabHost;
import shopserver.ShopServer;

/** Job 34 and the rules under jobs 28 and 34: the cart, logged in and as a guest. */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest {
    private ShopServer server;

    @Before
    public void startShopServer() throws Exception {
        server = ShopStandIn.start();
        GoodsScreens.logOut();
    }

    @After
    public void stopShopServer() {
        GoodsScreens.logOut();
        ShopStandIn.stop(server);
    }

    /** the cart tab of the store's main screen */
    private static View openCart() {
        MainActivity main = StoreStartTest.launch();
        MyFragmentTabHost tabs = main.findViewById(R.id.tab_layout);
        tap(tabs.getTabWidget().getChildTabViewAt(3));
        return main.getSupportFragmentManager().findFragmentByTag("3").getView();
    }

    /** the view with the id in the cart row that shows the text */
    private static View inRow(View cart, String text, int id) {
        View view = UserTaps.findContaining(cart, text);
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        return view.findViewById(id);
    }

    /** the user's cart: selecting goods, a store, all; + and -; deleting in edit mode; then the way home */
    @Test
    public void cartSelectsCountsAndDeletesWithItsTotals() throws Exception {
        ShopStandIn.logIn("13800000002", "jk654321");
        View cart = openCart();
        await(() -> shows(cart, "长白山椴树蜂蜜") && shows(cart, "东北黑木耳 250g"));
        UserTaps.scrollTo(cart, "五常大米 5kg");
        assertTrue(shows(cart, "¥0.0"));

        tap(inRow(cart, "长白山椴树蜂蜜", R.id.iv_good_select));
        await(() -> shows(cart, "¥136.0") && shows(cart, "结算(1)"));
        tap(inRow(cart, "长白山珍品店", R.id.ll_store_select)); // the whole store
        await(() -> shows(cart, "¥171.0") && shows(cart, "结算(2)"));
        tap(cart.findViewById(R.id.tv_select_all));
        await(() -> shows(cart, "¥220.9") && shows(cart, "结算(3)"));

        tap(inRow(cart, "东北黑木耳 250g", R.id.btn_add));
        await(() -> shows(cart, "¥255.9"));
        assertEquals(2, server.state().find("cart", "recId", "103").getIntValue("num"));
        tap(inRow(cart, "东北黑木耳 250g", R.id.btn_sub));
        await(() -> shows(cart, "¥220.9"));
        assertEquals(1, server.state().find("cart", "recId", "103").getIntValue("num"));

        tap(cart.findViewById(R.id.tv_edit));
        assertTrue(shows(cart, "删除所选"));
        tap(cart.findViewById(R.id.btn_commit));
        await(() -> !shows(cart, "长白山椴树蜂蜜") && cart.findViewById(R.id.tv_to_buy) != null);
        assertEquals(0, count(server, "cart", "2", "userID", "2"));

        tap(cart.findViewById(R.id.tv_to_buy)); // the empty cart leads home
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(
                (android.app.Activity) cart.getContext()).getNextStartedActivity().getComponent().getClassName());
    }

    /** a guest's good goes into the local cart (job 28), which the cart tab shows, counts and deletes */
    @Test
    public void guestCartIsKeptOnTheDevice() throws Exception {
        GoodDetailActivity detail = openGood("102");
        tap(detail.findViewById(R.id.tv_to_add_car));
        await(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, localGoods().size());

        View cart = openCart();
        await(() -> shows(cart, "东北黑木耳 250g"));
        tap(inRow(cart, "东北黑木耳 250g", R.id.btn_add));
        await(() -> localGoods().get(0).getGoodsNum() == 2);
        tap(inRow(cart, "东北黑木耳 250g", R.id.iv_good_select));
        await(() -> shows(cart, "¥70.0"));

        tap(cart.findViewById(R.id.tv_edit));
        tap(cart.findViewById(R.id.btn_commit));
        await(() -> !shows(cart, "东北黑木耳 250g"));
        assertTrue(localGoods().isEmpty());
    }

    private static List<LocalShopGoodBean> localGoods() {
        GreenDaoManager.getInstance().getmDaoSession().clear();
        return GreenDaoManager.getInstance().getmDaoSession().getLocalShopGoodBeanDao().loadAll();
    }

    /** rule: the guest cart goes to the user's cart at login and leaves the device */
    @Test
    public void guestCartIsPushedAtLogin() throws Exception {
        GoodDetailActivity honey = openGood("101");
        GoodsScreens.chooseSpec(honey, "500g", "礼盒");
        await(() -> shows(honey, "库存:  5"));
        tap(honey.findViewById(R.id.tv_to_add_car));
        GoodDetailActivity fungus = openGood("102");
        tap(fungus.findViewById(R.id.tv_to_add_car));
        await(() -> localGoods().size() == 2);

        ShopStandIn.logIn("13800000001", "jk123456");
        await(() -> count(server, "cart", "1", "userID", "1") == 2 && localGoods().isEmpty());
        assertEquals(1, count(server, "cart", "1", "productId", "102"));
        assertEquals(1, count(server, "cart", "1", "goodsId", "102"));
    }

    /** rule: more than the stock is refused, in the cart (the row still takes a change after) and for a sold-out good */
    @Test
    public void moreThanTheStockIsRefused() throws Exception {
        synchronized (server.state()) { // 礼盒 500g has 5 in stock, all of them in the cart
            server.state().find("cart", "recId", "102").put("productId", "102");
            server.state().find("cart", "recId", "102").put("num", 5);
        }
        ShopStandIn.logIn("13800000002", "jk654321");
        View cart = openCart();
        await(() -> shows(cart, "长白山椴树蜂蜜"));
        tap(inRow(cart, "长白山椴树蜂蜜", R.id.btn_add));
        await(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, server.state().find("cart", "recId", "102").getIntValue("num"));
        tap(inRow(cart, "长白山椴树蜂蜜", R.id.btn_sub)); // the refused row still answers
        await(() -> server.state().find("cart", "recId", "102").getIntValue("num") == 4);

        GoodDetailActivity soldOut = openGood("103");
        tap(soldOut.findViewById(R.id.tv_to_add_car));
        assertEquals("抱歉，商品已售空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count(server, "cart", "2", "goodsId", "103"));
    }
}
