/*
 * Describes one advertising image on the popular-recommend page: the image address, plus a link
 * type and a link target that together say where a tap leads. Serializable, with plain accessors
 * only.
 */
package cn.fennevel.jkstore.network.domain;

import java.io.Serializable;

/**
 * 人气推荐页的广告图
 */
public class PopularAdvBean implements Serializable {
    private String goodsImage;//图片地址
    private String linkType;//链接类型 1店铺 2商品 3页面
    /**
     * How to read this value depends on linkType: for "1" it is a store ID, for "2" a goods ID,
     * for "3" a page address.
     */
    private String linkObject;//店铺ID、商品ID或页面地址

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getLinkObject() {
        return linkObject;
    }

    public void setLinkObject(String linkObject) {
        this.linkObject = linkObject;
    }
}
