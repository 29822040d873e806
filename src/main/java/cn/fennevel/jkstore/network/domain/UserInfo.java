/*
 * Keeps the logged-in user's account, profile, token and chat credentials as one record. Its key
 * starts as "1" when the no-argument constructor is used, so records built that way share one key.
 * The full constructor and setId take the key as given and do not enforce "1". Apart from that
 * default, the class only stores values: nothing is checked, derived or combined.
 */
package cn.fennevel.jkstore.network.domain;

/**
 * 说明 : 本地保存的登录用户（greenDAO 实体，表 USER_INFO）。只存一行，主键固定为 "1"。
 */
public class UserInfo {
    /**
     * Starts as "1" only on the no-argument path. Callers that expect a single stored user must
     * keep passing "1" through the full constructor or setId.
     */
    private String id = "1";//本地主键，固定为 "1"
    private String username;//登录账号
    private String password;//登录密码
    private String userID;//用户ID
    private String userNick;//昵称
    private String userIcon;//头像
    private String userSex;//性别
    private String userBirthday;//生日
    private String userMobile;//手机号
    /**
     * A primitive boolean, so it is false when never set, and its getter is named
     * getUserCertification rather than isUserCertification.
     */
    private boolean userCertification;//是否实名认证
    private String userToken;//登录token
    private String chatId;//聊天账号
    private String chatPwd;//聊天密码
    /**
     * The accessors keep this exact spelling, getLgoinStatus and setLgoinStatus, so name-based
     * mapping binds to lgoinStatus.
     */
    private String lgoinStatus;//登录状态

    /**
     * Assigns every field from the arguments in declaration order, including id, so the "1"
     * default does not apply here. Most parameters are Strings, so swapping two arguments still
     * compiles; match the order exactly.
     */
    public UserInfo(String id, String username, String password, String userID, String userNick,
                    String userIcon, String userSex, String userBirthday, String userMobile,
                    boolean userCertification, String userToken, String chatId, String chatPwd,
                    String lgoinStatus) {
        this.id = id;
        this.username = username;
        this.password = password;
        this.userID = userID;
        this.userNick = userNick;
        this.userIcon = userIcon;
        this.userSex = userSex;
        this.userBirthday = userBirthday;
        this.userMobile = userMobile;
        this.userCertification = userCertification;
        this.userToken = userToken;
        this.chatId = chatId;
        this.chatPwd = chatPwd;
        this.lgoinStatus = lgoinStatus;
    }

    /**
     * Leaves every field at its default, with id "1", userCertification false and all other
     * Strings null, to be filled through the setters.
     */
    public UserInfo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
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

    public boolean getUserCertification() {
        return userCertification;
    }

    public void setUserCertification(boolean userCertification) {
        this.userCertification = userCertification;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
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

    public String getLgoinStatus() {
        return lgoinStatus;
    }

    public void setLgoinStatus(String lgoinStatus) {
        this.lgoinStatus = lgoinStatus;
    }
}
