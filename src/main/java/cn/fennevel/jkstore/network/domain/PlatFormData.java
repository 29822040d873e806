/*
 * Plain holder for one platform announcement: the article ID that identifies it and the title
 * shown for it, with no logic beyond get and set.
 */
package cn.fennevel.jkstore.network.domain;

/**
 * 平台公告
 */
public class PlatFormData {
    private String articleId;//公告ID
    private String name;//公告标题

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
