package cn.fennevel.jkstore.network.response;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

/**
 * 分类标签的数据; 现在没有请求方读取其中的字段
 */
public class GetClassifyLabelDataResponse extends JavaCommonResponse {
}
