/*
 * Data holder for one navigation icon on the home page, filled through setters. linkType is an int
 * here, while LinkImgUrl and SelfCategroyLink keep their linkType as a String, so code reading
 * them must compare differently. All String fields stay null until set.
 */
package cn.fennevel.supportselflib.network.domain;

/**
 * 自营首页的导航图标
 */
public class ActiveIcon {
    private String name;//名称
    private String imageUrl;//图标地址
    private int linkType;//1店铺  2商品  3页面 4其他
    private String linkObject;//店铺ID、商品ID或页面地址
    private String labelName;//标签名, linkType 为4时决定去哪个页面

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
