/*
 * Response that adds one WxPayInfo value, kept in the str field, to the common response fields.
 */
package cn.fennevel.paylib.netwrok.response;

import cn.fennevel.paylib.netwrok.domain.WxPayInfo;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

public class WxPayResponse extends JavaCommonResponse {
    private WxPayInfo str;

    public WxPayInfo getStr() {
        return str;
    }

    public void setStr(WxPayInfo str) {
        this.str = str;
    }
}
