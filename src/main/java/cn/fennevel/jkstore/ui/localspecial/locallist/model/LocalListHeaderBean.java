/*
 * Holds one header block of the city list, a list of Province entries with a display title, and
 * exposes its index tag as the suspension tag.
 */
package cn.fennevel.jkstore.ui.localspecial.locallist.model;

import cn.fennevel.jkstore.util.addressutil.Province;
import cn.fennevel.jkstore.util.indexlib.suspension.ISuspensionInterface;

import java.util.List;

/**
 * 城市列表头部（定位城市、热门城市）的数据：一组省市、头部名称和索引栏上的标签（如 "定"、"热"）。
 * 悬浮标签就是索引标签，所以按索引栏的字母能找到这个头部。
 */
public class LocalListHeaderBean implements ISuspensionInterface {
    private List<Province> cityList;
    private String title;
    /**
     * Returned as the suspension tag, so it has to equal the label the index bar shows for this
     * header.
     */
    private String indexTag;

    public LocalListHeaderBean(List<Province> cityList, String title, String indexTag) {
        this.cityList = cityList;
        this.title = title;
        this.indexTag = indexTag;
    }

    public List<Province> getCityList() {
        return cityList;
    }

    public void setCityList(List<Province> cityList) {
        this.cityList = cityList;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String getSuspensionTag() {
        return indexTag;
    }

    @Override
    public boolean isShowSuspension() {
        // Returns true for every instance, whatever the list or tag holds.
        return true;
    }
}
