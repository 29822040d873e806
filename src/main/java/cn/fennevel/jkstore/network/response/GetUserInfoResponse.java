/*
 * Holds the current user's profile fields as returned by the server. Each field is a plain value
 * with a getter and setter, and nothing here checks or formats them. LoginResponse extends this
 * class, so the same profile fields also come back from a login.
 */
package cn.fennevel.jkstore.network.response;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

/**
 * GetUserInfo 的结果: 当前用户 (由 token 认出) 的资料。
 * 字段名即服务器 JSON 的键, 由 fastjson 解析。
 */
public class GetUserInfoResponse extends JavaCommonResponse {
    private String userName;   //昵称
    private String userIcon;   //头像地址
    /**
     * Sex is kept as raw text, so its set of values is whatever the server sends; nothing maps it
     * to an enum here.
     */
    private String userSex;
    /**
     * The birthday is an unparsed string, so any date formatting or validation is left to callers.
     */
    private String userBirthday;
    private String userMobile;   //手机号
    /**
     * A primitive boolean defaulting to false, so an absent value reads as not verified.
     */
    private boolean userCertification;   //是否已实名认证

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public String getUserBirthday() {
        return userBirthday;
    }

    public void setUserBirthday(String userBirthday) {
        this.userBirthday = userBirthday;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    /**
     * The getter is named getUserCertification rather than isUserCertification, so any bean-based
     * mapping sees the property under that get-prefixed name.
     */
    public boolean getUserCertification() {
        return userCertification;
    }

    public void setUserCertification(boolean userCertification) {
        this.userCertification = userCertification;
    }
}
