package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the shop server stand-in (see {@link ShopServer}): a store's detail and its pages (jkact
 * on mobileAPP/index, the store's id in supplierId).
 * <ul>
 * <li>storeData: name, logo, type, place, follower count ("attendance" + rows of "follows"),
 * isAttention "1" when the caller (token) follows it, the counts of its goods, activities and new
 * goods (added within 90 days of its newest good).</li>
 * <li>storeFrontData: its ads, activities, and its own categories ("storeCats") with their goods;
 * storeGoodsData (page, orderIdx 0 as listed, 1 best sellers, 2 cheapest first, 3 dearest first, 10
 * a page; isNotHave while more pages follow); storeNewGoodsData: its goods, newest first;
 * storeActData: its activities ("acts"); storeGoodsInActData (actRangeExt = goods ids): an
 * activity's goods; storeIntroData: what the store tells of itself; storeGoodsInCatData (catId
 * empty: the categories; else that category's goods, sorted and paged as storeGoodsData).</li>
 * <li>addSupplierAttend / cancelSupplierAttend (login): follows / unfollows ("follows"), refused
 * when already / not followed.</li>
 * </ul>
 */
class StoreActions {

    static final int PAGE = 10;

    static void register(ShopServer server) {
        server.add("mobileAPP/index", "storeData", null, StoreActions::storeData);
        server.add("mobileAPP/index", "storeFrontData", null, StoreActions::front);
        server.add("mobileAPP/index", "storeGoodsData", null, StoreActions::goods);
        server.add("mobileAPP/index", "storeNewGoodsData", null, StoreActions::newGoods);
        server.add("mobileAPP/index", "storeActData", null, StoreActions::acts);
        server.add("mobileAPP/index", "storeGoodsInActData", null, StoreActions::actGoods);
        server.add("mobileAPP/index", "storeIntroData", null, StoreActions::intro);
        server.add("mobileAPP/index", "storeGoodsInCatData", null, StoreActions::catGoods);
        server.add("mobileAPP/index", "addSupplierAttend", null, StoreActions::follow);
        server.add("mobileAPP/index", "cancelSupplierAttend", null, StoreActions::unfollow);
    }

    private static JSONObject store(ShopRequest request, ShopState state) throws Refusal {
        JSONObject store = state.find("stores", "storeId", request.get("supplierId"));
        if (store == null) {
            throw new Refusal("店铺不存在");
        }
        return store;
    }

    private static List<JSONObject> goodsOf(ShopState state, JSONObject store) {
        return state.rows("goods", "storeId", store.getString("storeId"));
    }

    private static JSONArray array(JSONObject row, String field) {
        JSONArray array = row.getJSONArray(field);
        return array == null ? new JSONArray() : array;
    }

    private static int followers(ShopState state, JSONObject store) {
        return store.getIntValue("attendance") + state.rows("follows", "storeId", store.getString("storeId")).size();
    }

    private static List<JSONObject> newest(ShopState state, JSONObject store) {
        List<JSONObject> goods = goodsOf(state, store);
        goods.sort((a, b) -> Long.compare(b.getLongValue("addTime"), a.getLongValue("addTime")));
        List<JSONObject> recent = new ArrayList<>();
        for (JSONObject good : goods) {
            if (good.getLongValue("addTime") >= goods.get(0).getLongValue("addTime") - 90L * 24 * 3600) {
                recent.add(good);
            }
        }
        return recent;
    }

    private static JSONObject goodBean(JSONObject good) {
        JSONObject bean = new JSONObject();
        bean.put("goodsId", good.getString("goodsId"));
        bean.put("goodsName", good.getString("goodsName"));
        bean.put("goodsImg", good.getString("goodsImage"));
        bean.put("goodsPrice", GoodsActions.price(good));
        return bean;
    }

    private static JSONArray beans(List<JSONObject> goods) {
        JSONArray beans = new JSONArray();
        for (JSONObject good : goods) {
            beans.add(goodBean(good));
        }
        return beans;
    }

    private static Object storeData(ShopRequest request, ShopState state) throws Refusal {
        JSONObject store = store(request, state);
        JSONObject user = GoodsActions.optionalUser(request, state);
        JSONObject answer = new JSONObject();
        answer.put("shopName", store.getString("storeName"));
        answer.put("shopLogo", store.getString("storeLogo"));
        answer.put("shopTitle", store.getString("storeTitle"));
        answer.put("supType", store.getString("supType"));
        answer.put("province", store.getString("province"));
        answer.put("city", store.getString("city"));
        answer.put("IM", store.getString("IM"));
        answer.put("shopAttendance", String.valueOf(followers(state, store)));
        answer.put("isAttention", user != null
                && GoodsActions.holds(state, "follows", user.getString("userID"), "storeId", store.getString("storeId")) ? "1" : "0");
        answer.put("numOfAllGoods", String.valueOf(goodsOf(state, store).size()));
        answer.put("numOfAct", String.valueOf(array(store, "acts").size()));
        answer.put("numOfNewGoods", String.valueOf(newest(state, store).size()));
        return answer;
    }

    private static Object front(ShopRequest request, ShopState state) throws Refusal {
        JSONObject store = store(request, state);
        JSONArray ads = new JSONArray();
        for (Object a : array(store, "ads")) {
            JSONObject ad = (JSONObject) a;
            JSONObject bean = new JSONObject();
            bean.put("adCode", ad.getString("imgUrl"));
            bean.put("linkType", ad.getString("linkType"));
            bean.put("linkObject", ad.getString("linkObject"));
            ads.add(bean);
        }
        JSONArray activities = new JSONArray();
        for (Object a : array(store, "acts")) {
            JSONObject bean = new JSONObject();
            bean.put("actName", ((JSONObject) a).getString("actName"));
            bean.put("actImg", ((JSONObject) a).getString("actImg"));
            activities.add(bean);
        }
        JSONArray cats = new JSONArray();
        for (Object c : array(store, "storeCats")) {
            JSONObject cat = (JSONObject) c;
            JSONObject bean = new JSONObject();
            bean.put("catName", cat.getString("catName"));
            bean.put("goodsInCatArray", beans(state.rows("goods", "storeCatId", cat.getString("catId"))));
            cats.add(bean);
        }
        JSONObject answer = new JSONObject();
        answer.put("adArray", ads);
        answer.put("activityArray", activities);
        answer.put("supplierCatArray", cats);
        return answer;
    }

    /** the goods sorted by orderIdx, the page (from 1) of them, and whether more follow */
    private static JSONObject page(List<JSONObject> goods, String orderIdx, String page, String field) {
        List<JSONObject> sorted = new ArrayList<>(goods);
        if ("1".equals(orderIdx)) {
            sorted.sort((a, b) -> b.getIntValue("buyCount") - a.getIntValue("buyCount"));
        } else if ("2".equals(orderIdx) || "3".equals(orderIdx)) {
            sorted.sort((a, b) -> Double.compare(Double.parseDouble(GoodsActions.price(a)), Double.parseDouble(GoodsActions.price(b))));
            if ("3".equals(orderIdx)) {
                java.util.Collections.reverse(sorted);
            }
        }
        int number;
        try {
            number = Math.max(1, Integer.parseInt(page));
        } catch (NumberFormatException | NullPointerException e) {
            number = 1;
        }
        int from = Math.min(sorted.size(), (number - 1) * PAGE);
        int to = Math.min(sorted.size(), from + PAGE);
        JSONObject answer = new JSONObject();
        answer.put(field, beans(sorted.subList(from, to)));
        answer.put("isNotHave", to < sorted.size());
        return answer;
    }

    private static Object goods(ShopRequest request, ShopState state) throws Refusal {
        return page(goodsOf(state, store(request, state)), request.get("orderIdx"), request.get("page"), "goodsArray");
    }

    private static Object newGoods(ShopRequest request, ShopState state) throws Refusal {
        JSONObject answer = new JSONObject();
        answer.put("newGoodsArray", beans(newest(state, store(request, state))));
        return answer;
    }

    private static Object acts(ShopRequest request, ShopState state) throws Refusal {
        JSONArray acts = new JSONArray();
        for (Object a : array(store(request, state), "acts")) {
            JSONObject act = (JSONObject) a;
            JSONObject bean = new JSONObject();
            bean.put("name", act.getString("actName"));
            bean.put("endTime", act.getString("endTime"));
            bean.put("actTypeExt", act.getString("actName"));
            bean.put("actRange", act.getString("actRange"));
            bean.put("actRangeExt", act.getString("actRangeExt"));
            acts.add(bean);
        }
        JSONObject answer = new JSONObject();
        answer.put("storeActArray", acts);
        return answer;
    }

    private static Object actGoods(ShopRequest request, ShopState state) throws Refusal {
        JSONObject store = store(request, state);
        String ext = request.get("actRangeExt");
        List<JSONObject> goods = new ArrayList<>();
        for (JSONObject good : goodsOf(state, store)) {
            if (ext == null || ext.isEmpty() || java.util.Arrays.asList(ext.split(",")).contains(good.getString("goodsId"))) {
                goods.add(good);
            }
        }
        JSONObject page = page(goods, "0", request.get("page"), "goodsInActArray");
        page.remove("isNotHave");
        return page;
    }

    private static Object intro(ShopRequest request, ShopState state) throws Refusal {
        JSONObject store = store(request, state);
        JSONObject answer = new JSONObject();
        answer.put("shopName", store.getString("storeName"));
        answer.put("shopLogo", store.getString("storeLogo"));
        answer.put("shopAttendance", String.valueOf(followers(state, store)));
        answer.put("rate", store.getString("rate"));
        answer.put("address", store.getString("address"));
        answer.put("consistent", store.getString("consistent"));
        answer.put("service", store.getString("service"));
        answer.put("logistics", store.getString("logistics"));
        answer.put("deposit", store.getString("deposit"));
        answer.put("goodsImgArray", array(store, "licenceImages"));
        return answer;
    }

    private static Object catGoods(ShopRequest request, ShopState state) throws Refusal {
        JSONObject store = store(request, state);
        String catId = request.get("catId");
        List<JSONObject> goods = new ArrayList<>();
        for (JSONObject good : goodsOf(state, store)) {
            if (catId == null || catId.isEmpty() || catId.equals(good.getString("storeCatId"))) {
                goods.add(good);
            }
        }
        JSONObject answer = page(goods, request.get("orderIdx"), request.get("pageNo"), "GoodsInCatArray");
        answer.remove("isNotHave");
        JSONArray cats = new JSONArray();
        for (Object c : array(store, "storeCats")) {
            JSONObject bean = new JSONObject();
            bean.put("catId", ((JSONObject) c).getString("catId"));
            bean.put("catName", ((JSONObject) c).getString("catName"));
            cats.add(bean);
        }
        answer.put("catArray", cats);
        return answer;
    }

    private static Object follow(ShopRequest request, ShopState state) throws Refusal {
        String userID = state.user(request).getString("userID");
        String storeId = store(request, state).getString("storeId");
        if (GoodsActions.holds(state, "follows", userID, "storeId", storeId)) {
            throw new Refusal("您已关注该店铺");
        }
        JSONObject follow = new JSONObject();
        follow.put("userID", userID);
        follow.put("storeId", storeId);
        state.table("follows").add(follow);
        return null;
    }

    private static Object unfollow(ShopRequest request, ShopState state) throws Refusal {
        String userID = state.user(request).getString("userID");
        String storeId = store(request, state).getString("storeId");
        if (!GoodsActions.holds(state, "follows", userID, "storeId", storeId)) {
            throw new Refusal("您未关注该店铺");
        }
        state.table("follows").removeIf(row -> userID.equals(((JSONObject) row).getString("userID"))
                && storeId.equals(((JSONObject) row).getString("storeId")));
        return null;
    }
}
