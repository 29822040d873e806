package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the shop server stand-in (see {@link ShopServer}): my orders over the shared table
 * "orders" (rows as /work/contracts/orders.md describes them), jkact on mobileAPP/index.
 * GetOrder: the user's orders of a state ("allOrder" = every listed state), newest first, 10 a
 * page, page = pages left; a waitEvaluate row answers its evaluateTime in addTime.
 * GetOrderDetail: one order with consignee (orderStatus "4" exactly when it has an after-sale
 * application), latest trace and goods of the same categories.
 * CancelOrder: a waitPay order is cancelled, a waitEvaluate one deleted (no longer listed), any
 * other refused. SureReceive: sendEd -> waitEvaluate. RemindSend: once per waitSend order.
 * ExtendReceive: once per sendEd order. testQuery: the traces of a parcel (com + nu).
 */
class OrderListActions {

    static final String[] LISTED = {"waitPay", "waitSend", "sendEd", "waitEvaluate"};

    static void register(ShopServer server) {
        server.add("mobileAPP/index", "GetOrder", null, OrderListActions::getOrder);
        server.add("mobileAPP/index", "GetOrderDetail", null, OrderListActions::getOrderDetail);
        server.add("mobileAPP/index", "CancelOrder", null, OrderListActions::cancelOrder);
        server.add("mobileAPP/index", "SureReceive", null, OrderListActions::sureReceive);
        server.add("mobileAPP/index", "RemindSend", null, OrderListActions::remindSend);
        server.add("mobileAPP/index", "ExtendReceive", null, OrderListActions::extendReceive);
        server.add("mobileAPP/index", "testQuery", null, OrderListActions::logistics);
    }

    static String s(JSONObject row, String field) {
        return MeActions.str(row, field, "");
    }

    static boolean listed(JSONObject order) {
        if (order.getBooleanValue("deleted")) {
            return false;
        }
        for (String state : LISTED) {
            if (state.equals(order.getString("state"))) {
                return true;
            }
        }
        return false;
    }

    /** the user's order of the request's orderId, or a refusal */
    static JSONObject order(ShopRequest request, ShopState state) throws Refusal {
        String userID = state.user(request).getString("userID");
        for (Object row : state.table("orders")) {
            JSONObject order = (JSONObject) row;
            if (order.getString("orderId").equals(request.get("orderId")) && userID.equals(order.getString("userID"))
                    && !order.getBooleanValue("deleted")) {
                return order;
            }
        }
        throw new Refusal("订单不存在");
    }

    /** sets the state and the three flags that go with it (contract table) */
    static void setState(JSONObject order, String state) {
        String[] flags;
        switch (state) {
            case "waitPay":
                flags = new String[]{"1", "0", "0"};
                break;
            case "waitSend":
                flags = new String[]{"1", "2", "0"};
                break;
            case "sendEd":
                flags = new String[]{"5", "2", "1"};
                break;
            case "waitEvaluate":
                flags = new String[]{"4", "2", "2"};
                break;
            default:
                flags = new String[]{"2", "0", "0"};
                break;
        }
        order.put("state", state);
        order.put("orderStatus", flags[0]);
        order.put("payStatus", flags[1]);
        order.put("shipingStatus", flags[2]);
    }

    static JSONArray array(JSONObject row, String field) {
        JSONArray array = row.getJSONArray(field);
        return array == null ? new JSONArray() : array;
    }

    static JSONArray goodsLines(JSONObject order, boolean withId) {
        JSONArray lines = new JSONArray();
        for (Object g : array(order, "goodsArray")) {
            JSONObject good = (JSONObject) g;
            JSONObject line = new JSONObject();
            for (String field : new String[]{"goodsName", "goodsImage", "goodsPrice", "goodsNumber", "goodsRank", "selfSupport"}) {
                line.put(field, s(good, field));
            }
            if (withId) {
                line.put("goodsId", s(good, "goodsId"));
            }
            lines.add(line);
        }
        return lines;
    }

    static JSONArray parcels(JSONObject order) {
        JSONArray parcels = new JSONArray();
        for (Object p : array(order, "logistics")) {
            JSONObject parcel = new JSONObject();
            parcel.put("invoiceNo", s((JSONObject) p, "invoiceNo"));
            parcel.put("shippingName", s((JSONObject) p, "shippingName"));
            parcels.add(parcel);
        }
        return parcels;
    }

    private static Object getOrder(ShopRequest request, ShopState state) throws Refusal {
        String userID = state.user(request).getString("userID");
        String wanted = request.get("orderState");
        List<JSONObject> orders = new ArrayList<>();
        for (Object row : state.table("orders")) {
            JSONObject order = (JSONObject) row;
            if (userID.equals(order.getString("userID")) && listed(order)
                    && ("allOrder".equals(wanted) || order.getString("state").equals(wanted))) {
                orders.add(order);
            }
        }
        orders.sort((a, b) -> Long.compare(b.getLongValue("addTime"), a.getLongValue("addTime")));
        int mum = 1;
        try {
            mum = Math.max(1, Integer.parseInt(request.get("mum")));
        } catch (NumberFormatException e) {
            // first page
        }
        JSONArray array = new JSONArray();
        for (JSONObject order : orders.subList(Math.min(orders.size(), (mum - 1) * MeActions.PAGE),
                Math.min(orders.size(), mum * MeActions.PAGE))) {
            JSONObject bean = new JSONObject();
            for (String field : new String[]{"orderId", "orderSn", "storeId", "append", "freight", "goodsTotalPrice",
                    "orderStatus", "shipingStatus", "payStatus"}) {
                bean.put(field, s(order, field));
            }
            bean.put("storeNmae", s(order, "storeNmae").isEmpty() ? s(order, "storeName") : s(order, "storeNmae"));
            bean.put("addTime", "waitEvaluate".equals(order.getString("state")) ? s(order, "evaluateTime") : s(order, "addTime"));
            bean.put("goodsArray", goodsLines(order, true));
            bean.put("logistics", parcels(order));
            array.add(bean);
        }
        JSONObject answer = new JSONObject();
        answer.put("page", Math.max(0, (orders.size() + MeActions.PAGE - 1) / MeActions.PAGE - mum));
        answer.put("orderArray", array);
        return answer;
    }

    private static Object getOrderDetail(ShopRequest request, ShopState state) throws Refusal {
        JSONObject order = order(request, state);
        JSONObject info = new JSONObject();
        for (String field : new String[]{"orderSn", "tradeNo", "storeId", "payName", "goodsAmount", "freight",
                "goodsTotalPrice", "addTime", "payTime", "shippingTime"}) {
            info.put(field, s(order, field));
        }
        info.put("storeName", s(order, "storeName").isEmpty() ? s(order, "storeNmae") : s(order, "storeName"));
        info.put("goodsArray", goodsLines(order, true));
        info.put("logistics", parcels(order));

        JSONObject consignee = new JSONObject();
        for (String field : new String[]{"consignee", "mobile", "address"}) {
            consignee.put(field, s(order, field));
        }
        // the detail reads "4" as after-sale/refund applied (PendSendDetailsFragment, PendEvaluateDetailsFragment)
        consignee.put("orderStatus", order.containsKey("afterSale") ? "4" : "4".equals(s(order, "orderStatus")) ? "5" : s(order, "orderStatus"));
        JSONObject logisticsInfo = new JSONObject();
        logisticsInfo.put("orderconsigneeinfo", consignee);
        JSONObject latest = order.getJSONObject("logisticsInfo");
        if (latest == null && !array(order, "logistics").isEmpty()) {
            JSONArray traces = array(array(order, "logistics").getJSONObject(0), "traces");
            if (!traces.isEmpty()) {
                latest = new JSONObject();
                latest.put("context", traces.getJSONObject(0).getString("context"));
                latest.put("ftime", traces.getJSONObject(0).getString("time"));
            }
        }
        if (latest != null) {
            logisticsInfo.put("orderlogisticsinfo", latest);
        }

        JSONArray mayLike = new JSONArray();
        List<String> cats = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (Object g : array(order, "goodsArray")) {
            ids.add(s((JSONObject) g, "goodsId"));
            JSONObject good = state.find("goods", "goodsId", s((JSONObject) g, "goodsId"));
            if (good != null) {
                cats.add(s(good, "catId"));
            }
        }
        for (Object g : state.table("goods")) {
            JSONObject good = (JSONObject) g;
            if (cats.contains(s(good, "catId")) && !ids.contains(s(good, "goodsId"))) {
                JSONObject bean = new JSONObject();
                bean.put("goodsId", s(good, "goodsId"));
                bean.put("goodsName", s(good, "goodsName"));
                bean.put("goodsImage", s(good, "goodsImage"));
                bean.put("goodsPrice", s(good, "shopPrice"));
                bean.put("goodsSalesVolume", String.valueOf(good.getIntValue("buyCount")));
                bean.put("selfSupport", MeActions.str(good, "selfSupport", "0"));
                mayLike.add(bean);
            }
        }
        JSONObject answer = new JSONObject();
        answer.put("orderInfo", info);
        answer.put("logisticsInfo", logisticsInfo);
        answer.put("mayLikeArray", mayLike);
        answer.put("notifyMsg", s(order, "notifyMsg"));
        return answer;
    }

    private static Object cancelOrder(ShopRequest request, ShopState state) throws Refusal {
        JSONObject order = order(request, state);
        switch (order.getString("state")) {
            case "waitPay":
                setState(order, "cancelled");
                return null;
            case "waitEvaluate":
                order.put("deleted", true);
                return null;
            default:
                throw new Refusal("该订单不能删除");
        }
    }

    private static Object sureReceive(ShopRequest request, ShopState state) throws Refusal {
        JSONObject order = order(request, state);
        if (!"sendEd".equals(order.getString("state"))) {
            throw new Refusal("订单还未发货, 不能确认收货");
        }
        setState(order, "waitEvaluate");
        order.put("receiveTime", String.valueOf(MeActions.now()));
        return null;
    }

    private static Object remindSend(ShopRequest request, ShopState state) throws Refusal {
        JSONObject order = order(request, state);
        if (!"waitSend".equals(order.getString("state"))) {
            throw new Refusal("订单不是待发货状态");
        }
        if (order.getBooleanValue("reminded")) {
            throw new Refusal("已经提醒过卖家了, 请耐心等待");
        }
        order.put("reminded", true);
        order.put("notifyMsg", "已提醒卖家尽快发货");
        return null;
    }

    private static Object extendReceive(ShopRequest request, ShopState state) throws Refusal {
        JSONObject order = order(request, state);
        if (!"sendEd".equals(order.getString("state"))) {
            throw new Refusal("订单不是已发货状态");
        }
        if (order.getBooleanValue("extended")) {
            throw new Refusal("每个订单只能延长一次收货时间");
        }
        order.put("extended", true);
        order.put("notifyMsg", "收货时间已延长3天");
        return null;
    }

    private static Object logistics(ShopRequest request, ShopState state) throws Refusal {
        String userID = state.user(request).getString("userID");
        for (Object row : state.table("orders")) {
            JSONObject order = (JSONObject) row;
            if (!userID.equals(order.getString("userID"))) {
                continue;
            }
            for (Object p : array(order, "logistics")) {
                JSONObject parcel = (JSONObject) p;
                if (s(parcel, "invoiceNo").equals(request.get("nu"))) {
                    JSONObject answer = new JSONObject();
                    answer.put("state", MeActions.str(parcel, "state", "0"));
                    answer.put("data", array(parcel, "traces"));
                    return answer;
                }
            }
        }
        throw new Refusal("未查询到物流信息");
    }
}
