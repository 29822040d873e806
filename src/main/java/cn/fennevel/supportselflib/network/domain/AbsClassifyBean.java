/*
 * A read-only view of a classify entry: its category id, image and name.
 */
package cn.fennevel.supportselflib.network.domain;

public abstract class AbsClassifyBean {
    public abstract String getCatId();
    public abstract String getImg();
    public abstract String getName();
}
