/*
 * A category tag for imported goods holding an id, a name and a first-letter initial, and
 * extending CheckAble. The name has a setter but no getter of its own; it is read through getName.
 */
package cn.fennevel.jkstore.network.domain;

import cn.fennevel.jkstore.util.inter.CheckAble;

/**
 * 进口商品的分类标签。initial 是名称拼音的首字母, 在本地排序时算出
 */
public class GoodsClassBean extends CheckAble {
    private String catId;//分类ID
    private String catName;//分类名称
    private String initial;//名称首字母

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    @Override
    public String getName() {
        return catName;
    }
}
