/*
 * An image with a link target; linkType is a String, so it has to be compared with "1", "2" or
 * "3", not with numbers.
 */
package cn.fennevel.supportselflib.network.domain;

/**
 * 带链接的图片
 */
public class LinkImgUrl {
    private String imgUrl;//图片地址
    private String linkType;//链接类型 1店铺 2商品 3页面
    private String linkObject;//店铺ID、商品ID或页面地址

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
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
