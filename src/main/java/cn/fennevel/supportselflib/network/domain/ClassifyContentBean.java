/*
 * Getter and setter holder for a category's catId, name and img, the same three String fields
 * SelfClassifyBean has; all stay null until set.
 */
package cn.fennevel.supportselflib.network.domain;

/**
 * 自营分类的内容
 */
public class ClassifyContentBean extends AbsClassifyBean {
    private String catId;//分类ID
    private String name;//分类名称
    private String img;//分类图片

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
