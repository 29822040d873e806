package cn.fennevel.paylib.netwrok.response;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

/**
 * 支付宝下单的结果: str 是交给支付宝 SDK 的订单信息(同 WxPayResponse 的 str)
 */
public class AliPayResponse extends JavaCommonResponse {
    private String str;

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }
}
