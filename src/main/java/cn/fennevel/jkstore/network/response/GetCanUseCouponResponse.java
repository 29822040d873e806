package cn.fennevel.jkstore.network.response;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

/**
 * 可用优惠券; 现在没有请求方读取其中的字段
 */
public class GetCanUseCouponResponse extends JavaCommonResponse {
}
