package cn.fennevel.jkstore.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.fennevel.jkstore.R;
import cn.fennevel.jkstore.network.domain.OrderSnDomain;
import cn.fennevel.jkstore.network.domain.ShopCarGoodBean;
import cn.fennevel.jkstore.network.domain.ShopCarStoreBean;
import cn.fennevel.jkstore.testing.ShopStandIn;
import cn.fennevel.jkstore.ui.pay.choosepay.ChoosePayActivity;
import cn.fennevel.jkstore.ui.personalcenter.address.AddressActivity;
import cn.fennevel.jkstore.ui.submitorder.SubmitOrderActivity;
import cn.fennevel.jkstore.ui.submitorder.choosecoupon.ChooseCouponActivity;
import shopserver.ShopServer;

/** Jobs 35, 36, 36a, 36b: submit an order from the cart's goods, choose how to pay, pay, the result page. */
@RunWith(RobolectricTestRunner.class)
public class OrderPayJobsTest {
    private ShopServer server;

    @Before
    public void startShopServer() throws Exception {
        server = ShopStandIn.start();
        ShopStandIn.logIn("13800000200", "jk200200");
    }

    @After
    public void stopShopServer() {
        server.stop();
    }

    /** the selected cart lines of the user, grouped by store, as the cart hands them to the order screen */
    private ArrayList<ShopCarStoreBean> selectedCart(String userID) {
        ArrayList<ShopCarStoreBean> stores = new ArrayList<>();
        for (Object row : server.state().table("cart")) {
            JSONObject line = (JSONObject) row;
            if (!userID.equals(line.getString("userID")) || !line.getBooleanValue("selected")) {
                continue;
            }
            JSONObject good = server.state().find("goods", "goodsId", line.getString("goodsId"));
            ShopCarStoreBean store = null;
            for (ShopCarStoreBean s : stores) {
                if (String.valueOf(s.getStoreId()).equals(good.getString("storeId"))) {
                    store = s;
                }
            }
            if (store == null) {
                store = new ShopCarStoreBean();
                store.setStoreId(good.getIntValue("storeId"));
                store.setStoreBrandName(server.state().find("stores", "storeId", good.getString("storeId")).getString("storeName"));
                store.setStoreGoodsArray(new ArrayList<>());
                stores.add(store);
            }
            ShopCarGoodBean bean = new ShopCarGoodBean();
            bean.setGoods_id(good.getString("goodsId"));
            bean.setGoods_name(good.getString("goodsName"));
            bean.setShop_price(Float.parseFloat(good.getString("shopPrice")));
            bean.setGoodsNumber(line.getIntValue("num"));
            bean.setProductId(line.getString("attrId"));
            store.getStoreGoodsArray().add(bean);
        }
        return stores;
    }

    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static List<View> rows(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            rows.add(rv.getChildAt(i));
        }
        return rows;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** the result the next started activity hands back, fed to the screen that started it */
    static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private SubmitOrderActivity openOrder(String userID) throws InterruptedException {
        // the store's start, then the cart's way (or buy-now's) into the order screen
        Activity main = StoreStartTest.launch();
        SubmitOrderActivity.startActivity(main, selectedCart(userID));
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        SubmitOrderActivity order = Robolectric.buildActivity(SubmitOrderActivity.class, intent).setup().get();
        ShopStandIn.await(() -> order.findViewById(R.id.tv_to_pay).isEnabled() && text(order, R.id.tv_all_price).length() > 0);
        return order;
    }

    @Test
    public void submitAnOrderWithAddressCouponsAndInvoice() throws Exception {
        SubmitOrderActivity order = openOrder("200");
        RecyclerView rv = order.findViewById(R.id.order_info);
        ShopStandIn.await(() -> "小林".equals(text(rows(rv).get(0), R.id.tv_address_user)));
        // 49.90 x 2 + 128.00 free from 200; 19.90 x 3 + 6.00 freight
        assertEquals("¥ 293.50", text(order, R.id.tv_all_price));
        View store1 = rows(rv).get(1);
        assertEquals("2张可用", text(store1, R.id.tv_choose_coupon));
        assertEquals(View.GONE, rows(rv).get(2).findViewById(R.id.ll_choose_coupon).getVisibility()); // its coupon ran out

        // the store coupon: 满100减10
        click(store1.findViewById(R.id.tv_choose_coupon));
        ChooseCouponActivity coupons = open(order, ChooseCouponActivity.class);
        List<View> couponRows = rows(coupons.findViewById(R.id.rv_coupon));
        click(couponRows.get(0));
        assertTrue(coupons.isFinishing());
        Shadows.shadowOf(order).receiveResult(new Intent(order, ChooseCouponActivity.class), Activity.RESULT_OK,
                Shadows.shadowOf(coupons).getResultIntent());
        assertEquals("¥ 283.50", text(order, R.id.tv_all_price));

        // the platform (JK) coupon: 满150减20
        View footer = rows(rv).get(3);
        assertEquals("1张可用", text(footer, R.id.tv_choose_coupon));
        click(footer.findViewById(R.id.tv_choose_coupon));
        ChooseCouponActivity jk = open(order, ChooseCouponActivity.class);
        click(rows(jk.findViewById(R.id.rv_coupon)).get(0));
        Shadows.shadowOf(order).receiveResult(new Intent(order, ChooseCouponActivity.class), Activity.RESULT_OK,
                Shadows.shadowOf(jk).getResultIntent());
        assertEquals("¥ 263.50", text(order, R.id.tv_all_price));

        // an invoice for the second store: personal, 食品
        click(rows(rv).get(2).findViewById(R.id.sc_bill));
        android.support.v4.app.DialogFragment bill = (android.support.v4.app.DialogFragment)
                order.getSupportFragmentManager().findFragmentByTag("dialog");
        click(bill.getView().findViewById(R.id.tv_person_bill_content));
        RecyclerView contents = bill.getView().findViewById(R.id.rv_bill_content);
        click(rows(contents).get(3));
        assertEquals("食品", text(bill.getView(), R.id.tv_person_bill_content));
        click(bill.getView().findViewById(R.id.btn_commit));

        // another address, chosen in the address list
        click(rows(rv).get(0));
        AddressActivity addresses = open(order, AddressActivity.class);
        RecyclerView addressRows = addresses.findViewById(R.id.rv);
        ShopStandIn.await(() -> rows(addressRows).size() == 2);
        click(rows(addressRows).get(1));
        ShopStandIn.await(addresses::isFinishing);
        Shadows.shadowOf(order).receiveResult(new Intent(order, AddressActivity.class), Activity.RESULT_OK,
                Shadows.shadowOf(addresses).getResultIntent());
        assertEquals("林妈妈", text(rows(rv).get(0), R.id.tv_address_user));
        ShopStandIn.await(() -> order.findViewById(R.id.tv_to_pay).isEnabled());

        click(order.findViewById(R.id.tv_to_pay));
        ShopStandIn.await(() -> Shadows.shadowOf(order).peekNextStartedActivity() != null);
        Intent pay = Shadows.shadowOf(order).getNextStartedActivity();
        assertEquals(ChoosePayActivity.class.getName(), pay.getComponent().getClassName());
        OrderSnDomain domain = (OrderSnDomain) pay.getSerializableExtra("OrderSnDomain");
        assertEquals("263.50", domain.getTotalFee());

        List<JSONObject> made = new ArrayList<>();
        for (Object row : server.state().table("orders")) {
            if (domain.getOrder_sn().equals(((JSONObject) row).getString("parentOrderSn"))) {
                made.add((JSONObject) row);
            }
        }
        assertEquals(2, made.size());
        assertEquals("waitPay 1 0 0 林妈妈 202.10 227.80 200", made.get(0).getString("state") + " " + made.get(0).getString("orderStatus")
                + " " + made.get(0).getString("payStatus") + " " + made.get(0).getString("shipingStatus")
                + " " + made.get(0).getString("consignee") + " " + made.get(0).getString("goodsTotalPrice")
                + " " + made.get(0).getString("goodsAmount") + " " + made.get(0).getString("couId"));
        assertEquals("61.40 6.00 3", made.get(1).getString("goodsTotalPrice") + " " + made.get(1).getString("freight")
                + " " + made.get(1).getJSONObject("invoice").getString("invGoodsType"));
        // the ordered goods left the cart, the unselected one stayed; the coupons are used
        JSONArray cart = server.state().table("cart");
        assertEquals(1, cart.stream().filter(r -> "200".equals(((JSONObject) r).getString("userID"))).count());
        assertNotNull(server.state().find("cart", "goodsId", "4"));
        assertTrue(usedCoupon("200") && usedCoupon("202") && !usedCoupon("201"));
    }

    private boolean usedCoupon(String couId) {
        for (Object row : server.state().table("userCoupons")) {
            JSONObject mine = (JSONObject) row;
            if ("200".equals(mine.getString("userID")) && couId.equals(mine.getString("couId"))) {
                return mine.getBooleanValue("used");
            }
        }
        return false;
    }
}
