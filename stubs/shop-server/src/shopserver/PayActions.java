package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Part of the shop server stand-in (see {@link ShopServer}): paying orders and the JK coupon
 * (特惠券) account. The account is the table "jkAccounts" {userID, balance, payPwd ("" = none),
 * errors, pKey}; redeemable cards "jkCards" {cardNo, cardPass, amount, usedBy}; the account's
 * records "jkRecords" {userID, vouchersName, vouchersMoney, vouchersTime}.
 * wxpay / Alipay (mobileAPP/index): the waitPay orders of orderSn (a parent or a store order
 * number) for totalFee; answer the WeChat prepay (str as WxPayInfo) or the Alipay order string.
 * JK_pay: act Qual (status success + payMoney = the balance; non = no pay password; error = locked),
 * checkPwd (success; or error + count of wrong tries, the third locks), pay (the balance pays the
 * orders: they turn waitSend, paid by "JK特惠券"; refused when the balance is too low or locked).
 * jkPayCredits: act setting (login password checked, answers a pKey), update (the pay password
 * checked, answers a pKey), insert (with that pKey: the new pay password, unlocked).
 * userCoupon (balance, pay_pwd "1" when set), addCoupon (an unknown card, a wrong card password
 * or a used card is refused), vouchersPage (records, newest first, 10 a page),
 * EveryoneLooked (the stores whose goods sell best).
 */
class PayActions {

    static final int LOCK_AFTER = 3;
    static final int PAGE = 10;

    static void register(ShopServer server) {
        server.add("mobileAPP/index", "wxpay", null, PayActions::wxpay);
        server.add("mobileAPP/index", "Alipay", null, PayActions::alipay);
        server.add("JK_pay", null, null, PayActions::jkPay);
        server.add("mobileAPP/index", "jkPayCredits", null, PayActions::credits);
        server.add("mobileAPP/index", "userCoupon", null, PayActions::userCoupon);
        server.add("mobileAPP/index", "addCoupon", null, PayActions::addCoupon);
        server.add("mobileAPP/index", "vouchersPage", null, PayActions::vouchersPage);
        server.add("mobileAPP/index", "EveryoneLooked", null, PayActions::everyoneLooked);
    }

    /** the user's waitPay orders of the parent or store order number, checked against the amount */
    static List<JSONObject> toPay(ShopState state, String userID, String orderSn, String amount) throws Refusal {
        List<JSONObject> orders = new ArrayList<>();
        double total = 0;
        for (Object row : state.table("orders")) {
            JSONObject order = (JSONObject) row;
            if (userID.equals(order.getString("userID")) && "waitPay".equals(order.getString("state"))
                    && orderSn != null && (orderSn.equals(order.getString("orderSn")) || orderSn.equals(order.getString("parentOrderSn")))) {
                orders.add(order);
                total += Double.parseDouble(order.getString("goodsTotalPrice"));
            }
        }
        if (orders.isEmpty()) {
            throw new Refusal("订单不存在或已支付");
        }
        if (amount == null || Math.abs(Double.parseDouble(amount) - total) > 0.001) {
            throw new Refusal("支付金额有误");
        }
        return orders;
    }

    static void paid(List<JSONObject> orders, String payName, String tradeNo) {
        String now = String.valueOf(System.currentTimeMillis() / 1000);
        for (JSONObject order : orders) {
            OrderListActions.setState(order, "waitSend");
            order.put("payName", payName);
            order.put("payTime", now);
            order.put("tradeNo", tradeNo);
        }
    }

    private static Object wxpay(ShopRequest request, ShopState state) throws Refusal {
        JSONObject user = state.user(request);
        toPay(state, user.getString("userID"), request.get("orderSn"), request.get("totalFee"));
        JSONObject info = new JSONObject();
        info.put("partnerId", "1900000109");
        info.put("prepayId", "wx" + UUID.randomUUID().toString().replace("-", ""));
        info.put("packageValue", "Sign=WXPay");
        info.put("nonceStr", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        info.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The prepay ID above is a random UUID made on this server, and this sign is only the Java
        // hash code of that ID and the total fee, written in hex. WeChat Pay instead returns the
        // prepay ID from its own order call and signs the app's pay parameters with a
        // cryptographic signature over all of them.
        info.put("sign", Integer.toHexString((info.getString("prepayId") + request.get("totalFee")).hashCode()));
        JSONObject answer = new JSONObject();
        answer.put("str", info);
        return answer;
    }

    private static Object alipay(ShopRequest request, ShopState state) throws Refusal {
        JSONObject user = state.user(request);
        toPay(state, user.getString("userID"), request.get("orderSn"), request.get("totalFee"));
        JSONObject answer = new JSONObject();
        // Alipay expects this app order string to carry sign_type and an RSA signature over its
        // parameters. Here the sign is a fixed literal, so nothing in the string is signed.
        answer.put("str", "app_id=2016000000000000&method=alipay.trade.app.pay&charset=utf-8&biz_content=%7B%22out_trade_no%22%3A%22"
                + request.get("orderSn") + "%22%2C%22total_amount%22%3A%22" + request.get("totalFee") + "%22%7D&sign=stand-in");
        return answer;
    }

    /** the user's JK coupon account (made empty on first use) */
    static JSONObject account(ShopState state, String userID) {
        JSONObject account = state.find("jkAccounts", "userID", userID);
        if (account == null) {
            account = new JSONObject();
            account.put("userID", userID);
            account.put("balance", "0.00");
            account.put("payPwd", "");
            account.put("errors", 0);
            state.table("jkAccounts").add(account);
        }
        return account;
    }

    static void record(ShopState state, String userID, String name, String money) {
        JSONObject row = new JSONObject();
        row.put("userID", userID);
        row.put("vouchersName", name);
        row.put("vouchersMoney", money);
        row.put("vouchersTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        state.table("jkRecords").add(row);
    }

    private static Object jkPay(ShopRequest request, ShopState state) throws Refusal {
        String userID = state.user(request).getString("userID");
        JSONObject account = account(state, userID);
        boolean locked = account.getIntValue("errors") >= LOCK_AFTER;
        String payPwd = account.getString("payPwd");
        JSONObject answer = new JSONObject();
        String act = request.get("act");
        if ("Qual".equals(act)) {
            answer.put("status", payPwd == null || payPwd.isEmpty() ? "non" : locked ? "error" : "success");
            answer.put("payMoney", account.getDoubleValue("balance"));
            answer.put("count", account.getIntValue("errors"));
        } else if ("checkPwd".equals(act)) {
            if (!locked && payPwd != null && !payPwd.isEmpty() && payPwd.equals(request.get("pwd"))) {
                account.put("errors", 0);
                account.put("checked", true);
                answer.put("status", "success");
            } else {
                account.put("errors", Math.min(LOCK_AFTER, account.getIntValue("errors") + 1));
                answer.put("status", "error");
            }
            answer.put("count", account.getIntValue("errors"));
        } else if ("pay".equals(act)) {
            if (locked || !account.getBooleanValue("checked")) {
                throw new Refusal("请先输入正确的特惠券密码");
            }
            List<JSONObject> orders = toPay(state, userID, request.get("orderSn"), request.get("payAmount"));
            double amount = Double.parseDouble(request.get("payAmount"));
            double balance = account.getDoubleValue("balance");
            if (balance + 0.001 < amount) {
                throw new Refusal("特惠券余额不足");
            }
            account.put("checked", false);
            account.put("balance", OrderActions.money(balance - amount));
            paid(orders, "JK特惠券", "JK" + System.currentTimeMillis());
            record(state, userID, "订单支付 " + request.get("orderSn"), "-" + OrderActions.money(amount));
            answer.put("status", "success");
            answer.put("payMoney", account.getDoubleValue("balance"));
        } else {
            throw new Refusal("未知操作");
        }
        return answer;
    }

    private static Object credits(ShopRequest request, ShopState state) throws Refusal {
        JSONObject user = state.user(request);
        JSONObject account = account(state, user.getString("userID"));
        JSONObject answer = new JSONObject();
        switch (String.valueOf(request.get("act"))) {
            case "setting":
                if (!user.getString("password").equals(request.get("pwd"))) {
                    throw new Refusal("登录密码错误");
                }
                account.put("pKey", UUID.randomUUID().toString().replace("-", ""));
                answer.put("pKey", account.getString("pKey"));
                return answer;
            case "update":
                if (account.getIntValue("errors") >= LOCK_AFTER) {
                    throw new Refusal("密码已锁定，请重置特惠券密码");
                }
                if (!String.valueOf(account.getString("payPwd")).equals(request.get("pwd"))) {
                    account.put("errors", account.getIntValue("errors") + 1);
                    throw new Refusal("特惠券密码错误");
                }
                account.put("errors", 0);
                account.put("pKey", UUID.randomUUID().toString().replace("-", ""));
                answer.put("pKey", account.getString("pKey"));
                return answer;
            case "insert":
                String pKey = account.getString("pKey");
                String payPwd = request.get("payPwd");
                if (pKey == null || !pKey.equals(request.get("pKey"))) {
                    throw new Refusal("请先验证密码");
                }
                if (payPwd == null || !payPwd.matches("\\d{6}")) {
                    throw new Refusal("请输入6位数字密码");
                }
                account.put("payPwd", payPwd);
                account.put("errors", 0);
                account.remove("pKey");
                return null;
            default:
                throw new Refusal("未知操作");
        }
    }

    private static Object userCoupon(ShopRequest request, ShopState state) throws Refusal {
        JSONObject account = account(state, state.user(request).getString("userID"));
        JSONObject answer = new JSONObject();
        answer.put("user_money", OrderActions.money(account.getDoubleValue("balance")));
        String payPwd = account.getString("payPwd");
        answer.put("pay_pwd", payPwd == null || payPwd.isEmpty() ? "0" : "1");
        return answer;
    }

    private static Object addCoupon(ShopRequest request, ShopState state) throws Refusal {
        String userID = state.user(request).getString("userID");
        JSONObject card = state.find("jkCards", "cardNo", request.get("card_no"));
        if (card == null || !card.getString("cardPass").equals(request.get("card_pass"))) {
            throw new Refusal("卡号或卡密错误");
        }
        String usedBy = card.getString("usedBy");
        if (usedBy != null && !usedBy.isEmpty()) {
            throw new Refusal("该卡已被兑换");
        }
        card.put("usedBy", userID);
        JSONObject account = account(state, userID);
        account.put("balance", OrderActions.money(account.getDoubleValue("balance") + card.getDoubleValue("amount")));
        record(state, userID, "兑换特惠券 " + card.getString("cardNo"), "+" + OrderActions.money(card.getDoubleValue("amount")));
        return null;
    }

    private static Object vouchersPage(ShopRequest request, ShopState state) throws Refusal {
        String userID = state.user(request).getString("userID");
        List<JSONObject> mine = new ArrayList<>();
        for (Object row : state.table("jkRecords")) {
            if (userID.equals(((JSONObject) row).getString("userID"))) {
                mine.add(0, (JSONObject) row);
            }
        }
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(request.get("mum")));
        } catch (NumberFormatException e) {
            // first page
        }
        JSONArray vouchersArray = new JSONArray();
        for (int i = (page - 1) * PAGE; i < Math.min(mine.size(), page * PAGE); i++) {
            JSONObject bean = new JSONObject();
            for (String field : new String[]{"vouchersName", "vouchersMoney", "vouchersTime"}) {
                bean.put(field, mine.get(i).getString(field));
            }
            vouchersArray.add(bean);
        }
        JSONObject answer = new JSONObject();
        answer.put("vouchersArray", vouchersArray);
        answer.put("page", mine.size() > page * PAGE ? page + 1 : 0);
        return answer;
    }

    private static Object everyoneLooked(ShopRequest request, ShopState state) {
        List<JSONObject> stores = new ArrayList<>();
        for (Object row : state.table("stores")) {
            stores.add((JSONObject) row);
        }
        stores.sort((a, b) -> sales(state, b) - sales(state, a));
        JSONArray specialtyArray = new JSONArray();
        for (JSONObject store : stores) {
            JSONObject best = null;
            for (Object g : state.table("goods")) {
                JSONObject good = (JSONObject) g;
                if (store.getString("storeId").equals(good.getString("storeId"))
                        && (best == null || good.getIntValue("buyCount") > best.getIntValue("buyCount"))) {
                    best = good;
                }
            }
            if (best == null) {
                continue;
            }
            JSONObject bean = new JSONObject();
            bean.put("brandId", store.getString("storeId"));
            bean.put("brandName", store.getString("storeName"));
            bean.put("brandImage", store.getString("storeLogo"));
            bean.put("brandGoodsImage", best.getString("goodsImage"));
            bean.put("brandRegional", best.getString("province"));
            bean.put("brandCity", best.getString("city"));
            bean.put("brandLabel1", "1".equals(best.getString("selfSupport")) ? "自营" : "");
            bean.put("brandLabelOne", best.getString("goodsName"));
            bean.put("brandLabelTwo", "已售" + best.getIntValue("buyCount") + "件");
            specialtyArray.add(bean);
        }
        JSONObject answer = new JSONObject();
        answer.put("specialtyArray", specialtyArray);
        return answer;
    }

    private static int sales(ShopState state, JSONObject store) {
        int sales = 0;
        for (Object g : state.table("goods")) {
            if (store.getString("storeId").equals(((JSONObject) g).getString("storeId"))) {
                sales += ((JSONObject) g).getIntValue("buyCount");
            }
        }
        return sales;
    }
}
