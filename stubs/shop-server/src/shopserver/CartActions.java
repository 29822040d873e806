package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the shop server stand-in (see {@link ShopServer}): the cart (table "cart": recId, userID,
 * goodsId, productId, attrId, num, selected).
 * <ul>
 * <li>AddToCart (login; POST cartArr = stores with goodsArray of {goodsId, productId, goodsNum}, as
 * the good's screen adds one and as login pushes the guest cart): adds the goods to the caller's
 * cart (the same good and product adds to its row); a good with specs needs its product, and more
 * than its stock is refused, the whole push then being left undone.</li>
 * <li>ShoppingCartData: the caller's cart grouped by store, newest first (a guest gets an empty
 * one, the app shows its local cart then).</li>
 * <li>AddDelCart act=add (goodsId, goodsNum = the new count, recId): sets a row's count, refused
 * below 1 or over the stock; for a guest (no recId) only the stock is checked. AddDelCart without
 * act (cartArray of {recId}): deletes those rows of the caller's cart.</li>
 * </ul>
 */
class CartActions {

    static void register(ShopServer server) {
        server.add("mobileAPP/index", "AddToCart", null, CartActions::addToCart);
        server.add("mobileAPP/index", "ShoppingCartData", null, CartActions::cart);
        server.add("mobileAPP/index", "AddDelCart", "add", CartActions::editCount);
        server.add("mobileAPP/index", "AddDelCart", null, CartActions::delete);
    }

    private static Object addToCart(ShopRequest request, ShopState state) throws Refusal {
        String userID = state.user(request).getString("userID");
        JSONArray stores = JSON.parseArray(request.get("cartArr"));
        Map<JSONObject, Integer> adding = new LinkedHashMap<>();
        for (Object s : stores == null ? new JSONArray() : stores) {
            JSONArray goods = ((JSONObject) s).getJSONArray("goodsArray");
            for (Object g : goods == null ? new JSONArray() : goods) {
                JSONObject item = (JSONObject) g;
                JSONObject good = GoodsActions.good(state, item.getString("goodsId"));
                int num = item.getIntValue("goodsNum");
                if (num < 1) {
                    throw new Refusal("商品数量有误");
                }
                JSONObject product = state.find("products", "productId", item.getString("productId"));
                boolean hasSpecs = !state.rows("products", "goodsId", good.getString("goodsId")).isEmpty();
                if (hasSpecs && (product == null || !good.getString("goodsId").equals(product.getString("goodsId")))) {
                    throw new Refusal("请选择规格");
                }
                JSONObject row = row(state, userID, good.getString("goodsId"), hasSpecs ? product.getString("productId") : "");
                if (row == null) {
                    row = new JSONObject();
                    row.put("userID", userID);
                    row.put("goodsId", good.getString("goodsId"));
                    row.put("productId", hasSpecs ? product.getString("productId") : "");
                    row.put("attrId", hasSpecs ? product.getString("attrIds") : "");
                    row.put("num", 0);
                    row.put("selected", false);
                }
                int total = row.getIntValue("num") + num + adding.getOrDefault(row, 0);
                if (total > (hasSpecs ? product.getIntValue("stock") : GoodsActions.stock(state, good))) {
                    throw new Refusal("库存不足: " + good.getString("goodsName"));
                }
                adding.put(row, adding.getOrDefault(row, 0) + num);
            }
        }
        for (Map.Entry<JSONObject, Integer> change : adding.entrySet()) {
            JSONObject row = change.getKey();
            row.put("num", row.getIntValue("num") + change.getValue());
            if (!row.containsKey("recId")) {
                row.put("recId", String.valueOf(nextRecId(state)));
                state.table("cart").add(row);
            }
        }
        return null;
    }

    private static JSONObject row(ShopState state, String userID, String goodsId, String productId) {
        for (Object r : state.table("cart")) {
            JSONObject row = (JSONObject) r;
            if (userID.equals(row.getString("userID")) && goodsId.equals(row.getString("goodsId"))
                    && productId.equals(row.getString("productId") == null ? "" : row.getString("productId"))) {
                return row;
            }
        }
        return null;
    }

    private static int nextRecId(ShopState state) {
        int max = 100;
        for (Object r : state.table("cart")) {
            max = Math.max(max, ((JSONObject) r).getIntValue("recId"));
        }
        return max + 1;
    }

    private static Object cart(ShopRequest request, ShopState state) {
        JSONObject user = GoodsActions.optionalUser(request, state);
        Map<String, JSONObject> stores = new LinkedHashMap<>();
        List<Object> rows = new ArrayList<>(state.table("cart"));
        rows.sort((a, b) -> ((JSONObject) b).getIntValue("recId") - ((JSONObject) a).getIntValue("recId"));
        for (Object r : user == null ? new ArrayList<>() : rows) {
            JSONObject row = (JSONObject) r;
            if (!user.getString("userID").equals(row.getString("userID"))) {
                continue;
            }
            JSONObject good = state.find("goods", "goodsId", row.getString("goodsId"));
            if (good == null) {
                continue;
            }
            JSONObject store = stores.get(good.getString("storeId"));
            if (store == null) {
                JSONObject shop = state.find("stores", "storeId", good.getString("storeId"));
                store = new JSONObject();
                store.put("storeId", good.getIntValue("storeId"));
                store.put("storeBrandName", shop == null ? "" : shop.getString("storeName"));
                store.put("storeBrandImage", shop == null ? "" : shop.getString("storeLogo"));
                store.put("storeGoodsArray", new JSONArray());
                stores.put(good.getString("storeId"), store);
            }
            JSONObject product = state.find("products", "productId", row.getString("productId"));
            JSONObject bean = new JSONObject();
            bean.put("recId", row.getString("recId"));
            bean.put("goods_id", good.getString("goodsId"));
            bean.put("goods_name", good.getString("goodsName"));
            bean.put("goods_img", good.getString("goodsImage"));
            bean.put("goods_thumb", good.getString("goodsImage"));
            bean.put("shop_price", GoodsActions.productPrice(state, good, product));
            bean.put("productPrice", GoodsActions.productPrice(state, good, product));
            String market = good.getString("marketPrice");
            bean.put("market_price", market == null || market.isEmpty() ? null : market);
            bean.put("goodsNumber", row.getIntValue("num"));
            bean.put("productId", row.getString("productId"));
            bean.put("goodsAttr", GoodsActions.attrValues(state, product));
            bean.put("goodsSpecification", GoodsActions.attrValues(state, product));
            bean.put("selfSupport", good.getString("selfSupport"));
            bean.put("checked", row.getBooleanValue("selected"));
            store.getJSONArray("storeGoodsArray").add(bean);
        }
        JSONObject answer = new JSONObject();
        answer.put("storeArray", new JSONArray(new ArrayList<>(stores.values())));
        return answer;
    }

    private static Object editCount(ShopRequest request, ShopState state) throws Refusal {
        JSONObject good = GoodsActions.good(state, request.get("goodsId"));
        int num;
        try {
            num = Integer.parseInt(request.get("goodsNum"));
        } catch (NumberFormatException e) {
            throw new Refusal("商品数量有误");
        }
        if (num < 1) {
            throw new Refusal("商品数量有误");
        }
        String recId = request.get("recId");
        JSONObject user = GoodsActions.optionalUser(request, state);
        JSONObject row = null;
        if (user != null && recId != null && !recId.isEmpty()) {
            row = state.find("cart", "recId", recId);
            if (row == null || !user.getString("userID").equals(row.getString("userID"))) {
                throw new Refusal("购物车中没有该商品");
            }
        }
        JSONObject product = row == null ? null : state.find("products", "productId", row.getString("productId"));
        int stock = product != null ? product.getIntValue("stock") : GoodsActions.stock(state, good);
        if (num > stock) {
            throw new Refusal("库存不足");
        }
        if (row != null) {
            row.put("num", num);
        }
        return null;
    }

    private static Object delete(ShopRequest request, ShopState state) throws Refusal {
        String userID = state.user(request).getString("userID");
        JSONArray items = JSON.parseArray(request.get("cartArray"));
        List<String> recIds = new ArrayList<>();
        for (Object item : items == null ? new JSONArray() : items) {
            recIds.add(((JSONObject) item).getString("recId"));
        }
        if (recIds.isEmpty()) {
            throw new Refusal("请选择要删除的商品");
        }
        state.table("cart").removeIf(r -> userID.equals(((JSONObject) r).getString("userID"))
                && recIds.contains(((JSONObject) r).getString("recId")));
        return null;
    }
}
