package shopserver;

import com.alibaba.fastjson.JSONObject;

/**
 * Part of the shop server stand-in (see {@link ShopServer}): the user actions. Login (method
 * mobileAPP/Login) checks phone + password against the users and hands out a token; GetUserInfo
 * (jkact on mobileAPP/index) answers the user of the token.
 */
class UserActions {

    /** the fields of a user that the app reads; the password is never sent back */
    private static final String[] PROFILE = {"userName", "userIcon", "userSex", "userBirthday", "userMobile", "userCertification"};

    static void register(ShopServer server) {
        server.add("mobileAPP/Login", null, null, UserActions::login);
        server.add("mobileAPP/index", "GetUserInfo", null, UserActions::getUserInfo);
    }

    private static Object login(ShopRequest request, ShopState state) throws Refusal {
        JSONObject user = state.find("users", "userMobile", request.get("username"));
        if (user == null) {
            throw new Refusal("该手机号未注册");
        }
        if (!user.getString("password").equals(request.get("password"))) {
            throw new Refusal("密码错误");
        }
        JSONObject answer = profile(user);
        answer.put("userID", user.getString("userID"));
        answer.put("chatId", user.getString("chatId"));
        answer.put("chatPwd", user.getString("chatPwd"));
        answer.put("token", state.newToken(user.getString("userID")));
        return answer;
    }

    private static Object getUserInfo(ShopRequest request, ShopState state) throws Refusal {
        return profile(state.user(request));
    }

    private static JSONObject profile(JSONObject user) {
        JSONObject profile = new JSONObject();
        for (String field : PROFILE) {
            profile.put(field, user.get(field));
        }
        return profile;
    }
}
