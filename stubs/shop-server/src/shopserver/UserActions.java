package shopserver;

import com.alibaba.fastjson.JSONObject;

import java.util.Random;

/**
 * Part of the shop server stand-in (see {@link ShopServer}): the user actions. Login (method
 * mobileAPP/Login) checks phone + password against the users and hands out a token (and tells the
 * IM server the user's chat account, see {@link ImServer}); GetUserInfo (jkact on mobileAPP/index)
 * answers the user of the token.
 * <p>
 * Codes and passwords (jkacts on mobileAPP/index): GetJkNewCode sends a new SMS code to a phone,
 * kept in "smsCodes" {mobile, code, verified} (a test reads it there, as the user reads the SMS);
 * Register (mobile, password, code) checks the code and adds a user (userID 3..9) with a new chat
 * account; ForgetPwd (mobile, code) and ModifyLoginPwd (the logged-in user's mobile, old password,
 * code) check the code and mark the phone verified; ChangPwd (mobile, password) sets the password
 * of a verified phone once.
 */
class UserActions {

    /** the fields of a user that the app reads; the password is never sent back */
    private static final String[] PROFILE = {"userName", "userIcon", "userSex", "userBirthday", "userMobile", "userCertification"};

    static void register(ShopServer server) {
        server.add("mobileAPP/Login", null, null, UserActions::login);
        server.add("mobileAPP/index", "GetUserInfo", null, UserActions::getUserInfo);
        server.add("mobileAPP/index", "GetJkNewCode", null, UserActions::newCode);
        server.add("mobileAPP/index", "Register", null, UserActions::register);
        server.add("mobileAPP/index", "ForgetPwd", null, UserActions::forgetPwd);
        server.add("mobileAPP/index", "ModifyLoginPwd", null, UserActions::modifyLoginPwd);
        server.add("mobileAPP/index", "ChangPwd", null, UserActions::changePwd);
    }

    private static final Random RANDOM = new Random();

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
        ImServer.register(user.getString("chatId"), user.getString("chatPwd"));
        return answer;
    }

    private static Object newCode(ShopRequest request, ShopState state) throws Refusal {
        String mobile = request.get("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new Refusal("请输入正确的手机号");
        }
        JSONObject sms = state.find("smsCodes", "mobile", mobile);
        if (sms == null) {
            sms = new JSONObject();
            sms.put("mobile", mobile);
            state.table("smsCodes").add(sms);
        }
        sms.put("code", String.format("%06d", RANDOM.nextInt(1000000)));
        sms.put("verified", false);
        return null;
    }

    /** the phone's SMS row when code is the code last sent to it */
    private static JSONObject checkCode(ShopState state, String mobile, String code) throws Refusal {
        JSONObject sms = state.find("smsCodes", "mobile", mobile);
        if (sms == null || code == null || !code.equals(sms.getString("code"))) {
            throw new Refusal("验证码错误");
        }
        return sms;
    }

    private static Object register(ShopRequest request, ShopState state) throws Refusal {
        String mobile = request.get("mobile");
        String password = request.get("password");
        JSONObject sms = checkCode(state, mobile, request.get("code"));
        if (state.find("users", "userMobile", mobile) != null) {
            throw new Refusal("该手机号已注册");
        }
        if (password == null || password.length() < 6) {
            throw new Refusal("密码不能小于6位");
        }
        String userID = null;
        for (int id = 3; id <= 9 && userID == null; id++) {
            if (state.find("users", "userID", id) == null) {
                userID = String.valueOf(id);
            }
        }
        if (userID == null) {
            throw new Refusal("暂不开放注册");
        }
        JSONObject user = new JSONObject();
        user.put("userID", userID);
        user.put("userMobile", mobile);
        user.put("password", password);
        user.put("userName", mobile.substring(0, 3) + "****" + mobile.substring(7));
        user.put("userIcon", "");
        user.put("userSex", "");
        user.put("userBirthday", "");
        user.put("userCertification", false);
        user.put("chatId", "jk" + mobile);
        user.put("chatPwd", "chat" + String.format("%06d", RANDOM.nextInt(1000000)));
        state.table("users").add(user);
        state.table("smsCodes").remove(sms);
        return null;
    }

    private static Object forgetPwd(ShopRequest request, ShopState state) throws Refusal {
        String mobile = request.get("mobile");
        if (state.find("users", "userMobile", mobile) == null) {
            throw new Refusal("该手机号未注册");
        }
        checkCode(state, mobile, request.get("code")).put("verified", true);
        return null;
    }

    private static Object modifyLoginPwd(ShopRequest request, ShopState state) throws Refusal {
        JSONObject user = state.user(request);
        String mobile = request.get("mobile");
        if (!user.getString("userMobile").equals(mobile)) {
            throw new Refusal("手机号不是当前账号的手机号");
        }
        if (!user.getString("password").equals(request.get("password"))) {
            throw new Refusal("原密码错误");
        }
        checkCode(state, mobile, request.get("code")).put("verified", true);
        return null;
    }

    private static Object changePwd(ShopRequest request, ShopState state) throws Refusal {
        String mobile = request.get("mobile");
        String password = request.get("password");
        JSONObject sms = state.find("smsCodes", "mobile", mobile);
        JSONObject user = state.find("users", "userMobile", mobile);
        if (sms == null || !sms.getBooleanValue("verified") || user == null) {
            throw new Refusal("请先验证手机号");
        }
        if (password == null || password.length() < 6) {
            throw new Refusal("密码不能小于6位");
        }
        user.put("password", password);
        state.table("smsCodes").remove(sms);
        return null;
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
