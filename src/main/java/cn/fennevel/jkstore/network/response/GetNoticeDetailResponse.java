/*
 * Adds one string field, the notice body, to the inherited common response fields, read and
 * written through a plain getter and setter.
 */
package cn.fennevel.jkstore.network.response;

import net.lorvorix.okhttplib.response.JavaCommonResponse;

/**
 * 公告详情, article 是富文本
 */
public class GetNoticeDetailResponse extends JavaCommonResponse {
    private String article;

    public String getArticle() {
        return article;
    }

    public void setArticle(String article) {
        this.article = article;
    }
}
