package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Part of the shop server stand-in (see {@link ShopServer}): after-sale applications ("afterSales",
 * backId 300..) on the user's orders, jkact on mobileAPP/index.
 * RefundMoney (refund only; a waitSend or waitEvaluate order) and RefundMoneyAndGoods (refund and
 * return; a waitEvaluate order): at most the order's total, a reason needed, one application per
 * order; the order keeps its state and records the application (afterSale). The application
 * starts as backStatus 5 with refundStatus 0 (退款中) or 9 (退货中).
 * AfterSaleAndRefund: the user's applications, latest first; AfterSaleAndRefundDetail: one of them.
 */
class AfterSaleActions {

    static void register(ShopServer server) {
        server.add("mobileAPP/index", "RefundMoney", null, (r, s) -> apply(r, s, false));
        server.add("mobileAPP/index", "RefundMoneyAndGoods", null, (r, s) -> apply(r, s, true));
        server.add("mobileAPP/index", "AfterSaleAndRefund", null, AfterSaleActions::list);
        server.add("mobileAPP/index", "AfterSaleAndRefundDetail", null, AfterSaleActions::detail);
    }

    private static Object apply(ShopRequest request, ShopState state, boolean withGoods) throws Refusal {
        JSONObject order = OrderListActions.order(request, state);
        String orderState = order.getString("state");
        if (withGoods ? !"waitEvaluate".equals(orderState)
                : !"waitSend".equals(orderState) && !"waitEvaluate".equals(orderState)) {
            throw new Refusal(withGoods ? "收货后才能申请退货退款" : "该订单不能申请退款");
        }
        if (order.containsKey("afterSale")) {
            throw new Refusal("该订单已申请过售后");
        }
        String reason = request.get("refundReason");
        if (reason == null || reason.trim().isEmpty()) {
            throw new Refusal("请输入退款原因");
        }
        double money;
        try {
            money = Double.parseDouble(request.get("refundMoney"));
        } catch (RuntimeException e) {
            throw new Refusal("退款金额不正确");
        }
        if (money <= 0 || money > Double.parseDouble(MeActions.str(order, "goodsTotalPrice", "0"))) {
            throw new Refusal("退款金额不能超过订单金额");
        }
        int backId = 300;
        for (Object row : state.table("afterSales")) {
            backId = Math.max(backId, ((JSONObject) row).getIntValue("backId") + 1);
        }
        JSONObject sale = new JSONObject();
        sale.put("backId", String.valueOf(backId));
        sale.put("userID", order.getString("userID"));
        sale.put("orderId", order.getString("orderId"));
        sale.put("backType", withGoods ? "1" : "0");
        sale.put("refundMoney", String.format("%.2f", money));
        sale.put("refundReason", reason.trim());
        sale.put("refundContent", request.get("refundContent") == null ? "" : request.get("refundContent"));
        sale.put("refundImageArray", request.get("refundImageArray") == null ? "" : request.get("refundImageArray"));
        sale.put("refundNumber", "TK" + order.getString("orderSn"));
        sale.put("refundTime", String.valueOf(MeActions.now()));
        sale.put("backStatus", "5");
        sale.put("refundStatus", withGoods ? "9" : "0");
        state.table("afterSales").add(sale);
        order.put("afterSale", sale.getString("backId"));
        return null;
    }

    private static Object list(ShopRequest request, ShopState state) throws Refusal {
        String userID = state.user(request).getString("userID");
        JSONArray array = new JSONArray();
        for (JSONObject sale : state.rows("afterSales", "userID", userID)) {
            JSONObject order = state.find("orders", "orderId", sale.getString("orderId"));
            JSONObject bean = new JSONObject();
            for (String field : new String[]{"backId", "backType", "refundMoney", "refundStatus", "backStatus"}) {
                bean.put(field, sale.getString(field));
            }
            bean.put("storeId", OrderListActions.s(order, "storeId"));
            bean.put("storeName", OrderListActions.s(order, "storeName"));
            JSONObject store = state.find("stores", "storeId", OrderListActions.s(order, "storeId"));
            bean.put("selfSupport", MeActions.str(store, "selfSupport", "0"));
            JSONArray goods = order == null ? new JSONArray() : OrderListActions.array(order, "goodsArray");
            JSONObject first = goods.isEmpty() ? new JSONObject() : goods.getJSONObject(0);
            bean.put("goodsName", OrderListActions.s(first, "goodsName"));
            bean.put("goodsRank", OrderListActions.s(first, "goodsRank"));
            bean.put("goodsImage", OrderListActions.s(first, "goodsImage"));
            array.add(0, bean);
        }
        JSONObject answer = new JSONObject();
        answer.put("backOrderArray", array);
        return answer;
    }

    private static Object detail(ShopRequest request, ShopState state) throws Refusal {
        String userID = state.user(request).getString("userID");
        JSONObject sale = state.find("afterSales", "backId", request.get("afterSaleId"));
        if (sale == null || !userID.equals(sale.getString("userID"))) {
            throw new Refusal("售后单不存在");
        }
        JSONObject order = state.find("orders", "orderId", sale.getString("orderId"));
        JSONObject answer = new JSONObject();
        answer.put("storeName", OrderListActions.s(order, "storeName"));
        answer.put("refundType", "1".equals(sale.getString("backType")) ? "1" : "2");
        for (String field : new String[]{"refundMoney", "refundReason", "refundNumber", "refundTime", "backStatus", "refundStatus"}) {
            answer.put(field, sale.getString(field));
        }
        answer.put("refundGoWhere", "原路退回");
        return answer;
    }
}
