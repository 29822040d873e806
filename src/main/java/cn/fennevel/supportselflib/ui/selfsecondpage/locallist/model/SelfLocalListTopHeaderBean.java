/*
 * Holds one text value for a list header; setTxt returns the same instance, so calls can be
 * chained.
 */
package cn.fennevel.supportselflib.ui.selfsecondpage.locallist.model;

public class SelfLocalListTopHeaderBean {

    private String txt;

    public SelfLocalListTopHeaderBean(String txt) {
        this.txt = txt;
    }

    public String getTxt() {
        return txt;
    }

    public SelfLocalListTopHeaderBean setTxt(String txt) {
        this.txt = txt;
        return this;
    }
}
