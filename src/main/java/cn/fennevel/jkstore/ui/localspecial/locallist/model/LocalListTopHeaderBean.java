/*
 * Wraps one display string for a header entry. setTxt returns the object itself, so calls can be
 * chained.
 */
package cn.fennevel.jkstore.ui.localspecial.locallist.model;

/**
 * 实体类
 */
public class LocalListTopHeaderBean {
    /**
     * 展示的数据
     */
    private String txt;

    public LocalListTopHeaderBean(String txt) {
        this.txt = txt;
    }

    public String getTxt() {
        return txt;
    }

    public LocalListTopHeaderBean setTxt(String txt) {
        this.txt = txt;
        return this;
    }

}
