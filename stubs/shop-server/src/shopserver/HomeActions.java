package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the shop server stand-in (see {@link ShopServer}): what the home tab shows (jkact on
 * mobileAPP/index, no login needed).
 * HomePageTwo: the banners ("banners") as advArray and the goods sections as classifyArray: first
 * "今日有折" (layoutType 2) with the goods that have a discountPrice, then one section per row of
 * "categories" with its goods, best sellers first.
 * getHomePageHeadNew: the icon grid ("homeIcons") and the activity images ("homeActivities");
 * isActivity is 2 while there are activity images, else 1.
 */
class HomeActions {

    static void register(ShopServer server) {
        server.add("mobileAPP/index", "HomePageTwo", null, HomeActions::homePageTwo);
        server.add("mobileAPP/index", "getHomePageHeadNew", null, HomeActions::homePageHead);
    }

    private static Object homePageTwo(ShopRequest request, ShopState state) {
        JSONArray classifyArray = new JSONArray();
        JSONArray discountGoods = new JSONArray();
        for (Object row : state.table("goods")) {
            JSONObject good = (JSONObject) row;
            String discountPrice = good.getString("discountPrice");
            if (discountPrice != null && !discountPrice.isEmpty()) {
                JSONObject bean = goodBean(state, good);
                bean.put("goodShopPrice", discountPrice);
                bean.put("goodMarketPrice", good.getString("shopPrice"));
                discountGoods.add(bean);
            }
        }
        if (!discountGoods.isEmpty()) {
            JSONObject discount = new JSONObject();
            discount.put("layoutType", 2);
            discount.put("classifyType", 3);
            discount.put("classifyName", "今日有折");
            discount.put("classifyGoodArray", discountGoods);
            classifyArray.add(discount);
        }
        for (Object row : state.table("categories")) {
            JSONObject category = (JSONObject) row;
            List<JSONObject> goods = new ArrayList<>();
            for (Object g : state.table("goods")) {
                if (category.getString("catId").equals(((JSONObject) g).getString("catId"))) {
                    goods.add((JSONObject) g);
                }
            }
            goods.sort((a, b) -> b.getIntValue("buyCount") - a.getIntValue("buyCount"));
            JSONArray goodArray = new JSONArray();
            for (JSONObject good : goods) {
                goodArray.add(goodBean(state, good));
            }
            JSONObject section = new JSONObject();
            section.put("layoutType", category.getIntValue("layoutType"));
            section.put("classifyType", category.getIntValue("classifyType"));
            section.put("classifyName", category.getString("name"));
            section.put("classifyTopImg", category.getJSONObject("topImg"));
            section.put("classifyAdv", category.getJSONObject("adv"));
            section.put("classifyGoodArray", goodArray);
            classifyArray.add(section);
        }
        JSONObject answer = new JSONObject();
        answer.put("classifyArray", classifyArray);
        answer.put("advArray", state.table("banners"));
        return answer;
    }

    /** a good as a home section shows it (HomePageClassifyGoodBean), with its store's name and logo */
    private static JSONObject goodBean(ShopState state, JSONObject good) {
        JSONObject bean = new JSONObject();
        bean.put("goodsId", good.getString("goodsId"));
        bean.put("goodsName", good.getString("goodsName"));
        bean.put("goodsImage", good.getString("goodsImage"));
        bean.put("goodShopPrice", good.getString("shopPrice"));
        bean.put("goodMarketPrice", good.getString("marketPrice"));
        bean.put("buy_count", good.getString("buyCount"));
        bean.put("selfSupport", good.getString("selfSupport"));
        bean.put("goodsProvince", good.getString("province"));
        bean.put("goodsCity", good.getString("city"));
        JSONObject store = state.find("stores", "storeId", good.getString("storeId"));
        if (store != null) {
            bean.put("storeName", store.getString("storeName"));
            bean.put("storeLogo", store.getString("storeLogo"));
        }
        return bean;
    }

    private static Object homePageHead(ShopRequest request, ShopState state) {
        JSONArray activities = state.table("homeActivities");
        JSONObject head = new JSONObject();
        head.put("id", "1");
        head.put("isActivity", activities.isEmpty() ? 1 : 2);
        head.put("imageArray", state.table("homeIcons"));
        head.put("activityArray", activities);
        JSONObject answer = new JSONObject();
        answer.put("ActivityImage", head);
        return answer;
    }
}
