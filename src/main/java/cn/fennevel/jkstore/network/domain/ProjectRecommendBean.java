/*
 * Holds one recommendation shown at the top of the topic page: a name and an image address,
 * Serializable, with plain get and set accessors.
 */
package cn.fennevel.jkstore.network.domain;

import java.io.Serializable;

/**
 * 专题页顶部的推荐
 */
public class ProjectRecommendBean implements Serializable {
    private String name;//名称
    private String image;//图片地址

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
