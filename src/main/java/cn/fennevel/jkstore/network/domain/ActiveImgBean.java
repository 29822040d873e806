/*
 * Pairs an image name with its address as two Strings, with plain accessors only.
 */
package cn.fennevel.jkstore.network.domain;

/**
 * 活动弹窗动画用到的一张图: name 是动画里的图片名(不带.png), value 是图片地址。
 */
public class ActiveImgBean {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
