package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Part of the shop server stand-in (see {@link ShopServer}): a good's detail and what its screen
 * does (jkact on mobileAPP/index).
 * <ul>
 * <li>GoodsDetailData (goodsId): the good with its price (discountPrice when set, else shopPrice),
 * stock (the sum of its products' stock when it has specs, else goodsNumber), pictures, services,
 * its store, the newest appraisal and their count, other goods of its category and the best
 * sellers; collect is "1" when the caller (token) collected it. With a logged-in caller it records
 * a footprint {userID, goodsId, time}.</li>
 * <li>GoodsSpecificationData: the spec groups ("goodsAttrCats") and values ("goodsAttrs").</li>
 * <li>CheckSpecification (goodsId, goodsAttrId): the values that make a product in stock together
 * with the chosen one; GetAttr (goodsId, goodsAttrStr = value ids sorted, "|"-joined): the product
 * ("products": productId, stock) of that choice.</li>
 * <li>GoodsCoupon (goodsId, userId): the platform coupons (storeId "0") and the good's store
 * coupons (storeId of the good, goodsId unset or this good) of "coupons" still valid (a timeType 1
 * coupon until its endTime; a timeType 2 one always); canGet while the user holds none of it
 * ("userCoupons"). UserGetCoupon (login; couponId): records the claim, a second claim is refused.</li>
 * <li>CollectGoods (login): collects the good, or uncollects a collected one ("collections").</li>
 * <li>productDetails: the good's HTML details; AllEvaluate (goodsId, type 0 all, 1 with pictures,
 * 2 with an added appraisal, 3 newest first): the appraisals ("appraisals") and the four counts.</li>
 * </ul>
 */
class GoodsActions {

    static void register(ShopServer server) {
        server.add("mobileAPP/index", "GoodsDetailData", null, GoodsActions::detail);
        server.add("mobileAPP/index", "GoodsSpecificationData", null, GoodsActions::specification);
        server.add("mobileAPP/index", "CheckSpecification", null, GoodsActions::checkSpecification);
        server.add("mobileAPP/index", "GetAttr", null, GoodsActions::getAttr);
        server.add("mobileAPP/index", "GoodsCoupon", null, GoodsActions::goodsCoupon);
        server.add("mobileAPP/index", "UserGetCoupon", null, GoodsActions::userGetCoupon);
        server.add("mobileAPP/index", "CollectGoods", null, GoodsActions::collect);
        server.add("mobileAPP/index", "productDetails", null, GoodsActions::productDetails);
        server.add("mobileAPP/index", "AllEvaluate", null, GoodsActions::allEvaluate);
    }

    /** the user of the request's token, or null for a guest */
    static JSONObject optionalUser(ShopRequest request, ShopState state) {
        try {
            return state.user(request);
        } catch (Refusal guest) {
            return null;
        }
    }

    static JSONObject good(ShopState state, String goodsId) throws Refusal {
        JSONObject good = state.find("goods", "goodsId", goodsId);
        if (good == null) {
            throw new Refusal("商品不存在");
        }
        return good;
    }

    /** the price a good sells at: its discount price when it has one */
    static String price(JSONObject good) {
        String discount = good.getString("discountPrice");
        return discount != null && !discount.isEmpty() ? discount : good.getString("shopPrice");
    }

    /** the stock of a good: its products' together when it has specs */
    static int stock(ShopState state, JSONObject good) {
        List<JSONObject> products = state.rows("products", "goodsId", good.getString("goodsId"));
        if (products.isEmpty()) {
            return good.containsKey("goodsNumber") ? good.getIntValue("goodsNumber") : 100;
        }
        int stock = 0;
        for (JSONObject product : products) {
            stock += product.getIntValue("stock");
        }
        return stock;
    }

    /** a product's price: the good's plus the prices of its spec values */
    static String productPrice(ShopState state, JSONObject good, JSONObject product) {
        BigDecimal price = new BigDecimal(price(good));
        if (product != null) {
            for (String id : product.getString("attrIds").split("\\|")) {
                JSONObject attr = state.find("goodsAttrs", "goods_attr_id", id);
                if (attr != null) {
                    price = price.add(new BigDecimal(attr.getString("attr_price")));
                }
            }
        }
        return price.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** the spec values of a product joined with ";" ("" for none) */
    static String attrValues(ShopState state, JSONObject product) {
        StringBuilder values = new StringBuilder();
        if (product != null) {
            for (String id : product.getString("attrIds").split("\\|")) {
                JSONObject attr = state.find("goodsAttrs", "goods_attr_id", id);
                if (attr != null) {
                    values.append(values.length() == 0 ? "" : ";").append(attr.getString("attr_value"));
                }
            }
        }
        return values.toString();
    }

    static boolean holds(ShopState state, String table, String userID, String field, String value) {
        for (Object row : state.table(table)) {
            JSONObject held = (JSONObject) row;
            if (userID.equals(held.getString("userID")) && value.equals(held.getString(field))) {
                return true;
            }
        }
        return false;
    }

    private static Object detail(ShopRequest request, ShopState state) throws Refusal {
        JSONObject good = good(state, request.get("goodsId"));
        String goodsId = good.getString("goodsId");
        JSONObject user = optionalUser(request, state);
        JSONObject store = state.find("stores", "storeId", good.getString("storeId"));
        JSONObject answer = new JSONObject();
        answer.put("goodsId", good.getIntValue("goodsId"));
        answer.put("goodsName", good.getString("goodsName"));
        answer.put("goodsNote", good.getString("goodsNote"));
        answer.put("goodsPrice", price(good));
        answer.put("goodsOldPrice", good.getString("marketPrice"));
        answer.put("goodsNumber", String.valueOf(stock(state, good)));
        answer.put("selfSupport", good.getString("selfSupport"));
        answer.put("canLook", good.containsKey("canLook") ? good.getString("canLook") : "1");
        answer.put("supplierId", good.getString("storeId"));
        answer.put("storeName", store == null ? "" : store.getString("storeName"));
        answer.put("sessionId", store == null ? "" : store.getString("IM"));
        answer.put("provinceName", good.getString("province"));
        answer.put("cityName", good.getString("city"));
        answer.put("returnGoods", good.getString("returnGoods"));
        answer.put("invoice", good.getString("invoice"));
        answer.put("collect", user != null && holds(state, "collections", user.getString("userID"), "goodsId", goodsId) ? "1" : "0");
        JSONArray images = new JSONArray();
        JSONArray paths = good.getJSONArray("images");
        for (Object path : paths == null ? Arrays.asList(good.getString("goodsImage")) : paths) {
            JSONObject image = new JSONObject();
            image.put("img_url", path);
            image.put("thumb_url", path);
            images.add(image);
        }
        answer.put("goodsImg", images);
        answer.put("services", good.containsKey("services") ? good.getJSONArray("services") : new JSONArray());
        List<JSONObject> appraisals = state.rows("appraisals", "goodsId", goodsId);
        answer.put("goodsEvaluationNumber", appraisals.size());
        if (!appraisals.isEmpty()) {
            appraisals.sort((a, b) -> b.getString("time").compareTo(a.getString("time")));
            answer.put("goodEvaluationArray", appraisalBean(appraisals.get(0)));
        }
        JSONArray sameCategory = new JSONArray();
        List<JSONObject> hot = new ArrayList<>();
        for (Object row : state.table("goods")) {
            JSONObject other = (JSONObject) row;
            if (other == good) {
                continue;
            }
            hot.add(other);
            if (good.getString("catId") != null && good.getString("catId").equals(other.getString("catId"))) {
                sameCategory.add(recommendBean(other));
            }
        }
        hot.sort((a, b) -> b.getIntValue("buyCount") - a.getIntValue("buyCount"));
        JSONArray hotSell = new JSONArray();
        for (JSONObject other : hot.subList(0, Math.min(6, hot.size()))) {
            hotSell.add(recommendBean(other));
        }
        answer.put("goodsRecommendArray", sameCategory);
        answer.put("goodsHotSellArray", hotSell);
        if (user != null) {
            String userID = user.getString("userID");
            state.table("footprints").removeIf(row -> userID.equals(((JSONObject) row).getString("userID"))
                    && goodsId.equals(((JSONObject) row).getString("goodsId")));
            JSONObject footprint = new JSONObject();
            footprint.put("userID", userID);
            footprint.put("goodsId", goodsId);
            footprint.put("time", System.currentTimeMillis());
            state.table("footprints").add(footprint);
        }
        return answer;
    }

    private static JSONObject recommendBean(JSONObject good) {
        JSONObject bean = new JSONObject();
        bean.put("goods_id", good.getString("goodsId"));
        bean.put("goods_name", good.getString("goodsName"));
        bean.put("goods_img", good.getString("goodsImage"));
        bean.put("shop_price", price(good));
        return bean;
    }

    private static JSONObject appraisalBean(JSONObject appraisal) {
        JSONObject bean = new JSONObject();
        bean.put("userHeaderImage", appraisal.getString("userHeaderImage"));
        bean.put("userName", appraisal.getString("userName"));
        bean.put("time", appraisal.getString("time"));
        bean.put("note", appraisal.getString("note"));
        bean.put("evaluationImage", images(appraisal));
        bean.put("goodsCategory", appraisal.getString("goodsCategory"));
        bean.put("addEvaluateContent", appraisal.getString("addEvaluateContent"));
        return bean;
    }

    private static JSONArray images(JSONObject appraisal) {
        JSONArray images = appraisal.getJSONArray("images");
        return images == null ? new JSONArray() : images;
    }

    private static Object specification(ShopRequest request, ShopState state) throws Refusal {
        JSONObject good = good(state, request.get("goodsId"));
        String goodsId = good.getString("goodsId");
        JSONArray cats = new JSONArray();
        for (JSONObject cat : state.rows("goodsAttrCats", "goodsId", goodsId)) {
            JSONObject bean = new JSONObject();
            bean.put("attr_id", cat.getString("attr_id"));
            bean.put("attr_name", cat.getString("attr_name"));
            cats.add(bean);
        }
        JSONObject answer = new JSONObject();
        answer.put("goodsId", good.getIntValue("goodsId"));
        answer.put("attrCat", cats);
        answer.put("goodsAttrArr", new JSONArray(new ArrayList<>(state.rows("goodsAttrs", "goods_id", goodsId))));
        answer.put("goodsStock", String.valueOf(stock(state, good)));
        answer.put("goodsNumber", String.valueOf(stock(state, good)));
        return answer;
    }

    private static Object checkSpecification(ShopRequest request, ShopState state) throws Refusal {
        JSONObject good = good(state, request.get("goodsId"));
        String chosen = request.get("goodsAttrId");
        JSONArray attrs = new JSONArray();
        for (JSONObject product : state.rows("products", "goodsId", good.getString("goodsId"))) {
            List<String> ids = Arrays.asList(product.getString("attrIds").split("\\|"));
            if (product.getIntValue("stock") > 0 && ids.contains(chosen)) {
                for (String id : ids) {
                    if (!attrs.contains(id)) {
                        attrs.add(id);
                    }
                }
            }
        }
        JSONObject answer = new JSONObject();
        answer.put("attrs", attrs);
        return answer;
    }

    /** the product of a good whose spec values are the "|"-joined ids, in any order; null if none */
    static JSONObject product(ShopState state, String goodsId, String attrIds) {
        if (attrIds == null) {
            return null;
        }
        List<String> wanted = new ArrayList<>(Arrays.asList(attrIds.split("\\|")));
        wanted.sort(null);
        for (JSONObject product : state.rows("products", "goodsId", goodsId)) {
            List<String> ids = new ArrayList<>(Arrays.asList(product.getString("attrIds").split("\\|")));
            ids.sort(null);
            if (ids.equals(wanted)) {
                return product;
            }
        }
        return null;
    }

    private static Object getAttr(ShopRequest request, ShopState state) throws Refusal {
        JSONObject good = good(state, request.get("goodsId"));
        JSONObject product = product(state, good.getString("goodsId"), request.get("goodsAttrStr"));
        if (product == null) {
            throw new Refusal("该规格不存在");
        }
        JSONObject answer = new JSONObject();
        answer.put("productId", product.getString("productId"));
        answer.put("productNum", String.valueOf(product.getIntValue("stock")));
        return answer;
    }

    private static Object goodsCoupon(ShopRequest request, ShopState state) throws Refusal {
        JSONObject good = good(state, request.get("goodsId"));
        String userId = request.get("userId");
        JSONArray platform = new JSONArray();
        JSONArray store = new JSONArray();
        for (Object row : state.table("coupons")) {
            JSONObject coupon = (JSONObject) row;
            String goodsId = coupon.getString("goodsId");
            if (goodsId != null && !goodsId.equals(good.getString("goodsId"))) {
                continue;
            }
            if ("1".equals(coupon.getString("timeType")) && coupon.getLongValue("endTime") < System.currentTimeMillis() / 1000) {
                continue;
            }
            boolean held = userId != null && !userId.isEmpty()
                    && holds(state, "userCoupons", userId, "couId", coupon.getString("couId"));
            JSONObject bean = (JSONObject) coupon.clone();
            bean.put("canGet", !held);
            bean.put("couponStatus", held ? 1 : 0);
            if ("0".equals(coupon.getString("storeId"))) {
                platform.add(bean);
            } else if (coupon.getString("storeId").equals(good.getString("storeId"))) {
                store.add(bean);
            }
        }
        JSONObject answer = new JSONObject();
        answer.put("couponListJK", platform);
        answer.put("couponListSupplier", store);
        return answer;
    }

    private static Object userGetCoupon(ShopRequest request, ShopState state) throws Refusal {
        JSONObject user = state.user(request);
        String couId = request.get("couponId");
        if (state.find("coupons", "couId", couId) == null) {
            throw new Refusal("优惠券不存在");
        }
        if (holds(state, "userCoupons", user.getString("userID"), "couId", couId)) {
            throw new Refusal("您已领取过该优惠券");
        }
        JSONObject claim = new JSONObject();
        claim.put("userID", user.getString("userID"));
        claim.put("couId", couId);
        claim.put("used", false);
        state.table("userCoupons").add(claim);
        return null;
    }

    private static Object collect(ShopRequest request, ShopState state) throws Refusal {
        JSONObject user = state.user(request);
        String userID = user.getString("userID");
        String goodsId = good(state, request.get("goodsId")).getString("goodsId");
        boolean collected = holds(state, "collections", userID, "goodsId", goodsId);
        if (collected) {
            state.table("collections").removeIf(row -> userID.equals(((JSONObject) row).getString("userID"))
                    && goodsId.equals(((JSONObject) row).getString("goodsId")));
        } else {
            JSONObject collection = new JSONObject();
            collection.put("userID", userID);
            collection.put("goodsId", goodsId);
            state.table("collections").add(collection);
        }
        JSONObject answer = new JSONObject();
        answer.put("collect", collected ? "0" : "1");
        return answer;
    }

    private static Object productDetails(ShopRequest request, ShopState state) throws Refusal {
        JSONObject good = good(state, request.get("goodsId"));
        String details = good.getString("details");
        JSONObject answer = new JSONObject();
        answer.put("goodsDetails", details != null ? details : "<p>" + good.getString("goodsName") + "</p>");
        return answer;
    }

    private static Object allEvaluate(ShopRequest request, ShopState state) throws Refusal {
        String goodsId = good(state, request.get("goodsId")).getString("goodsId");
        List<JSONObject> all = state.rows("appraisals", "goodsId", goodsId);
        List<JSONObject> withImages = new ArrayList<>();
        List<JSONObject> withAdded = new ArrayList<>();
        for (JSONObject appraisal : all) {
            if (!images(appraisal).isEmpty()) {
                withImages.add(appraisal);
            }
            String added = appraisal.getString("addEvaluateContent");
            if (added != null && !added.isEmpty()) {
                withAdded.add(appraisal);
            }
        }
        List<JSONObject> newest = new ArrayList<>(all);
        newest.sort((a, b) -> b.getString("time").compareTo(a.getString("time")));
        String type = request.get("type");
        List<JSONObject> chosen = "1".equals(type) ? withImages : "2".equals(type) ? withAdded : "3".equals(type) ? newest : all;
        JSONArray beans = new JSONArray();
        for (JSONObject appraisal : chosen) {
            beans.add(appraisalBean(appraisal));
        }
        JSONObject answer = new JSONObject();
        answer.put("res_com_count_all", String.valueOf(all.size()));
        answer.put("res_com_count_img", String.valueOf(withImages.size()));
        answer.put("res_com_count_add", String.valueOf(withAdded.size()));
        answer.put("res_com_count_new", String.valueOf(newest.size()));
        answer.put("goodEvaluationArray", beans);
        return answer;
    }
}
