package cn.fennevel.jkstore.network.response;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

/**
 * 分类图片; 现在没有请求方读取其中的字段
 */
public class GetClassifyImgResponse extends JavaCommonResponse {
}
