/*
 * Holds one city string for an indexed list. getTarget returns that same string to
 * BaseIndexPinyinBean, so the city is also the text the base type works from.
 */
package cn.fennevel.jkstore.ui.localspecial.locallist.model;

import cn.fennevel.jkstore.util.indexlib.IndexBar.bean.BaseIndexPinyinBean;

public class LocalListBean extends BaseIndexPinyinBean {
    private String city;//数据实体类

    public LocalListBean() {
    }

    public LocalListBean(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public LocalListBean setCity(String city) {
        this.city = city;
        return this;
    }

    @Override
    public String getTarget() {
        return city;
    }

}
