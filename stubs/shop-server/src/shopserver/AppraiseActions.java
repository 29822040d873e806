package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Part of the shop server stand-in (see {@link ShopServer}): the appraisal centre, jkact on
 * mobileAPP/index. Appraisals are rows of the shared "appraisals" table in the form the good's
 * appraisals (AllEvaluate) read {appraisalId, goodsId, userID, userName, userHeaderImage, time,
 * note, images, goodsCategory, addEvaluateContent}, plus orderId, recId, stars, anonymous.
 * GetEvaluate: one entry per goods line of the user's waitEvaluate orders (recId = orderId-index),
 * with its appraisal when written. AddEvaluate: once per line, text needed; the order's
 * evaluateTime is set once every line is appraised. AppendEvaluate: once per appraisal, text
 * needed; the order's append is set.
 */
class AppraiseActions {

    static void register(ShopServer server) {
        server.add("mobileAPP/index", "GetEvaluate", null, AppraiseActions::getEvaluate);
        server.add("mobileAPP/index", "AddEvaluate", null, AppraiseActions::addEvaluate);
        server.add("mobileAPP/index", "AppendEvaluate", null, AppraiseActions::appendEvaluate);
    }

    static JSONObject appraisal(ShopState state, String orderId, String recId) {
        for (JSONObject row : state.rows("appraisals", "orderId", orderId)) {
            if (recId.equals(row.getString("recId"))) {
                return row;
            }
        }
        return null;
    }

    private static Object getEvaluate(ShopRequest request, ShopState state) throws Refusal {
        String userID = state.user(request).getString("userID");
        JSONArray array = new JSONArray();
        for (JSONObject order : state.rows("orders", "userID", userID)) {
            if (!"waitEvaluate".equals(order.getString("state")) || order.getBooleanValue("deleted")) {
                continue;
            }
            JSONArray goods = OrderListActions.array(order, "goodsArray");
            for (int i = 0; i < goods.size(); i++) {
                JSONObject line = goods.getJSONObject(i);
                String recId = order.getString("orderId") + "-" + i;
                JSONObject bean = new JSONObject();
                bean.put("orderId", order.getString("orderId"));
                bean.put("recId", recId);
                for (String field : new String[]{"goodsId", "goodsName", "goodsImage", "goodsPrice", "selfSupport"}) {
                    bean.put(field, OrderListActions.s(line, field));
                }
                JSONObject appraisal = appraisal(state, order.getString("orderId"), recId);
                if (appraisal != null) {
                    bean.put("commentId", appraisal.getString("appraisalId"));
                    bean.put("evaluateContent", appraisal.getString("note"));
                    bean.put("addEvaluateContent", MeActions.str(appraisal, "addEvaluateContent", ""));
                    bean.put("evaluateImg", String.join(",", appraisal.getJSONArray("images").toJavaList(String.class)));
                    bean.put("evaluateTime", appraisal.getString("evaluateTime"));
                }
                array.add(bean);
            }
        }
        JSONObject answer = new JSONObject();
        answer.put("evaluateArray", array);
        return answer;
    }

    private static Object addEvaluate(ShopRequest request, ShopState state) throws Refusal {
        JSONObject user = state.user(request);
        JSONObject order = OrderListActions.order(request, state);
        if (!"waitEvaluate".equals(order.getString("state"))) {
            throw new Refusal("确认收货后才能评价");
        }
        String recId = request.get("recId") == null ? "" : request.get("recId");
        JSONArray goods = OrderListActions.array(order, "goodsArray");
        int index;
        try {
            index = Integer.parseInt(recId.substring(recId.indexOf('-') + 1));
        } catch (RuntimeException e) {
            index = -1;
        }
        if (!recId.startsWith(order.getString("orderId") + "-") || index < 0 || index >= goods.size()) {
            throw new Refusal("订单中没有这件商品");
        }
        if (appraisal(state, order.getString("orderId"), recId) != null) {
            throw new Refusal("该商品已评价");
        }
        String content = request.get("evaluateContent");
        if (content == null || content.trim().isEmpty()) {
            throw new Refusal("请填写评价内容");
        }
        JSONObject line = goods.getJSONObject(index);
        int id = 300;
        for (Object row : state.table("appraisals")) {
            try {
                id = Math.max(id, Integer.parseInt(((JSONObject) row).getString("appraisalId")) + 1);
            } catch (NumberFormatException e) {
                // not a number: not ours
            }
        }
        boolean anonymous = "1".equals(request.get("isAnonymous"));
        JSONArray images = new JSONArray();
        String imageList = request.get("evaluateImage");
        if (imageList != null) {
            for (String image : imageList.split(",")) {
                if (!image.trim().isEmpty()) {
                    images.add(image.trim());
                }
            }
        }
        JSONObject row = new JSONObject();
        row.put("appraisalId", String.valueOf(id));
        row.put("goodsId", OrderListActions.s(line, "goodsId"));
        row.put("userID", user.getString("userID"));
        row.put("userName", anonymous ? "匿名用户" : user.getString("userName"));
        row.put("userHeaderImage", anonymous ? "" : MeActions.str(user, "userIcon", ""));
        row.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        row.put("evaluateTime", String.valueOf(MeActions.now()));
        row.put("note", content.trim());
        row.put("images", images);
        row.put("goodsCategory", OrderListActions.s(line, "goodsRank"));
        row.put("addEvaluateContent", "");
        row.put("orderId", order.getString("orderId"));
        row.put("recId", recId);
        row.put("stars", request.get("evaluateNumber"));
        row.put("anonymous", anonymous);
        state.table("appraisals").add(row);
        boolean all = true;
        for (int i = 0; i < goods.size(); i++) {
            all &= appraisal(state, order.getString("orderId"), order.getString("orderId") + "-" + i) != null;
        }
        if (all) {
            order.put("evaluateTime", row.getString("evaluateTime"));
        }
        return null;
    }

    private static Object appendEvaluate(ShopRequest request, ShopState state) throws Refusal {
        String userID = state.user(request).getString("userID");
        JSONObject row = state.find("appraisals", "appraisalId", request.get("evaluateId"));
        if (row == null || !userID.equals(row.getString("userID"))) {
            throw new Refusal("评价不存在");
        }
        if (!MeActions.str(row, "addEvaluateContent", "").isEmpty()) {
            throw new Refusal("已经追加过评价了");
        }
        String content = request.get("appendContent");
        if (content == null || content.trim().isEmpty()) {
            throw new Refusal("请输入评价");
        }
        row.put("addEvaluateContent", content.trim());
        JSONObject order = state.find("orders", "orderId", row.getString("orderId"));
        if (order != null) {
            order.put("append", "1");
        }
        return null;
    }
}
