package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the shop server stand-in (see {@link ShopServer}): the self-run mall
 * (cn.fennevel.supportselflib; jkact on mobileAPP/index, no login needed). The mall's goods are the
 * rows of "goods" with selfSupport "1" ("imported" "1" for imported goods, "provinceCode" the
 * province's adcode, "selfDiscountPrice" for today's discount); its own tables are
 * "selfBanners" (place: banner / first / second / third on the home page, or the second page's
 * tab type), "selfIcons" (nav 1 / 2), "selfCategoryLabels" (typeId, categoryTypes),
 * "selfCategories" (catId under a label's typeId) and "selfCities" (hot ones are offered).
 * GetSelfsupportBanner: the home's banner, group adverts and icons.
 * getSelfHotandEnter: the home's groups: hot (best sellers), all (domestic specialties), enter
 * (imported).
 * selfSupportCatImg: a second-page tab's banner (by type).
 * GetHotCity: the hot cities of the city picker.
 * AreaSelfGoodsList: a tab's goods by type (selfCountry, selfProvince, selfImported), province
 * (provinceCode, same first two digits), category (catId), sorted by sales (des desc / asc),
 * page mum (10 a page); page in the answer is the next page, 0 at the end.
 * selfSupportCatSpecial: the categories that hold goods of a tab type (and region).
 * getImportPage: today's discount (type selfDiscount) or the imported goods (selfImported).
 * selfSupportCategory: cateType sec = the category labels (categoryType empty: all), thr = the
 * categories under label typeId.
 * chooseFiltrateSelfGoods: the search: searchType 0 keyword in the name, 1 a home group (hot id
 * 1 / 2 / 3), 2 a category id; page as above.
 * The store's own screens send GetHotCity and getImportPage too: when the store's actions for them
 * are registered before this class (keep SelfMallActions.register last in the ShopServer
 * constructor), they answer GetHotCity and the getImportPage types that don't start with "self".
 */
class SelfMallActions {

    static final int PAGE_SIZE = 10;

    static void register(ShopServer server) {
        server.add("mobileAPP/index", "GetSelfsupportBanner", null, SelfMallActions::homeHead);
        server.add("mobileAPP/index", "getSelfHotandEnter", null, SelfMallActions::homeGroups);
        server.add("mobileAPP/index", "selfSupportCatImg", null, SelfMallActions::tabBanner);
        // the store's own screens send GetHotCity and getImportPage too: an action the store has
        // registered before answers them (the mall's getImportPage types start with "self")
        addShared(server, "GetHotCity", request -> false, SelfMallActions::hotCities);
        server.add("mobileAPP/index", "AreaSelfGoodsList", null, SelfMallActions::tabGoods);
        server.add("mobileAPP/index", "selfSupportCatSpecial", null, SelfMallActions::tabCategories);
        addShared(server, "getImportPage",
                request -> String.valueOf(request.get("type")).startsWith("self"), SelfMallActions::importPage);
        server.add("mobileAPP/index", "selfSupportCategory", null, SelfMallActions::categories);
        server.add("mobileAPP/index", "chooseFiltrateSelfGoods", null, SelfMallActions::search);
    }

    interface Mine {
        boolean test(ShopRequest request);
    }

    private static void addShared(ShopServer server, String jkact, Mine mine, Action action) {
        Action store = server.actions.get(ShopServer.key("mobileAPP/index", jkact, null));
        server.add("mobileAPP/index", jkact, null, (request, state) ->
                store == null || mine.test(request) ? action.run(request, state) : store.run(request, state));
    }

    // ---- the goods of the mall

    static boolean isMallGood(JSONObject good) {
        return "1".equals(good.getString("selfSupport"));
    }

    static boolean isImported(JSONObject good) {
        return "1".equals(good.getString("imported"));
    }

    static List<JSONObject> mallGoods(ShopState state) {
        List<JSONObject> goods = new ArrayList<>();
        for (Object row : state.table("goods")) {
            if (isMallGood((JSONObject) row)) {
                goods.add((JSONObject) row);
            }
        }
        return goods;
    }

    static List<JSONObject> bestSellersFirst(List<JSONObject> goods, boolean desc) {
        Comparator<JSONObject> bySales = Comparator.comparingInt(g -> g.getIntValue("buyCount"));
        goods.sort(desc ? bySales.reversed() : bySales);
        return goods;
    }

    /** same province: the first two digits of the adcodes (a city's adcode falls in its province) */
    static boolean inRegion(JSONObject good, String adcode) {
        if (adcode == null || adcode.isEmpty()) {
            return true;
        }
        String code = good.getString("provinceCode");
        return code != null && code.length() >= 2 && adcode.length() >= 2
                && code.substring(0, 2).equals(adcode.substring(0, 2));
    }

    static boolean hasCoupon(ShopState state, JSONObject good) {
        for (Object row : state.table("coupons")) {
            if (good.getString("goodsId").equals(((JSONObject) row).getString("goodsId"))) {
                return true;
            }
        }
        return false;
    }

    /** a good as the mall's lists show it (SpsfHomeItemBean, TempSpsfLocalItemBean, SearchGoodBean) */
    static JSONObject itemBean(ShopState state, JSONObject good) {
        JSONObject bean = new JSONObject();
        bean.put("goodsId", good.getString("goodsId"));
        bean.put("goodsName", good.getString("goodsName"));
        bean.put("originalImg", good.getString("goodsImage"));
        bean.put("shopPrice", good.getString("shopPrice"));
        bean.put("marketPrice", good.getString("marketPrice"));
        bean.put("isSelfSupport", good.getString("selfSupport"));
        bean.put("isBoutique", "1".equals(good.getString("isBoutique")) ? "1" : "0");
        boolean coupon = hasCoupon(state, good);
        bean.put("isHaveCoupon", coupon ? "1" : "0");
        bean.put("haveCoupon", coupon ? "1" : "");
        return bean;
    }

    /** one page (from 1) of the goods as beans; "page" is the next page, 0 when this is the last */
    static JSONObject page(ShopState state, List<JSONObject> goods, String pageParam, String listName) {
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(pageParam));
        } catch (NumberFormatException ignored) {
            // no page: the first
        }
        JSONArray beans = new JSONArray();
        int from = (page - 1) * PAGE_SIZE;
        for (int i = from; i < goods.size() && i < from + PAGE_SIZE; i++) {
            beans.add(itemBean(state, goods.get(i)));
        }
        JSONObject answer = new JSONObject();
        answer.put(listName, beans);
        answer.put("page", from + PAGE_SIZE < goods.size() ? page + 1 : 0);
        return answer;
    }

    /** the goods of a home group: 1 hot (best sellers), 2 imported, 3 domestic specialties */
    static List<JSONObject> group(ShopState state, String goodsType) throws Refusal {
        if (!"1".equals(goodsType) && !"2".equals(goodsType) && !"3".equals(goodsType)) {
            throw new Refusal("没有这个分组");
        }
        List<JSONObject> goods = new ArrayList<>();
        for (JSONObject good : mallGoods(state)) {
            if ("1".equals(goodsType) || ("2".equals(goodsType) == isImported(good))) {
                goods.add(good);
            }
        }
        return bestSellersFirst(goods, true);
    }

    // ---- the home page

    private static JSONArray banners(ShopState state, String place) {
        JSONArray banners = new JSONArray();
        for (Object row : state.table("selfBanners")) {
            JSONObject banner = (JSONObject) row;
            if (place.equals(banner.getString("place"))) {
                JSONObject link = new JSONObject();
                link.put("imgUrl", banner.getString("imgUrl"));
                link.put("linkType", banner.getString("linkType"));
                link.put("linkObject", banner.getString("linkObject"));
                banners.add(link);
            }
        }
        return banners;
    }

    private static Object homeHead(ShopRequest request, ShopState state) {
        JSONObject selfSupport = new JSONObject();
        for (String place : new String[]{"banner", "first", "second", "third"}) {
            selfSupport.put(place, banners(state, place));
        }
        JSONArray nav1 = new JSONArray();
        JSONArray nav2 = new JSONArray();
        for (Object row : state.table("selfIcons")) {
            JSONObject icon = (JSONObject) row;
            JSONObject bean = new JSONObject();
            for (String field : new String[]{"name", "imageUrl", "linkObject", "labelName"}) {
                bean.put(field, icon.getString(field));
            }
            bean.put("linkType", icon.getIntValue("linkType"));
            (icon.getIntValue("nav") == 2 ? nav2 : nav1).add(bean);
        }
        selfSupport.put("nav1", nav1);
        selfSupport.put("nav2", nav2);
        JSONObject answer = new JSONObject();
        answer.put("selfSupport", selfSupport);
        return answer;
    }

    private static final int HOME_GROUP_SIZE = 4;

    private static JSONObject homeGroup(ShopState state, int goodsType, String name) throws Refusal {
        JSONArray goodsData = new JSONArray();
        for (JSONObject good : group(state, String.valueOf(goodsType))) {
            if (goodsData.size() < HOME_GROUP_SIZE) {
                goodsData.add(itemBean(state, good));
            }
        }
        JSONObject group = new JSONObject();
        group.put("goodsType", goodsType);
        group.put("itemName", name);
        group.put("goodsData", goodsData);
        return group;
    }

    private static Object homeGroups(ShopRequest request, ShopState state) throws Refusal {
        JSONObject answer = new JSONObject();
        answer.put("hot", homeGroup(state, 1, "热门商品"));
        answer.put("enter", homeGroup(state, 2, "进口商品"));
        answer.put("all", homeGroup(state, 3, "全国特产"));
        return answer;
    }

    // ---- the second page's tabs

    private static Object tabBanner(ShopRequest request, ShopState state) {
        JSONObject answer = new JSONObject();
        answer.put("categoryUrl", banners(state, String.valueOf(request.get("type"))));
        return answer;
    }

    private static Object hotCities(ShopRequest request, ShopState state) {
        JSONArray hot = new JSONArray();
        for (Object row : state.table("selfCities")) {
            JSONObject city = (JSONObject) row;
            if (city.getBooleanValue("hot")) {
                JSONObject bean = new JSONObject();
                bean.put("adcode", city.getString("adcode"));
                bean.put("regionName", city.getString("regionName"));
                hot.add(bean);
            }
        }
        JSONObject answer = new JSONObject();
        answer.put("hotcity", hot);
        return answer;
    }

    /** the mall goods of a tab type (selfCountry / selfProvince: domestic, selfImported) in a region */
    private static List<JSONObject> tabType(ShopState state, String type, String region) throws Refusal {
        boolean imported;
        if ("selfCountry".equals(type) || "selfProvince".equals(type)) {
            imported = false;
        } else if ("selfImported".equals(type)) {
            imported = true;
        } else {
            throw new Refusal("未知的类型 " + type);
        }
        List<JSONObject> goods = new ArrayList<>();
        for (JSONObject good : mallGoods(state)) {
            if (isImported(good) == imported && inRegion(good, region)) {
                goods.add(good);
            }
        }
        return goods;
    }

    private static Object tabGoods(ShopRequest request, ShopState state) throws Refusal {
        String catId = request.get("catId");
        List<JSONObject> goods = new ArrayList<>();
        for (JSONObject good : tabType(state, request.get("type"), request.get("provinceCode"))) {
            if (catId == null || catId.isEmpty() || catId.equals(good.getString("catId"))) {
                goods.add(good);
            }
        }
        bestSellersFirst(goods, !"asc".equals(request.get("des")));
        return page(state, goods, request.get("mum"), "GoodsArray");
    }

    private static Object tabCategories(ShopRequest request, ShopState state) throws Refusal {
        List<String> catIds = new ArrayList<>();
        for (JSONObject good : tabType(state, request.get("type"), request.get("regionId"))) {
            catIds.add(good.getString("catId"));
        }
        JSONArray catArr = new JSONArray();
        for (Object row : state.table("selfCategories")) {
            JSONObject category = (JSONObject) row;
            if (catIds.contains(category.getString("catId"))) {
                catArr.add(categoryBean(category));
            }
        }
        JSONObject answer = new JSONObject();
        answer.put("catArr", catArr);
        return answer;
    }

    private static Object importPage(ShopRequest request, ShopState state) throws Refusal {
        String type = request.get("type");
        List<JSONObject> goods = new ArrayList<>();
        for (JSONObject good : mallGoods(state)) {
            if ("selfDiscount".equals(type)) {
                String discount = good.getString("selfDiscountPrice");
                if (discount != null && !discount.isEmpty()) {
                    // today's price, the usual one struck through
                    JSONObject shown = (JSONObject) good.clone();
                    shown.put("marketPrice", good.getString("shopPrice"));
                    shown.put("shopPrice", discount);
                    goods.add(shown);
                }
            } else if ("selfImported".equals(type)) {
                if (isImported(good)) {
                    goods.add(good);
                }
            } else {
                throw new Refusal("未知的类型 " + type);
            }
        }
        bestSellersFirst(goods, !"asc".equals(request.get("des")));
        return page(state, goods, request.get("mum"), "specialtyGoodsArray");
    }

    // ---- categories and search

    private static JSONObject categoryBean(JSONObject category) {
        JSONObject bean = new JSONObject();
        bean.put("catId", category.getString("catId"));
        bean.put("name", category.getString("name"));
        bean.put("img", category.getString("img"));
        return bean;
    }

    private static Object categories(ShopRequest request, ShopState state) throws Refusal {
        JSONArray array = new JSONArray();
        String cateType = request.get("cateType");
        if ("sec".equals(cateType)) {
            String categoryType = request.get("categoryType");
            for (Object row : state.table("selfCategoryLabels")) {
                JSONObject label = (JSONObject) row;
                JSONArray types = label.getJSONArray("categoryTypes");
                if (categoryType == null || categoryType.isEmpty()
                        || (types != null && types.contains(categoryType))) {
                    JSONObject bean = new JSONObject();
                    bean.put("typeId", label.getString("typeId"));
                    bean.put("name", label.getString("name"));
                    array.add(bean);
                }
            }
        } else if ("thr".equals(cateType)) {
            String typeId = request.get("typeId");
            if (state.find("selfCategoryLabels", "typeId", typeId) == null) {
                throw new Refusal("没有这个分类");
            }
            for (Object row : state.table("selfCategories")) {
                JSONObject category = (JSONObject) row;
                if (typeId.equals(category.getString("typeId"))) {
                    array.add(categoryBean(category));
                }
            }
        } else {
            throw new Refusal("未知的分类级别 " + cateType);
        }
        JSONObject answer = new JSONObject();
        answer.put("CategoryArray", array);
        return answer;
    }

    private static Object search(ShopRequest request, ShopState state) throws Refusal {
        String searchType = request.get("searchType");
        String value = request.get("searchValue");
        List<JSONObject> goods = new ArrayList<>();
        if ("1".equals(searchType)) {
            goods = group(state, value);
        } else if ("0".equals(searchType) || "2".equals(searchType)) {
            if (value == null || value.trim().isEmpty()) {
                throw new Refusal("请输入搜索内容");
            }
            for (JSONObject good : mallGoods(state)) {
                boolean match = "0".equals(searchType)
                        ? String.valueOf(good.getString("goodsName")).toLowerCase().contains(value.trim().toLowerCase())
                        : value.equals(good.getString("catId"));
                if (match) {
                    goods.add(good);
                }
            }
            bestSellersFirst(goods, true);
        } else {
            throw new Refusal("未知的搜索方式 " + searchType);
        }
        return page(state, goods, request.get("page"), "goodsAllInfo");
    }
}
