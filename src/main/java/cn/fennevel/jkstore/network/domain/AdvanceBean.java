/*
 * Holds one advertisement picture on a store home page together with its link target. linkType is
 * text, so its values 1, 2 and 3 are compared as the strings "1", "2" and "3".
 */
package cn.fennevel.jkstore.network.domain;

/**
 * 店铺首页的广告图
 */
public class AdvanceBean {
    private String adCode;//广告图地址
    private String linkType;//链接类型 1店铺 2商品 3页面
    private String linkObject;//店铺ID、商品ID或页面地址

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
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
