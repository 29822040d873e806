/*
 * Keeps two string values whose snake_case field names carry through to the accessors, giving
 * getUser_money and getPay_pwd rather than camel-case names.
 */
package cn.fennevel.jkstore.network.response;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class GetUserCouponResponse extends JavaCommonResponse {
    /**
     * A String, not a number, so any arithmetic needs parsing by the caller.
     */
    private String user_money;
    private String pay_pwd;

    public String getPay_pwd() {
        return pay_pwd;
    }

    public void setPay_pwd(String pay_pwd) {
        this.pay_pwd = pay_pwd;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }
}
