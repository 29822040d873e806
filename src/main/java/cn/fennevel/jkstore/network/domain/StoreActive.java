/*
 * Holds one activity shown on a store's home page as a name plus an image address, set and read
 * through plain accessors.
 */
package cn.fennevel.jkstore.network.domain;

/**
 * 店铺首页的活动
 */
public class StoreActive {
    private String actName;//活动名称
    private String actImg;//活动图片

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public String getActImg() {
        return actImg;
    }

    public void setActImg(String actImg) {
        this.actImg = actImg;
    }
}
