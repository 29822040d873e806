package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Part of the shop server stand-in (see {@link ShopServer}): the user's delivery addresses (table
 * "addresses": addressId, userID + the AddressBean fields), jkact on mobileAPP/index, login needed.
 * GetAllAddress: the user's addresses as alladress, the default one first. AddAddress and
 * ModifyAddress refuse an empty name, phone, region or detail; "1" as isDefault makes the address
 * the only default; a user's first address becomes the default. DeleteAddress removes one of the
 * user's addresses; when it was the default, the next one becomes the default.
 */
class AddressActions {

    static final String[] FIELDS = {"userName", "mobile", "province", "city", "district", "detailAddress"};

    static void register(ShopServer server) {
        server.add("mobileAPP/index", "GetAllAddress", null, AddressActions::all);
        server.add("mobileAPP/index", "AddAddress", null, AddressActions::add);
        server.add("mobileAPP/index", "ModifyAddress", null, AddressActions::modify);
        server.add("mobileAPP/index", "DeleteAddress", null, AddressActions::delete);
    }

    /** the user's addresses, the default one first */
    static JSONArray addressesOf(ShopState state, String userID) {
        JSONArray list = new JSONArray();
        for (Object row : state.table("addresses")) {
            JSONObject address = (JSONObject) row;
            if (userID.equals(address.getString("userID"))) {
                list.add("1".equals(address.getString("isDefault")) ? 0 : list.size(), address);
            }
        }
        return list;
    }

    private static Object all(ShopRequest request, ShopState state) throws Refusal {
        JSONArray alladress = new JSONArray();
        for (Object row : addressesOf(state, state.user(request).getString("userID"))) {
            JSONObject bean = new JSONObject();
            bean.put("addressId", ((JSONObject) row).getString("addressId"));
            for (String field : FIELDS) {
                bean.put(field, ((JSONObject) row).getString(field));
            }
            bean.put("isDefault", "1".equals(((JSONObject) row).getString("isDefault")) ? "1" : "0");
            alladress.add(bean);
        }
        JSONObject answer = new JSONObject();
        answer.put("alladress", alladress);
        return answer;
    }

    private static Object add(ShopRequest request, ShopState state) throws Refusal {
        String userID = state.user(request).getString("userID");
        JSONObject address = new JSONObject();
        int next = 1100;
        for (Object row : state.table("addresses")) {
            next = Math.max(next, Integer.parseInt(((JSONObject) row).getString("addressId")) + 1);
        }
        address.put("addressId", String.valueOf(next));
        address.put("userID", userID);
        fill(address, request);
        boolean first = addressesOf(state, userID).isEmpty();
        state.table("addresses").add(address);
        setDefault(state, address, first || "1".equals(request.get("isDefault")));
        return null;
    }

    private static Object modify(ShopRequest request, ShopState state) throws Refusal {
        JSONObject address = mine(request, state);
        fill(address, request);
        setDefault(state, address, "1".equals(request.get("isDefault")));
        return null;
    }

    private static Object delete(ShopRequest request, ShopState state) throws Refusal {
        JSONObject address = mine(request, state);
        state.table("addresses").remove(address);
        JSONArray rest = addressesOf(state, address.getString("userID"));
        if ("1".equals(address.getString("isDefault")) && !rest.isEmpty()) {
            ((JSONObject) rest.get(0)).put("isDefault", "1");
        }
        return null;
    }

    /** the request's address, when it is the logged-in user's */
    private static JSONObject mine(ShopRequest request, ShopState state) throws Refusal {
        JSONObject user = state.user(request);
        JSONObject address = state.find("addresses", "addressId", request.get("addressId"));
        if (address == null || !user.getString("userID").equals(address.getString("userID"))) {
            throw new Refusal("地址不存在");
        }
        return address;
    }

    private static void fill(JSONObject address, ShopRequest request) throws Refusal {
        for (String field : FIELDS) {
            String value = request.get(field);
            if (value == null || value.trim().isEmpty()) {
                throw new Refusal("请填写完整的收货信息");
            }
        }
        for (String field : FIELDS) {
            address.put(field, request.get(field).trim());
        }
    }

    /** makes the address the user's only default, or just not the default */
    private static void setDefault(ShopState state, JSONObject address, boolean isDefault) {
        if (isDefault) {
            for (Object row : addressesOf(state, address.getString("userID"))) {
                ((JSONObject) row).put("isDefault", "0");
            }
        }
        address.put("isDefault", isDefault ? "1" : "0");
    }
}
