/*
 * Common getters for name, image and category id shared by classification item types.
 */
package cn.fennevel.jkstore.network.domain;

public abstract class AbsClassifyBean {

    public abstract String getName();
    public abstract String getImg();
    public abstract String getCatId();

}
