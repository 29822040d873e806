/*
 * Groups the values of one spec category (id, display name, value list) so the spec picker can
 * render one row of choices per category. Each GoodAttrArrBean in the list carries the same
 * attr_id as its owning category.
 */
package cn.fennevel.jkstore.network.response;

import java.util.ArrayList;

/**
 * 商品的一个规格分类, arrbeans 在 GetGoodSpecRequest 中按 attr_id 归组
 */
public class GoodAttrCatBean {
    private String attr_id;//规格分类ID
    private String attr_name;//规格分类名称
    /**
     * Null until set; the adapter built over this list calls size() on it, so it must be filled
     * before being shown.
     */
    private ArrayList<GoodAttrArrBean> arrbeans;//规格值

    public String getAttr_id() {
        return attr_id;
    }

    public void setAttr_id(String attr_id) {
        this.attr_id = attr_id;
    }

    public String getAttr_name() {
        return attr_name;
    }

    public void setAttr_name(String attr_name) {
        this.attr_name = attr_name;
    }

    public ArrayList<GoodAttrArrBean> getArrbeans() {
        return arrbeans;
    }

    public void setArrbeans(ArrayList<GoodAttrArrBean> arrbeans) {
        this.arrbeans = arrbeans;
    }
}
