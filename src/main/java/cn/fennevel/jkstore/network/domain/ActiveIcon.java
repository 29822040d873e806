/*
 * Holds one home-screen icon or activity picture together with the target a tap leads to, using
 * plain getters and setters with no other logic.
 */
package cn.fennevel.jkstore.network.domain;

/**
 * 首页图标和活动图(ActiveDomain 里 imageArray 与 activityArray 的元素)。
 * 图标用 imageUrl, 活动图用 imgUrl。
 */
public class ActiveIcon {
    private String name;//名称
    private String imageUrl;//图标地址
    private String imgUrl;//活动图地址
    /**
     * Held as an int here, while AdvanceBean and CategroyLink hold the same kind of link type as a
     * String, so code comparing across these classes must convert one side.
     */
    private int linkType;//1店铺  2商品  3页面 4其他
    private String linkObject;//店铺ID、商品ID或页面地址
    private String labelName;//标签名 lableName1...lableName16, linkType 为4时决定去哪个页面

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getLinkObject() {
        return linkObject;
    }

    public void setLinkObject(String linkObject) {
        this.linkObject = linkObject;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }
}
