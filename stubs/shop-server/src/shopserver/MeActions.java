package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the shop server stand-in (see {@link ShopServer}): the "me" lists and the second pages
 * that nothing opens (jkact on mobileAPP/index).
 * DiscountCouponShowList: pastCoupon NO = the user's claimed, unused, unexpired coupons (status 1)
 * and the coupons still to claim (status 0); pastCoupon YES = the user's expired (2) and used (3)
 * coupons, 10 a page. GetCollect: the user's collected goods ("collections") and subjects
 * ("projectCollections" over "projects"). GetFindSame: goods of a category. ConcernShop: followed
 * stores ("follows") by the store's storeType (1 specialty, 2 supermarket, else market).
 * GetFootMark: the user's "footprints", latest first. discountData / hotRecommendData: goods with a
 * discountPrice per store / best sellers. flashImg: "flashImgs" rows of a flashData. specialGoodsData
 * and supplierData: goods / stores of a province (all when none), by price / name, 10 a page.
 */
class MeActions {

    static final int PAGE = 10;

    static void register(ShopServer server) {
        server.add("mobileAPP/index", "DiscountCouponShowList", null, MeActions::couponList);
        server.add("mobileAPP/index", "GetCollect", null, MeActions::getCollect);
        server.add("mobileAPP/index", "GetFindSame", null, MeActions::findSame);
        server.add("mobileAPP/index", "ConcernShop", null, MeActions::concernShop);
        server.add("mobileAPP/index", "GetFootMark", null, MeActions::footMark);
        server.add("mobileAPP/index", "discountData", null, MeActions::discountData);
        server.add("mobileAPP/index", "hotRecommendData", null, MeActions::hotRecommend);
        server.add("mobileAPP/index", "flashImg", null, MeActions::flashImg);
        server.add("mobileAPP/index", "specialGoodsData", null, MeActions::specialGoods);
        server.add("mobileAPP/index", "supplierData", null, MeActions::supplierData);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String str(JSONObject row, String field, String dflt) {
        String value = row == null ? null : row.getString(field);
        return value == null ? dflt : value;
    }

    /** a row's time in seconds: the field, or now less the row's daysAgo (seed rows relative to the start) */
    static String time(JSONObject row, String field) {
        if (row.containsKey(field)) {
            return row.getString(field);
        }
        return String.valueOf(now() - row.getLongValue("daysAgo") * 24 * 3600);
    }

    /** a good as the goods beans of collections, footprints and find-same name it */
    static JSONObject goodBean(ShopState state, JSONObject good) {
        JSONObject bean = new JSONObject();
        bean.put("goodsId", good.getString("goodsId"));
        bean.put("goodsName", good.getString("goodsName"));
        bean.put("goodsImage", good.getString("goodsImage"));
        bean.put("goodsPrice", good.getString("shopPrice"));
        bean.put("selfSupport", str(good, "selfSupport", "0"));
        bean.put("catId", good.getString("catId"));
        bean.put("concernNumber", String.valueOf(state.rows("collections", "goodsId", good.getString("goodsId")).size()));
        return bean;
    }

    // ---- coupons

    /** when the coupon (claimed at getTime, seconds) stops being valid, in seconds */
    static long couponEnd(JSONObject coupon, JSONObject claim) {
        long end = Long.parseLong(str(coupon, "endTime", "0"));
        if ("1".equals(coupon.getString("timeType"))) {
            return end;
        }
        long from = claim == null ? now() : Long.parseLong(time(claim, "getTime"));
        return from + end * 24 * 3600;
    }

    static JSONObject couponBean(JSONObject coupon, JSONObject claim, int status) {
        JSONObject bean = new JSONObject();
        for (String field : new String[]{"couId", "couponType", "discount", "minusMoney", "fullMoney", "timeType",
                "startTime", "endTime", "userType", "maxCutPrice", "redPacket", "goodsScope", "goodsType", "catId"}) {
            if (coupon.containsKey(field)) {
                bean.put(field, coupon.getString(field));
            }
        }
        bean.put("redPacket", str(coupon, "redPacket", "0"));
        String storeId = str(coupon, "storeId", "0");
        bean.put("notPlatform", "0".equals(storeId));
        bean.put("supplierId", storeId);
        bean.put("couponStatus", status);
        if (claim != null) {
            bean.put("getTime", time(claim, "getTime"));
        }
        return bean;
    }

    private static Object couponList(ShopRequest request, ShopState state) throws Refusal {
        String userID = state.user(request).getString("userID");
        boolean past = "YES".equals(request.get("pastCoupon"));
        JSONArray list = new JSONArray();
        List<Object> coupons = new ArrayList<>(state.table("coupons"));
        coupons.addAll(state.table("newUserCoupons"));
        for (Object row : coupons) {
            JSONObject coupon = (JSONObject) row;
            JSONObject claim = null;
            for (JSONObject c : state.rows("userCoupons", "userID", userID)) {
                if (coupon.getString("couId").equals(c.getString("couId"))) {
                    claim = c;
                }
            }
            if (claim == null && state.table("newUserCoupons").contains(coupon)) {
                continue; // the new-user coupons are claimed from their popup only (NewUserGetCoupon)
            }
            boolean expired = couponEnd(coupon, claim) < now();
            boolean used = claim != null && claim.getBooleanValue("used");
            int status = used ? 3 : expired ? 2 : claim != null ? 1 : 0;
            if (past == (status >= 2) && (claim != null || status == 0)) {
                list.add(couponBean(coupon, claim, status));
            }
        }
        JSONObject answer = new JSONObject();
        if (!past) {
            answer.put("data", list);
            return answer;
        }
        int page = request.get("page") == null ? 1 : Math.max(1, Integer.parseInt(request.get("page")));
        int allPage = (list.size() + PAGE - 1) / PAGE;
        answer.put("allPage", allPage);
        answer.put("data", new JSONArray(list.subList(Math.min(list.size(), (page - 1) * PAGE), Math.min(list.size(), page * PAGE))));
        return answer;
    }

    // ---- collections, follows, footprints

    private static Object getCollect(ShopRequest request, ShopState state) throws Refusal {
        String userID = state.user(request).getString("userID");
        JSONArray goods = new JSONArray();
        for (JSONObject collection : state.rows("collections", "userID", userID)) {
            JSONObject good = state.find("goods", "goodsId", collection.getString("goodsId"));
            if (good != null) {
                JSONObject bean = goodBean(state, good);
                bean.put("collectTime", time(collection, "collectTime"));
                goods.add(bean);
            }
        }
        goods.sort((a, b) -> Long.compare(((JSONObject) b).getLongValue("collectTime"), ((JSONObject) a).getLongValue("collectTime")));
        JSONArray articles = new JSONArray();
        for (JSONObject collection : state.rows("projectCollections", "userID", userID)) {
            JSONObject project = state.find("projects", "projectId", collection.getString("projectId"));
            if (project != null) {
                JSONObject bean = new JSONObject();
                for (String field : new String[]{"projectId", "projectName", "projectImages", "headerImage", "user"}) {
                    bean.put(field, project.getString(field));
                }
                articles.add(bean);
            }
        }
        JSONObject answer = new JSONObject();
        answer.put("collectGoodsArray", goods);
        answer.put("collectArticleArray", articles);
        return answer;
    }

    private static Object findSame(ShopRequest request, ShopState state) {
        JSONArray same = new JSONArray();
        for (JSONObject good : state.rows("goods", "catId", String.valueOf(request.get("goodsCategory")))) {
            same.add(goodBean(state, good));
        }
        JSONObject answer = new JSONObject();
        answer.put("getFindSame", same);
        return answer;
    }

    private static Object concernShop(ShopRequest request, ShopState state) throws Refusal {
        String userID = state.user(request).getString("userID");
        JSONArray special = new JSONArray();
        JSONArray supermarket = new JSONArray();
        JSONArray shopping = new JSONArray();
        for (JSONObject follow : state.rows("follows", "userID", userID)) {
            JSONObject store = state.find("stores", "storeId", follow.getString("storeId"));
            if (store == null) {
                continue;
            }
            JSONObject bean = new JSONObject();
            bean.put("shopId", store.getString("storeId"));
            bean.put("shopName", store.getString("storeName"));
            bean.put("shopLogo", store.getString("storeLogo"));
            String type = str(store, "storeType", "3");
            ("1".equals(type) ? special : "2".equals(type) ? supermarket : shopping).add(bean);
        }
        JSONObject answer = new JSONObject();
        answer.put("specialArray", special);
        answer.put("supermarketArray", supermarket);
        answer.put("shoppingArray", shopping);
        return answer;
    }

    private static Object footMark(ShopRequest request, ShopState state) throws Refusal {
        String userID = state.user(request).getString("userID");
        List<JSONObject> footprints = state.rows("footprints", "userID", userID);
        footprints.sort((a, b) -> Long.compare(Long.parseLong(time(b, "time")), Long.parseLong(time(a, "time"))));
        JSONArray array = new JSONArray();
        for (JSONObject footprint : footprints) {
            JSONObject good = state.find("goods", "goodsId", footprint.getString("goodsId"));
            if (good != null) {
                JSONObject bean = goodBean(state, good);
                bean.put("scanTime", time(footprint, "time"));
                array.add(bean);
            }
        }
        JSONObject answer = new JSONObject();
        answer.put("footmarkArray", array);
        return answer;
    }

    // ---- second pages

    /** a good as GridGoodBean names it; the discount price is the price when there is one */
    static JSONObject gridGood(JSONObject good) {
        JSONObject bean = new JSONObject();
        bean.put("goodsId", good.getString("goodsId"));
        bean.put("goodsName", good.getString("goodsName"));
        bean.put("goodsImage", good.getString("goodsImage"));
        String discount = str(good, "discountPrice", "");
        bean.put("goodShopPrice", discount.isEmpty() ? good.getString("shopPrice") : discount);
        bean.put("goodMarketPrice", discount.isEmpty() ? str(good, "marketPrice", "") : good.getString("shopPrice"));
        return bean;
    }

    static JSONObject storeWith(JSONObject store, JSONArray goods) {
        JSONObject bean = new JSONObject();
        bean.put("storeId", store.getString("storeId"));
        bean.put("storeName", store.getString("storeName"));
        bean.put("storeLogo", store.getString("storeLogo"));
        bean.put("storeGoodsArray", goods);
        return bean;
    }

    private static Object discountData(ShopRequest request, ShopState state) {
        JSONArray stores = new JSONArray();
        for (Object s : state.table("stores")) {
            JSONObject store = (JSONObject) s;
            JSONArray goods = new JSONArray();
            for (JSONObject good : state.rows("goods", "storeId", store.getString("storeId"))) {
                if (!str(good, "discountPrice", "").isEmpty()) {
                    goods.add(gridGood(good));
                }
            }
            if (!goods.isEmpty()) {
                stores.add(storeWith(store, goods));
            }
        }
        JSONObject answer = new JSONObject();
        answer.put("storeArray", stores);
        return answer;
    }

    static List<JSONObject> bestSellers(List<JSONObject> goods) {
        List<JSONObject> sorted = new ArrayList<>(goods);
        sorted.sort((a, b) -> b.getIntValue("buyCount") - a.getIntValue("buyCount"));
        return sorted;
    }

    static JSONObject recommendBean(ShopState state, JSONObject good) {
        JSONObject bean = new JSONObject();
        bean.put("goodsId", good.getString("goodsId"));
        bean.put("goodsName", good.getString("goodsName"));
        bean.put("goodsImage", good.getString("goodsImage"));
        bean.put("goodsPrice", good.getString("shopPrice"));
        bean.put("storeName", str(state.find("stores", "storeId", good.getString("storeId")), "storeName", ""));
        return bean;
    }

    private static Object hotRecommend(ShopRequest request, ShopState state) {
        List<JSONObject> all = new ArrayList<>();
        for (Object g : state.table("goods")) {
            all.add((JSONObject) g);
        }
        JSONArray recommend = new JSONArray();
        for (JSONObject good : bestSellers(all)) {
            recommend.add(recommendBean(state, good));
        }
        JSONArray stores = new JSONArray();
        for (Object s : state.table("stores")) {
            JSONObject store = (JSONObject) s;
            JSONArray goods = new JSONArray();
            for (JSONObject good : bestSellers(state.rows("goods", "storeId", store.getString("storeId")))) {
                goods.add(recommendBean(state, good));
            }
            if (!goods.isEmpty()) {
                stores.add(storeWith(store, goods));
            }
        }
        JSONArray adverts = new JSONArray();
        for (Object b : state.table("hotAdverts")) {
            adverts.add(b);
        }
        JSONObject answer = new JSONObject();
        answer.put("advertArray", adverts);
        answer.put("storeArray", stores);
        answer.put("recommendArray", recommend);
        return answer;
    }

    private static Object flashImg(ShopRequest request, ShopState state) {
        JSONArray images = new JSONArray();
        for (JSONObject row : state.rows("flashImgs", "flashData", String.valueOf(request.get("flashData")))) {
            JSONObject link = new JSONObject();
            link.put("goodsImage", row.getString("goodsImage"));
            link.put("imageUrl", row.getString("imageUrl"));
            images.add(link);
        }
        return images;
    }

    /** rows of a province (all when none or 全国), sorted, the page mum of them; page = pages left */
    static JSONObject page(ShopRequest request, List<JSONObject> rows, String sortField, boolean numeric,
                           String listName, java.util.function.Function<JSONObject, JSONObject> bean) {
        String province = request.get("province");
        List<JSONObject> chosen = new ArrayList<>();
        for (JSONObject row : rows) {
            if (province == null || province.isEmpty() || "全国".equals(province)
                    || province.equals(row.getString("province"))) {
                chosen.add(row);
            }
        }
        chosen.sort((a, b) -> numeric
                ? Double.compare(a.getDoubleValue(sortField), b.getDoubleValue(sortField))
                : str(a, sortField, "").compareTo(str(b, sortField, "")));
        if ("desc".equals(request.get("des"))) {
            java.util.Collections.reverse(chosen);
        }
        int mum = 1;
        try {
            mum = Math.max(1, Integer.parseInt(request.get("mum")));
        } catch (NumberFormatException e) {
            // first page
        }
        JSONArray list = new JSONArray();
        for (JSONObject row : chosen.subList(Math.min(chosen.size(), (mum - 1) * PAGE), Math.min(chosen.size(), mum * PAGE))) {
            list.add(bean.apply(row));
        }
        JSONObject answer = new JSONObject();
        answer.put("page", Math.max(0, (chosen.size() + PAGE - 1) / PAGE - mum));
        answer.put(listName, list);
        return answer;
    }

    private static Object specialGoods(ShopRequest request, ShopState state) {
        List<JSONObject> goods = new ArrayList<>();
        for (Object g : state.table("goods")) {
            goods.add((JSONObject) g);
        }
        return page(request, goods, "shopPrice", true, "specialtyGoodsArray", MeActions::gridGood);
    }

    private static Object supplierData(ShopRequest request, ShopState state) {
        List<JSONObject> stores = new ArrayList<>();
        for (Object s : state.table("stores")) {
            stores.add((JSONObject) s);
        }
        return page(request, stores, "storeName", false, "sup", store -> {
            JSONObject bean = new JSONObject();
            bean.put("brandId", store.getString("storeId"));
            bean.put("brandName", store.getString("storeName"));
            bean.put("brandImage", store.getString("storeLogo"));
            bean.put("brandRegional", str(store, "province", ""));
            bean.put("brandCity", str(store, "city", ""));
            bean.put("isSelfSupport", str(store, "selfSupport", "0"));
            List<JSONObject> goods = bestSellers(state.rows("goods", "storeId", store.getString("storeId")));
            bean.put("brandGoodsImage", goods.isEmpty() ? "" : goods.get(0).getString("goodsImage"));
            bean.put("brandLabelOne", str(store, "labelOne", ""));
            bean.put("brandLabelTwo", str(store, "labelTwo", ""));
            return bean;
        });
    }
}
