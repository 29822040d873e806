package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Part of the shop server stand-in (see {@link ShopServer}): what the store asks for when it starts,
 * besides the home tab.
 * <ul>
 * <li>activeAlert (GetActiveRequest): the launch popup, the first row of "activeAlerts" whose
 * startTime..endTime holds now: linkUrl, data (the Lottie animation as JSON text) and imgsUrl (name
 * and address of each image the animation uses); an empty answer when none is running.</li>
 * <li>NewUserCoupon (GetNewGuestRequest, userId = the user's userID, empty for a guest): couponList,
 * the rows of "newUserCoupons" that the user does not hold yet (rows of "userCoupons").</li>
 * <li>getServerVersion (GetServerVersionRequest): the newest row of "appVersions" (highest
 * versionCode, sent as version) with its url and explain; isMust when any newer version than the
 * caller's (the common parameter vcode) is marked isMust.</li>
 * </ul>
 */
class StartActions {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(ShopServer server) {
        server.add("mobileAPP/index", "activeAlert", null, StartActions::activeAlert);
        server.add("mobileAPP/index", "NewUserCoupon", null, StartActions::newUserCoupon);
        server.add("mobileAPP/index", "getServerVersion", null, StartActions::serverVersion);
    }

    private static Object activeAlert(ShopRequest request, ShopState state) {
        LocalDateTime now = LocalDateTime.now();
        JSONObject answer = new JSONObject();
        for (Object row : state.table("activeAlerts")) {
            JSONObject active = (JSONObject) row;
            if (now.isBefore(LocalDateTime.parse(active.getString("startTime"), TIME))
                    || now.isAfter(LocalDateTime.parse(active.getString("endTime"), TIME))) {
                continue;
            }
            answer.put("linkUrl", active.getString("linkUrl"));
            answer.put("data", active.getJSONObject("animation").toJSONString());
            answer.put("imgsUrl", active.getJSONArray("images"));
            break;
        }
        return answer;
    }

    private static Object newUserCoupon(ShopRequest request, ShopState state) {
        String userId = request.get("userId");
        JSONArray couponList = new JSONArray();
        for (Object row : state.table("newUserCoupons")) {
            JSONObject coupon = (JSONObject) row;
            if (!holds(state, userId, coupon.getString("couId"))) {
                couponList.add(coupon);
            }
        }
        JSONObject answer = new JSONObject();
        answer.put("couponList", couponList);
        return answer;
    }

    private static boolean holds(ShopState state, String userId, String couId) {
        if (userId == null || userId.isEmpty()) {
            return false;
        }
        for (Object row : state.table("userCoupons")) {
            JSONObject held = (JSONObject) row;
            if (userId.equals(held.getString("userID")) && couId.equals(held.getString("couId"))) {
                return true;
            }
        }
        return false;
    }

    private static Object serverVersion(ShopRequest request, ShopState state) throws Refusal {
        int callerVersion = parse(request.get("vcode"));
        JSONObject newest = null;
        boolean isMust = false;
        for (Object row : state.table("appVersions")) {
            JSONObject version = (JSONObject) row;
            int code = version.getIntValue("versionCode");
            if (newest == null || code > newest.getIntValue("versionCode")) {
                newest = version;
            }
            if (code > callerVersion && version.getBooleanValue("isMust")) {
                isMust = true;
            }
        }
        if (newest == null) {
            throw new Refusal("没有版本信息");
        }
        JSONObject answer = new JSONObject();
        answer.put("version", String.valueOf(newest.getIntValue("versionCode")));
        answer.put("url", newest.getString("url"));
        answer.put("explain", newest.getString("explain"));
        answer.put("isMust", isMust);
        return answer;
    }

    /** the caller's version code; without one every listed version counts as newer */
    private static int parse(String vcode) {
        try {
            return Integer.parseInt(vcode);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
