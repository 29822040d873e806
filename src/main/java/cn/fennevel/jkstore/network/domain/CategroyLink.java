/*
 * Holds one carousel picture at the top of a second-level page with its link target. It has the
 * same link fields as AdvanceBean, but the picture address is under image instead of adCode.
 */
package cn.fennevel.jkstore.network.domain;

/**
 * 二级页面顶部轮播图
 */
public class CategroyLink {
    private String image;//图片地址
    private String linkType;//链接类型 1店铺 2商品 3页面
    private String linkObject;//店铺ID、商品ID或页面地址

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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
