package cn.fennevel.jkstore.network.response;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

/**
 * 我的评价; 现在没有请求方读取其中的字段
 */
public class GetEvaluateResponse extends JavaCommonResponse {
}
