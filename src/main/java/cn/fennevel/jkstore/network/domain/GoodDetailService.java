/*
 * Holds the title and description of one goods service as two Strings with plain accessors.
 */
package cn.fennevel.jkstore.network.domain;

import java.io.Serializable;

/**
 * 商品的一项服务; 随 GetGoodDetailResponse 经 Parcel.writeList 写出, 所以是 Serializable
 */
public class GoodDetailService implements Serializable {
    private String title;//服务名称
    private String content;//服务说明

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
