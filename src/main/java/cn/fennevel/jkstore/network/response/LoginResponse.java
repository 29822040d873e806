package cn.fennevel.jkstore.network.response;

/**
 * 登录 (mobileAPP/Login) 的结果: 用户资料 (GetUserInfoResponse 的字段加用户ID), 本次登录的 token 和聊天账号。
 * 字段名即服务器 JSON 的键, 由 fastjson 解析。
 */
public class LoginResponse extends GetUserInfoResponse {
    private String userID;   //用户ID
    private String token;   //之后请求带的 token
    private String chatId;   //聊天账号
    private String chatPwd;   //聊天密码

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getChatPwd() {
        return chatPwd;
    }

    public void setChatPwd(String chatPwd) {
        this.chatPwd = chatPwd;
    }
}
