package cn.fennevel.supportselflib.network.response;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

/**
 * 自营今日特价; 现在没有请求方读取其中的字段
 */
public class SpsfGetTodayPageResponse extends JavaCommonResponse {
}
