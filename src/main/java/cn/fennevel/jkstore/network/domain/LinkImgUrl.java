/*
 * Plain holder for an image address, its pixel size and a link target.
 */
package cn.fennevel.jkstore.network.domain;

/**
 * 带链接的图片, 宽高用于按比例显示
 */
public class LinkImgUrl {
    private String imgUrl;//图片地址
    /**
     * Width and height are ints that stay 0 when unset, so a caller computing height/width must
     * guard against a zero width; 750 wide by 300 high gives 0.4.
     */
    private int imgWidth;//图片宽
    private int imgHeight;//图片高
    private String linkType;//链接类型 1店铺 2商品 3页面
    /**
     * Its meaning depends on linkType: the same text is read as a store id, a product id or a page
     * address.
     */
    private String linkObject;//店铺ID、商品ID或页面地址

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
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
