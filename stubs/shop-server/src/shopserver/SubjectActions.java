package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;

/**
 * Part of the shop server stand-in (see {@link ShopServer}, registered by {@link BrowseActions}):
 * the subject tab's topics ("projects", "projectRecommends") and their collection by a user
 * ("projectCollections" {userID, projectId}). See BrowseActions for the actions.
 */
class SubjectActions {

    static void register(ShopServer server) {
        server.add("mobileAPP/index", "projectData", null, SubjectActions::projectData);
        server.add("mobileAPP/index", "projectParticularsData", null, SubjectActions::projectDetail);
        server.add("mobileAPP/index", "collectProject", "add", SubjectActions::collect);
        server.add("mobileAPP/index", "collectProject", "cancel", SubjectActions::cancel);
    }

    private static Object projectData(ShopRequest request, ShopState state) {
        String typeId = request.get("projectTypeId");
        JSONArray recommendArray = new JSONArray();
        for (JSONObject recommend : BrowseActions.rows(state, "projectRecommends")) {
            if (recommend.getString("typeId").equals(typeId)) {
                recommendArray.add(recommend);
            }
        }
        List<JSONObject> projects = BrowseActions.rows(state, "projects");
        projects.removeIf(p -> !typeId.equals(p.getString("typeId")));
        projects.sort(Comparator.comparing((JSONObject p) -> p.getString("projectTime")).reversed());
        JSONArray detailArray = new JSONArray();
        for (JSONObject project : projects) {
            JSONObject bean = new JSONObject();
            for (String field : new String[]{"projectId", "projectName", "projectImages", "headerImage", "user"}) {
                bean.put(field, project.getString(field));
            }
            detailArray.add(bean);
        }
        JSONObject answer = new JSONObject();
        answer.put("recommendArray", recommendArray);
        answer.put("detailArray", detailArray);
        return answer;
    }

    private static Object projectDetail(ShopRequest request, ShopState state) throws Refusal {
        JSONObject project = project(state, request.get("projectId"));
        JSONObject store = state.find("stores", "storeId", project.getString("storeId"));
        JSONArray goods = new JSONArray();
        JSONArray storeGoods = new JSONArray();
        int sales = 0;
        for (Object id : project.getJSONArray("goodsIds")) {
            JSONObject good = state.find("goods", "goodsId", id);
            if (good == null) {
                continue;
            }
            JSONObject bean = new JSONObject();
            bean.put("goodsId", good.getString("goodsId"));
            bean.put("goodsName", good.getString("goodsName"));
            bean.put("goodsThumb", good.getString("goodsImage"));
            bean.put("goodsPrice", good.getString("shopPrice"));
            bean.put("salesVolume", good.getString("buyCount"));
            bean.put("selfSupport", good.getString("selfSupport"));
            goods.add(bean);
            JSONObject recommend = new JSONObject();
            recommend.put("name", good.getString("goodsName"));
            recommend.put("image", good.getString("goodsImage"));
            storeGoods.add(recommend);
            sales += good.getIntValue("buyCount");
        }
        JSONObject sup = new JSONObject();
        sup.put("supplierId", store.getString("storeId"));
        sup.put("shop_name", store.getString("storeName"));
        sup.put("shop_logo", store.getString("storeLogo"));
        sup.put("salesVolume", String.valueOf(sales));
        sup.put("num", String.valueOf(goods.size()));
        JSONObject supplier = new JSONObject();
        supplier.put("sup", sup);
        supplier.put("goods", goods);

        JSONObject detail = new JSONObject();
        for (String field : new String[]{"headerImage", "user", "projectTime", "projectNote", "projectName", "projectImages"}) {
            detail.put(field, project.getString(field));
        }
        detail.put("projectId", project.getIntValue("projectId"));
        detail.put("storeName", store.getString("storeName"));
        detail.put("storeLogo", store.getString("storeLogo"));
        detail.put("shop_logo", store.getString("storeLogo"));
        detail.put("Type", store.getString("selfSupport"));
        detail.put("storeGoodsArray", storeGoods);
        JSONArray detailArray = new JSONArray();
        detailArray.add(detail);

        boolean collect = false;
        String token = request.get("userId");
        if (!BrowseActions.empty(token)) {
            collect = collected(state, state.user(request).getString("userID"), project.getString("projectId")) != null;
        }
        JSONObject answer = new JSONObject();
        answer.put("supplier", supplier);
        answer.put("detailArray", detailArray);
        answer.put("collect", collect);
        return answer;
    }

    private static Object collect(ShopRequest request, ShopState state) throws Refusal {
        String userID = state.user(request).getString("userID");
        JSONObject project = project(state, request.get("articleId"));
        if (collected(state, userID, project.getString("projectId")) != null) {
            throw new Refusal("已经收藏过了");
        }
        JSONObject row = new JSONObject();
        row.put("userID", userID);
        row.put("projectId", project.getString("projectId"));
        state.table("projectCollections").add(row);
        return null;
    }

    private static Object cancel(ShopRequest request, ShopState state) throws Refusal {
        String userID = state.user(request).getString("userID");
        JSONObject row = collected(state, userID, project(state, request.get("articleId")).getString("projectId"));
        if (row == null) {
            throw new Refusal("还没有收藏");
        }
        state.table("projectCollections").remove(row);
        return null;
    }

    private static JSONObject project(ShopState state, String projectId) throws Refusal {
        JSONObject project = state.find("projects", "projectId", projectId);
        if (project == null) {
            throw new Refusal("专题不存在");
        }
        return project;
    }

    private static JSONObject collected(ShopState state, String userID, String projectId) {
        for (Object row : state.table("projectCollections")) {
            JSONObject c = (JSONObject) row;
            if (userID.equals(c.getString("userID")) && projectId.equals(c.getString("projectId"))) {
                return c;
            }
        }
        return null;
    }
}
