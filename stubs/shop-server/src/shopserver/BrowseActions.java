package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the shop server stand-in (see {@link ShopServer}): the browsing screens (jkact on
 * mobileAPP/index). Lists are computed from the "goods" rows (all seed files' goods), filtered and
 * sorted as asked; pages hold {@link #PAGE} rows and "page" is the next page's number, 0 at the end.
 * <ul>
 * <li>NewUserGetCoupon (userId = the user's userID, couponId = ids joined by ","): records the
 * coupons in "userCoupons"; refused for an unknown user or when one of them is held already.</li>
 * <li>categoryImg (type): the banners of a second page ("pageBanners" of that type).</li>
 * <li>getSecondPage (type 1 famous / 2 all specialties, province name, mum = page, des asc/desc by
 * price); getImportPage (goods with imported "1", importType = their importCatId); CategoryImport:
 * the "importCategories".</li>
 * <li>GetHotCity: the "hotCities"; AreaGoodsList (provinceCode = a province's or city's adcode in
 * "regions", mum = page, des).</li>
 * <li>PlatformNewAnnouncement: the "notices", newest first; platformInfo (articleId): its text.</li>
 * <li>categoryLeft (category: -1 all, else the "categoryTypes" of that page type); categorythree
 * (typeId): its "subCategories" (typeId -2: the best-selling goods as items); catSpecial (regionId,
 * 0 = all provinces): the sub categories with goods in that province; catImg: the
 * "categoryBanners" of the type or region, else the general ones.</li>
 * <li>searchSupplier (keywords, mum = page): stores whose name holds the keywords.</li>
 * <li>chooseFiltrateGoods (keywords, typeId / sonCatId, regionId; sales 1 = best sellers first,
 * price 1 = cheapest first, -1 = dearest first); formFiltrateGoods (the same filters plus
 * minPrice, maxPrice, serveType (a good's "serveTypes": 1 free shipping, 2 discount), page,
 * pageNum); screeningGoodsData: the matching goods and the provinces they come from.</li>
 * <li>projectData (projectTypeId): "projectRecommends" and "projects" of the type, newest first;
 * projectParticularsData (projectId, userId = token, may be empty): the topic, its store with
 * goods and whether the user collected it; collectProject (articleId, userId = token, act add /
 * cancel): rows of "projectCollections", login needed.</li>
 * </ul>
 */
class BrowseActions {

    static final int PAGE = 10;

    static void register(ShopServer server) {
        server.add("mobileAPP/index", "NewUserGetCoupon", null, BrowseActions::newUserGetCoupon);
        server.add("mobileAPP/index", "categoryImg", null, BrowseActions::categoryImg);
        server.add("mobileAPP/index", "getSecondPage", null, BrowseActions::secondPage);
        server.add("mobileAPP/index", "getImportPage", null, BrowseActions::importPage);
        server.add("mobileAPP/index", "CategoryImport", null, BrowseActions::categoryImport);
        server.add("mobileAPP/index", "GetHotCity", null, BrowseActions::hotCity);
        server.add("mobileAPP/index", "AreaGoodsList", null, BrowseActions::areaGoods);
        server.add("mobileAPP/index", "PlatformNewAnnouncement", null, BrowseActions::notices);
        server.add("mobileAPP/index", "platformInfo", null, BrowseActions::notice);
        server.add("mobileAPP/index", "categoryLeft", null, BrowseActions::categoryLeft);
        server.add("mobileAPP/index", "categorythree", null, BrowseActions::categoryThree);
        server.add("mobileAPP/index", "catSpecial", null, BrowseActions::catSpecial);
        server.add("mobileAPP/index", "catImg", null, BrowseActions::catImg);
        server.add("mobileAPP/index", "searchSupplier", null, BrowseActions::searchSupplier);
        server.add("mobileAPP/index", "chooseFiltrateGoods", null, BrowseActions::sortGoods);
        server.add("mobileAPP/index", "formFiltrateGoods", null, BrowseActions::filterGoods);
        server.add("mobileAPP/index", "screeningGoodsData", null, BrowseActions::screeningData);
        SubjectActions.register(server);
    }

    // ---- start

    private static Object newUserGetCoupon(ShopRequest request, ShopState state) throws Refusal {
        JSONObject user = state.find("users", "userID", request.get("userId"));
        if (user == null) {
            throw new Refusal("请先登录");
        }
        String couponIds = request.get("couponId");
        if (empty(couponIds)) {
            throw new Refusal("没有可领取的优惠券");
        }
        List<String> ids = new ArrayList<>();
        for (String id : couponIds.split(",")) {
            if (state.find("newUserCoupons", "couId", id) == null) {
                throw new Refusal("优惠券不存在");
            }
            for (Object row : state.table("userCoupons")) {
                JSONObject held = (JSONObject) row;
                if (user.getString("userID").equals(held.getString("userID")) && id.equals(held.getString("couId"))) {
                    throw new Refusal("您已经领取过新人券了");
                }
            }
            ids.add(id);
        }
        for (String id : ids) {
            JSONObject held = new JSONObject();
            held.put("userID", user.getString("userID"));
            held.put("couId", id);
            held.put("used", false);
            held.put("getTime", String.valueOf(System.currentTimeMillis() / 1000));
            state.table("userCoupons").add(held);
        }
        return null;
    }

    // ---- second pages of the home icons

    private static Object categoryImg(ShopRequest request, ShopState state) {
        JSONArray banners = new JSONArray();
        for (Object row : state.table("pageBanners")) {
            if (String.valueOf(request.get("type")).equals(((JSONObject) row).getString("type"))) {
                banners.add(row);
            }
        }
        JSONObject answer = new JSONObject();
        answer.put("categoryUrl", banners);
        return answer;
    }

    private static Object secondPage(ShopRequest request, ShopState state) {
        String type = request.get("type");
        String province = request.get("province");
        List<JSONObject> goods = new ArrayList<>();
        for (JSONObject good : goods(state)) {
            String specialType = good.getString("specialType");
            if (specialType == null || ("1".equals(type) && !"1".equals(specialType))) {
                continue;
            }
            if (!empty(province) && !province.equals(good.getString("province"))) {
                continue;
            }
            goods.add(good);
        }
        return gridPage(goods, request.get("des"), request.get("mum"), "specialtyGoodsArray");
    }

    private static Object importPage(ShopRequest request, ShopState state) {
        String importType = request.get("importType");
        List<JSONObject> goods = new ArrayList<>();
        for (JSONObject good : goods(state)) {
            if ("1".equals(good.getString("imported"))
                    && (empty(importType) || importType.equals(good.getString("importCatId")))) {
                goods.add(good);
            }
        }
        return gridPage(goods, request.get("des"), request.get("mum"), "specialtyGoodsArray");
    }

    private static Object categoryImport(ShopRequest request, ShopState state) {
        JSONObject answer = new JSONObject();
        answer.put("CategoryImport", state.table("importCategories"));
        return answer;
    }

    private static Object hotCity(ShopRequest request, ShopState state) {
        JSONObject answer = new JSONObject();
        answer.put("hotcity", state.table("hotCities"));
        return answer;
    }

    private static Object areaGoods(ShopRequest request, ShopState state) throws Refusal {
        JSONObject region = state.find("regions", "adcode", request.get("provinceCode"));
        if (region == null) {
            throw new Refusal("暂不支持该地区");
        }
        String field = "1".equals(region.getString("regionType")) ? "province" : "city";
        List<JSONObject> goods = new ArrayList<>();
        for (JSONObject good : goods(state)) {
            if (region.getString("regionName").equals(good.getString(field))) {
                goods.add(good);
            }
        }
        sortByPrice(goods, request.get("des"));
        JSONArray array = new JSONArray();
        int page = page(request.get("mum"));
        for (JSONObject good : page(goods, page, PAGE)) {
            JSONObject bean = new JSONObject();
            bean.put("goodsId", good.getString("goodsId"));
            bean.put("goodsName", good.getString("goodsName"));
            bean.put("originalImg", good.getString("goodsImage"));
            bean.put("shopPrice", good.getString("shopPrice"));
            bean.put("marketPrice", good.getString("marketPrice"));
            array.add(bean);
        }
        JSONObject answer = new JSONObject();
        answer.put("GoodsArray", array);
        answer.put("page", goods.size() > page * PAGE ? page + 1 : 0);
        return answer;
    }

    // ---- notices

    private static Object notices(ShopRequest request, ShopState state) {
        List<JSONObject> rows = rows(state, "notices");
        rows.sort(Comparator.comparing((JSONObject n) -> n.getString("time")).reversed());
        JSONArray dataArray = new JSONArray();
        for (JSONObject notice : rows) {
            JSONObject bean = new JSONObject();
            bean.put("articleId", notice.getString("articleId"));
            bean.put("name", notice.getString("name"));
            dataArray.add(bean);
        }
        JSONObject answer = new JSONObject();
        answer.put("titleName", "平台公告");
        answer.put("dataArray", dataArray);
        return answer;
    }

    private static Object notice(ShopRequest request, ShopState state) throws Refusal {
        JSONObject notice = state.find("notices", "articleId", request.get("articleId"));
        if (notice == null) {
            throw new Refusal("公告不存在");
        }
        JSONObject answer = new JSONObject();
        answer.put("article", notice.getString("article"));
        return answer;
    }

    // ---- category tab

    private static Object categoryLeft(ShopRequest request, ShopState state) {
        String category = request.get("category");
        JSONArray array = new JSONArray();
        for (JSONObject type : rows(state, "categoryTypes")) {
            if (empty(category) || "-1".equals(category) || category.equals(type.getString("category"))) {
                JSONObject bean = new JSONObject();
                bean.put("typeId", type.getString("typeId"));
                bean.put("name", type.getString("name"));
                array.add(bean);
            }
        }
        JSONObject answer = new JSONObject();
        answer.put("CategoryArray", array);
        return answer;
    }

    private static Object categoryThree(ShopRequest request, ShopState state) {
        String typeId = request.get("typeId");
        JSONArray array = new JSONArray();
        if ("-2".equals(typeId)) {
            // the best sellers: each item is a good (catId = its goodsId)
            List<JSONObject> goods = goods(state);
            goods.sort((a, b) -> b.getIntValue("buyCount") - a.getIntValue("buyCount"));
            for (JSONObject good : goods.subList(0, Math.min(6, goods.size()))) {
                JSONObject bean = new JSONObject();
                bean.put("catId", good.getString("goodsId"));
                bean.put("name", good.getString("goodsName"));
                bean.put("img", good.getString("goodsImage"));
                array.add(bean);
            }
        } else {
            for (JSONObject cat : rows(state, "subCategories")) {
                if (cat.getString("typeId").equals(typeId)) {
                    array.add(subCategory(cat));
                }
            }
        }
        JSONObject answer = new JSONObject();
        answer.put("CategoryArray", array);
        return answer;
    }

    /** answered as a bare array (GetClassifyRequest parses a list) */
    private static Object catSpecial(ShopRequest request, ShopState state) {
        String province = provinceName(state, request.get("regionId"));
        JSONArray array = new JSONArray();
        for (JSONObject cat : rows(state, "subCategories")) {
            for (JSONObject good : goods(state)) {
                if (cat.getString("catId").equals(good.getString("catId"))
                        && (province == null || province.equals(good.getString("province")))) {
                    array.add(subCategory(cat));
                    break;
                }
            }
        }
        return array;
    }

    private static Object catImg(ShopRequest request, ShopState state) {
        String typeId = request.get("catId");
        String regionId = request.get("regionId");
        JSONArray catImgs = new JSONArray();
        for (JSONObject banner : rows(state, "categoryBanners")) {
            if ((!empty(typeId) && typeId.equals(banner.getString("typeId")))
                    || (!empty(regionId) && regionId.equals(banner.getString("regionId")))) {
                catImgs.add(banner);
            }
        }
        if (catImgs.isEmpty()) {
            for (JSONObject banner : rows(state, "categoryBanners")) {
                if (banner.getString("typeId") == null && banner.getString("regionId") == null) {
                    catImgs.add(banner);
                }
            }
        }
        JSONArray catImg = new JSONArray();
        for (Object banner : catImgs) {
            catImg.add(((JSONObject) banner).getString("imgUrl"));
        }
        JSONObject answer = new JSONObject();
        answer.put("catImg", catImg);
        answer.put("catImgs", catImgs);
        return answer;
    }

    private static JSONObject subCategory(JSONObject cat) {
        JSONObject bean = new JSONObject();
        bean.put("catId", cat.getString("catId"));
        bean.put("name", cat.getString("name"));
        bean.put("img", cat.getString("img"));
        return bean;
    }

    // ---- search, filter and sort

    private static Object searchSupplier(ShopRequest request, ShopState state) {
        String keywords = request.get("keywords");
        List<JSONObject> stores = new ArrayList<>();
        for (JSONObject store : rows(state, "stores")) {
            if (empty(keywords) || store.getString("storeName").contains(keywords)) {
                stores.add(store);
            }
        }
        int page = page(request.get("mum"));
        JSONArray sup = new JSONArray();
        for (JSONObject store : page(stores, page, PAGE)) {
            JSONObject bean = new JSONObject();
            bean.put("brandId", store.getString("storeId"));
            bean.put("brandName", store.getString("storeName"));
            bean.put("brandImage", store.getString("storeLogo"));
            bean.put("isSelfSupport", store.getString("selfSupport") == null ? "0" : store.getString("selfSupport"));
            bean.put("brandRegional", store.getString("province") == null ? "" : store.getString("province"));
            bean.put("brandCity", store.getString("city") == null ? "" : store.getString("city"));
            sup.add(bean);
        }
        JSONObject answer = new JSONObject();
        answer.put("sup", sup);
        answer.put("page", stores.size() > page * PAGE ? page + 1 : 0);
        return answer;
    }

    /** the goods matching keywords, typeId / sonCatId (a sub category) and regionId (a province) */
    private static List<JSONObject> matching(ShopRequest request, ShopState state) {
        String keywords = request.get("keywords");
        String catId = !empty(request.get("sonCatId")) ? request.get("sonCatId")
                : !empty(request.get("catId")) ? request.get("catId") : request.get("typeId");
        String province = provinceName(state, request.get("regionId"));
        List<JSONObject> goods = new ArrayList<>();
        for (JSONObject good : goods(state)) {
            if ((empty(keywords) || good.getString("goodsName").contains(keywords))
                    && (empty(catId) || catId.equals(good.getString("catId")))
                    && (province == null || province.equals(good.getString("province")))) {
                goods.add(good);
            }
        }
        return goods;
    }

    private static Object sortGoods(ShopRequest request, ShopState state) {
        List<JSONObject> goods = matching(request, state);
        String price = request.get("price");
        if ("1".equals(request.get("sales"))) {
            goods.sort((a, b) -> b.getIntValue("buyCount") - a.getIntValue("buyCount"));
        } else if ("1".equals(price)) {
            goods.sort(Comparator.comparing(BrowseActions::price));
        } else if ("-1".equals(price)) {
            goods.sort(Comparator.comparing(BrowseActions::price).reversed());
        }
        return goodsAllInfo(goods);
    }

    private static Object filterGoods(ShopRequest request, ShopState state) {
        BigDecimal min = empty(request.get("minPrice")) ? null : new BigDecimal(request.get("minPrice"));
        BigDecimal max = empty(request.get("maxPrice")) ? null : new BigDecimal(request.get("maxPrice"));
        String serveType = request.get("serveType");
        List<JSONObject> goods = new ArrayList<>();
        for (JSONObject good : matching(request, state)) {
            JSONArray serveTypes = good.getJSONArray("serveTypes");
            if ((min == null || price(good).compareTo(min) >= 0) && (max == null || price(good).compareTo(max) <= 0)
                    && (empty(serveType) || (serveTypes != null && serveTypes.contains(serveType)))) {
                goods.add(good);
            }
        }
        int pageNum = empty(request.get("pageNum")) ? 20 : Integer.parseInt(request.get("pageNum"));
        return goodsAllInfo(page(goods, page(request.get("page")), pageNum));
    }

    private static Object screeningData(ShopRequest request, ShopState state) {
        List<JSONObject> goods = matching(request, state);
        JSONArray region = new JSONArray();
        for (JSONObject province : rows(state, "regions")) {
            if (!"1".equals(province.getString("regionType"))) {
                continue;
            }
            for (JSONObject good : goods) {
                if (province.getString("regionName").equals(good.getString("province"))) {
                    JSONObject bean = new JSONObject();
                    bean.put("region_id", province.getString("regionId"));
                    bean.put("region_name", province.getString("regionName"));
                    region.add(bean);
                    break;
                }
            }
        }
        JSONObject answer = (JSONObject) goodsAllInfo(goods);
        answer.put("region", region);
        return answer;
    }

    private static Object goodsAllInfo(List<JSONObject> goods) {
        JSONArray array = new JSONArray();
        for (JSONObject good : goods) {
            JSONObject bean = new JSONObject();
            bean.put("goodsId", good.getString("goodsId"));
            bean.put("goodsName", good.getString("goodsName"));
            bean.put("goodsImage", good.getString("goodsImage"));
            bean.put("goodsPrice", good.getString("shopPrice"));
            bean.put("goodsSalesVolume", good.getString("buyCount"));
            bean.put("selfSupport", good.getString("selfSupport"));
            array.add(bean);
        }
        JSONObject answer = new JSONObject();
        answer.put("goodsAllInfo", array);
        return answer;
    }

    // ---- helpers

    /** a page of grid goods (GridGoodBean) sorted by price (des asc / desc) */
    private static Object gridPage(List<JSONObject> goods, String des, String mum, String field) {
        sortByPrice(goods, des);
        int page = page(mum);
        JSONArray array = new JSONArray();
        for (JSONObject good : page(goods, page, PAGE)) {
            JSONObject bean = new JSONObject();
            bean.put("goodsId", good.getString("goodsId"));
            bean.put("goodsName", good.getString("goodsName"));
            bean.put("goodsImage", good.getString("goodsImage"));
            bean.put("goodShopPrice", good.getString("shopPrice"));
            bean.put("goodMarketPrice", good.getString("marketPrice"));
            array.add(bean);
        }
        JSONObject answer = new JSONObject();
        answer.put(field, array);
        answer.put("page", goods.size() > page * PAGE ? page + 1 : 0);
        return answer;
    }

    private static void sortByPrice(List<JSONObject> goods, String des) {
        Comparator<JSONObject> byPrice = Comparator.comparing(BrowseActions::price);
        goods.sort("asc".equals(des) ? byPrice : byPrice.reversed());
    }

    static BigDecimal price(JSONObject good) {
        String price = good.getString("shopPrice");
        return empty(price) ? BigDecimal.ZERO : new BigDecimal(price);
    }

    /** the page number asked for, 1 when none */
    private static int page(String page) {
        try {
            return Math.max(1, Integer.parseInt(page));
        } catch (NumberFormatException | NullPointerException e) {
            return 1;
        }
    }

    private static <T> List<T> page(List<T> rows, int page, int size) {
        int from = Math.min(rows.size(), (page - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** the province name of a region id (null for none or 0 = the whole country) */
    private static String provinceName(ShopState state, String regionId) {
        if (empty(regionId) || "0".equals(regionId)) {
            return null;
        }
        JSONObject region = state.find("regions", "regionId", regionId);
        return region == null ? "-" : region.getString("regionName");
    }

    static List<JSONObject> goods(ShopState state) {
        return rows(state, "goods");
    }

    static List<JSONObject> rows(ShopState state, String table) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object row : state.table(table)) {
            rows.add((JSONObject) row);
        }
        return rows;
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty() || "null".equals(s);
    }
}
