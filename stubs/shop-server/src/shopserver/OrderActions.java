package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Part of the shop server stand-in (see {@link ShopServer}): checkout (jkact on mobileAPP/index,
 * login needed). Rows of "orders" as /work/contracts/orders.md says.
 * BuyGoods: per store of cartArr the goods amount from the lines' prices in the state (see
 * {@link #linePrice}), the freight ("freightRules" {storeId, freight, freeFrom}: free from
 * freeFrom on; 10.00 when the store has no rule), the store's usable coupons and the platform's
 * (storeId "0"), each the user's unused one whose fullMoney the amount reaches and whose time holds.
 * SubmitOrders: one waitPay order per store of orderArray, the amounts computed as the order screen
 * computes them (store coupon supplierCouponId, platform coupon platformCouId shared by the stores'
 * amounts, at least 0.01 per store, freight added); the coupons are marked used, the goods leave
 * the user's cart; answers the parent order number and amount and each store order's.
 */
class OrderActions {

    static final double DEFAULT_FREIGHT = 10.00;

    static void register(ShopServer server) {
        server.add("mobileAPP/index", "BuyGoods", null, OrderActions::buyGoods);
        server.add("mobileAPP/index", "SubmitOrders", null, OrderActions::submitOrders);
    }

    static String money(double value) {
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    static double round(double value) {
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * the price of a line: that of its product (productId, the spec the app sends) as GetAttr prices
     * it, else the good's
     */
    static double linePrice(ShopState state, JSONObject good, JSONObject line) {
        JSONObject product = state.find("products", "productId", line.getString("productId"));
        boolean ofGood = product != null && good.getString("goodsId").equals(product.getString("goodsId"));
        return Double.parseDouble(GoodsActions.productPrice(state, good, ofGood ? product : null));
    }

    static JSONObject good(ShopState state, String goodsId) throws Refusal {
        JSONObject good = state.find("goods", "goodsId", goodsId);
        if (good == null) {
            throw new Refusal("商品已下架");
        }
        return good;
    }

    static double freight(ShopState state, String storeId, double amount) {
        JSONObject rule = state.find("freightRules", "storeId", storeId);
        if (rule == null) {
            return DEFAULT_FREIGHT;
        }
        String freeFrom = rule.getString("freeFrom");
        if (freeFrom != null && !freeFrom.isEmpty() && amount >= Double.parseDouble(freeFrom)) {
            return 0;
        }
        return rule.getDoubleValue("freight");
    }

    /** the user's unused coupons of the store ("0" = platform) usable on that amount now */
    static JSONArray usableCoupons(ShopState state, String userID, String storeId, double amount) {
        JSONArray usable = new JSONArray();
        for (Object row : state.table("userCoupons")) {
            JSONObject mine = (JSONObject) row;
            if (!userID.equals(mine.getString("userID")) || mine.getBooleanValue("used")) {
                continue;
            }
            JSONObject coupon = state.find("coupons", "couId", mine.getString("couId"));
            if (coupon == null || !storeId.equals(coupon.getString("storeId"))) {
                continue;
            }
            String full = coupon.getString("fullMoney");
            if (full != null && !full.isEmpty() && amount < Double.parseDouble(full)) {
                continue;
            }
            if (!inTime(coupon, mine)) {
                continue;
            }
            JSONObject bean = (JSONObject) coupon.clone();
            bean.put("couponStatus", 1);
            for (String number : new String[]{"discount", "minusMoney", "fullMoney"}) {
                String value = bean.getString(number);
                bean.put(number, value == null || value.isEmpty() ? "0" : value);
            }
            bean.put("getTime", String.valueOf(gotAt(mine)));
            bean.put("isNotPlatform", "0".equals(storeId)); // true: a platform coupon, as the screens read it
            bean.put("supplierId", storeId);
            usable.add(bean);
        }
        return usable;
    }

    /** timeType 1: startTime..endTime; 2: endTime days from getTime (all in seconds, as /work/contracts/coupons.md) */
    static boolean inTime(JSONObject coupon, JSONObject mine) {
        long now = System.currentTimeMillis() / 1000;
        if ("1".equals(coupon.getString("timeType"))) {
            return coupon.getLongValue("startTime") <= now && now <= coupon.getLongValue("endTime");
        }
        return now <= gotAt(mine) + coupon.getLongValue("endTime") * 24L * 3600;
    }

    /** when the user got the coupon, in seconds: getTime, or daysAgo days before now */
    static long gotAt(JSONObject mine) {
        String got = mine.getString("getTime");
        if (got != null && !got.isEmpty()) {
            return Long.parseLong(got);
        }
        return System.currentTimeMillis() / 1000 - mine.getLongValue("daysAgo") * 24L * 3600;
    }

    /** what a coupon takes off the amount, as the order screen computes it */
    static double cut(JSONObject coupon, double amount) {
        double cut = "2".equals(coupon.getString("couponType"))
                ? amount * (1 - coupon.getDoubleValue("discount") / 10.0)
                : coupon.getDoubleValue("minusMoney");
        cut = round(cut);
        String max = coupon.getString("maxCutPrice");
        if (max != null && !max.isEmpty() && cut > Double.parseDouble(max)) {
            cut = Double.parseDouble(max);
        }
        return cut;
    }

    private static Object buyGoods(ShopRequest request, ShopState state) throws Refusal {
        String userID = state.user(request).getString("userID");
        JSONArray cartArr = JSON.parseArray(request.get("cartArr"));
        if (cartArr == null || cartArr.isEmpty()) {
            throw new Refusal("请选择商品");
        }
        JSONArray buyGoodsArr = new JSONArray();
        double all = 0;
        for (Object s : cartArr) {
            JSONObject store = (JSONObject) s;
            String storeId = store.getString("storeId");
            double amount = 0;
            for (Object g : store.getJSONArray("goodsArray")) {
                JSONObject line = (JSONObject) g;
                JSONObject good = good(state, line.getString("goodsId"));
                if (!storeId.equals(good.getString("storeId"))) {
                    throw new Refusal("商品与店铺不符");
                }
                amount += linePrice(state, good, line) * line.getIntValue("goodsNumber");
            }
            amount = round(amount);
            all += amount;
            double freight = freight(state, storeId, amount);
            JSONArray coupons = usableCoupons(state, userID, storeId, amount);
            JSONObject domain = new JSONObject();
            domain.put("storeId", storeId);
            domain.put("storeFee", freight);
            domain.put("storeTotalFee", round(amount + freight));
            domain.put("supplierUsableCouponCount", coupons.size());
            domain.put("supplierUsableCoupon", coupons);
            buyGoodsArr.add(domain);
        }
        JSONArray platform = usableCoupons(state, userID, "0", round(all));
        JSONObject answer = new JSONObject();
        answer.put("buyGoodsArr", buyGoodsArr);
        answer.put("platformUsableCoupon", platform);
        answer.put("platformUsableCouponCount", platform.size());
        answer.put("notifyMsg", "");
        return answer;
    }

    /** the user's unused coupon row for couId, usable for the store on that amount */
    private static JSONObject usable(ShopState state, String userID, String couId, String storeId, double amount) throws Refusal {
        for (Object c : usableCoupons(state, userID, storeId, amount)) {
            if (couId.equals(((JSONObject) c).getString("couId"))) {
                return (JSONObject) c;
            }
        }
        throw new Refusal("优惠券不可用");
    }

    private static void markUsed(ShopState state, String userID, String couId) {
        for (Object row : state.table("userCoupons")) {
            JSONObject mine = (JSONObject) row;
            if (userID.equals(mine.getString("userID")) && couId.equals(mine.getString("couId")) && !mine.getBooleanValue("used")) {
                mine.put("used", true);
                return;
            }
        }
    }

    static int nextOrderId(ShopState state) throws Refusal {
        int next = 200;
        for (Object row : state.table("orders")) {
            int id = Integer.parseInt(((JSONObject) row).getString("orderId"));
            if (id >= 200 && id < 300) {
                next = Math.max(next, id + 1);
            }
        }
        if (next >= 300) {
            throw new Refusal("订单过多");
        }
        return next;
    }

    private static Object submitOrders(ShopRequest request, ShopState state) throws Refusal {
        JSONObject user = state.user(request);
        String userID = user.getString("userID");
        JSONObject address = state.find("addresses", "addressId", request.get("addressId"));
        if (address == null || !userID.equals(address.getString("userID"))) {
            throw new Refusal("请选择收货人地址");
        }
        JSONArray orderArray = JSON.parseArray(request.get("orderArray"));
        if (orderArray == null || orderArray.isEmpty()) {
            throw new Refusal("请选择商品");
        }
        // first pass: the stores' goods, amounts and store coupons, as the order screen computes them
        JSONArray rows = new JSONArray();
        double allRealPay = 0;
        double allReal = 0;
        for (Object s : orderArray) {
            JSONObject store = (JSONObject) s;
            String storeId = store.getString("storeId");
            JSONArray goodsArray = new JSONArray();
            double amount = 0;
            for (Object g : store.getJSONArray("storeGoodsArray")) {
                JSONObject line = (JSONObject) g;
                JSONObject good = good(state, line.getString("goods_id"));
                int number = line.getIntValue("goodsNumber");
                if (number <= 0 || !storeId.equals(good.getString("storeId"))) {
                    throw new Refusal("商品信息有误");
                }
                amount += linePrice(state, good, line) * number;
                JSONObject item = new JSONObject();
                item.put("goodsId", good.getString("goodsId"));
                item.put("goodsName", good.getString("goodsName"));
                item.put("goodsImage", good.getString("goodsImage"));
                item.put("goodsPrice", money(linePrice(state, good, line)));
                item.put("goodsNumber", String.valueOf(number));
                item.put("goodsRank", line.getString("goodsAttr") == null ? "" : line.getString("goodsAttr"));
                item.put("selfSupport", good.getString("selfSupport"));
                item.put("attrId", line.getString("productId") == null ? "" : line.getString("productId"));
                goodsArray.add(item);
            }
            amount = round(amount);
            double freight = freight(state, storeId, amount);
            String couId = store.getString("supplierCouponId");
            double storeCut = 0;
            if (couId != null && !couId.isEmpty()) {
                storeCut = cut(usable(state, userID, couId, storeId, amount), amount);
            }
            double realPay = amount - storeCut <= 0 ? 0.01 : amount - storeCut;
            allRealPay += realPay;
            allReal += amount;
            JSONObject row = new JSONObject();
            row.put("storeId", storeId);
            JSONObject shop = state.find("stores", "storeId", storeId);
            String storeName = shop == null ? "" : shop.getString("storeName");
            row.put("storeNmae", storeName);
            row.put("storeName", storeName);
            row.put("goodsArray", goodsArray);
            row.put("goodsAmount", money(amount));
            row.put("freight", money(freight));
            row.put("couId", couId == null ? "" : couId);
            row.put("storeCut", storeCut);
            row.put("realPay", realPay);
            row.put("invoice", store.getJSONObject("orderProductBean"));
            rows.add(row);
        }
        // the platform coupon, on the amount before the store coupons, shared by the stores' pay
        String platformCouId = request.get("platformCouId");
        double jkCut = 0;
        if (platformCouId != null && !platformCouId.isEmpty()) {
            jkCut = cut(usable(state, userID, platformCouId, "0", round(allReal)), allReal);
        }
        double allPay = allRealPay - jkCut;
        if (allPay <= 0) {
            allPay = rows.size() * 0.01;
        }
        // second pass: the orders
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        String now = String.valueOf(System.currentTimeMillis() / 1000);
        int firstId = nextOrderId(state);
        String parentOrderSn = "JKP" + day + firstId;
        double parentAmount = 0;
        JSONArray orderArr = new JSONArray();
        for (int i = 0; i < rows.size(); i++) {
            JSONObject row = rows.getJSONObject(i);
            double realPay = row.getDoubleValue("realPay");
            double share = allRealPay - jkCut <= 0 ? 0.01 : round(realPay / allRealPay * allPay);
            double total = round(share + Double.parseDouble(row.getString("freight")));
            parentAmount += total;
            String orderId = String.valueOf(nextOrderId(state));
            row.put("orderId", orderId);
            row.put("orderSn", "JK" + day + orderId);
            row.put("parentOrderSn", parentOrderSn);
            row.put("userID", userID);
            OrderListActions.setState(row, "waitPay");
            row.put("addTime", now);
            row.put("payTime", "");
            row.put("shippingTime", "");
            row.put("payName", "");
            row.put("tradeNo", "");
            row.put("discount", money(Double.parseDouble(row.getString("goodsAmount")) - share));
            row.put("goodsTotalPrice", money(total));
            row.put("append", "");
            row.put("evaluateTime", "");
            row.put("addressId", address.getString("addressId"));
            row.put("consignee", address.getString("userName"));
            row.put("mobile", address.getString("mobile"));
            row.put("address", address.getString("province") + address.getString("city")
                    + address.getString("district") + address.getString("detailAddress"));
            row.put("logistics", new JSONArray());
            row.remove("storeCut");
            row.remove("realPay");
            if (row.get("invoice") == null) {
                row.remove("invoice");
            }
            if (!row.getString("couId").isEmpty()) {
                markUsed(state, userID, row.getString("couId"));
            }
            state.table("orders").add(row);
            JSONObject sn = new JSONObject();
            sn.put("order_sn", row.getString("orderSn"));
            sn.put("totalFee", row.getString("goodsTotalPrice"));
            orderArr.add(sn);
            for (Object g : row.getJSONArray("goodsArray")) {
                removeFromCart(state, userID, (JSONObject) g);
            }
        }
        if (platformCouId != null && !platformCouId.isEmpty()) {
            markUsed(state, userID, platformCouId);
        }
        JSONObject answer = new JSONObject();
        answer.put("parent_order_sn", parentOrderSn);
        answer.put("parent_order_amount", money(parentAmount));
        answer.put("order_arr", orderArr);
        return answer;
    }

    private static void removeFromCart(ShopState state, String userID, JSONObject item) {
        state.table("cart").removeIf(row -> {
            JSONObject line = (JSONObject) row;
            String attrId = line.getString("attrId") == null ? "" : line.getString("attrId");
            return userID.equals(line.getString("userID")) && item.getString("goodsId").equals(line.getString("goodsId"))
                    && attrId.equals(item.getString("attrId"));
        });
    }
}
