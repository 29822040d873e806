/*
 * Pairs an image address with a link address as two independent strings; either may be null until
 * set, and nothing here checks their format.
 */
package cn.fennevel.jkstore.network.domain;

/**
 说明 : 图片和链接的JAVABean
 */

public class ImageLink {
    private String goodsImage;
    private String imageUrl;

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
